/*
 * Fills a grid of hot topics. Any item missing an image or a title becomes a fixed "more" entry
 * with preset text in the main colour and no image.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * 热门话题
 */
public class HomeTopicGridAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeTopicGridAdapter(@Nullable List<HomeItemBean> data) {
        super(R.layout.adapter_home_topic_grid, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {
        ImageView imgView = helper.getView(R.id.riv_item_img);
        if (TextUtils.isEmpty(item.getImage()) ||TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.riv_item_title,"更多热搜 >")
                    .setTextColor(R.id.riv_item_title, ContextCompat.getColor(mContext,R.color.color_app_main))
                    .setGone(R.id.riv_item_img,false);
        }else{
            // The image is made visible again and the title colour reset because a recycled holder
            // may last have been the "more" cell, which hides the image.
            imgView.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext,item.getImage(),R.mipmap.default_img,imgView);
            helper.setText(R.id.riv_item_title,item.getTitle())
                    .setTextColor(R.id.riv_item_title,ContextCompat.getColor(mContext,R.color.black_3b));
        }
    }
}
