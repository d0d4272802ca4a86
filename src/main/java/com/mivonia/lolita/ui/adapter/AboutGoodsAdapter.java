/*
 * Binds each related-goods item to a row: it loads the item's image with rounded corners and shows
 * the product and brand names. The brand text is registered for child clicks, so the host's
 * item-child click listener receives taps on it.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.GoodsAboutGoodsBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class AboutGoodsAdapter  extends BaseQuickAdapter<GoodsAboutGoodsBean, BaseViewHolder> {
    /**
     * Every row uses the same fixed layout, and the data list may be null.
     */
    public AboutGoodsAdapter(@Nullable List<GoodsAboutGoodsBean> data) {
        super(R.layout.adapter_about_goods_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsAboutGoodsBean item) {
        ImageView mIv = helper.getView(R.id.iv);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), mIv, 0, 15);
        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_brand, item.getBrand_name());
        helper.addOnClickListener(R.id.tv_brand);
    }
}
