/*
 * Shows single-product search hits as grid cells, each with a square cover with rounded corners,
 * the product name, the brand name and an interest count followed by a fixed suffix. The cover is
 * resized and loaded in a runnable posted to the ImageView, so its measured width can be read. Its
 * Glide request is cleared when the row is recycled. tv_brand is registered as a child-click view,
 * so its taps reach the owner's OnItemChildClickListener.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.SearchSingleProductBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class SkirtSearchSingleProductAdapter extends BaseQuickAdapter<SearchSingleProductBean,BaseViewHolder> {

    public SkirtSearchSingleProductAdapter(@Nullable List<SearchSingleProductBean> data) {
        super(R.layout.adapter_search_single_product_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchSingleProductBean item) {
        ImageView imageView= (ImageView) helper.getView(R.id.iv);
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int w=imageView.getWidth();
                // The view's params are replaced with LinearLayout params at full width and a
                // height equal to the measured width. For example, a 320px-wide cell gets a
                // 320px-tall cover.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = w;
                imageView.setLayoutParams(params);

                // Loading starts only after the height is set, so the image fills the final
                // square.
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getLocal_img(),imageView,0,10);
            }
        });
        // The interest count is turned into text by concatenation, avoiding the setText overload
        // that takes a resource id.
        helper.setText(R.id.tv_name,item.getProduct_name())
                .setText(R.id.tv_brand,item.getBrand_name())
                .setText(R.id.tv_like,item.getInterest_num()+"人感兴趣")
                .addOnClickListener(R.id.tv_brand);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the view's request on recycle stops an earlier product's cover from landing in
        // a rebound cell.
        ImageView imageView = holder.getView(R.id.iv);
        if (imageView != null) {
            GlideApp.with(mContext).clear(imageView);
        }
    }
}
