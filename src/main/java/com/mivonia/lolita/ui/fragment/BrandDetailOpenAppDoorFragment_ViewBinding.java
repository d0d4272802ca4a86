/*
 * Wires a BrandDetailOpenAppDoorFragment to its layout. Four views are looked up by id and cast
 * into the fragment's fields, failing if any is absent, and the add button gets a click listener
 * that calls onViewClicked. unbind may run only once: it clears the fields, swaps the button's
 * listener and drops the kept button reference.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class BrandDetailOpenAppDoorFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private BrandDetailOpenAppDoorFragment target;

  /**
   * Kept so unbind can replace the click listener on the same view after the fragment's fields are
   * cleared.
   */
  private View llAddView;

  @UiThread
  public BrandDetailOpenAppDoorFragment_ViewBinding(final BrandDetailOpenAppDoorFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
    // The listener captures the final target, so clicks reach the fragment until unbind swaps the
    // listener out. DebouncingOnClickListener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailOpenAppDoorFragment target = this.target;
    // A second call throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
    target.tv = null;

    // The listener is replaced with whatever DotOnclickListener.getDotOnclickListener(null)
    // returns, not with null, before the reference is dropped.
    llAddView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llAddView = null;
  }
}
