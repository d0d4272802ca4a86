/*
 * Binds items that show a title, a subtitle and a background image that is cropped to fill and has
 * rounded corners, forcing each item to the width given at construction.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class HomeIntelligenceTopAdapter   extends BaseQuickAdapter<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean, BaseViewHolder> {

    /**
     * Pixel width written into each item's layout params whenever it is bound.
     */
    private int itemWidth;
    public HomeIntelligenceTopAdapter(@Nullable List<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean> data, int itemWidth) {
        super(R.layout.adapter_home_top_adapter, data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainHomeIntelligenceItemBean.IntelligenceHomeContentBean item) {
        // Applied on every bind so reused views keep the caller's width rather than the layout's.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        holder.setText(R.id.tv_title, item.getName()).setText(R.id.tv_desc, item.getSubtitle());
        ImageView imgBg = holder.getView(R.id.riv_bg);
        // The image is center-cropped with rounded corners, and the default image stands in until
        // it loads.
        GlideAppUtil.loadCenterCropAndRoundCornerImg(mContext, item.getImage(), imgBg, 6, R.mipmap.default_img);
    }
}
