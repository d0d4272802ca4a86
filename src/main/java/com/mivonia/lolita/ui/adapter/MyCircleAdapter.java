/*
 * Binds each MyCircleBean.ListBean into a card with its background image (default_img
 * placeholder), title, description, and a line built from today's post count.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.MyCircleBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class MyCircleAdapter extends BaseQuickAdapter<MyCircleBean.ListBean, BaseViewHolder> {

    public MyCircleAdapter(@Nullable List<MyCircleBean.ListBean> data) {
        super(R.layout.adapter_my_circle, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCircleBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext, item.getBackground(), R.mipmap.default_img, imageView);
        helper.setText(R.id.tv_item_title, item.getTitle())
                .setText(R.id.tv_item_gengxin, "今日" + item.getToday_post_num() + "更新")
                .setText(R.id.tv_item_desc, item.getDescription());
    }
}
