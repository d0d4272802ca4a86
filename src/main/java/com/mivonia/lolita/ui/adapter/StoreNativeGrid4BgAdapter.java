/*
 * Binds a grid tile that shows the content item's name and loads its image into a rounded view,
 * passing default_img as the placeholder resource; all sizing comes from the layout file.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class StoreNativeGrid4BgAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    public StoreNativeGrid4BgAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_grid4, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {
        helper.setText(R.id.tv_item_title, item.getName());

        RoundedImageView ivItemImg = helper.getView(R.id.riv_item_img);

        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);
    }
}
