/*
 * Connects IntelligenceDetailActivity's annotated fields to views in its layout and routes clicks
 * on the dislike, like and title-back views to onViewClicked through debouncing listeners. The
 * constructor stores the three clickable views, and unbind uses them to swap out their listeners
 * and clear every field. unbind may be called once; a second call throws IllegalStateException.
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

public class IntelligenceDetailActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private IntelligenceDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set before
   * this runs.
   */
  @UiThread
  public IntelligenceDetailActivity_ViewBinding(IntelligenceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView lookups throw when a view id is missing or has the wrong type, so a layout
   * without one of these ids fails here. The lookup text names the field involved.
   */
  @UiThread
  public IntelligenceDetailActivity_ViewBinding(IntelligenceDetailActivity target, View source) {
    this.target = target;

    View view;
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
    // Each clickable view is kept in a field so unbind can reach it after the target's fields are
    // cleared. Its DebouncingOnClickListener ignores clicks that arrive too close together.
    view = Utils.findRequiredView(source, R.id.rl_dislike, "field 'rlDislike' and method 'onViewClicked'");
    target.rlDislike = Utils.castView(view, R.id.rl_dislike, "field 'rlDislike'", RelativeLayout.class);
    dislikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only wired for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a repeated call fail quickly at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntelligenceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each click listener is replaced with the result of
    // DotOnclickListener.getDotOnclickListener(null), then the stored view reference is dropped.
    dislikeClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    dislikeClickView = null;
    likeClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    likeClickView = null;
    titleBackClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClickView = null;
  }

  private View dislikeClickView;

  private View likeClickView;

  private View titleBackClickView;
}
