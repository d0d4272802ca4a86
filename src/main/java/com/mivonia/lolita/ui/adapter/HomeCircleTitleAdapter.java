/*
 * Binds each circle entry into a title card showing a cover image loaded with a default
 * placeholder, the title, and a line built from the count of posts updated today.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

/**
 * 新鲜出炉
 */
public class HomeCircleTitleAdapter  extends BaseQuickAdapter<HomeCircleBean.ListBean.DataBean, BaseViewHolder> {

    public HomeCircleTitleAdapter(@Nullable List<HomeCircleBean.ListBean.DataBean> data) {
        super(R.layout.adapter_home_circle_title, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCircleBean.ListBean.DataBean item) {
        // Passes whether this holder sits at layout position 0 to SystemUtil.setFirstItemPadding,
        // so the first card can be padded differently. This is recomputed on every bind because
        // holders are reused at other positions.
        SystemUtil.setFirstItemPadding(helper.itemView, helper.getLayoutPosition() == 0);
        RoundedImageView rivImg = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext,item.getBackground(),R.mipmap.default_img,rivImg);
        helper.setText(R.id.tv_item_title,item.getTitle())
                .setText(R.id.tv_item_update,"今日"+item.getToday_post_num()+"更新");
    }
}
