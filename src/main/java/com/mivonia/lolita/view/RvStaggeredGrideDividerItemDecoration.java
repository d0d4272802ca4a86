/*
 * Item decoration for a staggered grid that splits a horizontal gap between neighbouring columns
 * and adds a vertical gap above or below each item; both gaps are given in dp and converted to
 * pixels with the context's display metrics on every offset query.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RvStaggeredGrideDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Context      context;
    private float        interval;
    private float        interval_v;
    private int          spanCount;
    private boolean      isShowTopInterval;

    public RvStaggeredGrideDividerItemDecoration(Context context, float interval, int spanCount){
        this.context = context;
        this.interval = interval;
        this.spanCount = spanCount;
    }

    public RvStaggeredGrideDividerItemDecoration(Context context, float interval, float interval_v, int spanCount){
        this.context = context;
        this.interval = interval;
        this.interval_v = interval_v;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = params.getSpanIndex();

        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, context.getResources().getDisplayMetrics());
        float va = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval_v, context.getResources().getDisplayMetrics());
        // Span index 0, and multiples of spanCount, puts half the gap on its right, and every
        // other span puts half on its left; with interval 10 dp at density 2, v is 20 px, each
        // side gets 10 px, and two columns end up 20 px apart. The cast to int happens before
        // halving.
        if (spanIndex % spanCount == 0) {
            //靠左
            outRect.right = (int) v / 2;
        } else {
            //靠右
            outRect.left = (int) v / 2;
        }

        // A vertical interval that rounds below 1 px, such as the 0 left by the three-argument
        // constructor, falls back to the horizontal interval; isShowTopInterval then decides
        // whether that gap goes above or below the item.
        if ((int) va == 0) {
            if (isShowTopInterval) {
                outRect.top = (int) v;
            } else {
                outRect.bottom = (int) v;
            }
        } else {
            if (isShowTopInterval) {
                outRect.top = (int) va;
            } else {
                outRect.bottom = (int) va;
            }
        }
    }

    public boolean isShowTopInterval() {
        return isShowTopInterval;
    }

    public void setShowTopInterval(boolean showTopInterval) {
        isShowTopInterval = showTopInterval;
    }
}
