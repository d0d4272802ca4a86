/*
 * Binds the views of an inflated UsedFragment layout into the fragment's fields and sends clicks
 * on seven of them to the fragment's single onViewClicked handler, then undoes all of it in
 * unbind. The constructor looks up each id in source and casts the view where the field has a
 * narrower type. It keeps every clickable view in a private field of its own, so unbind can detach
 * the listeners after the fragment's fields are cleared. unbind works once; the target reference
 * it clears is what makes a second call throw.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class UsedFragment_ViewBinding implements Unbinder {
  // marker field of the TalkingData codeless plugin
  int _talking_data_codeless_plugin_modified;
  /**
   * Set in the constructor and nulled by unbind, which uses a null value here to detect a repeated
   * unbind.
   */
  private UsedFragment target;

/**
 * These references are kept apart from the fragment's fields because iv_select_filter has no
 * fragment field at all, and unbind nulls the fragment's fields before it resets the listeners.
 */
private View tvSearchView;
private View tvBottomView;
private View viewFilterBgView;
private View tvAllView;
private View tv2View;
private View tvBuyView;
private View ivSelectFilterView;

  @UiThread
  public UsedFragment_ViewBinding(final UsedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the member in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", BLTextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'onViewClicked'");
    target.tv_bottom = Utils.castView(view, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background view is stored as a plain View, so it needs no cast step.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewFilterBg' and method 'onViewClicked'");
    target.viewFilterBg = view;
    viewFilterBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv and, further down, rlFilter are only bound to fields and get no click listener.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", BLTextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", BLTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", BLTextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", BLRelativeLayout.class);
    // This view only gets a listener and is never stored on the fragment, so ivSelectFilterView is
    // the one reference to it.
    view = Utils.findRequiredView(source, R.id.iv_select_filter, "method 'onViewClicked'");
    ivSelectFilterView = view;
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
    UsedFragment target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the state counts as unbound even if a later step throws.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.tv_bottom = null;
    target.viewFilterBg = null;
    target.tv = null;
    target.tvAll = null;
    target.tv2 = null;
    target.tvBuy = null;
    target.rlFilter = null;

    // Each click listener is swapped for whatever DotOnclickListener.getDotOnclickListener(null)
    // returns before the stored view is dropped, so the old handler no longer reaches the unbound
    // fragment.
    tvSearchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSearchView = null;
    tvBottomView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBottomView = null;
    viewFilterBgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewFilterBgView = null;
    tvAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAllView = null;
    tv2View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tv2View = null;
    tvBuyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBuyView = null;
    ivSelectFilterView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivSelectFilterView = null;
  }
}
