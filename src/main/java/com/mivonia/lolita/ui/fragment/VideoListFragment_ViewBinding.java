/*
 * Fills VideoListFragment's list and refresh-layout fields from the root view and wires the add
 * button to the fragment's onViewClicked through a debouncing click listener. The button view is
 * kept in view7f0901c5 so that unbind() can reach it again and replace its listener after clearing
 * the fields. unbind() may run only once; a second call throws.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds VideoListFragment's views by id and routes clicks on iv_add to onViewClicked.
 */
public class VideoListFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private VideoListFragment target;

  /**
   * Held only so that unbind() can reach the add button again and replace its listener.
   */
  private View view7f0901c5;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f0901c5 = view;
    // The debouncing listener filters out repeated taps and forwards only one of them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The debouncing listener captured the fragment, so it is replaced before the view reference
    // is dropped.
    view7f0901c5.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901c5 = null;
  }
}
