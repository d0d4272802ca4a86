/*
 * Draws a month calendar grid of MainIntelligenceDateBean cells, marking the selected day and
 * showing a red point according to each cell's state. setSelectDay must be called before the first
 * bind, because convert parses the stored day and isNowMonth splits the stored date. Dates are
 * strings split on "-" into year, month and day parts.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.MainIntelligenceDateBean;

import java.util.List;

public class MainSelectDataAdapter extends BaseQuickAdapter<MainIntelligenceDateBean, BaseViewHolder> {
    /**
     * Day part of the selected date, kept as a string and parsed on each bind.
     */
    private String mSelectDay;
    private String mSelectDate;

    public MainSelectDataAdapter(@Nullable List<MainIntelligenceDateBean> data) {
        super(R.layout.adapter_main_data_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, MainIntelligenceDateBean item) {
        h.setText(R.id.tv, item.getDay() + "");
        TextView tvDay = h.getView(R.id.tv);
        TextView tvBg = h.getView(R.id.tv_bg);
        // In every state the selected day gets a selected background and white text. Otherwise,
        // state 0 gets light grey text and no red point, and states 1 and 2 get dark text. Only
        // state 1 shows the red point, and other state values set nothing beyond the day text.
        switch (item.getState()) {
            case 0://未选中时浅灰色文字、无红点
                // A cell matches only if its year and month equal the selected date's and its day
                // equals the parsed day. This keeps the same day number in a neighbouring month's
                // cells from being highlighted.
                if (isNowMonth(item) && item.getDay() == Integer.parseInt(mSelectDay)) {
                    tvBg.setSelected(true);
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvBg.setSelected(false);
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white_BABABA));
                    h.setGone(R.id.tv_red_point,false);
                }
                break;
            case 1://显示红点
                if (isNowMonth(item) && item.getDay() == Integer.parseInt(mSelectDay)) {
                    tvBg.setSelected(true);
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvBg.setSelected(false);
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black_222222));
                }
                h.setGone(R.id.tv_red_point,true);
                break;
            case 2://不显示红点
                if (isNowMonth(item) && item.getDay() == Integer.parseInt(mSelectDay)) {
                    tvBg.setSelected(true);
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvBg.setSelected(false);
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black_222222));
                }
                h.setGone(R.id.tv_red_point,false);
                break;
        }

    }

    /**
     * Compares year and month numerically, so a month written as 03 matches 3. Each date string
     * needs at least two numeric parts separated by "-", or parseInt throws.
     */
    private boolean isNowMonth(MainIntelligenceDateBean item) {
        String[] split = item.getDate().split("-");
        String[] split1 = mSelectDate.split("-");
        if (Integer.parseInt(split[0]) == Integer.parseInt(split1[0]) && Integer.parseInt(split[1]) == Integer.parseInt(split1[1])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes the full selected date and keeps its third part as the day, so the string needs three
     * parts separated by "-".
     */
    public void setSelectDay(String mSelectDate) {
        this.mSelectDate = mSelectDate;
        this.mSelectDay = mSelectDate.split("-")[2];
    }
}
