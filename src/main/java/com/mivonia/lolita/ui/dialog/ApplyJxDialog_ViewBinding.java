/*
 * Binds the views of an ApplyJxDialog layout into the dialog's fields, routes clicks on six views
 * to the dialog's single onClick method, and undoes both in unbind. The one-argument constructor
 * uses the dialog window's decor view as the search root, and the two-argument constructor does
 * all lookups. The clickable views are kept in private fields so that unbind can still reach them
 * after the target reference is cleared. Each instance can be unbound only once.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class ApplyJxDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private ApplyJxDialog target;

  private View tvDialogSaveView;

  private View tvDialogStateView;

  private View ivDialogCloseView;

  private View tvDialogWxView;

  private View tvDialogPyqView;

  private View tvSaveImgView;

  @UiThread
  public ApplyJxDialog_ViewBinding(ApplyJxDialog target) {
    // The decor view covers the whole dialog window, so every id below is searched for from the
    // top of the dialog's view tree; the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJxDialog_ViewBinding(final ApplyJxDialog target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view has another type, and the
    // quoted text names the field so that failure says what could not be bound.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.llDialogImg = Utils.findRequiredViewAsType(source, R.id.ll_dialog_img, "field 'llDialogImg'", LinearLayout.class);
    target.ivDialogImg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_img, "field 'ivDialogImg'", ImageView.class);
    target.tvDialogName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_name, "field 'tvDialogName'", TextView.class);
    target.tvDialogDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'", TextView.class);
    target.rivDialogHead = Utils.findRequiredViewAsType(source, R.id.riv_dialog_head, "field 'rivDialogHead'", RoundedImageView.class);
    target.ivItemAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_item_auth_img, "field 'ivItemAuthImg'", ImageView.class);
    target.llDialogTx = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tx, "field 'llDialogTx'", LinearLayout.class);
    target.rivDialogTxHead = Utils.findRequiredViewAsType(source, R.id.riv_dialog_tx_head, "field 'rivDialogTxHead'", RoundedImageView.class);
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.tvDialogTxName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tx_name, "field 'tvDialogTxName'", TextView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.ivZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, cast to
    // BLTextView for the field, and also kept in tvDialogSaveView for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_dialog_save, "field 'tvDialogSave' and method 'onClick'");
    target.tvDialogSave = Utils.castView(view, R.id.tv_dialog_save, "field 'tvDialogSave'", BLTextView.class);
    tvDialogSaveView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread posts again,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so the dialog has to tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_state, "field 'tvDialogState' and method 'onClick'");
    target.tvDialogState = Utils.castView(view, R.id.tv_dialog_state, "field 'tvDialogState'", TextView.class);
    tvDialogStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close, wx, pyq and save-image views have no field in the dialog; they are found only to
    // get a click listener and are remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    ivDialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_wx, "method 'onClick'");
    tvDialogWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_pyq, "method 'onClick'");
    tvDialogPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "method 'onClick'");
    tvSaveImgView = view;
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
    // The target is copied to a local before the field is nulled, so the lines below can still
    // clear its view fields.
    ApplyJxDialog target = this.target;
    // After the first call this.target is null, so a second call fails here before it touches any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the dialog from holding on to the views once the binding ends.
    target.tvDialogTitle = null;
    target.llDialog = null;
    target.llDialogImg = null;
    target.ivDialogImg = null;
    target.tvDialogName = null;
    target.tvDialogDesc = null;
    target.rivDialogHead = null;
    target.ivItemAuthImg = null;
    target.llDialogTx = null;
    target.rivDialogTxHead = null;
    target.ivItemAuth = null;
    target.tvDialogTxName = null;
    target.tvDialogContent = null;
    target.ivZxing = null;
    target.tvDialogSave = null;
    target.tvDialogState = null;

    // Each listener is replaced with whatever getDotOnclickListener(null) returns, which drops the
    // debouncing listeners that refer to the dialog; then the view reference is cleared.
    tvDialogSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogSaveView = null;
    tvDialogStateView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogStateView = null;
    ivDialogCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivDialogCloseView = null;
    tvDialogWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogWxView = null;
    tvDialogPyqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogPyqView = null;
    tvSaveImgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSaveImgView = null;
  }
}
