/*
 * Shows one row per SkirtInfoBean, with the key in tv_name and the value beside it in tv_desc.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtInfoBean;

import java.util.List;

public class SkirtInfoAdapter extends BaseQuickAdapter<SkirtInfoBean, BaseViewHolder> {
    public SkirtInfoAdapter(@Nullable List<SkirtInfoBean> data) {
        super(R.layout.adapter_skirt_info_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkirtInfoBean item) {
        holder.setText(R.id.tv_name,item.getKey());
        holder.setText(R.id.tv_desc,item.getValue());
    }
}
