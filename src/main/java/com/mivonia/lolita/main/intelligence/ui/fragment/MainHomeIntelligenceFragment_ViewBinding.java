/*
 * Attaches three views to MainHomeIntelligenceFragment itself by looking them up under the
 * fragment's source view: a SmartRefreshLayout and two LinearLayouts. unbind detaches them again.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MainHomeIntelligenceFragment's views by id.
 */
public class MainHomeIntelligenceFragment_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment target;

  @UiThread
  public MainHomeIntelligenceFragment_ViewBinding(MainHomeIntelligenceFragment target, View source) {
    this.target = target;

    // All three lookups are required. If the layout lacks one, construction throws and the
    // fragment keeps only the fields assigned before it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fragment code that reads refreshLayout, llLoading or llTitle after unbind sees null, so that
    // code must run before this call or check first.
    MainHomeIntelligenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llLoading = null;
    target.llTitle = null;
  }
}
