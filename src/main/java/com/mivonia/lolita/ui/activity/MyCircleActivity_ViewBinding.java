/*
 * Binds MyCircleActivity's title bar, loading container, list and side bar to its fields by id,
 * throwing if any view is missing or of the wrong type. The back and cancel views get debounced
 * listeners that both call target.onClick with the tapped view. Those two views are kept here so
 * unbind can replace their listeners after clearing the activity's fields. unbind works once; a
 * second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.WaveSideBar;
import com.tendcloud.dot.DotOnclickListener;

public class MyCircleActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private MyCircleActivity target;

  private View titleBackClickedView;

  private View titleCancelClickedView;

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    // Both title views are sent to the same onClick, which finishes the activity for either id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickedView = view;
    // The listener is debounced, so a rapid second tap before its reset runs is ignored and finish
    // is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'titleCancel' and method 'onClick'");
    target.titleCancel = Utils.castView(view, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    titleCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so only the fields are set and nothing is stored
    // here.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest is what makes a repeated call hit the exception above.
    this.target = null;

    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.rlLoading = null;
    target.recyclerView = null;
    target.sideBar = null;
    // The stored references are needed because target.titleBack and target.titleCancel were
    // already cleared above.
    titleBackClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClickedView = null;
    titleCancelClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleCancelClickedView = null;
  }
}
