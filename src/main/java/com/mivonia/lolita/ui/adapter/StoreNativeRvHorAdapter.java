/*
 * Binds an image-only item, loading the content item's image into riv_item_img with default_img as
 * the placeholder resource; no text or size is set in code.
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

public class StoreNativeRvHorAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    public StoreNativeRvHorAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_rvhor, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {
        ImageView ivItemImg = helper.getView(R.id.riv_item_img);

        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);
    }
}
