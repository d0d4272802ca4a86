/*
 * Binds a goods card from StoreGoodsNewBean.ListBean: a square rounded image, title, brand label,
 * view count, a styled price line, and a row of tag chips built at bind time. Image sizing waits
 * for layout through post, because the final width is not known during convert. onViewRecycled
 * clears the Glide request on the image, so a recycled holder does not receive a late load meant
 * for an older item. The brand label registers a child click, so taps on it go to the adapter's
 * item-child click listener rather than the row's item click.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class StoreGoodsNewAdapter extends BaseQuickAdapter<StoreGoodsNewBean.ListBean, BaseViewHolder> {

    public StoreGoodsNewAdapter(@Nullable List<StoreGoodsNewBean.ListBean> data) {
        super(R.layout.adapter_store_goods_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final StoreGoodsNewBean.ListBean item) {

        final ImageView itemImg = helper.getView(R.id.riv_item_img);

        // The work is deferred because getWidth() returns 0 before the view is measured; posting
        // runs the block once the view has a size.
        itemImg.post(new Runnable() {
            @Override
            public void run() {
                int width = itemImg.getWidth();
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Height copies the measured width, making the image square; a 500px-wide image
                // becomes 500px tall.
                layoutParams1.height = width;
                itemImg.setLayoutParams(layoutParams1);
                // The remote image is used when present, and local_img only when getImage() is
                // null or empty. Both loads use the same corner argument of 15.
                if (TextUtils.isEmpty(item.getImage())) {
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getLocal_img(), itemImg, 0, 15);
                } else {
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), itemImg, 0, 15);
                }

            }
        });

        TextView tvItemMoney = helper.getView(R.id.tv_item_money);

        helper.setText(R.id.tv_item_title, item.getTitle())
                .setGone(R.id.tv_item_title, !TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.tv_item_label, item.getBrand_name())
                .addOnClickListener(R.id.tv_item_label)
                .setGone(R.id.tv_item_label, !TextUtils.isEmpty(item.getBrand_name() + "  "))
                .setText(R.id.tv_item_pv, item.getPv() + "人看过");
        SpanUtils spanUtils = SpanUtils.with(tvItemMoney);
        // With a price word, the word and the price are both 18sp bold, followed by the original
        // price at 12sp with a strikethrough if one exists. Without a price word, only the price
        // is shown at 18sp bold and no original price is rendered.
        if (!TextUtils.isEmpty(item.getPrice_word())) {
            spanUtils.append(item.getPrice_word())
                    .setFontSize(18, true)
                    .setBold()
                    .append(item.getPrice())
                    .setFontSize(18, true)
                    .setBold();
            if (!TextUtils.isEmpty(item.getOrigin_price())) {
                spanUtils.append(item.getOrigin_price())
                        .setFontSize(12, true)
                        .setStrikethrough();
            }
        } else {
            spanUtils.append(item.getPrice())
                    .setFontSize(18, true)
                    .setBold();
        }
        // create() writes the built spans into tvItemMoney; nothing appended above is shown until
        // it runs.
        spanUtils.create();

        LinearLayout llCouponPrice = helper.getView(R.id.ll_coupong_price);
        if (item.getTag() != null && !item.getTag().isEmpty()) {
            llCouponPrice.setVisibility(View.VISIBLE);
            // Holders are reused, so the chips from the previously bound item are removed before
            // new ones are added.
            llCouponPrice.removeAllViews();
            for (int i = 0; i < item.getTag().size(); i++) {
                // Each chip is wrap-content wide and 18dp tall, with a 4dp right gap, 6dp side
                // padding and 12sp centered text. It has a 1dp outline rounded at 10dp, and both
                // text and stroke use red_FFC0D5.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(18));
                layoutParams.rightMargin = SizeUtils.dp2px(4);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setText(item.getTag().get(i));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.red_FFC0D5));
                textView.setPadding(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);

                GradientDrawable border = new GradientDrawable();
                border.setStroke(SizeUtils.dp2px(1), ContextCompat.getColor(mContext, R.color.red_FFC0D5));
                border.setCornerRadius(SizeUtils.dp2px(10));
                textView.setBackground(border);
                llCouponPrice.addView(textView);
            }
        } else {
            // A null or empty tag list hides the chip row entirely.
            llCouponPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.riv_item_img);
        // getView returns null when the layout has no riv_item_img, hence the check. Clearing
        // cancels any pending load into this view.
        if (imageView != null) {
            GlideApp.with(mContext).clear(imageView);
        }
    }

    private int padingLeftRight;

    public void setPadingLeftRight(int padingLeftRight) {
        this.padingLeftRight = padingLeftRight;
    }
}
