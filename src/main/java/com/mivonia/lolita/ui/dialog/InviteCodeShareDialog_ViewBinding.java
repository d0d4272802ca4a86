/*
 * Connects InviteCodeShareDialog's two share buttons and its save button to its onClick, and later
 * detaches them. The two-argument constructor looks up each view by id in the given root, keeps it
 * in a field, and installs a listener that forwards the tapped view. unbind releases the target
 * and swaps those listeners out, and it may run only once.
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

public class InviteCodeShareDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  private InviteCodeShareDialog target;

  private View tvDialogWx;

  private View tvDialogPyq;

  private View tvSaveImg;

  @UiThread
  public InviteCodeShareDialog_ViewBinding(InviteCodeShareDialog target) {
    // Uses the dialog window's decor view as the root, so the layout must already be on the window
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeShareDialog_ViewBinding(final InviteCodeShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string names this binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_dialog_wx, "method 'onClick'");
    tvDialogWx = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a quick double tap starts
    // one share rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_pyq, "method 'onClick'");
    tvDialogPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "method 'onClick'");
    tvSaveImg = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each button gets whatever DotOnclickListener returns for null, so the view no longer refers
    // back to the dialog.
    tvDialogWx.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogWx = null;
    tvDialogPyq.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogPyq = null;
    tvSaveImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSaveImg = null;
  }
}
