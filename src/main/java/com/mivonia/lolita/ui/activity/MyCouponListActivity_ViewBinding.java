/*
 * Binds MyCouponListActivity's title arrow, title text, tab strip, pager and background layout to
 * its fields, throwing if an id is missing under the root or a view has the wrong type. Only the
 * arrow gets a debounced click listener, which calls the activity's no-argument onViewClicked. The
 * arrow view is kept here so unbind can replace its listener after nulling the fields.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyCouponListActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private MyCouponListActivity target;

  private View titleBackClickedView;

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
    // The window's decor view is used as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickedView = view;
    // The listener drops a repeated tap that arrives before its reset, and it ignores the clicked
    // view because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.titleBack = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewPager = null;
    target.llBg = null;
    // The stored view is used because target.titleBack is already null at this point.
    titleBackClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

    titleBackClickedView = null;
  }
}
