/*
 * Binds each circle entry from HomeCircleBean into a card. It sizes the cover image from the
 * screen width, loads the background image through GlideAppUtil with a default placeholder, and
 * fills the member count, popularity, title and description texts. BaseQuickAdapter calls convert
 * on every bind, so each view is set again from the item each time.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

/**
 * 圈子列表
 */
public class HomeCircleContentAdapter extends BaseQuickAdapter<HomeCircleBean.ListBean.DataBean, BaseViewHolder> {

    public HomeCircleContentAdapter(@Nullable List<HomeCircleBean.ListBean.DataBean> data) {
        super(R.layout.adapter_home_circle_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCircleBean.ListBean.DataBean item) {
        CardView cadrview = helper.getView(R.id.cardview);
        RoundedImageView rivImg = helper.getView(R.id.riv_item_img);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the height is set from the screen: half of the width left after subtracting 30dp
        // and four times the card's left padding. For example, a 1080px screen at density 3 with
        // zero padding gives (1080 - 90 - 0) / 2 = 495px. The width stays WRAP_CONTENT.
        linearParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15 * 2) - cadrview.getPaddingLeft() * 4) / 2;
        rivImg.setLayoutParams(linearParams);

        GlideAppUtil.loadImage(mContext, item.getBackground(), R.mipmap.default_img, rivImg);

        helper.setText(R.id.tv_item_pron, item.getUser_num() + "只" + item.getPron())
                .setText(R.id.tv_item_hot, item.getPv())
                .setText(R.id.tv_item_title, item.getTitle())
                .setText(R.id.tv_item_desc, item.getDescription());
    }


}
