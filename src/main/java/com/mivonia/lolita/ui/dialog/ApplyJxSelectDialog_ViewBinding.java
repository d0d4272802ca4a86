/*
 * Binds the radio group, the two radio buttons and the save view of ApplyJxSelectDialog into the
 * dialog's fields, and sends save clicks to the dialog's onClick. unbind clears the fields and
 * detaches the save listener. It can be called only once.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class ApplyJxSelectDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private ApplyJxSelectDialog target;

  private View tvDialogSaveView;

  @UiThread
  public ApplyJxSelectDialog_ViewBinding(ApplyJxSelectDialog target) {
    // Searches from the dialog window's decor view, so the dialog needs a window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJxSelectDialog_ViewBinding(final ApplyJxSelectDialog target, View source) {
    this.target = target;

    target.rgDialog = Utils.findRequiredViewAsType(source, R.id.rg_dialog, "field 'rgDialog'", RadioGroup.class);
    target.rbDialog1 = Utils.findRequiredViewAsType(source, R.id.rb_dialog1, "field 'rbDialog1'", RadioButton.class);
    target.rbDialog2 = Utils.findRequiredViewAsType(source, R.id.rb_dialog2, "field 'rbDialog2'", RadioButton.class);
    // The save view is looked up once and used for both the typed field and the click listener; it
    // is also kept so unbind can reach it later.
    View view = Utils.findRequiredView(source, R.id.tv_dialog_save, "field 'tvDialogSave' and method 'onClick'");
    target.tvDialogSave = Utils.castView(view, R.id.tv_dialog_save, "field 'tvDialogSave'", TextView.class);
    tvDialogSaveView = view;
    // The debouncing listener drops repeat clicks until the main thread posts again, so one fast
    // double tap sends one request.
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
    ApplyJxSelectDialog target = this.target;
    // A null target means unbind has already run, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgDialog = null;
    target.rbDialog1 = null;
    target.rbDialog2 = null;
    target.tvDialogSave = null;

    // Replaces the listener that refers to the dialog with the result of
    // getDotOnclickListener(null), then forgets the view.
    tvDialogSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogSaveView = null;
  }
}
