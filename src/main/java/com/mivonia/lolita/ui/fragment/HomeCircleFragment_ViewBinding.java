/*
 * Gives HomeCircleFragment its list, refresh layout and send-topic text view from a root view, and
 * clears all three in unbind. Unlike the attention page, the send-topic view here is only stored
 * in a field; no click handler is attached, so any tap handling is up to the fragment.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeCircleFragment's views by id.
 */
public class HomeCircleFragment_ViewBinding implements Unbinder {
  private HomeCircleFragment target;

  @UiThread
  public HomeCircleFragment_ViewBinding(HomeCircleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The id is required and must resolve to a TextView or a subclass of it.
    target.tvSendTopic = Utils.findRequiredViewAsType(source, R.id.tv_send_topic, "field 'tvSendTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSendTopic = null;
  }
}
