/*
 * Binds MainActivitisDialog's image view field and routes taps on the image and the close button
 * to its onClick. Views are looked up by id in the given root. The image view is also cast to
 * ImageView and stored on the dialog. unbind clears that field and the listeners, and it may run
 * only once.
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
import com.tendcloud.dot.DotOnclickListener;

public class MainActivitisDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  private MainActivitisDialog target;

  private View rivDialogImgView;

  private View ivDialogClose;

  @UiThread
  public MainActivitisDialog_ViewBinding(MainActivitisDialog target) {
    // The dialog's decor view must already hold the layout for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivitisDialog_ViewBinding(final MainActivitisDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.riv_dialog_img, "field 'rivDialogImg' and method 'onClick'");
    // Throws if the view with this id is not an ImageView; the message names the field.
    target.rivDialogImg = Utils.castView(view, R.id.riv_dialog_img, "field 'rivDialogImg'", ImageView.class);
    rivDialogImgView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap doesn't start navigation
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    ivDialogClose = view;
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
    // Held in a local so the dialog's field can still be cleared after this.target is nulled.
    MainActivitisDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivDialogImg = null;

    // Replaced with what DotOnclickListener returns for null, which drops the reference back to
    // the dialog.
    rivDialogImgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivDialogImgView = null;
    ivDialogClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivDialogClose = null;
  }
}
