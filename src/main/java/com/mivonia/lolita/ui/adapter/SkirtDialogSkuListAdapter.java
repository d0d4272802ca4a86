/*
 * An adapter for AllSkuBean items that uses adapter_main_select_tag_layout, the same row layout as
 * SkirtDialogSkuTopClassAdapter.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;

import java.util.List;

public class SkirtDialogSkuListAdapter  extends BaseQuickAdapter<SkirtDetailBeanNew.ListBean.AllSkuBean, BaseViewHolder> {

    public SkirtDialogSkuListAdapter(@Nullable List<SkirtDetailBeanNew.ListBean.AllSkuBean> data) {
        super(R.layout.adapter_main_select_tag_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkirtDetailBeanNew.ListBean.AllSkuBean item) {

    }
}
