/*
 * Binds MainDialog's image view field and sends taps on the image and the close button to its
 * onClick. The two-argument constructor finds each view by id in the root, casts the image to
 * ImageView, and gives each view a debouncing listener. unbind, allowed only once, clears the
 * field and the listeners.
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

public class MainDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  private MainDialog target;

  private View rivDialogImgView;

  private View ivDialogClose;

  @UiThread
  public MainDialog_ViewBinding(MainDialog target) {
    // The root is the dialog window's decor view, which must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDialog_ViewBinding(final MainDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.riv_dialog_img, "field 'rivDialogImg' and method 'onClick'");
    // Fails if the view found is not an ImageView, and the message names the field.
    target.rivDialogImg = Utils.castView(view, R.id.riv_dialog_img, "field 'rivDialogImg'", ImageView.class);
    rivDialogImgView = view;
    // Filters repeat taps in quick succession, so one double tap opens WebH5Activity once.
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
    // Held in a local so the dialog's view field can still be cleared after this.target is nulled.
    MainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivDialogImg = null;

    // Swapping the listener drops the view's reference to the dialog.
    rivDialogImgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivDialogImgView = null;
    ivDialogClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivDialogClose = null;
  }
}
