/*
 * Connects PostDetailLongPicActivity to its layout: it fills the recyclerView field and gives
 * title_back and iv_scroll_top click listeners that both call onViewClicked, which then switches
 * on the view id. unbind undoes this once and drops every reference it holds.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class PostDetailLongPicActivity_ViewBinding implements Unbinder {
  private PostDetailLongPicActivity target;

  private View titleBackView;

  private View ivScrollTopView;

  @UiThread
  public PostDetailLongPicActivity_ViewBinding(PostDetailLongPicActivity target) {
    // Views are searched under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailLongPicActivity_ViewBinding(final PostDetailLongPicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted text names the binding in
    // the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap calls finish or the scroll
    // only once.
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
    PostDetailLongPicActivity target = this.target;
    // target is nulled first, so a second unbind fails here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener is swapped for the one built from null, and the view reference is dropped so
    // the activity is not kept alive.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    ivScrollTopView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivScrollTopView = null;
  }
}
