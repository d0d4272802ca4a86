/*
 * Binds recommended users into cards showing the user's avatar, an optional frame, an auth badge,
 * nickname, follower count, a description line and a follow button. The follow button is
 * registered for child clicks only when the user is not yet followed, so the host's handler is
 * called only for follow actions. Each bind resets every view it touches, so recycled cards show
 * no leftovers.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class RecommendUserAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public RecommendUserAdapter(@Nullable List<HomeItemBean> data) {
        super(R.layout.adapter_recommend_user, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {
        View itemView = helper.itemView;
        ViewGroup.MarginLayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (!(itemParams instanceof ViewGroup.MarginLayoutParams)) {
            itemParams = new ViewGroup.MarginLayoutParams(itemParams);
        }
        // Only the first item gets a 15dp left margin; every other item gets 0 on both sides and
        // 2dp above and below.
        if (helper.getLayoutPosition() == 0) {
            itemParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(2), 0, SizeUtils.dp2px(2));
        } else {
            itemParams.setMargins(0, SizeUtils.dp2px(2), 0, SizeUtils.dp2px(2));
        }

        ImageView frame = helper.getView(R.id.iv_item_frame);
        // The frame is hidden when no frame image is given, so a recycled card does not keep
        // another user's frame.
        if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
            frame.setVisibility(View.VISIBLE);
            // 加载头像框
            GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, frame);
        } else {
            frame.setVisibility(View.GONE);
        }

        RoundedImageView head = helper.getView(R.id.riv_item_head);
        // 加载用户头像
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, head);

        ImageView auth = helper.getView(R.id.iv_item_auth);
        // 加载认证头像
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), auth);

        // The description line shows the auth description when there is one, and the signature
        // otherwise.
        helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())
                .setText(R.id.tv_item_follow_num, "粉丝数：" + item.getFollow_num())
                .setText(R.id.tv_item_sign,
                        TextUtils.isEmpty(item.getUser().getAuth_desc()) ? item.getUser().getMember_signature() : item.getUser().getAuth_desc());

        TextView stateView = helper.getView(R.id.tv_item_state);
        // A follow status of 0 means not followed, which gives a main-colour clickable button.
        // Every other value is shown as already followed, with a grey button that cannot be
        // clicked.
        if (item.getFollow_status() == 0) {
            stateView.setBackground(new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_app_main)).setCornersRadius(4.0F).build());
            stateView.setClickable(true);
            stateView.setText("关注");
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // Registers the button with the adapter's child-click listener, so the host receives
            // the follow tap with this item's position.
            helper.addOnClickListener(R.id.tv_item_state);
        } else {
            stateView.setBackground(new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.line)).setCornersRadius(4.0F).build());
            stateView.setText("已关注");
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
            stateView.setClickable(false);
        }
    }

}
