/*
 * Renders title tabs from config items. An is_checked of 1 colours the title in the main app
 * colour, and any other value colours it black_3b. Only the item whose name is exactly "更多" gets a
 * right-hand icon, and that icon changes with its checked state.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDataConfigItemNewBean;
import com.mivonia.lolita.utils.SystemUtil;

import java.util.List;

public class SkirtDataTitleAdapter extends BaseQuickAdapter<SkirtDataConfigItemNewBean,BaseViewHolder> {

    public SkirtDataTitleAdapter(@Nullable List<SkirtDataConfigItemNewBean> data) {
        super(R.layout.adapter_skirt_data_title, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkirtDataConfigItemNewBean item) {
        holder.setText(R.id.tv_item_title,item.getName());
        // Only the value 1 counts as checked. Any other value, including 2 or -1, is shown
        // unchecked.
        if (item.getIs_checked()==1){
            holder.setTextColor(R.id.tv_item_title, ContextCompat.getColor(mContext, R.color.color_app_main));
        }else{
            holder.setTextColor(R.id.tv_item_title, ContextCompat.getColor(mContext, R.color.black_3b));
        }
        TextView textView = holder.getView(R.id.tv_item_title);
        // The match is an exact string comparison on the name, so a name that differs in any way
        // gets no icon.
        if ("更多".equals(item.getName())){
            if (item.getIs_checked()==1){
                SystemUtil.setTextViewRightDrawable(textView, R.mipmap.circle_detail_more);
            }else{
                SystemUtil.setTextViewRightDrawable(textView, R.mipmap.f4_next);
            }
        }else{
            // Every row sets its right drawable on each bind. Because holders are reused, this
            // stops a row that last showed "更多" from keeping its icon.
            SystemUtil.setTextViewRightDrawable(textView, 0);
        }
    }

}
