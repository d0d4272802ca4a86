/*
 * Binds contributor tiles with a square rounded avatar, a nickname and a contribution count, and
 * clears any pending image load when a tile is recycled.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.ContributionUserBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class LibraryContributionUserAdapter extends BaseQuickAdapter<ContributionUserBean, BaseViewHolder> {

    public LibraryContributionUserAdapter(@Nullable List<ContributionUserBean> data) {
        super(R.layout.adapter_library_contribution_user_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContributionUserBean item) {
        ImageView rivItemImg = helper.getView(R.id.iv);
        // square the avatar once its width is known
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                // A posted runnable runs after layout, so getWidth returns the real width; the
                // image load starts only after the height is set to match that width.
                int w = rivItemImg.getWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = w;
                rivItemImg.setLayoutParams(layoutParams);
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMember_avatar(), rivItemImg, 0, 50);
            }
        });
        // The count is shown after a fixed prefix label.
        helper
                .setText(R.id.tv_name, item.getMember_nickname())
                .setText(R.id.tv_hot, "贡献" + item.getContribution_num());

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request keeps a load meant for the old item from landing in the
        // reused view.
        ImageView rivItemImg = holder.getView(R.id.iv);
        if (rivItemImg != null) {
            GlideApp.with(mContext).clear(rivItemImg);
        }
    }
}
