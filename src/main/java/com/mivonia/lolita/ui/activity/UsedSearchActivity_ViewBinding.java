/*
 * Connects the search activity's views and click handlers to a root view and later releases them.
 * The constructor looks up each required view by id and stores the typed ones on the activity.
 * Clicks on the three tabs and the back button are routed to the activity's onClick through
 * debouncing listeners. Those four views are also kept in fields so unbind can detach their
 * listeners. unbind clears the activity's view fields and these references, and may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsedSearchActivity_ViewBinding implements Unbinder {
  private UsedSearchActivity target;

  private View view7f090513;

  private View view7f090501;

  private View view7f090532;

  private View view7f0904dc;

  @UiThread
  public UsedSearchActivity_ViewBinding(UsedSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedSearchActivity_ViewBinding(final UsedSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", BLTextView.class);
    view7f090513 = view;
    // The debouncing listener drops a click arriving before the previous click's reset runs, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", BLTextView.class);
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", BLTextView.class);
    view7f090532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no listener, so each is found and cast in one call and no extra reference
    // is kept here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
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
    UsedSearchActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tv2 = null;
    target.tvBuy = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each listener is cleared before its reference is dropped, so the view no longer calls back
    // into the activity.
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
