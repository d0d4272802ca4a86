/*
 * Binds filter tags whose status sets both the selected look and the text colour.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceConditionConfig;

import java.util.List;

public class MainSelectTagAdapter extends BaseQuickAdapter<IntelligenceConditionConfig.ConfigBean.ListBean, BaseViewHolder> {

    public MainSelectTagAdapter(@Nullable List<IntelligenceConditionConfig.ConfigBean.ListBean> data) {
        super(R.layout.adapter_main_select_tag_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, IntelligenceConditionConfig.ConfigBean.ListBean item) {
        h.setText(R.id.tv, item.getValue());
        TextView tvTag = h.getView(R.id.tv);
        // Status 2 is the selected tag, with white text. Among unselected tags, status 0 gets
        // light grey text and any other value gets dark text. Both the selected flag and the
        // colour are set on every bind because holders are reused for other tags.
        if(item.getStatus() == 2){
            tvTag.setSelected(true);
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            tvTag.setSelected(false);
            if(item.getStatus() == 0){
                tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white_B8B8B8));
            }else {
                tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
            }
        }
    }
}
