/*
 * Clips a view to a rounded rectangle of the given radius covering its full width and height.
 */
package com.mivonia.lolita.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class JzViewOutlineProvider extends ViewOutlineProvider {

    private float mRadius;

    public JzViewOutlineProvider(float radius) {
        this.mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int leftMargin = 0;
        int topMargin = 0;
        // With both margins zero the outline is the whole view: a 200x100 view gives
        // Rect(0,0,200,100) rounded by mRadius.
        Rect selfRect = new Rect(leftMargin, topMargin, view.getWidth() - leftMargin,
                view.getHeight() - topMargin);
        // mRadius圆角半径
        outline.setRoundRect(selfRect, mRadius);
    }
}
