/*
 * Binds the privacy dialog's content field and sends clicks on both buttons to its onClick through
 * debouncing listeners. It keeps the two clicked views so that unbind can swap their listeners and
 * release them.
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
import com.tendcloud.dot.DotOnclickListener;

public class PrivacyZcDialog_ViewBinding implements Unbinder {
  private PrivacyZcDialog target;

  /**
   * Kept only so unbind can reach this view after the lookup.
   */
  private View tvDialogCkysView;

  private View tvDialogConsentView;

  @UiThread
  public PrivacyZcDialog_ViewBinding(PrivacyZcDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyZcDialog_ViewBinding(final PrivacyZcDialog target, View source) {
    this.target = target;

    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_ckys, "method 'onClick'");
    tvDialogCkysView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap on consent runs onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_consent, "method 'onClick'");
    tvDialogConsentView = view;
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
    PrivacyZcDialog target = this.target;
    // A second unbind throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;

    // Swaps out the listener that calls target.onClick, so a tap after unbind no longer reaches
    // the dialog.
    tvDialogCkysView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogCkysView = null;
    tvDialogConsentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogConsentView = null;
  }
}
