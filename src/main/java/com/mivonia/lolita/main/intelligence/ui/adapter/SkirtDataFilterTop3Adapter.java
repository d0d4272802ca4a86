/*
 * Shows a row of text labels and colors the one whose position equals selectPosition with the main
 * color, the rest dark. selectPosition starts at 0, so the first label is highlighted until it is
 * changed.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;

import java.util.List;

/**
 * describe:顶部标签
 */

public class SkirtDataFilterTop3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPosition;

    public SkirtDataFilterTop3Adapter(@Nullable List<String> data) {
        super(R.layout.adapter_skirt_data_top3_filter_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.color_app_main));
        } else {
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.black_3b));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index; colors change when rows are rebound, so the caller must refresh the
     * adapter after setting it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
