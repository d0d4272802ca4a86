/*
 * Wires IssuedTopicActivity's title text, search box, refresh layout and list to their views in
 * the given layout. Taps on the back button go to the activity's onClick through a listener that
 * drops rapid repeat taps. The one-argument constructor binds against the window's decor view, so
 * the layout must already be set. unbind clears those fields and the back button's listener, and
 * may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class IssuedTopicActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private IssuedTopicActivity target;

  private View titleBackClick;

  @UiThread
  public IssuedTopicActivity_ViewBinding(IssuedTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedTopicActivity_ViewBinding(final IssuedTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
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
    IssuedTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Replacing the listener drops the anonymous one, which holds the activity.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
  }
}
