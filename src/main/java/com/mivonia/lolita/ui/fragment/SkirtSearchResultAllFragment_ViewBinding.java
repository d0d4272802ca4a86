/*
 * Looks up the fragment's root RelativeLayout, its RecyclerView and its SmartRefreshLayout in a
 * root view, then clears all three on unbind. Binding must come before the fragment reads any of
 * these fields.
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
 * Binds SkirtSearchResultAllFragment's views by id.
 */
public class SkirtSearchResultAllFragment_ViewBinding implements Unbinder {
  private SkirtSearchResultAllFragment target;

  /**
   * Each of the three lookups throws when its id is missing or its view has another class, and the
   * error names the affected field.
   */
  @UiThread
  public SkirtSearchResultAllFragment_ViewBinding(SkirtSearchResultAllFragment target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtSearchResultAllFragment target = this.target;
    // Because target is nulled after the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
