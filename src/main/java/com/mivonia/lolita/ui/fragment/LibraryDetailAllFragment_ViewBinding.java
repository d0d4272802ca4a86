/*
 * Fills LibraryDetailAllFragment's refresh layout, list and RelativeLayout root from a root view,
 * and nulls all three in unbind. The root layout is found by id like the others and must be a
 * RelativeLayout.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LibraryDetailAllFragment's views by id.
 */
public class LibraryDetailAllFragment_ViewBinding implements Unbinder {
  private LibraryDetailAllFragment target;

  @UiThread
  public LibraryDetailAllFragment_ViewBinding(LibraryDetailAllFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Required like the other two: if the id is absent or the view is not a RelativeLayout,
    // binding throws before the constructor returns.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryDetailAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlRoot = null;
  }
}
