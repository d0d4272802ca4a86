/*
 * Finds UsedMyActivity's title, filter label, tab strip and pager by id and stores them on the
 * activity. Taps on the filter label and back button reach its onClick through debouncing
 * listeners. unbind undoes both once, clearing the fields and replacing the two listeners; calling
 * it again throws.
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

public class UsedMyActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private UsedMyActivity target;

  /**
   * Stored only for unbind; the back button has no activity field.
   */
  private View titleBackClick;

  private View tvSelectClick;

  @UiThread
  public UsedMyActivity_ViewBinding(UsedMyActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedMyActivity_ViewBinding(final UsedMyActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // Found once as a View and then cast to TextView, so one instance serves as both field and
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SlidingTabLayout and ViewPager types are checked; a mismatch or a missing id fails with
    // the quoted description.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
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
    UsedMyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.tvSelect = null;
    target.tablayout = null;
    target.viewPager = null;

    // Replacing the listener drops the debouncing one that held the activity.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
    tvSelectClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSelectClick = null;
  }
}
