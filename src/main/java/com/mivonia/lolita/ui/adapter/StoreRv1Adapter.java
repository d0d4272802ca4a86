/*
 * Binds brand list entries to rows, loading each brand picture as a bitmap through Glide and
 * sizing the rounded image view to the bitmap's aspect ratio at a fixed 80dp height. The Glide
 * target for each load is stored as a tag on the image view. A recycled row can then cancel its
 * earlier load before starting the one for its new item.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.StoreNativeBean;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import java.util.List;

public class StoreRv1Adapter extends BaseQuickAdapter<StoreNativeBean.BrandBean.BrandListBean, BaseViewHolder> {

    public StoreRv1Adapter(@Nullable List<StoreNativeBean.BrandBean.BrandListBean> data) {
        super(R.layout.adapter_store_rv1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNativeBean.BrandBean.BrandListBean item) {
        // The flag passed here is true only for the row at layout position 0.
        SystemUtil.setFirstItemPadding(helper.itemView, helper.getLayoutPosition() == 0);
        final RoundedImageView riv = (RoundedImageView) helper.getView(R.id.riv_item);
        // The tag key is the view's own id, matching the setTag call at the end of convert, so
        // this finds the target from the row's previous binding.
        Object previous = riv.getTag(R.id.riv_item);
        // Without this clear, a slow load for an earlier item could finish after recycling and put
        // the wrong brand picture into this row.
        if (previous instanceof Target) {
            GlideApp.with(mContext).clear((Target<?>) previous);
        }
        SimpleTarget<Bitmap> target = GlideApp.with(mContext)
                .asBitmap()
                .load(item.getBrand_pic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int height = resource.getHeight();
                        int width = resource.getWidth();

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.height = SizeUtils.dp2px(80);
                        // The width keeps the bitmap's proportions at the fixed height; e.g. a
                        // 300x150 bitmap with dp2px(80) = 240 gives 240 * 300 / 150 = 480px.
                        // Multiplying before dividing keeps integer truncation to the final step.
                        params.width = SizeUtils.dp2px(80) * width / height;
                        riv.setLayoutParams(params);
                        riv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide may reuse the bitmap once the target is cleared, so the view must
                        // stop drawing it here.
                        riv.setImageDrawable(null);
                    }
                });
        riv.setTag(R.id.riv_item, target);
    }
}
