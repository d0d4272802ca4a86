/*
 * Binds one message row into R.layout.adapter_message for each MessageNewBean.ListBean: the
 * sender's avatar, optional frame, auth badge, nickname, message text and time, plus a right-hand
 * preview built from the item's info object. Clicks on the avatar and nickname are routed through
 * the adapter's item-child click listener, so the hosting screen decides what they open.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.MessageNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageNewBean.ListBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageNewBean.ListBean> data) {
        super(R.layout.adapter_message, data);
    }

    /**
     * Runs for every visible row, often on a recycled holder, so each item-dependent view is set
     * on every path. getUser() and getInfo() are dereferenced without checks, so both must be
     * non-null.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageNewBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, imageView);
        ImageView ivFrame = helper.getView(R.id.iv_item_frame);
        // A null or empty frame URL sets the frame view to GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            ivFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, ivFrame);
        } else {
            ivFrame.setVisibility(View.GONE);
        }
        ImageView ivItemAuth = helper.getView(R.id.iv_item_auth);
        // UserUtil decides how the auth flag and auth image are shown in the badge view.
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), ivItemAuth);
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                .setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_time, item.getCreated_at());
        helper.addOnClickListener(R.id.riv_item_head).addOnClickListener(R.id.tv_item_name);

        RoundedImageView roundedImageView = helper.getView(R.id.riv_item_img);
        BLTextView blTextView = helper.getView(R.id.tv_item_img);
        // The preview views and their container are reset to hidden first, so a recycled row never
        // keeps the previous item's preview; setGone(id, false) means GONE.
        roundedImageView.setVisibility(View.GONE);
        blTextView.setVisibility(View.GONE);
        helper.setGone(R.id.rl_item_right, false);
        // Type 1 shows info content as text and type 2 loads it as an image URL; for any other
        // type the right container stays GONE.
        if (item.getInfo().getType() == 1) {//文字
            helper.setGone(R.id.rl_item_right, true);
            blTextView.setVisibility(View.VISIBLE);
            blTextView.setText(item.getInfo().getContent());
        } else if (item.getInfo().getType() == 2) {
            helper.setGone(R.id.rl_item_right, true);
            roundedImageView.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, item.getInfo().getContent(), R.mipmap.default_img, roundedImageView);
        }
    }
}
