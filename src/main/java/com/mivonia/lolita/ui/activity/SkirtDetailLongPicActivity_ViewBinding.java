/*
 * Wires SkirtDetailLongPicActivity to its layout for one binding. The constructor fills
 * recyclerView and title_back and remembers both clickable views, and unbind reverses all of it.
 * title_back is both a field and a click source, so it is found once with findRequiredView and
 * then cast to ImageView. iv_scroll_top has no activity field and is held only by this binding.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds SkirtDetailLongPicActivity's views by id and routes clicks on title_back, iv_scroll_top to
 * onViewClicked.
 */
public class SkirtDetailLongPicActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtDetailLongPicActivity target;

  private View titleBackView;

  private View ivScrollTopView;

  @UiThread
  public SkirtDetailLongPicActivity_ViewBinding(SkirtDetailLongPicActivity target) {
    // The decor view is the search root, so this form works only after the activity's content view
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtDetailLongPicActivity_ViewBinding(final SkirtDetailLongPicActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found for title_back is not an ImageView.
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable post has run on the main thread, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_top, "method 'onViewClicked'");
    ivScrollTopView = view;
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
    SkirtDetailLongPicActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_back = null;

    // Only the binding holds ivScrollTopView, so this is the one place where its listener, which
    // captured the activity, is replaced.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    ivScrollTopView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivScrollTopView = null;
  }
}
