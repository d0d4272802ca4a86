/*
 * Binds NewCalendarPopup's row container by id and clears it again in unbind. With no root view
 * given, lookup starts from the popup window's decor view.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class NewCalendarPopup_ViewBinding implements Unbinder {
  private NewCalendarPopup target;

  @UiThread
  public NewCalendarPopup_ViewBinding(NewCalendarPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCalendarPopup_ViewBinding(NewCalendarPopup target, View source) {
    this.target = target;

    target.llDialogSort = Utils.findRequiredViewAsType(source, R.id.ll_dialog_sort, "field 'llDialogSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCalendarPopup target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialogSort = null;
  }
}
