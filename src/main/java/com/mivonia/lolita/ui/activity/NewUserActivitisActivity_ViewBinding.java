/*
 * Connects NewUserActivitisActivity's view fields to the views in its layout and routes the back
 * arrow's clicks to onViewClicked. The constructor looks up each required view by id and type and
 * stores it in the target's fields. unbind later clears those fields and the back arrow's
 * listener. The layout must already be set when the constructor runs, and unbind may run only
 * once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class NewUserActivitisActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NewUserActivitisActivity target;

  /**
   * Kept only so unbind can replace the click listener set on it.
   */
  private View titleBackView;

  @UiThread
  public NewUserActivitisActivity_ViewBinding(NewUserActivitisActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserActivitisActivity_ViewBinding(final NewUserActivitisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each typed lookup also fails when the view is not of the stated class, so a mismatch with
    // the layout shows up at bind time.
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // titleLine is stored as a plain View, so no type check is made.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.llLastTime = Utils.findRequiredViewAsType(source, R.id.ll_last_time, "field 'llLastTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserActivitisActivity target = this.target;
    // A second call throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.ivTopBg = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.coordinator = null;
    target.refreshLayout = null;
    target.llRoot = null;
    target.rl_bg = null;
    target.tvDay = null;
    target.tvHour = null;
    target.llLastTime = null;

    // The constructor's listener is swapped for the one
    // DotOnclickListener.getDotOnclickListener(null) returns, and the stored view is then
    // released.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
