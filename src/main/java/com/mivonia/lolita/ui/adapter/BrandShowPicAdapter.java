/*
 * Shows brand pictures as square tiles in three columns; the tile size is computed once from the
 * screen width and applied on each bind before the picture loads.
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
import com.mivonia.lolita.mode.bean.BrandShowPicListBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class BrandShowPicAdapter extends BaseQuickAdapter<BrandShowPicListBean.BrandShowPicBean, BaseViewHolder> {

    private final int mItemWidth;

    public BrandShowPicAdapter(@Nullable List<BrandShowPicListBean.BrandShowPicBean> data) {
        super(R.layout.adapter_brand_show_pic_layout, data);
        // Three columns after 52dp of margins: at 1080 px and density 3, (1080 - 156) / 3 = 308
        // px.
        mItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52)) / 3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandShowPicListBean.BrandShowPicBean item) {
        ImageView iv_brand_show_pic = helper.getView(R.id.iv_brand_show_pic);
        ViewGroup.LayoutParams layoutParams = iv_brand_show_pic.getLayoutParams();
        // Width and height both get the same value, so each tile is square.
        layoutParams.height = layoutParams.width = mItemWidth;

        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), iv_brand_show_pic, 0, 15);
    }
}
