/*
 * Looks up BrandGoodsFragment's list and refresh views in a given root view and stores them in the
 * fragment's fields, then clears them again in unbind. The constructor runs first; unbind may then
 * run once, and a second call throws.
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

public class BrandGoodsFragment_ViewBinding implements Unbinder {
  private BrandGoodsFragment target;

  @UiThread
  public BrandGoodsFragment_ViewBinding(BrandGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandGoodsFragment target = this.target;
    // Clearing this.target before nulling the fields makes any later unbind fail fast here instead
    // of touching a fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
