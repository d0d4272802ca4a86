/*
 * Shows a list of platform beans as rows whose single text view holds each name. The base adapter
 * inflates the row layout and calls convert for each position.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.PlatformBean;

import java.util.List;

public class EdittextAboutAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {
    public EdittextAboutAdapter(@Nullable List<PlatformBean> data) {
        super(R.layout.adapter_search_about_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlatformBean item) {
        // Only the name is bound, and no click handling is set here.
        helper.setText(R.id.iv_skirt_about_name,item.getName());
    }
}
