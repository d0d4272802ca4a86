/*
 * Binds ranked items into fixed-size cards. Each card root gets the width and height given to the
 * constructor, and the main image is loaded. The first three layout positions get a rank badge and
 * a matching background shape. Tapping a card opens the detail screen for the item's id.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class IntelligenceResultTopAdapter extends BaseQuickAdapter<IntelligenceDetailBean.IntelligenceItemBean, BaseViewHolder> {
    /**
     * Both sizes stay 0 when the one-argument constructor is used, and convert writes them into
     * the root layout params as they are.
     */
    private int mItemWidth;
    private int mItemHeigh;

    public IntelligenceResultTopAdapter(@Nullable List<IntelligenceDetailBean.IntelligenceItemBean> data) {
        super(R.layout.adapter_qingbao_result_top_layout, data);
    }

    /**
     * Sizes are int pixels and are applied unchanged on every bind.
     */
    public IntelligenceResultTopAdapter(List<IntelligenceDetailBean.IntelligenceItemBean> data, int itemWidth, int itemHeight) {
        super(R.layout.adapter_qingbao_result_top_layout, data);
        this.mItemWidth = itemWidth;
        this.mItemHeigh = itemHeight;
        
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntelligenceDetailBean.IntelligenceItemBean item) {
        ViewGroup.LayoutParams rootLayoutParams = holder.itemView.getLayoutParams();
        rootLayoutParams.width = mItemWidth;
        rootLayoutParams.height = mItemHeigh;
        holder.itemView.setLayoutParams(rootLayoutParams);
        RoundedImageView iv  = (RoundedImageView) holder.getView(R.id.iv);
        GlideAppUtil.loadImage(mContext, item.getMain_img(), R.mipmap.default_img, iv);
        int layoutPosition = holder.getLayoutPosition();
        // Rank follows the holder's layout position at bind time: position 0 gets the first badge
        // and background, 1 the second and 2 the third.
        switch (layoutPosition) {
            case 0:
                holder.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top1)
                        .setBackgroundRes(R.id.rl_root, R.drawable.shape_like_result_top1);
                break;
            case 1:
                holder.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top2)
                        .setBackgroundRes(R.id.rl_root, R.drawable.shape_like_result_top2);
                break;
            case 2:
                holder.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top3)
                        .setBackgroundRes(R.id.rl_root, R.drawable.shape_like_result_top3);
                break;
            default:
                // Later positions pass false for the badge and reset the root background with
                // resource 0. This way a recycled holder that once showed a top-three card keeps
                // neither its badge nor its background.
                holder.setGone(R.id.iv_top_three, false)
                        .setBackgroundRes(R.id.rl_root, 0);
        }
        // The whole card is clickable here. The listener is rebuilt on each bind so it captures
        // this item rather than one from a recycled holder.
        holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SkirtDetailsActivityNew.class);
                intent.putExtra("ID", item.getId());
                mContext.startActivity(intent);
            }
        }));
    }
}
