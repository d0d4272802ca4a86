/*
 * Computes per-cell offsets for a GridLayoutManager list so that columns are separated by
 * mHorizontalSpace and rows by mVerticalSpace, with no outer margin. Each cell's left and right
 * insets are split by span, so every column loses the same width. A view without an adapter
 * position, or a list under any other layout manager, gets no offset.
 */
package com.mivonia.lolita.ui.rvline;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a GridLayoutManager list: horizontalSpace between columns,
 * verticalSpace between rows, nothing at the outer edges.
 */
public class RvGridDivider extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public RvGridDivider(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int lastColumn = column + lookup.getSpanSize(position) - 1;
        // 每列分摊间距，使各列宽度相同，例如3列间距30：0/20、10/10、20/0
        outRect.left = column * mHorizontalSpace / spanCount;
        // For a cell spanning columns 1 to 2 of 3 with space 30, left is 1*30/3 = 10 and right is
        // 30 - 3*30/3 = 0, so wide cells line up with single ones.
        outRect.right = mHorizontalSpace - (lastColumn + 1) * mHorizontalSpace / spanCount;
        // The span group index is the row number, so the first row gets no top gap.
        outRect.top = lookup.getSpanGroupIndex(position, spanCount) > 0 ? mVerticalSpace : 0;
    }
}
