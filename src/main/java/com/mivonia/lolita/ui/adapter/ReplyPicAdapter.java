/*
 * Shows reply pictures in a draggable grid of rounded cells. An empty string marks the add-picture
 * slot, and any other item is loaded as an image with a delete button. The cell height is set from
 * the screen width so that five cells fit across.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class ReplyPicAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private final int itemWidth;

    public ReplyPicAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_reply_pic, data);
        // Five cells share the screen width less 76dp: on a 1080-px screen at density 3, 76dp is
        // 228 px, so each cell is (1080 - 228) / 5 = 170 px tall.
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76)) / 5;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView iv = helper.getView(R.id.iv_item_img);
        ImageView delIv = helper.getView(R.id.iv_del);

        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        // Only the height is set here; the width comes from the item layout.
        lp.height = itemWidth;
        iv.setLayoutParams(lp);

        // An empty item shows the add icon with no delete button, while any other string is
        // treated as a picture to load.
        if (TextUtils.isEmpty(item)) {
            delIv.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.issued_add);
        } else {
            delIv.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(item)
                    .placeholder(R.mipmap.issued_add)
                    .into(iv);
        }

        // The delete button is registered for every item, including the add slot where it is
        // hidden.
        helper.addOnClickListener(R.id.iv_del);
    }

}
