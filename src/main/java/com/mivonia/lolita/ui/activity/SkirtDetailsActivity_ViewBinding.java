/*
 * Ties SkirtDetailsActivity to its layout. The constructor resolves every listed id into the
 * activity's fields in a fixed order and gives fifteen views a debouncing listener. Each of those
 * listeners forwards to the activity's single onClick, which must tell them apart by view id.
 * Views that are both a field and a click source are found once, cast, and then wired; views that
 * are only click sources live solely in this binding's private fields. unbind nulls each activity
 * field and replaces each listener, and it can run only once per binding.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.mivonia.lolita.view.charts.LineChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds SkirtDetailsActivity's views by id and routes clicks on bltv_ruzhu, tv_zc, tv_jryc,
 * tv_dj_tx, tv_wk_tx, tv_operate, rl_product_info, title_share, tv_dynamic_all, tv_cd,
 * tv_cross_add, tv_cross_more, tv_used_add, tv_used_more, title_back to onClick.
 */
public class SkirtDetailsActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtDetailsActivity target;

  /**
   * Click-source views are kept so unbind can reach them. Six of them also sit in activity fields;
   * the nine from rlProductInfoView to titleBackView can be reached only through this binding.
   */
  private View bltvRuzhuView;

  private View tvZcView;

  private View tvJrycView;

  private View tvDjTxView;

  private View tvWkTxView;

  private View tvOperateView;

  private View rlProductInfoView;

  private View titleShareView;

  private View tvDynamicAllView;

  private View tvCdView;

  private View tvCrossAddView;

  private View tvCrossMoreView;

  private View tvUsedAddView;

  private View tvUsedMoreView;

  private View titleBackView;

  @UiThread
  public SkirtDetailsActivity_ViewBinding(SkirtDetailsActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtDetailsActivity_ViewBinding(final SkirtDetailsActivity target, View source) {
    // target is stored before any lookup. If a lookup below throws, the constructor aborts with
    // the fields assigned so far left on the activity, and there is no binding object to unbind.
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException when the id is missing or the view's class
    // does not match; the quoted text only names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvToDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvToDayPrice'", TextView.class);
    target.llCharts = Utils.findRequiredViewAsType(source, R.id.ll_charts, "field 'llCharts'", LinearLayout.class);
    target.ivChartsTop = Utils.findRequiredViewAsType(source, R.id.iv_charts_top, "field 'ivChartsTop'", ImageView.class);
    // chartView must be a LineChartView and banner a ViewPager (or a subclass) in the layout; any
    // other class fails the typed lookup.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", LineChartView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llPriceChart = Utils.findRequiredViewAsType(source, R.id.ll_price_chart, "field 'llPriceChart'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // vChartLine is taken as a plain View, so no type check applies and any view class with this
    // id is accepted.
    target.vChartLine = Utils.findRequiredView(source, R.id.v_chart_line, "field 'vChartLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // For a view that is both field and click source, findRequiredView runs once and castView then
    // checks the type. The same View object goes to the activity field, the binding's private
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.bltv_ruzhu, "field 'bltvRuzhu' and method 'onClick'");
    target.bltvRuzhu = Utils.castView(view, R.id.bltv_ruzhu, "field 'bltvRuzhu'", TextView.class);
    bltvRuzhuView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread. That flag is shared by all such listeners, so two buttons
    // tapped together fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is forwarded, so onClick must switch on p0's id to know which of
        // the fifteen sources fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onClick'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jryc, "field 'tvJryc' and method 'onClick'");
    target.tvJryc = Utils.castView(view, R.id.tv_jryc, "field 'tvJryc'", TextView.class);
    tvJrycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields resume between click sources. The interleaving only decides which lookup fails
    // first when several ids are missing from the layout.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvDjTime = Utils.findRequiredViewAsType(source, R.id.tv_dj_time, "field 'tvDjTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dj_tx, "field 'tvDjTx' and method 'onClick'");
    target.tvDjTx = Utils.castView(view, R.id.tv_dj_tx, "field 'tvDjTx'", TextView.class);
    tvDjTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvWkTime = Utils.findRequiredViewAsType(source, R.id.tv_wk_time, "field 'tvWkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wk_tx, "field 'tvWkTx' and method 'onClick'");
    target.tvWkTx = Utils.castView(view, R.id.tv_wk_tx, "field 'tvWkTx'", TextView.class);
    tvWkTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    // tvDyNum is filled from R.id.tv_dynamic_num; the field name and the id differ, so a layout
    // rename must follow the id.
    target.tvDyNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDyNum'", TextView.class);
    target.llZjdt = Utils.findRequiredViewAsType(source, R.id.ll_zjdt, "field 'llZjdt'", LinearLayout.class);
    target.rlBtm = Utils.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    target.llCross = Utils.findRequiredViewAsType(source, R.id.ll_cross, "field 'llCross'", LinearLayout.class);
    target.llUsed = Utils.findRequiredViewAsType(source, R.id.ll_used, "field 'llUsed'", LinearLayout.class);
    target.tvCrossTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_title, "field 'tvCrossTitle'", TextView.class);
    // nineCross and nineUsed must both be SkirtNineGridLayout instances, or the typed lookup
    // throws.
    target.nineCross = Utils.findRequiredViewAsType(source, R.id.nine_cross, "field 'nineCross'", SkirtNineGridLayout.class);
    target.nineUsed = Utils.findRequiredViewAsType(source, R.id.nine_used, "field 'nineUsed'", SkirtNineGridLayout.class);
    // tvOperate is the last view here that is both an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_used_title, "field 'tvUsedTitle'", TextView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    // From here to the end of the constructor the click sources have no activity field; their View
    // is reachable only through this binding's private fields.
    view = Utils.findRequiredView(source, R.id.rl_product_info, "method 'onClick'");
    rlProductInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onClick'");
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_all, "method 'onClick'");
    tvDynamicAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cd, "method 'onClick'");
    tvCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cross_add, "method 'onClick'");
    tvCrossAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cross_more, "method 'onClick'");
    tvCrossMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used_add, "method 'onClick'");
    tvUsedAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used_more, "method 'onClick'");
    tvUsedMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back is wired last. Since it is required, a missing id throws after every other field
    // and listener above is already in place.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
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
    SkirtDetailsActivity target = this.target;
    // Clearing target before anything else makes any repeated unbind fail here rather than null
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here. A new binding line needs a
    // matching null here, or the activity keeps that view after unbind.
    target.recyclerView = null;
    target.tvTodayTime = null;
    target.tvToDayPrice = null;
    target.llCharts = null;
    target.ivChartsTop = null;
    target.chartView = null;
    target.refreshLayout = null;
    target.rvRecommend = null;
    target.scrollView = null;
    target.llPriceChart = null;
    target.rl_root = null;
    target.vChartLine = null;
    target.rlTitle = null;
    target.titleTxt = null;
    target.banner = null;
    target.tvBrandName = null;
    target.tvProductName = null;
    target.bltvRuzhu = null;
    target.tvZc = null;
    target.tvJryc = null;
    target.tvAllMoney = null;
    target.tvDj = null;
    target.tvDjTime = null;
    target.tvDjTx = null;
    target.tvWk = null;
    target.tvWkTime = null;
    target.tvWkTx = null;
    target.tvSaleMoney = null;
    target.tvSaleTime = null;
    target.tvDyNum = null;
    target.llZjdt = null;
    target.rlBtm = null;
    target.llCross = null;
    target.llUsed = null;
    target.tvCrossTitle = null;
    target.nineCross = null;
    target.nineUsed = null;
    target.tvOperate = null;
    target.tvUsedTitle = null;
    target.tv_indicator = null;

    // Each listener is replaced before the binding's reference is nulled, which drops the activity
    // reference captured by the debouncing listener; nulling the field alone would leave the view
    // holding that listener.
    bltvRuzhuView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    bltvRuzhuView = null;
    tvZcView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvZcView = null;
    tvJrycView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvJrycView = null;
    tvDjTxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDjTxView = null;
    tvWkTxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWkTxView = null;
    tvOperateView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvOperateView = null;
    // These nine views have no activity field, so this is the only place their listeners are
    // released.
    rlProductInfoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlProductInfoView = null;
    titleShareView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleShareView = null;
    tvDynamicAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvDynamicAllView = null;
    tvCdView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCdView = null;
    tvCrossAddView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCrossAddView = null;
    tvCrossMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCrossMoreView = null;
    tvUsedAddView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvUsedAddView = null;
    tvUsedMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvUsedMoreView = null;
    // title_back is released last, in the same order it was wired.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
