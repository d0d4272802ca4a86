/*
 * Looks up each view field of StoreNativeFragment in the given root view and attaches debounced
 * click listeners to five views, all of which forward to the fragment's onClick. unbind reverses
 * this by clearing every field and listener. The constructor must run first, and unbind may run
 * only once. Of the five clickable views, two have no field and are reached only through the
 * listeners.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StoreNativeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private StoreNativeFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. Two of them, tv_rv1_more
   * and tv_rv2_more, are stored nowhere else.
   */
  private View tvSearchView;
  private View ivShoppingView;

  private View ivFloorAdsView;

  private View tvRv1MoreView;

  private View tvRv2MoreView;

  @UiThread
  public StoreNativeFragment_ViewBinding(final StoreNativeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type. The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    View view;
    // The description covers both the field and the onClick method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap launches one page
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping, "field 'ivShopping' and method 'onClick'");
    target.ivShopping = Utils.castView(view, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    ivShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_floor_ads, "field 'ivFloorAds' and method 'onClick'");
    target.ivFloorAds = Utils.castView(view, R.id.iv_floor_ads, "field 'ivFloorAds'", ImageView.class);
    ivFloorAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.llRv1 = Utils.findRequiredViewAsType(source, R.id.ll_rv1, "field 'llRv1'", LinearLayout.class);
    target.tvRv1Title = Utils.findRequiredViewAsType(source, R.id.tv_rv1_title, "field 'tvRv1Title'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvRv2Title = Utils.findRequiredViewAsType(source, R.id.tv_rv2_title, "field 'tvRv2Title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This view only carries a click handler, so it is looked up without being cast or assigned to
    // a field.
    view = Utils.findRequiredView(source, R.id.tv_rv1_more, "method 'onClick'");
    tvRv1MoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rv2_more, "method 'onClick'");
    tvRv2MoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreNativeFragment target = this.target;
    // A second unbind fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.coordinator = null;
    target.appBarLayout = null;
    target.llTitleBar = null;
    target.tvSearch = null;
    target.ivShopping = null;
    target.banner = null;
    target.rvRec = null;
    target.ivFloorAds = null;
    target.recyclerView1 = null;
    target.llRv1 = null;
    target.tvRv1Title = null;
    target.recyclerView2 = null;
    target.tvRv2Title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing each listener drops the anonymous class's reference to the fragment, and nulling
    // the view reference releases the view itself.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivShoppingView.setOnClickListener(null);
    ivShoppingView = null;
    ivFloorAdsView.setOnClickListener(null);
    ivFloorAdsView = null;
    tvRv1MoreView.setOnClickListener(null);
    tvRv1MoreView = null;
    tvRv2MoreView.setOnClickListener(null);
    tvRv2MoreView = null;
  }
}
