/*
 * Binds a VideoCommentSendDialog to its views. The constructor finds the comment edit field and
 * the send button under a root view, stores the field on the dialog, and routes send-button clicks
 * through a debouncing listener to the dialog's onClick. unbind clears these references once; a
 * second call throws.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;

public class VideoCommentSendDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private VideoCommentSendDialog target;

  private View tvDialogSendCommentView;

  @UiThread
  public VideoCommentSendDialog_ViewBinding(VideoCommentSendDialog target) {
    // With no root given, the search runs from the dialog window's decor view, so the dialog must
    // already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentSendDialog_ViewBinding(final VideoCommentSendDialog target, View source) {
    this.target = target;

    target.etDialogComment = Utils.findRequiredViewAsType(source, R.id.et_dialog_comment, "field 'etDialogComment'", BLEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_send_comment, "method 'onClick'");
    // The send button is held here rather than on the dialog so that unbind can reach it to swap
    // its listener.
    tvDialogSendCommentView = view;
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
    VideoCommentSendDialog target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogComment = null;

    tvDialogSendCommentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogSendCommentView = null;
  }
}
