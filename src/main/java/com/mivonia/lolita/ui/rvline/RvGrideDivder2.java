/*
 * Reuses RvGridDivider's offsets with a single space for both directions and paints the gaps
 * around each visible cell in one solid color. The four rectangles cover the decorated bounds
 * minus the child itself, so the colored area is exactly the space left by the offsets and
 * margins.
 */
package com.mivonia.lolita.ui.rvline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing of the same size between columns and rows, filled with a color.
 */
public class RvGrideDivder2 extends RvGridDivider {

    private final Paint mPaint = new Paint();
    private final Rect  mBounds = new Rect();

    public RvGrideDivder2(int space, @ColorInt int color) {
        super(space, space);
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Child translation is not added here, so during item animations the painted gaps stay at
        // their laid-out position.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // 画出item四周的间距区域
            c.drawRect(mBounds.left, mBounds.top, child.getLeft(), mBounds.bottom, mPaint);
            c.drawRect(child.getRight(), mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(child.getLeft(), mBounds.top, child.getRight(), child.getTop(), mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), mBounds.bottom, mPaint);
        }
    }
}
