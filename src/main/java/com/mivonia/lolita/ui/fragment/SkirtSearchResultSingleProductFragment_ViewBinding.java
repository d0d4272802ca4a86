/*
 * Binds the fragment's annotated view fields to views found under the given root and routes clicks
 * on both sort tabs to onViewClicked; unbind undoes all of it. The constructor throws when a
 * required view is missing or has the wrong type. The two click targets are kept in fields so
 * their listeners can be removed in unbind.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkirtSearchResultSingleProductFragment_ViewBinding implements Unbinder {
  private SkirtSearchResultSingleProductFragment target;

  private View viewFilterHot;
  private View viewFilterUpdate;

  @UiThread
  public SkirtSearchResultSingleProductFragment_ViewBinding(final SkirtSearchResultSingleProductFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The same view fills the tvFilterHot field and receives the click listener, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_filter_hot, "field 'tvFilterHot' and method 'onViewClicked'");
    target.tvFilterHot = Utils.castView(view, R.id.tv_filter_hot, "field 'tvFilterHot'", BLTextView.class);
    viewFilterHot = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_update, "field 'tvFilterUpdate' and method 'onViewClicked'");
    target.tvFilterUpdate = Utils.castView(view, R.id.tv_filter_update, "field 'tvFilterUpdate'", BLTextView.class);
    viewFilterUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtSearchResultSingleProductFragment target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
    target.tvFilterHot = null;
    target.tvFilterUpdate = null;

    // Removing the listeners stops the views from calling into the fragment after its fields have
    // been cleared.
    viewFilterHot.setOnClickListener(null);
    viewFilterHot = null;
    viewFilterUpdate.setOnClickListener(null);
    viewFilterUpdate = null;
  }
}
