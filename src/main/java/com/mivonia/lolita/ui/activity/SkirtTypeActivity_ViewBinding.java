/*
 * Hooks SkirtTypeActivity up to its layout: six views, from the title text to the three lists and
 * the refresh layout, are looked up by id and stored in the activity, and title_back clicks are
 * passed to target.onClick. unbind nulls those fields, replaces the one listener and refuses a
 * second call.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class SkirtTypeActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtTypeActivity target;

  /**
   * title_back has no activity field; this reference is how unbind gets back to it.
   */
  private View titleBackClick;

  @UiThread
  public SkirtTypeActivity_ViewBinding(SkirtTypeActivity target) {
    // The decor view is the search root, so the lookups below need the content view attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtTypeActivity_ViewBinding(final SkirtTypeActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or views of another type make these calls throw, with the quoted field named in
    // the message.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
    // A debouncing listener lets only the first of rapid clicks through to onClick.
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
    SkirtTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.llContent = null;
    target.rvLeft = null;
    target.rvTop = null;
    target.refreshLayout = null;
    target.rvRight = null;

    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
  }
}
