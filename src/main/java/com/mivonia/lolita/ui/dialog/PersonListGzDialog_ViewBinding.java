/*
 * Routes clicks on PersonListGzDialog's close icon to its onClick and removes that routing in
 * unbind. With no root view given, lookup starts from the dialog window's decor view. The clicked
 * view is kept in a field only so unbind can replace its listener.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class PersonListGzDialog_ViewBinding implements Unbinder {
  private PersonListGzDialog target;

  private View ivDialogCloseView;

  @UiThread
  public PersonListGzDialog_ViewBinding(PersonListGzDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonListGzDialog_ViewBinding(PersonListGzDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    ivDialogCloseView = view;
    // Clicks go through a debouncing listener, which drops rapid repeats before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonListGzDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Replaces the listener so the view no longer references the dialog.
    ivDialogCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivDialogCloseView = null;
  }
}
