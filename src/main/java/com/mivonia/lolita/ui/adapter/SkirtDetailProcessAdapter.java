/*
 * Renders a sale-progress timeline with one row per step, showing the step name and its date, with
 * the time added when present. Highlighted steps set the selected state on the time view. The
 * connector line is hidden on the last row, so the timeline ends there.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;

import java.util.List;

public class SkirtDetailProcessAdapter extends BaseQuickAdapter<SkirtDetailBeanNew.ListBean.SaleProgressBean, BaseViewHolder> {
    public SkirtDetailProcessAdapter(@Nullable List<SkirtDetailBeanNew.ListBean.SaleProgressBean> data) {
        super(R.layout.adapter_skirt_detail_progress_layout, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final SkirtDetailBeanNew.ListBean.SaleProgressBean item) {
        holder.setText(R.id.tv_progress_name, item.getName());
        // TextUtils.isEmpty is true for both null and "". A date D with time T shows "D/T", and a
        // date D with no time shows just "D".
        if (TextUtils.isEmpty(item.getTime())) {
            holder.setText(R.id.tv_time, item.getDate());
        } else {
            holder.setText(R.id.tv_time, item.getDate() + "/" + item.getTime());
        }
        TextView textView = holder.getView(R.id.tv_time);
        // Both branches set the state because holders are reused. Without the false branch, a
        // reused row would keep the highlight of its previous step.
        if (item.isHighlight()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        // In this adapter, setGone with false hides the view and true shows it. With four steps,
        // only the row at position 3 hides its line.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.line,false);
        }else{
            holder.setGone(R.id.line,true);
        }

    }

}
