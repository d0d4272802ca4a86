/*
 * Binds items that show a title, a subtitle and an icon, forcing every item to a width fixed when
 * the adapter is created.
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

public class HomeIntelligencePicAdapter extends BaseQuickAdapter<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean, BaseViewHolder> {

    /**
     * Width in pixels, written into each item view's layout params on every bind.
     */
    private int itemWidth;
    public HomeIntelligencePicAdapter(@Nullable List<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean> data, int itemWidth) {
        super(R.layout.adapter_home_pic_adapter, data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainHomeIntelligenceItemBean.IntelligenceHomeContentBean item) {
        // The width is reassigned on every bind, so recycled views all end up at the caller's
        // width whatever the layout itself declares.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_desc, item.getSubtitle());
        ImageView imgHot = holder.getView(R.id.iv_icon);
        // The default image stands in while the remote icon loads.
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, imgHot);
    }
}
