/*
 * Binds HomeFragment's views from the inflated layout. The constructor looks up three required
 * views, stores them on the fragment and sends debounced clicks on the search icon to the
 * fragment's onClick. unbind then clears those fields and detaches the click listener, and a
 * second call throws.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.tendcloud.dot.DotOnclickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private HomeFragment target;

  /**
   * Kept only so unbind can replace the click listener set on it below.
   */
  private View ivSearch;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The string names the member that needs this view, for the exception raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind has already run, so the field also serves as the bound/unbound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
    target.tablayout = null;
    target.viewPager = null;

    ivSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivSearch = null;
  }
}
