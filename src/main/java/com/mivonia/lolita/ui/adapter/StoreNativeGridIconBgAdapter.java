/*
 * Binds an icon grid cell: the content item's name as the title and its image loaded into
 * riv_item_img with default_img as the placeholder resource, with all sizing left to the layout.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class StoreNativeGridIconBgAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    public StoreNativeGridIconBgAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_grid_icon, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {
        helper.setText(R.id.tv_item_title, item.getName());
        ImageView ivItemImg = helper.getView(R.id.riv_item_img);

        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);
    }
}
