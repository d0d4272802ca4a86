/*
 * Wires AddZhengStoreDialog to its layout. It looks up the three input and label views into the
 * dialog's fields and routes taps on the cancel and submit views to the dialog's onClick. unbind
 * reverses this once, clearing the fields and the two stored views.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;

public class AddZhengStoreDialog_ViewBinding implements Unbinder {
  private AddZhengStoreDialog target;

  private View view7f09056b;

  private View view7f09057b;

  @UiThread
  public AddZhengStoreDialog_ViewBinding(AddZhengStoreDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the layout views must
    // already be attached to that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZhengStoreDialog_ViewBinding(final AddZhengStoreDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException when its id is missing from the source
    // view, naming the field or method in the message.
    target.etDialogPpm = Utils.findRequiredViewAsType(source, R.id.et_dialog_ppm, "field 'etDialogPpm'", BLEditText.class);
    target.tvDialogDpm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_dpm, "field 'tvDialogDpm'", TextView.class);
    target.etDialogDpm = Utils.findRequiredViewAsType(source, R.id.et_dialog_dpm, "field 'etDialogDpm'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    view7f09056b = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_submit, "method 'onClick'");
    view7f09057b = view;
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
    AddZhengStoreDialog target = this.target;
    // Bindings are single-use: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogPpm = null;
    target.tvDialogDpm = null;
    target.etDialogDpm = null;

    // Each stored view gets whatever DotOnclickListener.getDotOnclickListener returns for null,
    // then the reference is cleared.
    view7f09056b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09056b = null;
    view7f09057b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09057b = null;
  }
}
