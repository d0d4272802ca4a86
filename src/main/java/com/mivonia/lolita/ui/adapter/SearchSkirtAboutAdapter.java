/*
 * Lists related-search entries by name and shows a brand marker only for entries whose type is
 * exactly "brand".
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SearchSkirtAboutBean;

import java.util.List;

public class SearchSkirtAboutAdapter extends BaseQuickAdapter<SearchSkirtAboutBean.ListBean, BaseViewHolder> {
    public SearchSkirtAboutAdapter(@Nullable List<SearchSkirtAboutBean.ListBean> data) {
        super(R.layout.adapter_search_skirt_about_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchSkirtAboutBean.ListBean item) {
        TextView tv_brand = helper.getView(R.id.iv_skirt_about_brand);
        // The constant is on the left, so a null type compares false and hides the marker without
        // throwing. Visibility is set in both branches, so recycled rows do not keep an earlier
        // marker.
        if ("brand".equals(item.getType())) {
            tv_brand.setVisibility(View.VISIBLE);
        }else {
            tv_brand.setVisibility(View.GONE);
        }
        helper.setText(R.id.iv_skirt_about_name,item.getName());
    }
}
