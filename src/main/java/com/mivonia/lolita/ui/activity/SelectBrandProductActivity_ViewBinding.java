/*
 * Connects SelectBrandProductActivity's view fields to the views under a given root and routes
 * back-button taps to its onClick, undoing both on unbind. The one-argument constructor binds
 * against the window's decor view. Every lookup is required, so a layout missing one of these ids
 * fails when binding. The back view is kept in view7f0904dc so unbind can replace its listener.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SelectBrandProductActivity_ViewBinding implements Unbinder {
  private SelectBrandProductActivity target;

  private View view7f0904dc;

  @UiThread
  public SelectBrandProductActivity_ViewBinding(SelectBrandProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBrandProductActivity_ViewBinding(final SelectBrandProductActivity target,
      View source) {
    this.target = target;

    View view;
    // title_back is both a field and a click target, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0904dc = view;
    // A debouncing listener absorbs rapid repeated taps, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandProductActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBack = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Replacing the listener stops back taps from reaching the activity after unbinding.
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
