/*
 * Shows a draggable grid of picked image URLs, where an empty-string entry stands for the add
 * slot, which shows an add icon and no delete button.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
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

public class IssuedAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public IssuedAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_issued, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String url) {
        RoundedImageView ivImg = helper.getView(R.id.iv_item_img);

        ImageView ivDel = helper.getView(R.id.iv_del);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Fits three tiles per row after 46 dp of spacing, each 1.14 times as tall as it is wide;
        // a 1080 px screen at 3x density gives (1080-138)/3 = 314 px wide and 357 px tall.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
        params.height = (int) (1.14 * params.width);
        ivImg.setLayoutParams(params);

        if (TextUtils.isEmpty(url)) {
            ivDel.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.issued_add);
        } else {
            ivDel.setVisibility(View.VISIBLE);
            // The add icon also serves as the placeholder while a URL loads.
            GlideApp.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.issued_add)
                    .into(ivImg);
        }
        // Delete taps go to the adapter's item-child click listener; on the add slot the button is
        // hidden, so it cannot be tapped.
        helper.addOnClickListener(R.id.iv_del);
    }
}
