/*
 * Binds a four-column picture grid whose square image size is computed once from the screen width
 * and applied on every bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;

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

import java.util.List;

public class StoreNativeGrid4PicAdapter extends BaseQuickAdapter<StoreNewBean.ListBean.ContentBean, BaseViewHolder> {

    public StoreNativeGrid4PicAdapter(@Nullable List<StoreNewBean.ListBean.ContentBean> data) {
        super(R.layout.adapter_store_item_grid4_pic, data);
    }


    /**
     * Computed once when the adapter is constructed: screen width minus 10dp on each side and 15dp
     * for each of three gaps, split four ways. At 1080px and density 3 that gives (1080 - 60 -
     * 135) / 4 = 221px.
     */
    private final int mPicWidHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10) * 2 - SizeUtils.dp2px(15) * 3) / 4;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean.ContentBean item) {

        RoundedImageView ivStoreGrid4Pic = helper.getView(R.id.iv_store_grid4_pic);
        ViewGroup.LayoutParams layoutParams = ivStoreGrid4Pic.getLayoutParams();
        // Setting both sides to the same value makes the image square; the holder's existing
        // params object is edited in place.
        layoutParams.height = layoutParams.width = mPicWidHeight;
        GlideAppUtil.loadImage(mContext, item.getImage(), R.mipmap.default_img, ivStoreGrid4Pic);
    }
}
