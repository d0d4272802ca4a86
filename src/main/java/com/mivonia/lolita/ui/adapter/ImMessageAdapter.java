/*
 * Binds one row per conversation: the other user's avatar, nickname and auth badge, the time of
 * the latest message, a preview line and an unread counter.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.Date;
import java.util.List;

public class ImMessageAdapter extends BaseQuickAdapter<ChatUnreadItemBean, BaseViewHolder> {

    public ImMessageAdapter(@Nullable List<ChatUnreadItemBean> data) {
        super(R.layout.adapter_im_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatUnreadItemBean item) {
        RoundedImageView headView = helper.getView(R.id.riv_item_head);
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, headView);
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname());
        TextView tvSign = helper.getView(R.id.tv_item_sign);
        TextView tvTime = helper.getView(R.id.tv_item_time);
        // created_at is a string parsed with the utility's default date pattern; today's messages
        // show HH:mm, older ones show only yyyy/MM/dd.
        Date createTime = TimeUtils.string2Date(item.getCreated_at());
        long createTimeMillis = TimeUtils.date2Millis(createTime);
        if (TimeUtils.isToday(createTimeMillis)) {
            tvTime.setText(TimeUtils.millis2String(createTimeMillis,"HH:mm"));
        } else {
            tvTime.setText(TimeUtils.millis2String(createTimeMillis,"yyyy/MM/dd"));
        }
        // Type 0 previews the text content and hides the line when it is empty; every other type
        // shows the fixed label "[图片]" instead of the content.
        if (item.getType() == 0) {
            if (TextUtils.isEmpty(item.getContent())) {
                tvSign.setVisibility(View.GONE);
            } else {
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText(item.getContent());
            }
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText("[图片]");
        }
        // setGone with false hides the badge when there are no unread messages; counts above 99
        // are capped in the label, so 150 shows "99+" while 42 shows "42".
        if (item.getUnSun() == 0) {
            helper.setGone(R.id.tv_item_num, false);
        } else {
            helper.setGone(R.id.tv_item_num, true)
                    .setText(R.id.tv_item_num, item.getUnSun() > 99 ? "99+" : item.getUnSun() + "");
        }

        // The badge is drawn by UserUtil from the user's auth value and auth image.
        ImageView ivAuth = helper.getView(R.id.iv_item_auth);
        UserUtil.setUserAuth(mContext,item.getUser().getMember_auth(),item.getUser().getAuth_image(),ivAuth);
    }
}
