/*
 * Binds a list of image addresses into fixed-size cards, reusing the ranked result card layout.
 * Tapping an image opens the detail screen for the skirt set through setSkirtData and passes which
 * picture was tapped.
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
import com.mivonia.lolita.main.intelligence.bean.MainInteligenceSkirtListBean;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class IntelligenceSkirtPicItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mItemWidth;
    private int mItemHeigh;
    /**
     * Shared by every row and read only when an image is tapped, so setting it after binding still
     * takes effect.
     */
    private MainInteligenceSkirtListBean.SkirtListBean skirtBean;

    public IntelligenceSkirtPicItemAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_qingbao_result_top_layout, data);
    }

    public IntelligenceSkirtPicItemAdapter(List<String> data, int itemWidth, int itemHeight) {
        super(R.layout.adapter_qingbao_result_top_layout, data);
        this.mItemWidth = itemWidth;
        this.mItemHeigh = itemHeight;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ViewGroup.LayoutParams rootLayoutParams = helper.itemView.getLayoutParams();
        rootLayoutParams.width = mItemWidth;
        rootLayoutParams.height = mItemHeigh;
        helper.itemView.setLayoutParams(rootLayoutParams);
        RoundedImageView iv  = (RoundedImageView) helper.getView(R.id.iv);
        // Each data element is itself the image address loaded into the card.
        GlideAppUtil.loadImage(mContext, item, R.mipmap.default_img, iv);
        iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a skirt has been set, taps do nothing.
                if (skirtBean != null) {
                    Intent intent = new Intent(mContext, SkirtDetailsActivityNew.class);
                    // The position is read at click time and made one-based: tapping the third
                    // image, at position 2, sends 3.
                    intent.putExtra("pic_position", helper.getLayoutPosition() + 1);
                    intent.putExtra("ID", skirtBean.getId());
                    mContext.startActivity(intent);
                }
            }
        }));
    }

    public void setSkirtData(MainInteligenceSkirtListBean.SkirtListBean skirtBean) {
        this.skirtBean = skirtBean;
    }
}
