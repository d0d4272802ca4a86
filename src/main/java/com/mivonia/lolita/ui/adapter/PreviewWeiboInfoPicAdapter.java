/*
 * Shows the pictures of a preview as square rounded thumbnails, with the delete button hidden, in
 * an adapter that supports dragging items.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class PreviewWeiboInfoPicAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private final int mWidthHeight;

    public PreviewWeiboInfoPicAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_issued, data);
        // Three cells share the screen width after 124dp is taken off: on a 1080-px screen at
        // density 3, 124dp is 372 px, so each side is (1080 - 372) / 3 = 236 px, with integer
        // division dropping any remainder.
        mWidthHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(124)) / 3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView riv = helper.getView(R.id.iv_item_img);
        ImageView delIv = helper.getView(R.id.iv_del);

        // The delete button is hidden on every item, so thumbnails here cannot be removed.
        delIv.setVisibility(View.GONE);
        // Fresh RelativeLayout params replace those from the layout file, so any rules or margins
        // set there for the image are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = mWidthHeight;
        params.width = mWidthHeight;

        riv.setLayoutParams(params);

        GlideApp.with(mContext)
                .load(item)
                .placeholder(R.mipmap.issued_add)
                .into(riv);
    }

}
