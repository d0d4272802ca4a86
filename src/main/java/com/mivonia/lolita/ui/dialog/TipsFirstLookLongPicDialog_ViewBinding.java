/*
 * Binds the ll_root view of TipsFirstLookLongPicDialog to its onViewClicked method with a
 * debounced click listener. It keeps the view so that unbind can replace that listener and drop
 * the reference.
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

public class TipsFirstLookLongPicDialog_ViewBinding implements Unbinder {
  private TipsFirstLookLongPicDialog target;

  private View view2131296989;

  @UiThread
  public TipsFirstLookLongPicDialog_ViewBinding(final TipsFirstLookLongPicDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared on the field itself here; a second unbind throws because it is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296989.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296989 = null;
  }
}
