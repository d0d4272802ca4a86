/*
 * Binds the ll_dialog_sort LinearLayout of UsedMyPopup into its llDialogSort field and clears it
 * again on unbind.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class UsedMyPopup_ViewBinding implements Unbinder {
  private UsedMyPopup target;

  @UiThread
  public UsedMyPopup_ViewBinding(UsedMyPopup target) {
    // Without an explicit source view, lookups search the popup window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedMyPopup_ViewBinding(UsedMyPopup target, View source) {
    this.target = target;

    target.llDialogSort = Utils.findRequiredViewAsType(source, R.id.ll_dialog_sort, "field 'llDialogSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedMyPopup target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialogSort = null;
  }
}
