/*
 * Binds product cells with a square image, title and price, and releases image loads when cells
 * are recycled.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class LibraryItemProductAdapter extends BaseQuickAdapter<StoreGoodsNewBean.ListBean, BaseViewHolder> {

    public LibraryItemProductAdapter(@Nullable List<StoreGoodsNewBean.ListBean> data) {
        super(R.layout.adapter_library_item_product_layout, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder h, final StoreGoodsNewBean.ListBean item) {
        final ImageView rivItemImg = h.getView(R.id.iv);
        // The width is only known after layout, so sizing and loading run in a posted task. The
        // height is then set to the measured width to make the image square before Glide loads
        // into it.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int width = rivItemImg.getWidth();
                // Replaces the view's params with LinearLayout params at full width, so any
                // earlier margins or weights on the image are not kept.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = width;
                rivItemImg.setLayoutParams(layoutParams);

                GlideAppUtil.loadWithAnim(mContext, item.getLocal_img(), rivItemImg);
            }
        });
        h.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
                ;
    }

    /**
     * Clears any pending or finished Glide request on the recycled image, so a late load for the
     * old product cannot land in a cell reused for another.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView goods = (ImageView) holder.getView(R.id.iv);
        if (goods != null) {
            GlideApp.with(mContext).clear(goods);
        }
    }
}
