/*
 * Lists the pictures of a contribution as draggable square tiles. An empty-string entry shows the
 * tv view with no image. A filled entry shows the picture and a delete button, whose clicks go to
 * the adapter's item-child click listener.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ContributionPicAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    private final int mWidthHeight;

    public ContributionPicAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_contribution_pic_layout, data);
        // Three tiles after 156dp of margins: at 1080 px and density 3, (1080 - 468) / 3 = 204 px.
        mWidthHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(156)) / 3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView iv_item_img = helper.getView(R.id.iv_item_img);
        TextView tv = helper.getView(R.id.tv);
        ImageView iv_del = helper.getView(R.id.iv_del);

        // New RelativeLayout params replace the image's own, so only width and height are kept;
        // any rules or margins from the layout file are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = params.width = mWidthHeight;
        iv_item_img.setLayoutParams(params);

        // Empty entries load no image and hide the delete button.
        if (TextUtils.isEmpty(item)) {
            iv_del.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item, iv_item_img, 0, 5);
        }

        helper.addOnClickListener(R.id.iv_del);
    }
}
