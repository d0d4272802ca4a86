/*
 * Assigns SkirtSearchResultActivity's four view fields from views found by id and routes clicks on
 * tvSearch and the title back button to its onClick. unbind sets the fields to null, swaps out
 * both click listeners, and throws if called twice. A missing id or a view of the wrong class
 * fails at bind time rather than on first use.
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
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtSearchResultActivity_ViewBinding implements Unbinder {
  private SkirtSearchResultActivity target;

  private View tvSearchClickView;

  private View titleBackClickView;

  @UiThread
  public SkirtSearchResultActivity_ViewBinding(SkirtSearchResultActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtSearchResultActivity_ViewBinding(final SkirtSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // etSearch gets no click handler here; its keyboard search action is set up in the activity's
    // initView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // title_back has no field in the activity; only its view is kept here so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClickView = view;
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
    SkirtSearchResultActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Both views get a listener wrapped from null, so they no longer hold the anonymous listeners
    // that reference the activity.
    tvSearchClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSearchClickView = null;
    titleBackClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClickView = null;
  }
}
