/*
 * Shows brand search results as cards with a square image, the brand name and a hot count. The
 * image is resized and loaded inside a posted Runnable, after the view has a measured width.
 * Recycling clears the image's Glide request.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.SearchZhengStoreBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * 搜索品牌adapter
 *
 */
public class SkirtSearchZhengStoreAdapter extends BaseQuickAdapter<SearchZhengStoreBean, BaseViewHolder> {

    public SkirtSearchZhengStoreAdapter(@Nullable List<SearchZhengStoreBean> data) {
        super(R.layout.adapter_search_zheng_store_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SearchZhengStoreBean item) {
        final ImageView rivItemImg = helper.getView(R.id.iv);

        // Posting defers the work until after layout, when getWidth returns the real width. On a
        // freshly inflated view that has not been laid out yet, the width would still be 0.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int width = rivItemImg.getWidth();
                // New params replace the ones from the layout XML, keeping only a MATCH_PARENT
                // width and a height equal to the measured width, so the image is square. For
                // example, a 320 px wide image becomes 320 px tall, and the load starts only after
                // this resize.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = width;
                rivItemImg.setLayoutParams(layoutParams);
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getImage(),
                        rivItemImg,0, 10);
            }
        });

        // The hot count is appended straight to the label, e.g. 35 gives "热度35".
        helper.setText(R.id.tv_name, item.getBrand_name())
                .setText(R.id.tv_hot, "热度" + item.getHot_num());
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels a pending load, including one started late by the posted Runnable, so it does
        // not land in a reused card.
        ImageView iv = holder.getView(R.id.iv);
        if (iv != null){
            GlideApp.with(mContext).clear(iv);
        }
    }
}
