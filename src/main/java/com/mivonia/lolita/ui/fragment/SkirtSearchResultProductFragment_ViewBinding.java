/*
 * Binds the fragment's layout views by id into its fields and routes taps on the four sort
 * controls to onViewClicked. The constructor does all binding. unbind must be called once after
 * that to null the fields and replace the click listeners, and a second call throws.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class SkirtSearchResultProductFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  private SkirtSearchResultProductFragment target;

  /**
   * Holds the four clickable views separately so unbind can still replace their listeners after
   * the fragment's fields are nulled.
   */
  private View tvFilterAllView;
  private View tvFilterSalesView;
  private View llFilterPriceView;
  private View tvFilterNewView;

  @UiThread
  public SkirtSearchResultProductFragment_ViewBinding(final SkirtSearchResultProductFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the layout lacks that id or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The view is looked up once, then cast for the field and also kept, so the same instance gets
    // the listener now and has it replaced in unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter_all, "field 'tvFilterAll' and method 'onViewClicked'");
    target.tvFilterAll = Utils.castView(view, R.id.tv_filter_all, "field 'tvFilterAll'", BLTextView.class);
    tvFilterAllView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // overlapping loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sales, "field 'tvFilterSales' and method 'onViewClicked'");
    target.tvFilterSales = Utils.castView(view, R.id.tv_filter_sales, "field 'tvFilterSales'", BLTextView.class);
    tvFilterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text and arrow get no listener of their own. Price taps go through the
    // ll_filter_price container.
    target.tvFilterPrice = Utils.findRequiredViewAsType(source, R.id.tv_filter_price, "field 'tvFilterPrice'", BLTextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_price, "field 'llFilterPrice' and method 'onViewClicked'");
    target.llFilterPrice = Utils.castView(view, R.id.ll_filter_price, "field 'llFilterPrice'", LinearLayout.class);
    llFilterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_new, "field 'tvFilterNew' and method 'onViewClicked'");
    target.tvFilterNew = Utils.castView(view, R.id.tv_filter_new, "field 'tvFilterNew'", BLTextView.class);
    tvFilterNewView = view;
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
    SkirtSearchResultProductFragment target = this.target;
    // target is nulled on the first call, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
    target.tvFilterAll = null;
    target.tvFilterSales = null;
    target.tvFilterPrice = null;
    target.ivPrice = null;
    target.llFilterPrice = null;
    target.tvFilterNew = null;

    // Each kept view gets the listener returned for null before its reference is dropped.
    tvFilterAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFilterAllView = null;
    tvFilterSalesView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFilterSalesView = null;
    llFilterPriceView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llFilterPriceView = null;
    tvFilterNewView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFilterNewView = null;
  }
}
