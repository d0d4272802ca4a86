/*
 * Binds the save-picture dialog's four view fields and wires the cancel and save views to
 * onViewClicked through debouncing listeners. Each of those two views is looked up once, cast into
 * its typed field, and kept here so that unbind can detach its listener after the target's fields
 * are cleared.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class SavePicDialog_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind.
   */
  private SavePicDialog target;

  private View tvCancelView;

  private View tvSaveView;

  @UiThread
  public SavePicDialog_ViewBinding(final SavePicDialog target, View source) {
    this.target = target;

    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    View view;
    // The message names both the field and the method, since this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView throws if the found view is not a BLTextView.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", BLTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", BLTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", BLLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePicDialog target = this.target;
    // Guards against a second unbind, which would otherwise reach views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSave = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.llRoot = null;

    // The kept view references are still valid here, so their listeners are swapped before the
    // references are dropped.
    tvCancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelView = null;
    tvSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSaveView = null;
  }
}
