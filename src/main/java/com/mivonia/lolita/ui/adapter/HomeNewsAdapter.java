/*
 * Binds each HomeItemBean as a feed row with title, creation time, praise and comment counts, and
 * a header image loaded with a placeholder.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

/**
 * 动态
 */
public class HomeNewsAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeNewsAdapter(@Nullable List<HomeItemBean> data) {
        super(R.layout.adapter_home_news, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {
        // Praise and share taps are forwarded to the adapter's child-click listener, so the
        // hosting screen handles them by view id.
        helper.addOnClickListener(R.id.tv_item_praise, R.id.iv_item_share);
        // The counts are turned into strings with + "" so they are shown as text rather than being
        // taken as string resource ids.
        helper.setText(R.id.tv_item_title,item.getTitle())
                .setText(R.id.tv_item_time,item.getCreated_at())
                .setText(R.id.tv_item_praise, item.getPraise_num()+"")
                .setText(R.id.tv_item_comment, item.getComment_num()+"");
        RoundedImageView rivImg = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext,item.getHead_img(),R.mipmap.adapter_zwtp,rivImg);
    }
}
