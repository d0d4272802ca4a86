/*
 * Supplies pages for a ViewPager banner that appears endless: the count is Integer.MAX_VALUE and
 * each requested position is folded onto one of the first five banner entries. Each page is
 * inflated fresh and gets its image loaded with border styling. Every page shares the single click
 * listener set through setViewClickListener.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;

public class BannerVPAdapter extends PagerAdapter {

    int _talking_data_codeless_plugin_modified;
    private Context context;
    private final LayoutInflater inflater;
    private ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mBannerData;
    private View.OnClickListener itemOnClickListener;


    public BannerVPAdapter(Context context, ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mBannerData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mBannerData = mBannerData;
    }

    @Override
    public int getCount() {
        // Effectively unbounded so swiping never reaches an end; the real size of mBannerData is
        // not consulted here.
        return Integer.MAX_VALUE;
    }


    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged drop and rebuild every page instead of keeping the old views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 从container(ViewPager)中移除view
        container.removeView((View) object);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_home_banner_new, container, false);
        ImageView bannerItem = view.findViewById(R.id.iv_banner_item);
        // Positions wrap in a cycle of five, e.g. position 12 shows entry 2. mBannerData must
        // therefore hold at least five entries or get throws, and entries after the fifth never
        // appear.
        int roundPos = position % 5;
        GlideAppUtil.loadCenterCropWidthColorBorder(context, mBannerData.get(roundPos).getMain_img(), bannerItem, 12, 0, 1, ContextCompat.getColor(context, R.color.white_c4),15);
        // The listener is read when the page is built, so setViewClickListener has to be called
        // before pages are instantiated for them to use it.
        view.setOnClickListener(DotOnclickListener.getDotOnclickListener(itemOnClickListener));
        container.addView(view);
        return view;
    }

    public void setViewClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
