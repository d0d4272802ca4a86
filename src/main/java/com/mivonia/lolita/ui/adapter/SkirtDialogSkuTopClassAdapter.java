/*
 * A single-select row of text tabs. The selected index lives in mPositionSelectType, which starts
 * at 0, so the first tab shows as selected until setSelectPosition is called. The selected tab
 * shows the selected state with white text, and every other tab uses black_3b.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;

import java.util.List;

public class SkirtDialogSkuTopClassAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mPositionSelectType;

    public SkirtDialogSkuTopClassAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_main_select_tag_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv,s);
        TextView textView = holder.getView(R.id.tv);
        // A minimum width of 70dp keeps short labels from shrinking their tabs.
        textView.setMinWidth(SizeUtils.dp2px(70));
        // The stored index is compared with the holder's adapter position, not with the string, so
        // duplicate labels can still be told apart.
        if (mPositionSelectType == holder.getAdapterPosition()) {
            textView.setSelected(true);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            textView.setSelected(false);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
        }
    }
    /**
     * This only stores the index. The caller has to notify the adapter before the change is shown.
     */
    public void setSelectPosition(int position) {
        mPositionSelectType = position;
    }
}
