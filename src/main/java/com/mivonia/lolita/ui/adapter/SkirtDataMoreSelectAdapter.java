/*
 * Lists config items by name and shows the one whose name equals the tag given at construction in
 * the main app colour; the rest use black_3b. The tag cannot be changed afterwards, so a new
 * selection needs a new adapter.
 */
package com.mivonia.lolita.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDataConfigItemNewBean;

import java.util.List;

public class SkirtDataMoreSelectAdapter extends BaseQuickAdapter<SkirtDataConfigItemNewBean, BaseViewHolder> {
    /**
     * Must not be null, since convert calls equals on it for every row.
     */
    private String mSelectTag;

    public SkirtDataMoreSelectAdapter(@Nullable List<SkirtDataConfigItemNewBean> data,String selectTag) {
        super(R.layout.adapter_more_select_layout, data);
        mSelectTag = selectTag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkirtDataConfigItemNewBean item) {
        holder.setText(R.id.tv, item.getName());
        // The match is exact and case-sensitive on the name. If several items share the tag's
        // name, all of them are highlighted.
        if (mSelectTag.equals(item.getName())){
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.color_app_main));
        }else{
            holder.setTextColor(R.id.tv,ContextCompat.getColor(mContext,R.color.black_3b));
        }

    }
}
