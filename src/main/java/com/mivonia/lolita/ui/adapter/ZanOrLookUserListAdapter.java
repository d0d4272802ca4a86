/*
 * Binds a list of users, each with avatar, nickname and a follow button whose text and selected
 * state come from the user's follow value. Taps on the button are registered as child clicks so
 * the host adapter's listener handles them.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.noober.background.view.BLTextView;

import java.util.List;

public class ZanOrLookUserListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public ZanOrLookUserListAdapter(@Nullable List<UserBean> data) {
        super(R.layout.adapter_zanorlook_userlist_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,final UserBean item) {
        ImageView iv_avatar = baseViewHolder.getView(R.id.iv_avatar);
        //头像
        GlideAppUtil.loadImage(mContext, item.getMember_avatar(), R.mipmap.default_img, iv_avatar);
        //姓名
        baseViewHolder.setText(R.id.tv_name, item.getMember_nickname())
                       .addOnClickListener(R.id.bltv_attention);

        //关注
        BLTextView bltv_attention = baseViewHolder.getView(R.id.bltv_attention);
        // The button is made visible before the switch because a recycled row may have been hidden
        // by case 0. A follow value outside 0 to 3 leaves the button visible with whatever text
        // and selection the row last had.
        bltv_attention.setVisibility(View.VISIBLE);
        switch (item.getFollow()) {
            case 0: //0不显示关注按钮
                bltv_attention.setVisibility(View.GONE);
                break;
            case 1: //1未关注
                bltv_attention.setText("关注");
                bltv_attention.setSelected(false);
                break;
            // Followed and mutual states both set the button selected and differ only in text. The
            // not-followed state clears selection.
            case 2: //2已关注
                bltv_attention.setText("已关注");
                bltv_attention.setSelected(true);
                break;
            case 3: //3互相关注
                bltv_attention.setText("已互关");
                bltv_attention.setSelected(true);
                break;
        }
    }
}
