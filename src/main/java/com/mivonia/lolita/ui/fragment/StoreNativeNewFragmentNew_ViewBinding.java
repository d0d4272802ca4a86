/*
 * Connects StoreNativeNewFragmentNew to its inflated layout. The constructor looks up four views
 * by ID into the fragment's fields and puts debounced click listeners on three views that forward
 * to the fragment's onClick. unbind reverses this once by nulling the fragment's fields and
 * replacing the listeners, and a second call throws.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.tendcloud.dot.DotOnclickListener;

public class StoreNativeNewFragmentNew_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private StoreNativeNewFragmentNew target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment's fields
   * are gone.
   */
  private View tvSearchView;
  private View ivMyOrderView;
  private View tvTypeView;

  @UiThread
  public StoreNativeNewFragmentNew_ViewBinding(final StoreNativeNewFragmentNew target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view has another type, and the
    // string names the field in that error.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not open the
    // same screen twice.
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
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
    tvTypeView = view;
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
    StoreNativeNewFragmentNew target = this.target;
    // Guards against a double unbind, which would otherwise find the views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.rl_root = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each listener is replaced with the wrapper that DotOnclickListener returns for null before
    // the view reference is dropped.
    tvSearchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSearchView = null;
    ivMyOrderView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivMyOrderView = null;
    tvTypeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvTypeView = null;
  }
}
