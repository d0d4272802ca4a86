/*
 * Wires three views of BrandShowPicFragment, a LinearLayout, a list and a refresh layout, into its
 * fields and releases them in unbind. Binding is marked for the UI thread, and the object holds
 * target only between construction and the one allowed unbind.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BrandShowPicFragment's views by id.
 */
public class BrandShowPicFragment_ViewBinding implements Unbinder {
  private BrandShowPicFragment target;

  @UiThread
  public BrandShowPicFragment_ViewBinding(BrandShowPicFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the stated class; the quoted text only feeds
    // the exception message when that fails.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandShowPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
