/*
 * Binds ZanOrLookUserListFragment's list and its refresh layout from the root view; the refresh
 * layout goes into smartRefreshLayout rather than refreshLayout. findRequiredViewAsType fails if
 * either id is missing or has another type.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ZanOrLookUserListFragment's views by id.
 */
public class ZanOrLookUserListFragment_ViewBinding implements Unbinder {
  private ZanOrLookUserListFragment target;

  @UiThread
  public ZanOrLookUserListFragment_ViewBinding(ZanOrLookUserListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanOrLookUserListFragment target = this.target;
    // A second unbind() finds the target already nulled here and throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
