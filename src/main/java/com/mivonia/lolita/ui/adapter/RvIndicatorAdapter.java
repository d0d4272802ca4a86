/*
 * Renders a row of indicator labels in which only the row at showPosition is drawn selected; the
 * String item text is not bound here.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;

import java.util.List;

public class RvIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Layout position to mark selected; it starts at 0, so the first indicator is selected until
     * setShowPosition is called.
     */
    private int showPosition;

    public RvIndicatorAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_rv_indicator_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_indicator);
        if(helper.getLayoutPosition()==showPosition){
            tv.setSelected(true);
        }else {
            tv.setSelected(false);
        }

    }

    /**
     * Only stores the value; rows already on screen keep their state until they are bound again.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }
}
