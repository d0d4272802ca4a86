/*
 * Binds chat messages to a RecyclerView, choosing one of three row layouts per message: sent by
 * the current user, received from the other party, or an error row for any other sender type. Each
 * bind fills in the avatar, the send-state indicator, an optional timestamp, and either text or an
 * image whose size comes from JSON stored in the message content. Whether a timestamp shows
 * depends on the previous item in the adapter's data, so rows rely on message order. Clicks and
 * long-clicks on several child views are passed to the adapter's child listeners for the hosting
 * screen to handle.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.ImChatBean;
import com.mivonia.lolita.mode.bean.ImChatImgBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class ImChatAdapter extends BaseQuickAdapter<ImChatBean, BaseViewHolder> {

    /**
     * The other party in the conversation; its avatar and auth badge are drawn on received
     * messages, while sent messages use the global App.mUserBean.
     */
    private UserBean mImUserBean;
    private static final int TYPE_MY = 99;
    private static final int TYPE_OTHER = 100;
    /**
     * Five minutes in milliseconds (300000); a message shows its timestamp only if it comes more
     * than this after the previous message.
     */
    private static final long INTERVAL_TIME = 5 * 60 * 1000;

    public ImChatAdapter(UserBean mImUserBean, @Nullable List<ImChatBean> data) {
        super(data);
        this.mImUserBean = mImUserBean;
        // Maps the bean's type to a view type: 0 is a sent message, 1 is a received one, and any
        // other value falls back to view type 0, which is registered below with the error layout.
        setMultiTypeDelegate(new MultiTypeDelegate<ImChatBean>() {
            @Override
            protected int getItemType(ImChatBean imChatBean) {
                if (imChatBean.getType() == 0) {
                    return TYPE_MY;
                } else if (imChatBean.getType() == 1) {
                    return TYPE_OTHER;
                }
                return 0;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_MY, R.layout.adapter_im_chat_my)
                .registerItemType(TYPE_OTHER, R.layout.adapter_im_chat_other)
                .registerItemType(0, R.layout.adapter_error);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImChatBean item) {
        // Error rows have none of the child views used below, so binding stops here.
        if (helper.getItemViewType() == 0) {
            return;
        }
        RoundedImageView headView = helper.getView(R.id.riv_item_head);
        if (item.getType() == 0) {
            GlideAppUtil.loadImage(mContext, App.mUserBean.getMember_avatar(), R.mipmap.default_head, headView);
        } else {
            GlideAppUtil.loadImage(mContext, mImUserBean.getMember_avatar(), R.mipmap.default_head, headView);
            // Only received messages show an auth badge.
            ImageView ivAuth = helper.getView(R.id.iv_item_auth);
            UserUtil.setUserAuth(mContext,mImUserBean.getMember_auth(),mImUserBean.getAuth_image(),ivAuth);
        }
        // These clicks are reported through the adapter's item-child click and long-click
        // listeners rather than handled here.
        helper.addOnClickListener(R.id.iv_item_error, R.id.riv_item_head,R.id.riv_item_img);
        helper.addOnLongClickListener(R.id.tv_item_content,R.id.riv_item_img);
        ProgressBar pbProgress = helper.getView(R.id.pb_item_progress);
        ImageView ivError = helper.getView(R.id.iv_item_error);

        // The icon is reset on every bind because state 3 swaps it, and a recycled row would
        // otherwise keep the swapped image.
        ivError.setImageResource(R.mipmap.chat_error);
        // State 0 shows the progress spinner, states 2 and 3 show the error view (3 with a
        // different image), and any other value hides both.
        if (item.getSendState() == 0) {
            pbProgress.setVisibility(View.VISIBLE);
            ivError.setVisibility(View.GONE);
        } else if (item.getSendState() == 2) {
            pbProgress.setVisibility(View.GONE);
            ivError.setVisibility(View.VISIBLE);
        } else if (item.getSendState() == 3) {
            pbProgress.setVisibility(View.GONE);
            ivError.setVisibility(View.VISIBLE);
            ivError.setImageResource(R.mipmap.chat_wf);
        } else {
            pbProgress.setVisibility(View.GONE);
            ivError.setVisibility(View.GONE);
        }
        TextView tvTime = helper.getView(R.id.tv_item_time);

        // A non-positive time means no timestamp is shown at all.
        if (item.getTime() <= 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            // The first row always gets a stamp: HH:mm for today, and the full date and time
            // otherwise.
            if (helper.getAdapterPosition() == 0) {
                tvTime.setVisibility(View.VISIBLE);
                if (TimeUtils.isToday(item.getTime())) {
                    tvTime.setText(TimeUtils.millis2String(item.getTime(),"HH:mm"));
                } else {
                    tvTime.setText(TimeUtils.millis2String(item.getTime(),"yyyy/MM/dd HH:mm"));
                }
            } else {
                // Compares with the previous row's time. For example, previous 10:00:00 and this
                // 10:04:59 give a 299000 ms gap, not above 300000, so the stamp is hidden; at
                // 10:05:01 it is shown.
                long lastTime = getData().get(helper.getAdapterPosition() - 1).getTime();
                if (item.getTime() - lastTime > INTERVAL_TIME) {
                    tvTime.setVisibility(View.VISIBLE);
                    if (TimeUtils.isToday(item.getTime())) {
                        tvTime.setText(TimeUtils.millis2String(item.getTime(),"HH:mm"));
                    } else {
                        tvTime.setText(TimeUtils.millis2String(item.getTime(),"yyyy/MM/dd HH:mm"));
                    }
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }
        }
        TextView tvContent = helper.getView(R.id.tv_item_content);
        RoundedImageView ivImg = helper.getView(R.id.riv_item_img);
        // Message type 1 is an image whose content is a JSON document; any other type is shown as
        // plain text.
        if (item.getMessageType() == 1) {
            ivImg.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            String imgJson = item.getContent();
            ImChatImgBean imgBean;
            // Malformed JSON is caught here and handled the same way as missing image data.
            try {
                imgBean = new Gson().fromJson(imgJson, ImChatImgBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                imgBean = null;
            }

            if (imgBean == null) {
                // Without image data, a fixed 90x110 dp placeholder is shown and no network load
                // is started.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = SizeUtils.dp2px(90);
                params.height = SizeUtils.dp2px(110);
                ivImg.setLayoutParams(params);
                ivImg.setImageResource(R.mipmap.default_chat_img);
            } else {
                ImChatImgBean.ConfigBean config = imgBean.getConfig();
                // Landscape or square images are capped at 140 dp wide, with height scaled by
                // integer division. For example, at 3x density the cap is 420 px, so 1000x500
                // becomes 420x210. Smaller images keep their raw pixel size.
                if (config.getHeight() <= config.getWidth()) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (config.getWidth() > SizeUtils.dp2px(140)) {
                        params.width = SizeUtils.dp2px(140);
                        params.height = params.width * config.getHeight() / config.getWidth();
                    } else {
                        params.width = config.getWidth();
                        params.height = config.getHeight();
                    }

                    ivImg.setLayoutParams(params);
                } else {
                    // Portrait images are capped at 150 dp tall instead, with width scaled the
                    // same way.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (config.getHeight() > SizeUtils.dp2px(150)) {
                        params.height = SizeUtils.dp2px(150);
                        params.width = params.height * config.getWidth() / config.getHeight();
                    } else {
                        params.width = config.getWidth();
                        params.height = config.getHeight();
                    }
                    ivImg.setLayoutParams(params);
                }
                GlideAppUtil.loadImage(mContext, imgBean.getSrc(), R.mipmap.default_chat_img, ivImg);
            }
        } else {
            // Text rows hide the image view and show the content string directly.
            ivImg.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        }
    }
}
