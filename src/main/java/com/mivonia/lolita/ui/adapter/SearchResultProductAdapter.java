/*
 * Binds product search results into a card with a square image, title, brand label, view count, a
 * styled price line and a row of outlined tag chips. The image is sized and loaded in a post to
 * the view's queue so its measured width is known. onViewRecycled then clears the Glide request
 * for that view. The brand label is a child-click target, handled through the adapter's item-child
 * click listener.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchResultProductAdapter extends BaseQuickAdapter<StoreGoodsNewBean.ListBean, BaseViewHolder> {
    private int padingLeftRight;

    public SearchResultProductAdapter(@Nullable List<StoreGoodsNewBean.ListBean> data) {
        super(R.layout.adapter_search_result_product_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreGoodsNewBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.riv_item_img);
        // Deferred with post because getWidth returns 0 before the first layout pass. Running
        // after layout lets the height equal the width, so the image is square; for example, a
        // 170px-wide view gets a 170px height.
        iv_img.post(new Runnable() {
            @Override
            public void run() {
                int finalWidth = iv_img.getWidth();
                // A new ConstraintLayout.LayoutParams replaces the image's existing params, so
                // constraints from the XML are not carried over once this runs.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = finalWidth;
                iv_img.setLayoutParams(layoutParams);
                // Falls back to getLocal_img when the image string is null or empty.
                if (TextUtils.isEmpty(item.getImage())) {
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getLocal_img(), iv_img, 0, 15);
                }else {
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), iv_img, 0, 15);
                }
            }
        });
        TextView text_price = helper.getView(R.id.tv_item_money);

        // setGone shows the title only when it is non-empty. The view count gets a 人看过 suffix.
        helper.setText(R.id.tv_item_title, item.getTitle()).setGone(R.id.tv_item_title, !TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.tv_item_label, item.getBrand_name()).addOnClickListener(R.id.tv_item_label)
                .setGone(R.id.tv_item_label, !TextUtils.isEmpty(item.getBrand_name() + "  "))
                .setText(R.id.tv_item_pv, item.getPv() + "人看过");
        // SpanUtils collects the appended segments with their styles and writes them to text_price
        // only on create().
        SpanUtils priceSpan = SpanUtils.with(text_price);
        //标价
        if (!TextUtils.isEmpty(item.getPrice_word())) {
            // With a price word, the word and the price share 18sp bold styling, and an original
            // price, if present, follows at 12sp with strikethrough. Without a price word, only
            // the price is shown.
            priceSpan.append(item.getPrice_word()).setFontSize(18, true).setBold().append(item.getPrice())
                    .setFontSize(18, true).setBold();
            if (!TextUtils.isEmpty(item.getOrigin_price())) {
                priceSpan.append(item.getOrigin_price()).setFontSize(12, true).setStrikethrough();
            }
        } else {
            priceSpan.append(item.getPrice()).setFontSize(18, true).setBold();
        }
        priceSpan.create();

        LinearLayout tag_layout = helper.getView(R.id.ll_coupong_price);

        // A null or empty tag list hides the row. Otherwise old chips are removed first, because
        // holders are recycled and addView alone would stack tags from earlier rows.
        if (item.getTag() == null || item.getTag().isEmpty()) {
            tag_layout.setVisibility(View.GONE);
        } else {
            tag_layout.setVisibility(View.VISIBLE);
            tag_layout.removeAllViews();
            for (int i = 0; i < item.getTag().size(); i++) {
                // Each chip is 18dp tall with a 4dp right gap, 6dp horizontal padding and 12sp
                // text; setTextSize with one argument uses sp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(18));
                params.rightMargin = SizeUtils.dp2px(4);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(params);
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setText(item.getTag().get(i));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.red_FFC0D5));
                textView.setPadding(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
                // A new GradientDrawable per chip draws a 1dp outline in red_FFC0D5 with 10dp
                // corners, matching the text color.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setStroke(SizeUtils.dp2px(1), ContextCompat.getColor(mContext, R.color.red_FFC0D5));
                drawable.setCornerRadius(SizeUtils.dp2px(10));
                textView.setBackground(drawable);
                tag_layout.addView(textView);
            }
        }

    }

    /**
     * Clears the Glide request on the image view as the holder is recycled, so a late load from
     * the previous row does not land in the reused view.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView iv_img = holder.getView(R.id.riv_item_img);
        if (iv_img != null) {
            GlideApp.with(mContext).clear(iv_img);
        }
    }

    public void setPadingLeftRight(int padingLeftRight) {
        this.padingLeftRight = padingLeftRight;
    }
}
