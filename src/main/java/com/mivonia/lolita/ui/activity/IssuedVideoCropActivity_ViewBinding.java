/*
 * Binds IssuedVideoCropActivity's video view to its layout and sends taps on the cancel and next
 * buttons to the activity's single onClick, which tells them apart by view id. Each tap goes
 * through a listener that ignores rapid repeats. unbind clears the field and both buttons'
 * listeners, and it throws if called a second time.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class IssuedVideoCropActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private IssuedVideoCropActivity target;

  private View tvCancelClick;

  private View tvNextClick;

  @UiThread
  public IssuedVideoCropActivity_ViewBinding(IssuedVideoCropActivity target) {
    // Binding against the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedVideoCropActivity_ViewBinding(final IssuedVideoCropActivity target, View source) {
    this.target = target;

    View view;
    // Throws if video_view is absent or is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable is reused, so each button's view is kept in its own field where unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextClick = view;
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
    IssuedVideoCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // The old listeners hold the activity, so replacing them lets it be freed.
    tvCancelClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelClick = null;
    tvNextClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvNextClick = null;
  }
}
