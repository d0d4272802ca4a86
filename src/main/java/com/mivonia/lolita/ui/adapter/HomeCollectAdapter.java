/*
 * Binds each HomeItemBean as a user card with an avatar frame, avatar, verification badge, name,
 * follower count, signature and a follow button. Each view is set in both branches of its
 * condition because BaseQuickAdapter reuses holders, so a card last bound to a followed user is
 * fully reset for an unfollowed one. Taps on the follow button are registered with the adapter's
 * child-click listener only while the user is not followed.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class HomeCollectAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeCollectAdapter(@Nullable List<HomeItemBean> data) {
        super(R.layout.adapter_home_collect, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {
        SystemUtil.setFirstItemPadding(helper.itemView, helper.getLayoutPosition() == 0);

        //头像框
        ImageView ivHeaderframe = helper.getView(R.id.iv_item_frame);
        // The frame is shown only when a frame image URL is present. item.getUser() is
        // dereferenced throughout this method and must not be null.
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            ivHeaderframe.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, ivHeaderframe);
        } else {
            ivHeaderframe.setVisibility(View.GONE);
        }
        //头像
        RoundedImageView rivImg = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, rivImg);
        // 用户认证
        ImageView ivAuth = helper.getView(R.id.iv_item_auth);
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), ivAuth);
        // The signature line prefers the verification description and falls back to the member
        // signature when that description is empty.
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                .setText(R.id.tv_item_follow_num, "粉丝数：" + item.getFollow_num())
                .setText(R.id.tv_item_sign, TextUtils.isEmpty(item.getUser().getAuth_desc())? item.getUser().getMember_signature():item.getUser().getAuth_desc());
        //关注
        TextView tv = helper.getView(R.id.tv_item_state);
        // Status 0 gives a main-colour button that is clickable and registered for child clicks.
        // Any other status shows a grey, non-clickable followed state.
        if (item.getFollow_status() == 0){
            tv.setBackground(new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_app_main)).setCornersRadius(2).build());
            tv.setClickable(true);
            tv.setText("关注");
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            helper.addOnClickListener(R.id.tv_item_state);
        }else{
            tv.setBackground(new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.line)).setCornersRadius(2).build());
            tv.setText("已关注");
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.black_89));
            tv.setClickable(false);
        }

    }
}
