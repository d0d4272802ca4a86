/*
 * Butter Knife binding that sets the fragment's six view fields from the inflated layout by id.
 * unbind clears them again so the fragment holds no view references after its views are torn down.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreGoodsNewFragmentNew2_ViewBinding implements Unbinder {
  private StoreGoodsNewFragmentNew2 target;

  @UiThread
  public StoreGoodsNewFragmentNew2_ViewBinding(StoreGoodsNewFragmentNew2 target, View source) {
    this.target = target;

    // Each lookup fails, quoting the field name, if the id is absent from the layout or the view
    // has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.tv_list_title = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tv_list_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsNewFragmentNew2 target = this.target;
    // The target is cleared before the fields, so binding is one-shot: a second unbind throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.coordinator = null;
    target.rvContent = null;
    target.appbar_layout = null;
    target.tv_list_title = null;
    target.recyclerView = null;
  }
}
