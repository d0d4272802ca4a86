/*
 * Connects SkirtDynamicActivity's title, list and refresh layout fields and its back-button
 * handler to views in a layout, and releases them in unbind. The one-argument constructor uses the
 * activity's decor view as the search root. The back view gets a debounced listener that forwards
 * to the activity's onClick, and its reference is saved for unbind, which may run once and throws
 * on any later call.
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

public class SkirtDynamicActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtDynamicActivity target;

  /**
   * Kept only so unbind can replace the back view's listener.
   */
  private View view2131297500;

  @UiThread
  public SkirtDynamicActivity_ViewBinding(SkirtDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtDynamicActivity_ViewBinding(SkirtDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297500 = view;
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
    SkirtDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    target.titleInfo = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // A listener built from null replaces the forwarding one, so the back view stops calling into
    // the activity.
    view2131297500.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297500 = null;
  }
}
