/*
 * Binds a list of cards that each show an item's main image and a picture-count caption. Each card
 * is sized to whatever setWidthHeight last stored, and both sizes are 0 until it is called.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.SwipeCardRoundedImageView;

import java.util.List;

public class IntelligenceItemAdapter extends BaseQuickAdapter<IntelligenceDetailBean.IntelligenceItemBean, BaseViewHolder> {
    private double itemWidth;
    private double itemHeight;

    public IntelligenceItemAdapter(@Nullable List<IntelligenceDetailBean.IntelligenceItemBean> data) {
        super(R.layout.adapter_intelligence_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntelligenceDetailBean.IntelligenceItemBean item) {
        // The stored doubles are truncated to int and applied to the whole card root on every
        // bind.
        ViewGroup.LayoutParams imageLayoutParams = holder.itemView.getLayoutParams();
        imageLayoutParams.height = (int) itemHeight;
        imageLayoutParams.width = (int) itemWidth;
        holder.itemView.setLayoutParams(imageLayoutParams);
        SwipeCardRoundedImageView image = holder.getView(R.id.iv);
        GlideAppUtil.loadImage(mContext, item.getMain_img(), R.mipmap.default_img, image);
        // The caption is the image count followed by the word for pictures, so a count of 6 gives
        // "6张图片".
        holder.setText(R.id.tv_pic_amount, item.getImg_num() + "张图片");
    }

    public void setWidthHeight(double width, double height) {
        this.itemHeight = height;
        this.itemWidth = width;
    }
}
