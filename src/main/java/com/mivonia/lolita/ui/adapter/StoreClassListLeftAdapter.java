/*
 * Draws the left-hand class list, where the highlight comes from each bean's isOpt flag rather
 * than from a position held by the adapter. A flagged row shows the side icon, bold text and a
 * white background, and any other row hides the icon and uses normal text on the line color.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.StoreClassListBean;

import java.util.List;

public class StoreClassListLeftAdapter extends BaseQuickAdapter<StoreClassListBean.ClassListBean, BaseViewHolder> {

    public StoreClassListLeftAdapter(@Nullable List<StoreClassListBean.ClassListBean> data) {
        super(R.layout.adapter_store_class_list_left, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreClassListBean.ClassListBean item) {
        // Visibility follows isOpt on every bind. Nothing here limits how many beans are flagged,
        // so keeping to one selection is up to whoever sets the flags and then refreshes the list.
        helper.setVisible(R.id.iv_item_left, item.isOpt());

        TextView tv = helper.getView(R.id.tv_item_title);
        tv.setText(item.getValue());
        // Both branches set typeface and background, so a recycled row drops the previous row's
        // style.
        if (item.isOpt()) {
            tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTypeface(Typeface.DEFAULT);
            tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line));
        }

    }
}
