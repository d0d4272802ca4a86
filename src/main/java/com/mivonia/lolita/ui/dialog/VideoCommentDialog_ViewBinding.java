/*
 * Binds a VideoCommentDialog's recycler and progress-bar fields and routes taps on its close and
 * write-comment views to its onClick, as a ButterKnife Unbinder. The one-argument constructor
 * binds against the dialog window's decor view, so the window must already exist. Taps pass
 * through DebouncingOnClickListener, which drops a rapid repeat tap. unbind clears the fields and
 * replaces both click listeners.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class VideoCommentDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private VideoCommentDialog target;

  private View view2131296743;

  private View view2131297663;

  @UiThread
  public VideoCommentDialog_ViewBinding(VideoCommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the view or it has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    view2131296743 = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    view2131296743.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297663 = Utils.findRequiredView(source, R.id.tv_dialog_write_comment, "method 'onClick'");
    view2131297663.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pbLoad = null;

    // The listener is swapped for what DotOnclickListener returns for null, so later taps no
    // longer reach the dialog.
    view2131296743.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296743 = null;
    view2131297663.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297663 = null;
  }
}
