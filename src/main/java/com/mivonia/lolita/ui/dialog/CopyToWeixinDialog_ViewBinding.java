/*
 * Sends clicks on tv_ensure and tv_cancle in a source view to CopyToWeixinDialog.onViewClicked.
 * The dialog has no view fields, so nothing is assigned on the target. The views are kept here
 * only so that unbind can detach their listeners.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class CopyToWeixinDialog_ViewBinding implements Unbinder {
  private CopyToWeixinDialog target;

  private View tvEnsureView;
  private View tvCancleView;

  @UiThread
  public CopyToWeixinDialog_ViewBinding(final CopyToWeixinDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Allows one unbind; the next call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' hold on the anonymous listeners that capture the
    // dialog.
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
