/*
 * Supplies one ViewPager page per banner entry in the given list. Each page is inflated fresh, its
 * card is forced to a fixed width and its image is loaded. Every page shares the click listener
 * set through setViewClickListener. Unlike a looping banner, the page count follows the list size.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;

public class HomeVPAdapter extends PagerAdapter {

    int _talking_data_codeless_plugin_modified;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Stores the caller's list itself, and the page count reads its size on each call. Edits made
     * through the same reference therefore show after notifyDataSetChanged.
     */
    private ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mDetalList;
    private View.OnClickListener onBannerClickListener;


    public HomeVPAdapter (Context mContext, ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mList) {
        this.mContext = mContext;
        this.mDetalList = mList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
        return mDetalList == null ? 0 : mDetalList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so equality matches each page to its view.
        return view.equals( object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 从container(ViewPager)中移除view
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged, so edits to the list become
        // visible.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_home_banner, container, false);
        setupItem(view, mDetalList.get(position));
        // The listener is captured when the page is built, so it must be set before pages are
        // created.
        view.setOnClickListener(DotOnclickListener.getDotOnclickListener(onBannerClickListener));
        container.addView(view);
        return view;


    }

    private void setupItem(View view, IntelligenceDetailBean.IntelligenceItemBean bannerBean) {
        CardView cardView =  view.findViewById(R.id.cardview);
        ImageView bannerItem =  view.findViewById(R.id.iv_banner_item);
        ViewGroup.LayoutParams layoutparams = cardView.getLayoutParams();
        // The card is 190dp wide regardless of the layout; on a screen with density 3 that is 570
        // pixels.
        layoutparams.width = SizeUtils.dp2px(190);
        cardView.setLayoutParams(layoutparams);
        // Passes 0 where the other adapters pass the default image as the placeholder resource.
        GlideAppUtil.loadImage(mContext, bannerBean.getMain_img(), 0, bannerItem);
    }

    public void setViewClickListener(View.OnClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
