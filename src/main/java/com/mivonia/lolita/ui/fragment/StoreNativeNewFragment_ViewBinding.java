/*
 * Connects StoreNativeNewFragment to its inflated layout. The constructor fills seven view fields
 * by ID, including the refresh layout, list, tab strip and pager. It also attaches debounced
 * listeners on the search and orders views, which both forward to the fragment's single onClick.
 * unbind must be called at most once; it nulls those fields, replaces both listeners and clears
 * the target so a repeat call throws.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class StoreNativeNewFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  /**
   * Holds the fragment only while bound; unbind sets it to null, which the guard there uses to
   * detect a second call.
   */
  private StoreNativeNewFragment target;

  /**
   * The two clickable views are kept here because they have no field on the fragment, and unbind
   * needs them to remove the listeners.
   */
  private View tvSearchView;
  private View ivMyOrderView;

  @UiThread
  public StoreNativeNewFragment_ViewBinding(final StoreNativeNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // A missing ID or a view of another type makes this throw at bind time, with the quoted field
    // name in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // Taps are debounced, so quick repeats are collapsed into one onClick, and the fragment
    // switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_order, "method 'onClick'");
    ivMyOrderView = view;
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
    StoreNativeNewFragment target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.rl_root = null;
    target.refreshLayout = null;
    target.coordinator = null;
    target.rvContent = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The search listener is replaced by the DotOnclickListener wrapper of null, then the stored
    // view is released; the orders view below gets the same treatment.
    tvSearchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSearchView = null;
    ivMyOrderView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivMyOrderView = null;
  }
}
