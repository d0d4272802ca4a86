/*
 * Binds each home-page content item with its name, progress percent, a badge of new entries, and a
 * label that follows the progress bar's fill point.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class MainHomeType8Adapter extends BaseQuickAdapter<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean, BaseViewHolder> {

    public MainHomeType8Adapter(@Nullable List<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean> data) {
        super(R.layout.adapter_mainhome_type8_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, MainHomeIntelligenceItemBean.IntelligenceHomeContentBean item) {
        h.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_percent, item.getPercent() + "%");
        // setGone with false hides the badge. Counts above 99 are capped to the text "99+", and
        // other counts show as they are.
        if (item.getIntel_num() == 0) {
            h.setGone(R.id.tv_new_add, false);
        } else if (item.getIntel_num() > 99) {
            h.setGone(R.id.tv_new_add, true).setText(R.id.tv_new_add, "99+");
        } else {
            h.setGone(R.id.tv_new_add, true).setText(R.id.tv_new_add, item.getIntel_num() + "");
        }

        ImageView ivImg = h.getView(R.id.iv);
        final TextView tvPercent = h.getView(R.id.tv_pb_point);

        GlideAppUtil.loadCenterCropAndRoundCornerImg(mContext, item.getImage(), ivImg, 12, 0);
        ProgressBar pb = h.getView(R.id.pb);
        pb.setProgress(item.getPercent());
        // Moves the label to the fill point: the bar's 105dp width times the percent, plus a 10dp
        // offset, minus 8dp. The 100. keeps the division in floating point, since integer division
        // would give 0 below 100 percent. Example at density 2 with 50 percent: 210 * 0.5 + 20 -
        // 16 = 109px.
        int nowX = (int) (SizeUtils.dp2px(105) * (item.getPercent() / 100.) + SizeUtils.dp2px(10) - SizeUtils.dp2px(8));

        tvPercent.setX(nowX);

    }
}
