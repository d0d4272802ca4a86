/*
 * Binds one product tile in the gift grid: a square image, title, current price with an optional
 * suffix word, a struck-through original price, and one of two stock badges. The image height is
 * set after layout, because the tile width is only known once the grid has measured it.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class NewUserActionItemAdapter extends BaseQuickAdapter<StoreGoodsNewBean.ListBean, BaseViewHolder> {

    public NewUserActionItemAdapter(@Nullable List<StoreGoodsNewBean.ListBean> data) {
        super(R.layout.adapter_new_user_action_item_layout, data);
    }

    /**
     * The product image comes from getImage() when that is non-empty and from getLocal_img()
     * otherwise. Which stock badge pair shows depends on getAll_remian_num().
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreGoodsNewBean.ListBean item) {
        final ImageView rivItemImg = helper.getView(R.id.riv_item_img);
        // Posting defers the sizing until the view has been laid out; before that, getWidth() can
        // still be 0.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int w = rivItemImg.getWidth();
                // Fresh params of width MATCH_PARENT with height equal to the measured width make
                // the image square. They replace any rules or margins the XML gave this view, and
                // the parent must be a RelativeLayout.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.height = w;
                rivItemImg.setLayoutParams(lp);
                // The remote image is preferred; the local image is the fallback only when
                // getImage() is null or empty.
                if (TextUtils.isEmpty(item.getImage())){
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getLocal_img(), rivItemImg, 0, 15);
                }else{
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), rivItemImg, 0, 15);
                }
            }
        });

        helper.setText(R.id.tv_item_title, item.getTitle());
        TextView tvPrice = helper.getView(R.id.tv_item_money);//售价
        TextView tvOldPrice = helper.getView(R.id.tv_money_old);//原价
        // SpanUtils binds to tvPrice; create() writes the finished span into that view.
        SpanUtils spanUtils = SpanUtils.with(tvPrice);
        if (!TextUtils.isEmpty(item.getPrice_word())) {
            // With a price word, the price is bold at 18sp and the word follows, bold at 12sp;
            // both sizes are in sp because of the true flag.
            spanUtils.append(item.getPrice())
                    .setFontSize(18, true)
                    .setBold()
                    .append(item.getPrice_word())
                    .setFontSize(12, true)
                    .setBold()
                    .setVerticalAlign(0)
                    .create();
        } else {
            spanUtils.append(item.getPrice())
                    .setFontSize(18, true)
                    .setBold()
                    .create();
        }
        // The struck-through original price is written only when origin_price is non-empty.
        if (!TextUtils.isEmpty(item.getOrigin_price())) {
            SpanUtils.with(tvOldPrice)
                    .append(item.getOrigin_price())
                    .setStrikethrough()
                    .create();
        }
        //库存
        TextView tv_sale_ending_bg = helper.getView(R.id.tv_sale_ending_bg);
        TextView tv_sale_ending = helper.getView(R.id.tv_sale_ending);
        TextView tv_sale_end_bg = helper.getView(R.id.tv_sale_end_bg);//已售罄
        TextView tv_sale_end = helper.getView(R.id.tv_sale_end);//已售罄
        // Example: 0 remaining shows the sold-out badge pair and hides the selling pair; 3
        // remaining does the reverse. Both branches set all four views, so a recycled tile never
        // shows both pairs.
        if (item.getAll_remian_num() == 0){//商品已经被抢光
            tv_sale_ending_bg.setVisibility(View.GONE);
            tv_sale_ending.setVisibility(View.GONE);
            tv_sale_end_bg.setVisibility(View.VISIBLE);
            tv_sale_end.setVisibility(View.VISIBLE);
        }else{//商品库存中
            tv_sale_ending_bg.setVisibility(View.VISIBLE);
            tv_sale_ending.setVisibility(View.VISIBLE);
            tv_sale_end_bg.setVisibility(View.GONE);
            tv_sale_end.setVisibility(View.GONE);
        }
    }
}
