/*
 * Connects the fragment's annotated fields to views found by id under the given root view, and
 * sends clicks on both filter views through debouncing listeners to onViewClicked. unbind reverses
 * this once: it nulls the fragment's fields and its own and detaches both click listeners, and a
 * second call throws.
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
import com.tendcloud.dot.DotOnclickListener;

public class SkirtSearchResultCommunityFragment_ViewBinding implements Unbinder {
  private SkirtSearchResultCommunityFragment target;

  /**
   * Kept here because unbind nulls the fragment's fields before it detaches the listeners.
   */
  private View viewFilterNew;
  private View viewFilterHot;

  @UiThread
  public SkirtSearchResultCommunityFragment_ViewBinding(final SkirtSearchResultCommunityFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    View view;
    // Fails if the id is absent; the message names both the field and the method bound to this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_filter_new, "field 'tvFilterNew' and method 'onViewClicked'");
    target.tvFilterNew = Utils.castView(view, R.id.tv_filter_new, "field 'tvFilterNew'", BLTextView.class);
    viewFilterNew = view;
    // Taps in quick succession are collapsed by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_hot, "field 'tvFilterHot' and method 'onViewClicked'");
    target.tvFilterHot = Utils.castView(view, R.id.tv_filter_hot, "field 'tvFilterHot'", BLTextView.class);
    viewFilterHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtSearchResultCommunityFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of reaching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
    target.tvFilterNew = null;
    target.tvFilterHot = null;

    // The listener is replaced by what DotOnclickListener returns for null, dropping the one that
    // held the fragment.
    viewFilterNew.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewFilterNew = null;
    viewFilterHot.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewFilterHot = null;
  }
}
