/*
 * Shows recommended posts as square-image tiles, two to a screen width. The constructor works out
 * one tile width from the screen width. Each bind applies that width to the item view and, as the
 * height, to the cover image, then fills the cover, avatar, text fields and like count from the
 * bean.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class DetailRecommendAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {
    private final int itemWidth;
    public DetailRecommendAdapter(@Nullable List<HomeItemBean> data) {
        super(R.layout.adapter_detail_recommend, data);
        // Half of the screen width after 32dp is taken off. On a 1080px screen at density 3 that
        // is (1080 - 96) / 2 = 492px. The value is computed once here and kept in a final field.
        itemWidth=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(32))/2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {

        // The tile width is written on every bind, so each recycled holder's item view gets the
        // same width.
        ViewGroup.LayoutParams params1 = helper.itemView.getLayoutParams();
        params1.width=itemWidth;
        helper.itemView.setLayoutParams(params1);

        RoundedImageView imageView = helper.getView(R.id.riv_item_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The height is set to the tile width, which keeps the cover square.
        params.height=itemWidth;
        imageView.setLayoutParams(params);

        // Only the first resource gives the cover. A null or empty resource list goes to the else
        // branch.
        if(item.getResources()!=null && !item.getResources().isEmpty()){
            GlideAppUtil.loadImage(mContext,item.getResources().get(0).getSrc(),R.mipmap.default_img,imageView);
        }else {
            // A load is still issued with an empty path and the default image, so the recycled
            // image view always gets a new request.
            GlideAppUtil.loadImage(mContext, "", R.mipmap.default_img, imageView);
        }
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // With no user an empty path loads the default head over any recycled avatar.
        GlideAppUtil.loadImage(mContext, item.getUser()!=null ? item.getUser().getMember_avatar() : "", R.mipmap.default_head, iv_avatar);

        // Content and like count are set on every bind; the name is cleared when there is no user.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_name, item.getUser()!=null ? item.getUser().getMember_nickname() : "")
                .setText(R.id.tv_item_collect, item.getPraise_num() + "");



    }
}
