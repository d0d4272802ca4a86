/*
 * Lays out product cards for a two-column grid of StoreGoodsNewBean.ListBean entries. The image
 * height is forced to a fixed column width, title and brand hide when empty, the view count gets a
 * suffix, and the price is drawn as a two-size span when a price prefix word exists.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class MoreSkirtAdapter extends BaseQuickAdapter<StoreGoodsNewBean.ListBean, BaseViewHolder> {

    /**
     * Computed once, when the adapter is built: screen width minus 32dp, halved. Example: 1080px
     * wide at density 3 gives (1080 − 96) / 2 = 492px.
     */
    private final int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32)) / 2;

    public MoreSkirtAdapter(@Nullable List<StoreGoodsNewBean.ListBean> data) {
        super(R.layout.adapter_more_skirt, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreGoodsNewBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.riv_item_img);
        ViewGroup.LayoutParams vp = imageView.getLayoutParams();
        // Only the height is overridden. This gives every card image the same height, whatever the
        // size of the loaded image.
        vp.height = itemWidth;
        imageView.setLayoutParams(vp);
        TextView tvPrice = helper.getView(R.id.tv_item_money);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getLocal_img(), imageView, 0, 4);
        // setGone(id, true) keeps a view visible, so title and brand collapse only when their text
        // is null or empty.
        helper.setText(R.id.tv_item_title, item.getTitle())
              .setGone(R.id.tv_item_title, !TextUtils.isEmpty(item.getTitle()))
              .setText(R.id.tv_item_label, item.getBrand_name())
              .setGone(R.id.tv_item_label, !TextUtils.isEmpty(item.getBrand_name()))
              .setText(R.id.tv_item_pv, item.getPv() + "人看过");
        // With a price word, the word is set at 10sp and the price at 16sp; the true flag on
        // setFontSize means sp units. Without a word, plain setText replaces any span left from a
        // recycled row.
        if (!TextUtils.isEmpty(item.getPrice_word())) {
            SpanUtils.with(tvPrice)
                     .append(item.getPrice_word())
                     .setFontSize(10, true)
                     .append(item.getPrice())
                     .setFontSize(16, true)
                     .create();
        } else {
            tvPrice.setText(item.getPrice());
        }
    }


}
