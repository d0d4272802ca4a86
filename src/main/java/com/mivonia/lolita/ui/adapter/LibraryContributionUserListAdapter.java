/*
 * Binds contributor list rows with a rounded avatar, a nickname and a contribution count, loading
 * the avatar straight away at the view's own size.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.ContributionUserBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class LibraryContributionUserListAdapter extends BaseQuickAdapter<ContributionUserBean, BaseViewHolder> {

    public LibraryContributionUserListAdapter(@Nullable List<ContributionUserBean> data) {
        super(R.layout.adapter_library_contribution_user_list_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContributionUserBean item) {
        ImageView rivItemImg = helper.getView(R.id.iv);
        // Unlike the tile adapter, there is no post step and no forced square size.
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMember_avatar(), rivItemImg, 0, 50);
        helper
                .setText(R.id.tv_name, item.getMember_nickname())
                .setText(R.id.tv_desc, "贡献" + item.getContribution_num());

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request keeps an avatar still loading for the old item from appearing
        // in the reused row.
        ImageView rivItemImg = holder.getView(R.id.iv);
        if (rivItemImg != null) {
            GlideApp.with(mContext).clear(rivItemImg);
        }
    }
}
