/*
 * Pages a post's images in a ViewPager, creating one ImageView per page on demand and removing it
 * when the pager destroys the page. setData supplies the image list and the maximum page height,
 * and getCount reports 0 while no list is set. Each page spans the screen width, with a height
 * taken from the image's aspect ratio and capped at that maximum.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class PostDetailPicVpAdapter extends PagerAdapter {

    private List<DetailsBean.ResourcesBean> mDataList;
    private int vpHeight;
    private OnBannerListener listener;
    /**
     * Read once when the adapter is created.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();

    public PostDetailPicVpAdapter() {
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its ImageView itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());

        // For example, on a 1080-px screen a 1000x1500 image gives 1620. With vpHeight 1200 it is
        // capped to 1200 and cropped; with vpHeight 1800 it keeps 1620 and is fitted.
        int height = (int) (screenWidth * 1.0 * mDataList.get(position).getHeight() / mDataList.get(position).getWidth());
        if (height > vpHeight) {
            height = vpHeight;
            // When capped, CENTER_CROP fills the shorter page and trims the image top and bottom
            // instead of leaving side bars.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // When the image fits within the cap, FIT_CENTER shows it whole.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        container.addView(imageView, screenWidth, height);

        GlideAppUtil.loadImage(container.getContext(), mDataList.get(position).getSrc(), 0, imageView);

        imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tapped page's position is passed to the listener, which may be null.
                    listener.OnBannerClick(position);
                }
            }
        }));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }


    /**
     * 设置数据和ViewPager的最大高度
     */
    public void setData(List<DetailsBean.ResourcesBean> dataList, int vpHeight) {
        // The list and height are stored without notifying the pager; getCount reads the new list
        // on the pager's next count request.
        this.mDataList = dataList;
        this.vpHeight = vpHeight;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }
}
