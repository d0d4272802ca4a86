/*
 * Connects BruchSkirtFromNetActivity to its layout. The constructor finds each view by id and
 * stores it in the activity's fields. Taps on the dislike, like and back views all go to the
 * activity's single onViewClicked handler. The three tappable views are also kept here so that
 * unbind can detach their listeners. unbind clears the activity's view fields and may run only
 * once.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class BruchSkirtFromNetActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Set in the constructor and cleared in unbind, where a null value marks the binding as already
   * cleared.
   */
  private BruchSkirtFromNetActivity target;

  private View rlDislikeView;

  private View rlLikeView;

  private View titleBackView;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public BruchSkirtFromNetActivity_ViewBinding(BruchSkirtFromNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BruchSkirtFromNetActivity_ViewBinding(final BruchSkirtFromNetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvDislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tvDislike'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCurrentPagenum = Utils.findRequiredViewAsType(source, R.id.tv_current_pagenum, "field 'tvCurrentPagenum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSkirtName = Utils.findRequiredViewAsType(source, R.id.tv_skirt_name, "field 'tvSkirtName'", TextView.class);
    target.tvSkirtDesc = Utils.findRequiredViewAsType(source, R.id.tv_skirt_desc, "field 'tvSkirtDesc'", TextView.class);
    // rl_dislike is both a field and a click source, so it is found once as a plain View and then
    // cast; the same object is kept in rlDislikeView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_dislike, "field 'rlDislike' and method 'onViewClicked'");
    target.rlDislike = Utils.castView(view, R.id.rl_dislike, "field 'rlDislike'", RelativeLayout.class);
    rlDislikeView = view;
    // The debouncing listener drops a repeat tap that arrives before the earlier one has been
    // handled. It passes the tapped view on, so onViewClicked can tell the three sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_back has no field in the activity and is only wired for taps.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    BruchSkirtFromNetActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvLike = null;
    target.tvDislike = null;
    target.rlRoot = null;
    target.tvTitle = null;
    target.tv = null;
    target.tvCurrentPagenum = null;
    target.tvPageSize = null;
    target.rv = null;
    target.tvSkirtName = null;
    target.tvSkirtDesc = null;
    target.rlDislike = null;
    target.rlLike = null;

    // Replacing the listeners drops the anonymous listeners that hold the activity, so these views
    // no longer call into it after unbind.
    rlDislikeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlDislikeView = null;
    rlLikeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlLikeView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
