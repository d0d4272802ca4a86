/*
 * Connects BuySkirtDialogNew to its layout. The constructor looks up each required view by id and
 * casts it into the dialog's matching field. It also gives tv_buy, iv_add, iv_reduce and
 * iv_product a DebouncingOnClickListener that forwards to onViewClicked. Those four views are also
 * kept in fields of their own so unbind can swap their listeners later. unbind clears the target
 * and every field, and a second call throws IllegalStateException.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class BuySkirtDialogNew_ViewBinding implements Unbinder {
  private BuySkirtDialogNew target;

  private View view2131297586;

  private View view2131296709;

  private View view2131296807;

  private View view2131296802;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field.
   */
  @UiThread
  public BuySkirtDialogNew_ViewBinding(BuySkirtDialogNew target, View source) {
    this.target = target;

    View view;
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
    target.rvHeadView = Utils.findRequiredViewAsType(source, R.id.rv_headview, "field 'rvHeadView'", RecyclerView.class);
    // One local view serves both the field cast and the click listener for each clickable id.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131297586 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onViewClicked'");
    target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called from the dialog's onDestroyView. Clearing target first makes any second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuySkirtDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc1 = null;
    target.tvPrice1 = null;
    target.tvDesc2 = null;
    target.tvPrice2 = null;
    target.llPrice = null;
    target.tvInventory = null;
    target.tvSelected = null;
    target.rvSku = null;
    target.rvHeadView = null;
    target.tvBuy = null;
    target.tv = null;
    target.ivAdd = null;
    target.tvBuyNum = null;
    target.ivReduce = null;
    target.ivProduct = null;

    // Each stored clickable view gets the listener from
    // DotOnclickListener.getDotOnclickListener(null) in place of the forwarding one. Then its
    // field is nulled so the binding keeps no reference to the view.
    view2131297586.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297586 = null;
    view2131296709.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296709 = null;
    view2131296807.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296807 = null;
    view2131296802.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296802 = null;
  }
}
