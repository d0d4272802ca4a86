/*
 * Shows user search results as cards with a square avatar, the nickname, a fan count and an auth
 * badge. The avatar is sized and loaded in a posted Runnable once the view has a width. The badge
 * and texts are set at once, and recycling clears the avatar's Glide request.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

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
public class SkirtSearchZhengUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {

    public SkirtSearchZhengUserAdapter(@Nullable List<SearchUserBean> data) {
        super(R.layout.adapter_search_zheng_user_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SearchUserBean item) {
        final ImageView rivItemImg = helper.getView(R.id.iv);

        // Runs after layout so that getWidth gives the measured width instead of the 0 a view has
        // before its first layout pass.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int width = rivItemImg.getWidth();
                // Fresh RelativeLayout params replace the XML ones, with width MATCH_PARENT and
                // height set to the measured width. For example, 300 px wide gives 300 px tall, so
                // the avatar is square before it loads.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = width;
                rivItemImg.setLayoutParams(layoutParams);
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getAvatar(),
                         rivItemImg,0, 10);
            }
        });
        // The badge is set directly in convert, not in the posted Runnable, so it does not wait
        // for layout.
        ImageView ivUserAuth = helper.getView(R.id.iv_user_auth);
        UserUtil.setUserAuth(mContext, item.getAuth(), item.getAuth_img(), ivUserAuth);
        // The fan count is appended to the label, e.g. 1200 fans gives "粉丝1200".
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_hot, "粉丝" + item.getFans_num());
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops an avatar load still in flight so it does not appear on a card rebound to another
        // user.
        ImageView iv = holder.getView(R.id.iv);
        if (iv != null){
            GlideApp.with(mContext).clear(iv);
        }
    }
}
