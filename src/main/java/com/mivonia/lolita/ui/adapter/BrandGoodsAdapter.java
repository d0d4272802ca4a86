/*
 * Binds one brand product card per row. Each bind sizes the card from a column width fixed at
 * construction, sizes the image and the bottom panel as fractions of the card height, fills the
 * text fields, builds the styled price and loads the product image.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.BrandSkirtListBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class BrandGoodsAdapter extends BaseQuickAdapter<BrandSkirtListBean.BrandSkirtBean, BaseViewHolder> {

    // Reference card width and height; only their ratio is used, to turn the column width into a
    // card height.
    private final double originalWidth = 168;
    private final double originalHeight = 242;
    private final int mItemWidth;

    public BrandGoodsAdapter(@Nullable List<BrandSkirtListBean.BrandSkirtBean> data) {
        super(R.layout.adapter_goods_layout, data);
        // Two columns after 40dp of margins: at 1080 px and density 3, (1080 - 120) / 2 = 480 px.
        mItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandSkirtListBean.BrandSkirtBean item) {
        CardView cardview_root = helper.getView(R.id.cardview_root);
        double innerScaleWidth = 0.8677685950413223;
        double innerScaleHeight = 0.38016528925619836;
        // Keeps the 168:242 ratio: with mItemWidth 480 this gives 480 * 242 / 168 = 691 after
        // truncation.
        int cardHeight = (int) (mItemWidth * originalHeight / originalWidth);
        cardview_root.getLayoutParams().height = cardHeight;

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        // The image height is the card height times innerScaleWidth, e.g. 691 * 0.8678 → 599; the
        // bottom panel below gets 691 * 0.3802 → 262.
        iv_bg.getLayoutParams().height = (int) (cardHeight * innerScaleWidth);
        CardView cardview_bottom = helper.getView(R.id.cardview_bottom);
        cardview_bottom.getLayoutParams().height = (int) (cardHeight * innerScaleHeight);

        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_desc, item.getBrand_name())
                .setText(R.id.tv_look_num, item.getUv() + "人看过");

        TextView tvPrice = helper.getView(R.id.tv_price);
        // Without a price word the price is shown alone, large and bold; otherwise the word goes
        // first in a smaller normal face. Each size and typeface call styles the segment appended
        // just before it.
        if (TextUtils.isEmpty(item.getPrice_word())) {
            SpanUtils.with(tvPrice)
                    .append(item.getPrice())
                    .setFontSize(18, true)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .create();
        } else {
            SpanUtils.with(tvPrice)
                    .append(item.getPrice_word())
                    .setFontSize(12, true)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    .append(item.getPrice())
                    .setFontSize(18, true)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .create();
        }
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getLocal_img(), iv_bg, 0, 0);
    }
}
