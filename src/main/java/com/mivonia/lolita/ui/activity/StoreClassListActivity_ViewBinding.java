/*
 * Binds StoreClassListActivity's refresh layout and both recycler views from a layout, and sends
 * clicks on title_back and tv_search to the activity's onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind clears the fields and listeners, and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreClassListActivity_ViewBinding implements Unbinder {
  private StoreClassListActivity target;

  /**
   * Keeps the title_back view so unbind can detach its listener.
   */
  private View view7f0904dc;

  /**
   * Keeps the tv_search view for the same purpose.
   */
  private View view7f090696;

  @UiThread
  public StoreClassListActivity_ViewBinding(StoreClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClassListActivity_ViewBinding(StoreClassListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    // The two clickable views have no fields in the activity and are looked up only for their
    // click handlers.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f090696 = view;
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
    StoreClassListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvLeft = null;
    target.rvRight = null;

    // Both click listeners are detached before the kept views are dropped.
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
  }
}
