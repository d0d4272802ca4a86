/*
 * Binds a two-column tile with a title and an optional outlined subtitle badge drawn in a color
 * supplied by the item. The tile's image is sized from the screen width at a fixed 158:118 aspect.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class StoreNativeGrid2BgAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    public StoreNativeGrid2BgAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_grid2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {
        helper.setText(R.id.tv_item_title_l, item.getName());
        TextView tvItemTitleR = helper.getView(R.id.tv_item_title_r);
        // A null or empty subtitle hides the badge. Otherwise subtitle_color must be a string
        // Color.parseColor accepts, such as "#FF3366", or the parse throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(item.getSubtitle())) {
            tvItemTitleR.setVisibility(View.GONE);
        } else {
            tvItemTitleR.setVisibility(View.VISIBLE);
            tvItemTitleR.setText(item.getSubtitle());
            tvItemTitleR.setBackground(new DrawableCreator.Builder()
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setStrokeColor(Color.parseColor(item.getSubtitle_color()))
                    .setCornersRadius(SizeUtils.dp2px(2))
                    .build());
            tvItemTitleR.setTextColor(Color.parseColor(item.getSubtitle_color()));
        }

        RoundedImageView ivItemImg = helper.getView(R.id.riv_item_img);
        ViewGroup.LayoutParams layoutParams = ivItemImg.getLayoutParams();
        // Width is half of screen width minus 48dp. Height scales the width by dp2px(118) /
        // dp2px(158), multiplying first so integer division drops only the final fraction. At
        // 1080px and density 3: width (1080 - 144) / 2 = 468, height 468 * 354 / 474 = 349.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48)) / 2;
        layoutParams.height = layoutParams.width * SizeUtils.dp2px(118) / SizeUtils.dp2px(158);
        ivItemImg.setLayoutParams(layoutParams);

        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);

    }
}
