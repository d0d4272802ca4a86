/*
 * A ViewPager adapter that shows one full-size, centre-cropped image per URL. instantiateItem
 * creates a new ImageView for each page and returns that view as the page key. isViewFromObject
 * compares by identity, and destroyItem removes the same view again. setData must be called first;
 * until then getCount reports 0. Taps report the page index to the banner listener, if one is set.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class SkirtDetailPicVpAdapter extends PagerAdapter {

    /**
     * Null until setData; getCount treats null as an empty pager.
     */
    private List<String> mDataList;
    private int vpHeight;
    private OnBannerListener listener;

    @Override
    public int getCount() {
        if (mDataList != null)
            return mDataList.size();
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Views are not recycled: each page gets a fresh ImageView, which the pager removes
        // through destroyItem.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        // 加载图片
        GlideAppUtil.loadImage(container.getContext(), mDataList.get(position), 0, imageView);
        imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page was created still
                // receives clicks. With no listener, taps do nothing.
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            }
        }));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This cast holds because instantiateItem returns the ImageView itself as the page object.
        ImageView imageView = (ImageView) object;
        container.removeView(imageView);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The list is kept by reference, and this method does not call notifyDataSetChanged. A caller
     * that swaps data on a pager that is already shown must notify the pager itself.
     */
    public void setData(List<String> data, int vpHeight) {
        mDataList = data;
        this.vpHeight = vpHeight;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

}
