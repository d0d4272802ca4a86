/*
 * Binds each HomeItemBean as a topic card: an image with a default placeholder, the name prefixed
 * with '#', and the comment count followed by a participation label.
 */
package com.mivonia.lolita.ui.adapter;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

// 话题
public class HomeTopicAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeTopicAdapter(@Nullable List<HomeItemBean> data) {
        super(R.layout.adapter_home_topic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean item) {
        // This adapter uses the adapter position, not the layout position, to decide whether the
        // holder is the first item for padding.
        SystemUtil.setFirstItemPadding(helper.itemView, helper.getAdapterPosition() == 0);

        RoundedImageView rivImg = helper.getView(R.id.riv_item_img);

        GlideAppUtil.loadImage(mContext,item.getImage(),R.mipmap.default_img,rivImg);

        helper.setText(R.id.tv_item_desc,"#"+item.getName())
                .setText(R.id.tv_item_comment,item.getComment_num() +"人参与");
    }
}
