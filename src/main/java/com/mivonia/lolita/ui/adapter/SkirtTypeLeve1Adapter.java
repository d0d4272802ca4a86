/*
 * Draws the first-level category list and highlights one row, chosen by a position the adapter
 * stores. Each bind compares the holder's layout position with that value and sets text style,
 * side line and background for both states, so recycled rows never keep a stale highlight.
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
import com.mivonia.lolita.mode.bean.SkirtTypeListBean;

import java.util.List;

/**
 * 第一层TextView 选中状态加粗、背景白色并显示竖线
 *
 */
public class SkirtTypeLeve1Adapter extends BaseQuickAdapter<SkirtTypeListBean.SkirtTypeBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int selectPosition;

    public SkirtTypeLeve1Adapter(@Nullable List<SkirtTypeListBean.SkirtTypeBean> data) {
        super(R.layout.adapter_skirt_type_leve1_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtTypeListBean.SkirtTypeBean item) {
        helper.setText(R.id.tv_type, item.getTitle());

        TextView tvType = helper.getView(R.id.tv_type);
        // The layout position counts any header views, so if headers are added the stored value
        // must include them.
        if (helper.getLayoutPosition() == selectPosition) {
            tvType.setSelected(true);
            tvType.setTypeface(Typeface.DEFAULT_BOLD);
            helper.setVisible(R.id.view_line, true)
                    .setBackgroundColor(R.id.ll_root, ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvType.setSelected(false);
            tvType.setTypeface(Typeface.DEFAULT);
            helper.setVisible(R.id.view_line, false)
                    .setBackgroundColor(R.id.ll_root, ContextCompat.getColor(mContext, R.color.white_f9));
        }
    }

    /**
     * Only stores the value. The caller must refresh the affected rows, for example with
     * notifyDataSetChanged, before the highlight moves.
     */
    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
