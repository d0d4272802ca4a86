/*
 * Image view that forces a square size and builds the circular clip and border paths used by its
 * AbsRoundImageView parent.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public class CircleImageView extends AbsRoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        super.initAttrs(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squares the view on its larger side: measured 100 by 60 becomes 100 by 100.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void initRoundPath() {
        roundPath.reset();
        int w = getWidth();
        int h = getHeight();
        // Circle centred in the view with half the smaller side as radius; 100 by 80 gives centre
        // (50, 40) and radius 40.
        float radius = Math.min(w, h) * 0.5F;
        roundPath.addCircle(w * 0.5F, h * 0.5F, radius, Path.Direction.CW);
    }

    @Override
    protected void initBorderPath() {
        borderPath.reset();
        // Pulls the border circle in by half the border width: for 100 by 100 and borderWidth 4
        // the radius is 48, so a 4-wide stroke centred on it spans 46 to 50.
        float offset = borderWidth * 0.5F;
        int w = getWidth();
        int h = getHeight();
        float radius = Math.min(w, h) * 0.5F;
        borderPath.addCircle(w * 0.5F, h * 0.5F, radius - offset, Path.Direction.CW);
    }
}
