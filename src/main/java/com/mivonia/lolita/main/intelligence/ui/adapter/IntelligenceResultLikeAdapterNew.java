/*
 * Binds ranked like entries. Each row loads the main image, marks its first three layout positions
 * with a rank badge image, and toggles a like marker from the favorite flag. Tapping the image
 * opens the detail screen for the entry's id.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class IntelligenceResultLikeAdapterNew extends BaseQuickAdapter<MainIntelligenceSkirtResultBean.LikeTopBean, BaseViewHolder> {
    /**
     * At 1080 px and density 3 this is (1080 - 228) / 3 = 284, and the height below is 284 / 0.8 =
     * 355.
     */
    private final double itemWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(76)) / 3d;
    private final double ivHeight = itemWidth / 0.8d;

    public IntelligenceResultLikeAdapterNew(@Nullable List<MainIntelligenceSkirtResultBean.LikeTopBean> data) {
        super(R.layout.adapter_qingbao_result_top_new_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainIntelligenceSkirtResultBean.LikeTopBean item) {
        RoundedImageView iv  = (RoundedImageView) holder.getView(R.id.iv);
        GlideAppUtil.loadImage(mContext, item.getMain_img(), R.mipmap.default_img, iv);
        // The rank comes from the holder's layout position at bind time, not from a field of the
        // entry. Reordering the data therefore changes which entries get a badge.
        int layoutPosition = holder.getLayoutPosition();
        switch (layoutPosition) {
            case 0:
                // Positions 0 to 2 pass true and each sets its own rank image. Any later position
                // passes false, which also clears a badge left on a recycled holder.
                holder.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top1);
                break;
            case 1:
                holder.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top2);
                break;
            case 2:
                holder.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top3);
                break;
            default:
                holder.setGone(R.id.iv_top_three, false);
        }

        // Only a flag of exactly 1 passes true; 0 or any other value passes false.
        if (item.getIs_favorite() == 1) {
            holder.setGone(R.id.iv_like, true);
        } else {
            holder.setGone(R.id.iv_like, false);
        }
        // The click is bound to the image view, not the row. It is replaced on each bind so it
        // captures the current entry.
        iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SkirtDetailsActivityNew.class);
                intent.putExtra("ID", item.getId());
                mContext.startActivity(intent);
            }
        }));
    }
}
