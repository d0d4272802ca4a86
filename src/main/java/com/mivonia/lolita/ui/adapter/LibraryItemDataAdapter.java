/*
 * Shows each LibraryDataBean as one grid cell, with its key as the title text and its value as the
 * name text, in the data section of the library detail list.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.LibraryDataBean;

import java.util.List;

public class LibraryItemDataAdapter extends BaseQuickAdapter<LibraryDataBean, BaseViewHolder> {

    public LibraryItemDataAdapter(@Nullable List<LibraryDataBean> data) {
        super(R.layout.adapter_library_item_data_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, LibraryDataBean item) {
        h.setText(R.id.tv_title, item.getKey())
                .setText(R.id.tv_name, item.getValue());
    }

}
