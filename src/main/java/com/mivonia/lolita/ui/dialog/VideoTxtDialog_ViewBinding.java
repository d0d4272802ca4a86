/*
 * Connects a VideoTxtDialog to its layout. The constructor looks up the avatar, the name text and
 * the content text under a root view and assigns them to the dialog's fields. It hooks the dismiss
 * view to the dialog's onClick through a debouncing listener. unbind nulls those fields, replaces
 * the dismiss view's listener and clears this binding's own reference.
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
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

public class VideoTxtDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private VideoTxtDialog target;

  private View tvDialogDisView;

  @UiThread
  public VideoTxtDialog_ViewBinding(VideoTxtDialog target) {
    // Uses the window's decor view as the search root, which needs the dialog's window to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTxtDialog_ViewBinding(final VideoTxtDialog target, View source) {
    this.target = target;

    // Each lookup fails when its id is absent or its view has a different type; the quoted text
    // names the field in that error.
    target.rivDialogHead = Utils.findRequiredViewAsType(source, R.id.riv_dialog_head, "field 'rivDialogHead'", RoundedImageView.class);
    target.tvDialogName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_name, "field 'tvDialogName'", TextView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_dis, "method 'onClick'");
    // Kept only so that unbind can reach the dismiss view again.
    tvDialogDisView = view;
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
    VideoTxtDialog target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivDialogHead = null;
    target.tvDialogName = null;
    target.tvDialogContent = null;

    // Afterwards the dismiss view holds whatever listener DotOnclickListener returns for null, not
    // the one that forwarded to the dialog.
    tvDialogDisView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogDisView = null;
  }
}
