/*
 * Fills R.layout.adapter_message_comment with one comment-style message row per
 * MessageNewBean.ListBean: avatar with optional frame, auth badge, nickname, content and creation
 * time. A preview on the right is chosen by the info type. Taps on the avatar and the nickname go
 * to the adapter's item-child click listener, not to the row click.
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

public class MessageCommentAdapter extends BaseQuickAdapter<MessageNewBean.ListBean, BaseViewHolder> {

    public MessageCommentAdapter(@Nullable List<MessageNewBean.ListBean> data) {
        super(R.layout.adapter_message_comment, data);
    }

    /**
     * Holders are recycled, so every view whose state depends on the item is written on each call.
     * The user and info objects are used directly and must not be null.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageNewBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, imageView);
        ImageView ivFrame = helper.getView(R.id.iv_item_frame);
        // With an empty frame URL the frame view becomes GONE; otherwise it is made visible before
        // the image load.
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            ivFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, ivFrame);
        } else {
            ivFrame.setVisibility(View.GONE);
        }
        ImageView ivItemAuth = helper.getView(R.id.iv_item_auth);
        // The auth badge is delegated to UserUtil with the member's auth flag and auth image.
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), ivItemAuth);
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                .setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_time, item.getCreated_at());
        helper.addOnClickListener(R.id.riv_item_head).addOnClickListener(R.id.tv_item_name);

        RoundedImageView roundedImageView = helper.getView(R.id.riv_item_img);
        BLTextView blTextView = helper.getView(R.id.tv_item_img);
        // Everything on the right is hidden before the type check, so a reused row cannot show a
        // stale text or image preview.
        roundedImageView.setVisibility(View.GONE);
        blTextView.setVisibility(View.GONE);
        helper.setGone(R.id.rl_item_right, false);
        // Example: type 2 shows the container and the rounded image and loads info content as a
        // URL with default_img as placeholder; a type of 3 shows nothing on the right.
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
