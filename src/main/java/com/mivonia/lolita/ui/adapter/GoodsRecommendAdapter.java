/*
 * Binds recommended goods into cards showing a round-cornered image, a title and a price, each
 * read straight from the bean on every bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.GoodsDetailRecommendBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class GoodsRecommendAdapter extends BaseQuickAdapter<GoodsDetailRecommendBean, BaseViewHolder> {

    public GoodsRecommendAdapter(@Nullable List<GoodsDetailRecommendBean> data) {
        super(R.layout.adapter_goods_recommend_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetailRecommendBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), imageView, 0, 10);
        // The price is set exactly as the bean returns it, with no formatting here.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
        ;
    }
}
