/*
 * Lays out hot brands as square tiles with the brand name over a tinted, round-cornered background
 * image loaded through GlideAppUtil.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HotBrandListBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * 热门品牌适配器
 */

public class HotBrandAdapter extends BaseQuickAdapter<HotBrandListBean.HotBrandBean, BaseViewHolder> {
    /**
     * Side length in pixels for each square tile, computed once in the constructor as half of the
     * screen width minus 40dp. For example, 1080px at density 3 gives (1080 - 120) / 2 = 480.
     */
    private final int mWidHeight;

    public HotBrandAdapter(@Nullable List<HotBrandListBean.HotBrandBean> data) {
        super(R.layout.adapter_hot_brand_layout, data);
        mWidHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20 * 2)) / 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotBrandListBean.HotBrandBean item) {

        View convertView = helper.itemView;
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        // Width and height are both forced to the same value on every bind, overriding whatever
        // the layout file declares.
        layoutParams.height = layoutParams.width = mWidHeight;
        convertView.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_brand, item.getBrand_name());
        ImageView ivBg = helper.getView(R.id.iv_bg);
        // The transparent_33 colour is laid over the image with SRC_OVER, so the brand name sits
        // on a tinted background.
        ivBg.setColorFilter(ContextCompat.getColor(mContext, R.color.transparent_33), PorterDuff.Mode.SRC_OVER);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), ivBg, 0, SizeUtils.dp2px(4));
    }
}
