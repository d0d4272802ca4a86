/*
 * Fills BrandDetailAllFragment's recyclerView, rlRoot and refreshLayout fields from the source
 * view by id. unbind() nulls all three along with the target, so the fragment drops its views.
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
 * Binds BrandDetailAllFragment's views by id.
 */
public class BrandDetailAllFragment_ViewBinding implements Unbinder {
  private BrandDetailAllFragment target;

  @UiThread
  public BrandDetailAllFragment_ViewBinding(BrandDetailAllFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has a different
    // type, so the layout must keep all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailAllFragment target = this.target;
    // Unbinding twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlRoot = null;
    target.refreshLayout = null;
  }
}
