/*
 * Binds the tab layout, pager and search text of a StoreSearchResultActivity to its fields. Taps
 * on the search text and the back button go to the activity's onClick. The search text view is
 * looked up once and serves both as a field and as a click source. It is kept, together with the
 * back button, so unbind can replace their listeners. unbind nulls the target first, so calling it
 * twice throws IllegalStateException.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class StoreSearchResultActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private StoreSearchResultActivity target;

  private View view7f090696;

  private View view7f0904dc;

  @UiThread
  public StoreSearchResultActivity_ViewBinding(StoreSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchResultActivity_ViewBinding(final StoreSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles. castView then checks that the found view is a TextView and
    // fails with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090696 = view;
    // Only the first of near-simultaneous clicks reaches onClick, so a quick double tap does not
    // act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tablayout = null;
    target.viewPager = null;

    // Each listener is swapped before its stored view reference is dropped, the same
    // clear-then-null order used for the fields.
    view7f090696.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090696 = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
