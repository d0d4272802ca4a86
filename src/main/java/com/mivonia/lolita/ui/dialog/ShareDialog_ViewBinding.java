/*
 * Looks up each of ShareDialog's eight tappable views by id, keeps them in fields and attaches
 * listeners that all call target.onClick, which dispatches on the view id. Only the poster entry
 * is also written into the dialog's tvSharePoster field, because onCreateView reads it right after
 * binding to show or hide it. unbind() reverses this: it clears the target and tvSharePoster,
 * replaces every listener and drops the views, and calling it twice throws IllegalStateException.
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

/**
 * Binds ShareDialog's poster entry and routes the platform, poster, copy-link and cancel taps to
 * onClick.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * The views are kept only so unbind() can replace their listeners, since each listener object
   * holds the target.
   */
  private View tvDialogWxView;

  private View tvDialogPyqView;

  private View tvQqView;

  private View tvQzoneView;

  private View tvWbView;

  private View tvSharePosterView;

  private View tvCopyView;

  private View tvCancelView;

  /**
   * Uses the dialog's whole decor view as the source, so the window must already hold its content
   * when this runs.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting its description, if the id is missing from
   * source; ShareDialog.onCreateView passes the freshly inflated layout, so every id must be in
   * dialog_share.
   */
  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'onClick'");
    tvQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "method 'onClick'");
    tvWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "field 'tvSharePoster' and method 'onClick'");
    // castView also throws if the poster view is not a TextView.
    target.tvSharePoster = Utils.castView(view, R.id.tv_share_poster, "field 'tvSharePoster'", TextView.class);
    tvSharePosterView = view;
    // Debounced: a further tap on any bound view is ignored until the main thread has handled this
    // one, so a quick double tap does not share or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ShareDialog.tvSharePoster is null until the dialog is bound again.
    target.tvSharePoster = null;

    tvDialogWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogWxView = null;
    tvDialogPyqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDialogPyqView = null;
    tvQqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvQqView = null;
    tvQzoneView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvQzoneView = null;
    tvWbView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWbView = null;
    tvSharePosterView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSharePosterView = null;
    tvCopyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCopyView = null;
    tvCancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelView = null;
  }
}
