/*
 * Item decoration for LinearLayoutManager lists that reserves room for a divider drawable after
 * each item except the last, then paints the drawable in that room. getItemOffsets and onDraw
 * share isLast and the mOrientation test, so the gap that is reserved and the strip that is drawn
 * match. With no drawable, neither method reserves or draws anything. The drawable comes from the
 * theme's listDivider at construction and can be swapped with setDrawable.
 */
package com.mivonia.lolita.ui.rvline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the items of a linear list (not after the last one). VERTICAL lists
 * use the drawable's height, HORIZONTAL lists its width; the default is android:listDivider.
 */
public class MyRVItemDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable  mDivider;
    /**
     * Reused by onDraw for every child so that no Rect is allocated per frame.
     */
    private final Rect mBounds = new Rect();

    public MyRVItemDivider(Context context, int orientation) {
        mOrientation = orientation;
        // Reads the theme attribute once; the TypedArray must be recycled afterwards, and
        // getDrawable returns null if the theme defines no listDivider.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter, every view counts as last, so no gaps are reserved; with 5 items,
        // position 4 is the last and gets no divider.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.setEmpty();
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the divider attached to a row that is animating;
                // with a bounds bottom of 300, translationY 12.4 and a 2px drawable, the divider
                // is drawn from 310 to 312.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
