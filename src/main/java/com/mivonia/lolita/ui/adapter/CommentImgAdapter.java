/*
 * Shows one comment image per grid cell, sized to a third of the screen width minus 96dp and
 * loaded with a default placeholder.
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
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class CommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImgAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_comment_img, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView mImageView = helper.getView(R.id.iv_item_img);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Recomputed on every bind: at 1080 px and density 3, (1080 - 288) / 3 = 264 px for both
        // sides. A fresh LayoutParams replaces whatever the layout defined.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96)) / 3;
        params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96)) / 3;
        mImageView.setLayoutParams(params);
        // default_img is shown while the picture loads.
        GlideAppUtil.loadImage(mContext, item, R.mipmap.default_img, mImageView);
    }
}
