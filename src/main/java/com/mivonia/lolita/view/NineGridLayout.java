/*
 * Lays out a grid of up to mMaxSize adapter cells plus an optional "+N" overlay.
 * setNineGridAdapter rebuilds the children. onMeasure then picks one, two or three columns from
 * the cell count and stores the column count and cell size. onLayout uses those stored values to
 * place each child. The overlay is the last child and is laid exactly over the last cell.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;

/**
 * Picture grid of a post: one picture fills the width, two share a row, more go three to a row.
 * The heights of the one- and two-picture layouts are set by the caller from the picture size.
 * When the adapter's real count is larger than the cells shown, the last cell is covered with
 * "+N".
 */
public class NineGridLayout extends ViewGroup {

    private final int mGridSpace;// item之间的间隔
    private final int mMaxSize;// 最多显示的item数
    /**
     * 0 means no height was set, so the cell is sized from the width instead.
     */
    private int mOneHeight;
    private int mTwoHeight;
    /**
     * Number of adapter cells currently shown. It never counts the "+N" overlay.
     */
    private int mItemCount;
    /**
     * mColumns, mCellWidth and mCellHeight are written by onMeasure and read by onLayout, so
     * layout depends on a measure pass having run first.
     */
    private int mColumns = 3;
    private int mCellWidth;
    private int mCellHeight;
    /**
     * Created once and reused across adapter changes. removeAllViews detaches it before it is
     * added again.
     */
    private TextView mMoreView;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the styleable is the gap between cells and index 2 the maximum cell count,
        // as in SkirtNineGridLayout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mGridSpace = typedArray.getDimensionPixelSize(0, SizeUtils.dp2px(4));
        mMaxSize = typedArray.getInteger(2, 9);
        typedArray.recycle();
    }

    /**
     * 单张图时的高度，px
     */
    public void setOneHeight(int oneHeight) {
        mOneHeight = oneHeight;
        requestLayout();
    }

    /**
     * 两张图时的高度，px
     */
    public void setTwoHeight(int twoHeight) {
        mTwoHeight = twoHeight;
        requestLayout();
    }

    public void setNineGridAdapter(NineGridAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            mItemCount = 0;
            return;
        }
        // Example: an adapter with 12 items and the default limit of 9 gives 9 cells.
        mItemCount = Math.min(adapter.getItemCount(), mMaxSize);
        for (int i = 0; i < mItemCount; i++) {
            final int position = i;
            View itemView = adapter.getItemView(this, i);
            // The position is captured per cell so each click reports its own index.
            itemView.setOnClickListener(v -> adapter.onItemClick(v, position));
            addView(itemView);
            adapter.bindView(itemView, i);
        }
        // Continuing the example: a real count of 12 with 9 shown gives "+3".
        int more = adapter.getRealCount() - mItemCount;
        if (mItemCount > 0 && more > 0) {
            if (mMoreView == null) {
                mMoreView = new TextView(getContext());
                mMoreView.setGravity(Gravity.CENTER);
                mMoreView.setTextColor(Color.WHITE);
                mMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                mMoreView.setBackgroundColor(Color.parseColor("#60000000"));
            }
            mMoreView.setText("+" + more);
            // Added after the cells, so its child index equals mItemCount and onLayout clamps it
            // onto the last cell.
            addView(mMoreView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int content = width - getPaddingLeft() - getPaddingRight();
        int rows = 0;
        if (mItemCount == 1) {
            mColumns = 1;
            mCellWidth = content;
            // One cell spans the full content width and is square unless setOneHeight gave a
            // height.
            mCellHeight = mOneHeight > 0 ? mOneHeight : content;
        } else if (mItemCount == 2) {
            mColumns = 2;
            mCellWidth = (content - mGridSpace) / 2;
            mCellHeight = mTwoHeight > 0 ? mTwoHeight : mCellWidth;
        } else {
            mColumns = 3;
            // Example: 300px of content with a 4px gap gives (300 - 8) / 3 = 97px square cells.
            mCellWidth = mCellHeight = (content - mGridSpace * 2) / 3;
        }
        if (mItemCount > 0) {
            // Rounds up: 5 cells in 3 columns need 2 rows. With no cells there are 0 rows.
            rows = (mItemCount + mColumns - 1) / mColumns;
        }
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, the overlay included, is measured to exactly one cell.
            getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
        }
        // Continuing the example: 2 rows give 2 * 97 + 4 = 198px, before padding is added.
        int height = rows == 0 ? 0 : rows * mCellHeight + (rows - 1) * mGridSpace;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // “+N”盖在最后一个格子上
            int cell = Math.min(i, mItemCount - 1);
            // Example with 3 columns: cell 4 is in column 1, row 1, so left = padding + 101 with
            // 97px cells and a 4px gap.
            int left = getPaddingLeft() + cell % mColumns * (mCellWidth + mGridSpace);
            int top = getPaddingTop() + cell / mColumns * (mCellHeight + mGridSpace);
            getChildAt(i).layout(left, top, left + mCellWidth, top + mCellHeight);
        }
    }
}
