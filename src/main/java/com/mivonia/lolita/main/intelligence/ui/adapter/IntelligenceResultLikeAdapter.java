/*
 * Shows liked items in rows that each bind product and brand names and load the main image. The
 * image is sized to a third of the screen width less 40 dp. Tapping a row opens the detail screen
 * with the item's id under the key "ID".
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class IntelligenceResultLikeAdapter extends BaseQuickAdapter<IntelligenceDetailBean.IntelligenceItemBean, BaseViewHolder> {
    /**
     * Computed once per adapter instance from the app screen width. At 1080 px and density 3 this
     * is (1080 - 120) / 3 = 320.
     */
    private final double itemWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40)) / 3d;
    /**
     * Height is width divided by 370/470, that is width * 470 / 370. A width of 320 gives about
     * 406.49, which is cast to 406 in convert.
     */
    private final double ivHeight = itemWidth / (370/470d);

    public IntelligenceResultLikeAdapter(@Nullable List<IntelligenceDetailBean.IntelligenceItemBean> data) {
        super(R.layout.adapter_qingbao_result_like_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntelligenceDetailBean.IntelligenceItemBean item) {
        holder.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_brand_name, item.getBrand_name());
        ImageView iv  = (ImageView) holder.getView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        layoutParams.height = (int) ivHeight;
        iv.setLayoutParams(layoutParams);
        GlideAppUtil.loadImage(mContext, item.getMain_img(), R.mipmap.default_img, iv);
        // The listener is set again on each bind so it captures the current item. Without this, a
        // recycled row would open the previous item's id.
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
