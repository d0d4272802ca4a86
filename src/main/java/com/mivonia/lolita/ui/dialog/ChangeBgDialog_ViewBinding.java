/*
 * Connects ChangeBgDialog's three TextView fields to views inside a given source view and sends
 * their clicks to onViewClicked. For each id, the constructor finds the required view, casts it,
 * stores it on the target, keeps its own reference and installs a debouncing click listener.
 * unbind reverses each step, and it works once only: a second call finds target null and throws.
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

public class ChangeBgDialog_ViewBinding implements Unbinder {
  private ChangeBgDialog target;

  private View tvPicsView;
  private View tvDefaultPicView;
  private View tvCancelView;

  @UiThread
  public ChangeBgDialog_ViewBinding(final ChangeBgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_pics, "field 'tvPics' and method 'onViewClicked'");
    target.tvPics = Utils.castView(view, R.id.tv_pics, "field 'tvPics'", TextView.class);
    tvPicsView = view;
    // The debouncing listener drops a click that arrives before the previous click's handling
    // finishes, so a fast double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default_pic, "field 'tvDefaultPic' and method 'onViewClicked'");
    target.tvDefaultPic = Utils.castView(view, R.id.tv_default_pic, "field 'tvDefaultPic'", TextView.class);
    tvDefaultPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    ChangeBgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    this.target = null;

    target.tvPics = null;
    target.tvDefaultPic = null;
    target.tvCancel = null;

    // The listeners are removed from the views, not just dropped from this object, so the views
    // stop holding anonymous listeners that reference the dialog.
    tvPicsView.setOnClickListener(null);
    tvPicsView = null;
    tvDefaultPicView.setOnClickListener(null);
    tvDefaultPicView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
