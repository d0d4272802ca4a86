/*
 * Connects NewsGuideDialog's button click to its onClick method and removes that link in unbind.
 * No field is assigned, so only the clicked view is kept, for cleanup. With no root view given,
 * lookup starts from the dialog window's decor view.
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

public class NewsGuideDialog_ViewBinding implements Unbinder {
  private NewsGuideDialog target;

  private View ivDialogGoView;

  @UiThread
  public NewsGuideDialog_ViewBinding(NewsGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsGuideDialog_ViewBinding(NewsGuideDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the string names the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_dialog_go, "method 'onClick'");
    ivDialogGoView = view;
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
    NewsGuideDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Replaces the debouncing listener so the view no longer references the dialog.
    ivDialogGoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivDialogGoView = null;
  }
}
