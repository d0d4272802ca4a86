/*
 * Connects the three entries of SelectReturnPicDialogNew's layout to its onViewClicked handler,
 * and unbind() undoes that. The constructor finds each view by id in the given source, keeps it in
 * a field and gives it a listener that calls target.onViewClicked. unbind() clears the target,
 * replaces each listener and drops the views, and a second unbind() throws IllegalStateException.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SelectReturnPicDialogNew_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SelectReturnPicDialogNew target;

  private View tvPostShowPicClick;

  private View tvWbShowPicClick;

  private View tvCancelClick;

  @UiThread
  public SelectReturnPicDialogNew_ViewBinding(final SelectReturnPicDialogNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from the source, so the layout must keep all three ids.
    view = Utils.findRequiredView(source, R.id.tv_post_show_pic, "method 'onViewClicked'");
    tvPostShowPicClick = view;
    // The debouncing listener ignores further taps on bound views until the main thread has
    // handled this one, so a double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb_show_pic, "method 'onViewClicked'");
    tvWbShowPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReturnPicDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvPostShowPicClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvPostShowPicClick = null;
    tvWbShowPicClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWbShowPicClick = null;
    tvCancelClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelClick = null;
  }
}
