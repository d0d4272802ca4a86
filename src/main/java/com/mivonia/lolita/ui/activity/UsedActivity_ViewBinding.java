/*
 * Finds UsedActivity's tablayout and viewPager by id and stores them in its fields. It also routes
 * clicks on title_back, iv_search, tv_buy and tv_sell to the activity's onClick through debouncing
 * listeners. unbind clears the fields and replaces the listeners, and throws if it is called a
 * second time.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.tendcloud.dot.DotOnclickListener;

public class UsedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private UsedActivity target;

  /**
   * These four fields keep the clickable views, none of which has a field in the activity, so that
   * unbind can reach them.
   */
  private View view2131297500;

  private View view2131296816;

  private View view2131297586;

  private View view2131297950;

  @UiThread
  public UsedActivity_ViewBinding(UsedActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedActivity_ViewBinding(final UsedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297500 = view;
    // The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClick'");
    view2131297950 = view;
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
    UsedActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Replacing each listener means these views no longer call onClick on the released activity.
    view2131297500.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297500 = null;
    view2131296816.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296816 = null;
    view2131297586.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297586 = null;
    view2131297950.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297950 = null;
  }
}
