/*
 * Binds one goods card: a square image sized to half the screen width minus margins, a title and a
 * store name that are each hidden when empty, a view count, and a price whose number is set larger
 * than its currency sign.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreGoodsBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsBean.GoodsListBean, BaseViewHolder> {

    public StoreGoodsAdapter(@Nullable List<StoreGoodsBean.GoodsListBean> data) {
        super(R.layout.adapter_store_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreGoodsBean.GoodsListBean item) {
        RoundedImageView ivItemImg = helper.getView(R.id.riv_item_img);
        // Fresh params replace the layout's own on every bind. Width is half the screen minus
        // 40dp: on a 1080px screen at density 3 that is (1080 - 120) / 2 = 480px. Height copies
        // width, so the image is square.
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 2;
        layoutParams1.height = layoutParams1.width;
        ivItemImg.setLayoutParams(layoutParams1);

        TextView tvItemMoney = helper.getView(R.id.tv_item_money);

        GlideAppUtil.loadImage(mContext, item.getGoods_image_url(), R.mipmap.default_img, ivItemImg);

        // In this library, setGone(id, visible) shows the view when the flag is true, so the title
        // and label appear only when their text is non-empty. The click count gets the "人看过"
        // suffix appended.
        helper.setText(R.id.tv_item_title, item.getGoods_name())
                .setGone(R.id.tv_item_title, !TextUtils.isEmpty(item.getGoods_name()))
                .setText(R.id.tv_item_label, item.getStore_name())
                .setGone(R.id.tv_item_label, !TextUtils.isEmpty(item.getStore_name()))
                .setText(R.id.tv_item_pv, item.getGoods_click() + "人看过");
        // SpanUtils styles the most recently appended piece, so only the price is set to 16sp (the
        // true flag means sp), while "¥ " keeps the view's own size.
        SpanUtils.with(tvItemMoney)
                .append("¥ ")
                .append(item.getGoods_price())
                .setFontSize(16, true)
                .create();
    }
}
