/*
 * Leaves an mWidth gap to the right of every item of a horizontal list except the last, and fills
 * that gap with a color resolved from a resource at construction. getItemOffsets and onDraw apply
 * the same position test against state.getItemCount(), so painted strips sit only in reserved
 * gaps.
 */
package com.mivonia.lolita.ui.rvline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Colored gap of a fixed width between the items of a horizontal list.
 */
public class RvHorizontalDivider extends RecyclerView.ItemDecoration {

    private final int   mWidth;
    private final Paint mPaint = new Paint();

    public RvHorizontalDivider(Context context, int width, @ColorRes int color) {
        mWidth = width;
        mPaint.setColor(ContextCompat.getColor(context, color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = parent.getChildAdapterPosition(view) < state.getItemCount() - 1 ? mWidth : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The strip starts after the child's right margin and follows its translationX; a
                // child ending at 200 with margin 8 and width 10 gets a strip from 208 to 218.
                int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin
                        + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mWidth, bottom, mPaint);
            }
        }
    }
}
