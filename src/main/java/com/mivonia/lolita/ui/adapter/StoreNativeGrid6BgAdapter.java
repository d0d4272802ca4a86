/*
 * Binds a cell whose whole width is fixed to a quarter of the screen width minus spacing, and
 * loads the item's image inside it.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class StoreNativeGrid6BgAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    /**
     * Computed once per adapter: screen width minus 70dp, divided by four. At 1080px and density 3
     * that is (1080 - 210) / 4 = 217px after integer division.
     */
    private final int mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70)) / 4;

    public StoreNativeGrid6BgAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_grid6, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {
        // This sizes the item view rather than the image, so the whole cell takes mWidth; height
        // stays as the layout defines it.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = mWidth;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView ivItemImg = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivItemImg);
    }
}
