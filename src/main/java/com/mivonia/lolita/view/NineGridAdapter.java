package com.mivonia.lolita.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the cells of NineGridLayout and SkirtNineGridLayout.
 */
public abstract class NineGridAdapter {

    /**
     * 显示的item数
     */
    protected abstract int getItemCount();

    /**
     * 实际的总数，大于显示数时用于显示“+N”
     */
    protected abstract int getRealCount();

    /**
     * NineGridLayout calls this once per shown cell. It adds the view and then calls bindView with
     * the same position.
     */
    protected abstract View getItemView(ViewGroup parent, int position);

    protected abstract void bindView(View view, int position);

    /**
     * Called when a cell is clicked; does nothing by default.
     */
    protected void onItemClick(View view, int position) {
    }
}
