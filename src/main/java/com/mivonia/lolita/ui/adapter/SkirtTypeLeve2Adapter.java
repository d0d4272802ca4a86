/*
 * Second-level category list in which the row at the stored position gets the selected state on
 * its text and every other row is reset to unselected on each bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtTypeListBean;

import java.util.List;

/**
 * 第二层TextView，选中项设为selected状态
 *
 */
public class SkirtTypeLeve2Adapter extends BaseQuickAdapter<SkirtTypeListBean.SkirtTypeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected by default.
     */
    private int selectPosition;

    public SkirtTypeLeve2Adapter(@Nullable List<SkirtTypeListBean.SkirtTypeBean> data) {
        super(R.layout.adapter_skirt_type_leve2_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtTypeListBean.SkirtTypeBean item) {
        helper.setText(R.id.tv_type, item.getName());

        TextView tvType = helper.getView(R.id.tv_type);

        if (helper.getLayoutPosition() == selectPosition) {
            tvType.setSelected(true);
        } else {
            tvType.setSelected(false);
        }
    }

    /**
     * Stores the index only, and nothing is redrawn until the caller notifies the adapter.
     */
    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
