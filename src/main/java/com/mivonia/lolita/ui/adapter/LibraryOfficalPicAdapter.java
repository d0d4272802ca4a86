/*
 * Shows image URLs as square cells sized so three fit across the screen.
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

public class LibraryOfficalPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Width per cell in pixels, computed once: the screen width minus 36dp of side and gap space,
     * split in three. For a 1080px screen at density 3, 36dp is 108px, giving (1080 - 108) / 3 =
     * 324px.
     */
    private final int mItemWidth;

    public LibraryOfficalPicAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_library_offical_pic_layout, data);
        mItemWidth = (ScreenUtils.getScreenWidth()- SizeUtils.dp2px(12*2+6*2))/3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, String item) {
        ViewGroup.LayoutParams layoutParams = h.itemView.getLayoutParams();
        // Height is set to the same value, so every cell is square regardless of the image's own
        // ratio.
        layoutParams.width = layoutParams.height = mItemWidth;
        h.itemView.setLayoutParams(layoutParams);
        ImageView ivOfficalPic = h.getView(R.id.ivOfficalPic);
        GlideAppUtil.loadWithAnim(mContext,item,ivOfficalPic);
    }
}
