/*
 * Binds each SearchUserBean into a search-result row with avatar, nickname, signature, a follow
 * label and an auth badge. Taps on the follow label are registered as child clicks, so the owner
 * handles them through the adapter's child click listener rather than the item click. When a row
 * is recycled, its avatar's Glide request is cleared.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.SearchUserBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;

import java.util.List;

/**
 * 搜索用户adapter
 *
 */
public class SkirtSearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {

    public SkirtSearchUserAdapter(@Nullable List<SearchUserBean> data) {
        super(R.layout.adapter_search_user_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchUserBean item) {
        ImageView iv = helper.getView(R.id.iv);

        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getAvatar(),iv,0, 50);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_desc, item.getSignature())
                .addOnClickListener(R.id.tv_attention);

        TextView tvAttention = helper.getView(R.id.tv_attention);
        // A follow value of exactly 1 shows "关注", and every other value, including 0 or any
        // unexpected code, shows "已关注". Both branches set the text, so a recycled row never keeps
        // the previous user's label.
        if (item.getIs_follow() == 1){
            tvAttention.setText("关注");
        }else{
            tvAttention.setText("已关注");
        }
        ImageView iv_auth = helper.getView(R.id.iv_user_auth);
        UserUtil.setUserAuth(mContext, item.getAuth(), item.getAuth_img(), iv_auth);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide target cancels any avatar load still running, so it cannot finish
        // into a view that has been rebound to another user.
        ImageView iv = holder.getView(R.id.iv);
        if (iv != null){
            GlideApp.with(mContext).clear(iv);
        }
    }
}
