/*
 * Binds each pre-sale date entry of a skirt detail to one list row. The base adapter inflates
 * adapter_skirt_pre_sale_layout for every row and calls convert once per bound entry.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;

import java.util.List;

public class SkirtPreSaleDateAdapter extends BaseQuickAdapter<SkirtDetailBean.DateListBean, BaseViewHolder> {

    public SkirtPreSaleDateAdapter(@Nullable List<SkirtDetailBean.DateListBean> data) {
        super(R.layout.adapter_skirt_pre_sale_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtDetailBean.DateListBean item) {
        // The title goes into tv_name and the value into tv_desc. Nothing else in the row is
        // changed.
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc,item.getValue());
    }

}
