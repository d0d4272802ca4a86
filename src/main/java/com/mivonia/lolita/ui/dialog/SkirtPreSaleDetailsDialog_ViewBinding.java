/*
 * Connects SkirtPreSaleDetailsDialog to its views. The constructor finds the required RecyclerView
 * and close label inside the given root view and sends clicks on the label to onViewClicked;
 * unbind reverses this.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtPreSaleDetailsDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtPreSaleDetailsDialog target;

  /**
   * Kept so that unbind can later replace the close label's listener.
   */
  private View view7f090539;

  @UiThread
  public SkirtPreSaleDetailsDialog_ViewBinding(SkirtPreSaleDetailsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or if the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view7f090539 = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // reaches onViewClicked once.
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
    SkirtPreSaleDetailsDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Replaces the close label's listener with what DotOnclickListener returns for a null
    // delegate, so the label no longer refers to the dialog.
    view7f090539.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090539 = null;
  }
}
