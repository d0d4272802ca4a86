/*
 * Lists country area code entries. Each row shows only the entry's country name in its text view;
 * the code itself is not bound by this adapter.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.ZAList.CountryBean;

import java.util.List;

/**
 * 国家区号
 */
public class CountryAreaCodeAdapter extends BaseQuickAdapter<CountryBean.CountryAreaCodeBean, BaseViewHolder> {

    public CountryAreaCodeAdapter(@Nullable List<CountryBean.CountryAreaCodeBean> data) {
        super(R.layout.adapter_country_code_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CountryBean.CountryAreaCodeBean item) {
        helper.setText(R.id.tv_country, item.getCountry());
    }
}
