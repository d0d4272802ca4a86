/*
 * Binds HomeFindBodyFragment's refresh layout and list, and sends taps on the send view to
 * onViewClicked through a debouncing listener. The refresh layout is looked up before the list;
 * the order only decides which missing id is reported first.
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
 * Binds HomeFindBodyFragment's views by id and routes clicks on tv_send to onViewClicked.
 */
public class HomeFindBodyFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private HomeFindBodyFragment target;

  /**
   * The send view, kept so unbind can replace its listener after target is gone.
   */
  private View view7f09069f;

  @UiThread
  public HomeFindBodyFragment_ViewBinding(final HomeFindBodyFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f09069f = view;
    // A tap that comes before the debouncer has re-enabled itself after the previous one is
    // ignored, so a double tap runs onViewClicked once.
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
    HomeFindBodyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Must stay before the null assignment below, which would otherwise make this call fail with a
    // NullPointerException.
    view7f09069f.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09069f = null;
  }
}
