/*
 * Binds the checkbox of AuthenticationDialog into its field and sends clicks on the cancel and OK
 * views to the dialog's onClick. unbind clears the field and detaches both listeners. Those two
 * views have no fields in the dialog, so they are kept here.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class AuthenticationDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private AuthenticationDialog target;

  private View tvDialogCancelView;

  private View tvDialogOkView;

  @UiThread
  public AuthenticationDialog_ViewBinding(AuthenticationDialog target) {
    // Uses the dialog window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationDialog_ViewBinding(final AuthenticationDialog target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // Cancel and OK are needed only for their clicks, so they are found as plain Views without
    // casting. The missing-view message names only the method.
    View view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onClick'");
    tvDialogOkView = view;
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
    AuthenticationDialog target = this.target;
    // Fails on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;

    // The listeners that hold the dialog are replaced with getDotOnclickListener(null), and then
    // the stored view references are dropped.
    tvDialogCancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogCancelView = null;
    tvDialogOkView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogOkView = null;
  }
}
