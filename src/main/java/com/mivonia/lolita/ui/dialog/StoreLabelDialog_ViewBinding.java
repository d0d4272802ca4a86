/*
 * Binds StoreLabelDialog's flow layout and submit label from a root view and sends taps on the
 * submit label to onClick. The submit label is both a field and a click target, so one lookup
 * fills tvDialogSubmit and also receives the listener. unbind clears both fields and replaces the
 * listener, and throws if run twice.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreLabelDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private StoreLabelDialog target;

  /**
   * The submit label, kept so that unbind can reset its listener.
   */
  private View view7f09057b;

  @UiThread
  public StoreLabelDialog_ViewBinding(StoreLabelDialog target) {
    // Searches from the dialog window's decor view, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLabelDialog_ViewBinding(StoreLabelDialog target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    // findRequiredView throws if the id is missing; castView then checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_dialog_submit, "field 'tvDialogSubmit' and method 'onClick'");
    target.tvDialogSubmit = Utils.castView(view, R.id.tv_dialog_submit, "field 'tvDialogSubmit'", TextView.class);
    view7f09057b = view;
    // Rapid repeated taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLabelDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.tvDialogSubmit = null;

    // Replaces the listener with what DotOnclickListener returns for null, so the label no longer
    // refers to the dialog.
    view7f09057b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09057b = null;
  }
}
