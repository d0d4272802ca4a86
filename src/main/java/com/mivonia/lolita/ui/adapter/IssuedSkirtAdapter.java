/*
 * Binds list rows with an image, a title, an optional description and a delete button whose taps
 * go to the adapter's item-child click listener.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class IssuedSkirtAdapter extends BaseQuickAdapter<IssuedSkirtBean, BaseViewHolder> {

    public IssuedSkirtAdapter(@Nullable List<IssuedSkirtBean> data) {
        super(R.layout.adapter_issued_skirt, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IssuedSkirtBean item) {
        ImageView ivImg = helper.getView(R.id.iv_item_img);
        GlideAppUtil.loadImage(mContext, item.getImg(), R.mipmap.default_img, ivImg);

        TextView tvTitle = helper.getView(R.id.tv_item_title);
        TextView tvDesc = helper.getView(R.id.tv_item_desc);
        tvTitle.setText(item.getTitle());
        // Without a description the title may use two lines; with one it is limited to a single
        // line. Both branches set the limit because recycled rows keep the previous value.
        if (TextUtils.isEmpty(item.getDesc())) {
            tvDesc.setVisibility(View.GONE);
            tvTitle.setMaxLines(2);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            tvTitle.setMaxLines(1);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getDesc());
        }

        helper.addOnClickListener(R.id.tv_item_del);
    }
}
