/*
 * Lists areas by name and shows the iv_right view only for areas whose child list is non-empty.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.AreasNewBean;

import java.util.List;

public class SelectLocationAdapter extends BaseQuickAdapter<AreasNewBean.AreaListBean, BaseViewHolder> {
    public SelectLocationAdapter(@Nullable List<AreasNewBean.AreaListBean> data) {
        super(R.layout.adapter_select_location_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreasNewBean.AreaListBean item) {
        helper.setText(R.id.tv_name, item.getArea_name());
        // A null child list is treated the same as an empty one, so the icon is hidden.
        if (item.getChild() == null || item.getChild().isEmpty()) {
            helper.setGone(R.id.iv_right, false);
        } else {
            helper.setGone(R.id.iv_right, true);
        }
    }
}
