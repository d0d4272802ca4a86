/*
 * Sizes and fills each card of an intelligence item list. convert stretches the card root to the
 * stored item size, scales a center image and a half-height backdrop from it, loads the item's
 * main image into both, and gives each card a nested horizontal list. setWidthHeight must be
 * called before cards are bound, since convert reads only the sizes it stores and those fields
 * start at 0.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.SwipeCardRoundedImageView;

import java.util.List;

public class IntelligenceDataItemAdapter extends BaseQuickAdapter<IntelligenceDetailBean.IntelligenceItemBean, BaseViewHolder> {
    //item宽高
    private double itemWidth;
    private double itemHeight;
    //子item宽
    private double mChildItemWidth;
    //中心图片宽高
    private double mCenterWidth;
    private double mCenterHeight;

    public IntelligenceDataItemAdapter(@Nullable List<IntelligenceDetailBean.IntelligenceItemBean> data) {
        super(R.layout.adapter_intelligence_data_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntelligenceDetailBean.IntelligenceItemBean item) {
        // Each stored size is cast from double to int here, so fractional pixels are dropped. The
        // whole card gets the full stored width and height.
        ViewGroup.LayoutParams inflaterLayoutParams = holder.itemView.getLayoutParams();
        inflaterLayoutParams.height = (int) itemHeight;
        inflaterLayoutParams.width = (int) itemWidth;
        holder.itemView.setLayoutParams(inflaterLayoutParams);

        SwipeCardRoundedImageView centerImageView = holder.getView(R.id.iv_center);
        ViewGroup.LayoutParams centerLayoutParams = centerImageView.getLayoutParams();
        centerLayoutParams.height = (int) mCenterHeight;
        centerLayoutParams.width = (int) mCenterWidth;
        centerImageView.setLayoutParams(centerLayoutParams);
        GlideAppUtil.loadImage(mContext, item.getMain_img(), R.mipmap.default_img, centerImageView);

        SwipeCardRoundedImageView headerBg = holder.getView(R.id.iv_bg);
        ViewGroup.LayoutParams headerBgLayoutParams = headerBg.getLayoutParams();
        // The cast binds before the division, so this is integer division: an item height of
        // 1001.6 becomes 1001 and then 500.
        headerBgLayoutParams.height = (int) itemHeight / 2;
        headerBgLayoutParams.width = (int) itemWidth;
        headerBg.setLayoutParams(headerBgLayoutParams);
        // The same main image feeds both the center picture and the backdrop, and each falls back
        // to the default image.
        GlideAppUtil.loadImage(mContext, item.getMain_img(), R.mipmap.default_img, headerBg);

        TextView tvPage = holder.getView(R.id.tv_page);
        TextView tvGroup = holder.getView(R.id.tv_group);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPriceType = holder.getView(R.id.tv_price_type);
        TextView tvPrice = holder.getView(R.id.tv_price);

        // The divider is added only once per nested list, so a recycled holder keeps a single
        // decoration when it is rebound.
        MyRVItemDivider itemDecoration = new MyRVItemDivider(mContext, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(mContext.getDrawable(R.drawable.shape_rv_item_decoration_h_transparent5));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A fresh horizontal layout manager is set on every bind, replacing whatever the recycled
        // holder had.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Derives all inner sizes from the card size. With width 1080 px at density 3, dp2px(80) is
     * 240, so the center image is 840 wide and 840 * 339 / 270 = 1054.67 tall, which becomes 1054
     * after the cast in convert. dp2px(48) is 144, so the child width is (1080 - 144) / 5 = 187.2.
     */
    public void setWidthHeight(double width, double height) {
        this.itemHeight = height;
        this.itemWidth = width;
        mCenterWidth = width - SizeUtils.dp2px(80);
        mCenterHeight = mCenterWidth * 339 / 270;
        mChildItemWidth = (width - SizeUtils.dp2px(48)) / 5.0;
    }
}
