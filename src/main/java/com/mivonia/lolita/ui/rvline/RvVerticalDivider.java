/*
 * Reserves an mHeight gap under every row of a vertical list except the last, plus optional gaps
 * above the first row and below the last, and paints all reserved space in one color. The two
 * setters change only which edges get offsets. onDraw has no per-position logic: it paints
 * whatever space lies between each child's margins and its decorated bounds, so the drawn strips
 * follow the offsets.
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
 * Colored gap of a fixed height between the rows of a vertical list; optionally also above the
 * first row and below the last one.
 */
public class RvVerticalDivider extends RecyclerView.ItemDecoration {

    private final int   mHeight;
    private final Paint mPaint = new Paint();
    private final Rect  mBounds = new Rect();
    private boolean mShowTopDiv;
    private boolean mShowBottomDiv;

    public RvVerticalDivider(Context context, int height, @ColorRes int color) {
        mHeight = height;
        mPaint.setColor(ContextCompat.getColor(context, color));
    }

    public void setShowTopDiv(boolean showTopDiv) {
        mShowTopDiv = showTopDiv;
    }

    public void setShowBottomDiv(boolean showBottomDiv) {
        mShowBottomDiv = showBottomDiv;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.top = position == 0 && mShowTopDiv ? mHeight : 0;
        // With 4 items and mShowBottomDiv false, positions 0 to 2 get a bottom gap and position 3
        // gets none; setting it to true gives the last row a gap too.
        outRect.bottom = position < count - 1 || mShowBottomDiv ? mHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int dy = Math.round(child.getTranslationY());
            // Top and bottom include the child's margins, so only the decoration strip is painted
            // and the margin is not.
            int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int bottom = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // Both strips shift by the same rounded translationY as the child, so they move with
            // animating rows.
            c.drawRect(left, mBounds.top + dy, right, top + dy, mPaint);
            c.drawRect(left, bottom + dy, right, mBounds.bottom + dy, mPaint);
        }
    }
}
