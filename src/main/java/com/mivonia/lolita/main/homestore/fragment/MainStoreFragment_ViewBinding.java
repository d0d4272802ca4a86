/*
 * Looks up three views of MainStoreFragment by id in the given root view and assigns them to its
 * fields; unbind later nulls those fields and its own target reference.
 */
package com.mivonia.lolita.main.homestore.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;

/**
 * Binds MainStoreFragment's views by id.
 */
public class MainStoreFragment_ViewBinding implements Unbinder {
  private MainStoreFragment target;

  @UiThread
  public MainStoreFragment_ViewBinding(MainStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStoreFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.llBg = null;
  }
}
