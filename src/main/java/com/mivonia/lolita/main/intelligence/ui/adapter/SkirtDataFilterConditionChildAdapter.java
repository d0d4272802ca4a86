/*
 * Renders one filter option as a tile whose look follows the item's is_checked value: 1 draws the
 * selected background, main-color text and the check icon, 0 draws the unselected background with
 * dark text, and any other value draws a disabled style. The parent adapter builds one of these
 * per filter group and handles taps on its tiles.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;

import java.util.List;

/**
 * describe:筛选条件子adapter
 */

public class SkirtDataFilterConditionChildAdapter extends BaseQuickAdapter<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean.ListBean, BaseViewHolder> {
    private int selectionPosition;

    public SkirtDataFilterConditionChildAdapter(@Nullable List<SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean.ListBean> data) {
        super(R.layout.adapter_skirt_data_condition_filter_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtDataFilterConditionListBean.SkirtDataFilterConditionBean.ListBean item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        ImageView iv = helper.getView(R.id.iv);
        // The state is read from the item on every bind and every branch sets the background, text
        // color and icon. A recycled view is therefore fully restyled, and the icon shows only in
        // the selected case.
        if (item.getIs_checked() == 1) {//选中
            rl_root.setBackgroundResource(R.drawable.shape_skirt_data_filter_selected);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
            iv.setVisibility(View.VISIBLE);
        } else if (item.getIs_checked() == 0) {//未选中
            rl_root.setBackgroundResource(R.drawable.shape_skirt_data_filter_unselected);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
            iv.setVisibility(View.GONE);
        } else {
            rl_root.setBackgroundResource(R.drawable.shape_skirt_data_filter_unenable);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white_c4));
            iv.setVisibility(View.GONE);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectionPosition = selectPosition;
    }
}
