/*
 * Binds an ImBlackListActivity's title, list and refresh layout to its fields and sends
 * back-button clicks to its onClick. The decor-view constructor needs the content view to be set
 * already. unbind may run once: it nulls the three fields and replaces the back button's listener.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class ImBlackListActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private ImBlackListActivity target;

  private View viewTitleBack;

  @UiThread
  public ImBlackListActivity_ViewBinding(ImBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImBlackListActivity_ViewBinding(final ImBlackListActivity target, View source) {
    this.target = target;

    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Only a listener is bound for title_back, so the view is kept in viewTitleBack to be reached
    // again in unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImBlackListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.recyclerView = null;
    // The activity's request callbacks check refreshLayout for null because of this line.
    target.refreshLayout = null;

    viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTitleBack = null;
  }
}
