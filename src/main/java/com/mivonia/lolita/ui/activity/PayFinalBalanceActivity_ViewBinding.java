/*
 * Binds 54 fields of a PayFinalBalanceActivity to views found by resource id. Seven of those views
 * are made clickable, and their taps go to the activity's single onViewClicked(View). The
 * constructor resolves every view from a source tree and assigns it to the target. For the seven
 * clickable views it also attaches a debouncing listener and keeps the view in a private field.
 * unbind may run only once: it nulls every bound field, then uses the private fields to replace
 * those seven listeners.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class PayFinalBalanceActivity_ViewBinding implements Unbinder {
  // Marker field of the TalkingData codeless plugin
  int _talking_data_codeless_plugin_modified;

  /**
   * The activity being bound. unbind sets this to null, which makes any repeated unbind throw.
   */
  private PayFinalBalanceActivity target;

  /**
   * This field and the six View fields below keep the clickable views apart from the activity's
   * own fields. unbind clears those fields before it resets listeners, so it relies on these
   * copies.
   */
  private View titleBackView;

  private View rlEmptyAddressView;

  private View rlSelectedAdressView;

  private View rlCouponSelectView;

  private View rlPayAliView;

  private View rlPayWxView;

  private View tvPayFinalNowView;

  @UiThread
  public PayFinalBalanceActivity_ViewBinding(PayFinalBalanceActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run strictly in the order written. A missing id or a view of the wrong class throws
   * IllegalStateException naming the field from its description string. Fields bound before the
   * failure stay set, and later ones stay unset.
   */
  @UiThread
  public PayFinalBalanceActivity_ViewBinding(final PayFinalBalanceActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped, then cast with its id for error reporting, stored in
    // its private field, and only after that given a listener. A cast failure therefore leaves no
    // listener attached.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing wrapper drops a repeat tap that comes before it re-enables itself, so
    // onViewClicked runs once for a fast double tap. Every clickable view forwards itself here, so
    // the handler must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // Bound without a type check, so a view of any class with this id satisfies it;
    // viewDingjinLine below is bound the same way.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // The empty-address row and the selected-address row both go through the same handler. Which
    // one the user can reach depends on the visibility the activity sets, not on anything here.
    view = Utils.findRequiredView(source, R.id.rl_empty_address, "field 'rlEmptyAddress' and method 'onViewClicked'");
    target.rlEmptyAddress = Utils.castView(view, R.id.rl_empty_address, "field 'rlEmptyAddress'", RelativeLayout.class);
    rlEmptyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivToAddress = Utils.findRequiredViewAsType(source, R.id.iv_to_address, "field 'ivToAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_selected_adress, "field 'rlSelectedAdress' and method 'onViewClicked'");
    target.rlSelectedAdress = Utils.castView(view, R.id.rl_selected_adress, "field 'rlSelectedAdress'", BLRelativeLayout.class);
    rlSelectedAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressRoot = Utils.findRequiredViewAsType(source, R.id.ll_address_root, "field 'llAddressRoot'", BLLinearLayout.class);
    target.tvYushouDesc = Utils.findRequiredViewAsType(source, R.id.tv_yushou_desc, "field 'tvYushouDesc'", TextView.class);
    target.tvYushouLine = Utils.findRequiredViewAsType(source, R.id.tv_yushou_line, "field 'tvYushouLine'", TextView.class);
    target.ivSkirtPic = Utils.findRequiredViewAsType(source, R.id.iv_skirt_pic, "field 'ivSkirtPic'", ImageView.class);
    target.tvSkirtName = Utils.findRequiredViewAsType(source, R.id.tv_skirt_name, "field 'tvSkirtName'", TextView.class);
    target.tvSkirtBrand = Utils.findRequiredViewAsType(source, R.id.tv_skirt_brand, "field 'tvSkirtBrand'", TextView.class);
    target.tvSkirtSelectType = Utils.findRequiredViewAsType(source, R.id.tv_skirt_select_type, "field 'tvSkirtSelectType'", TextView.class);
    target.tvSkirtInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_skirt_info_price, "field 'tvSkirtInfoPrice'", TextView.class);
    target.tvSkirtNum = Utils.findRequiredViewAsType(source, R.id.tv_skirt_num, "field 'tvSkirtNum'", TextView.class);
    target.rlBuySkirtBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_buy_skirt_base_info, "field 'rlBuySkirtBaseInfo'", BLRelativeLayout.class);
    target.tvProgressPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point1, "field 'tvProgressPoint1'", TextView.class);
    target.tvProgressPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point2, "field 'tvProgressPoint2'", TextView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.tvProgressDingjin = Utils.findRequiredViewAsType(source, R.id.tv_progress_dingjin, "field 'tvProgressDingjin'", TextView.class);
    target.tvProgressWeikuan = Utils.findRequiredViewAsType(source, R.id.tv_progress_weikuan, "field 'tvProgressWeikuan'", TextView.class);
    target.tvProgressWeikuanStart = Utils.findRequiredViewAsType(source, R.id.tv_progress_weikuan_start, "field 'tvProgressWeikuanStart'", TextView.class);
    target.tvProgressYunfei = Utils.findRequiredViewAsType(source, R.id.tv_progress_yunfei, "field 'tvProgressYunfei'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // A plain View like titleLine, so no cast error can arise for this id.
    target.viewDingjinLine = Utils.findRequiredView(source, R.id.view_dingjin_line, "field 'viewDingjinLine'");
    target.tvCouponSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select_price, "field 'tvCouponSelectPrice'", TextView.class);
    // The coupon row is the only clickable view in the middle of the screen's bindings. It shares
    // onViewClicked with the rest, so a new id branch there is needed to react to it.
    view = Utils.findRequiredView(source, R.id.rl_coupon_select, "field 'rlCouponSelect' and method 'onViewClicked'");
    target.rlCouponSelect = Utils.castView(view, R.id.rl_coupon_select, "field 'rlCouponSelect'", RelativeLayout.class);
    rlCouponSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItem2Name = Utils.findRequiredViewAsType(source, R.id.tv_item2_name, "field 'tvItem2Name'", TextView.class);
    target.tvItem2Desc = Utils.findRequiredViewAsType(source, R.id.tv_item2_desc, "field 'tvItem2Desc'", TextView.class);
    target.rlItem2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    target.tvItem3Name = Utils.findRequiredViewAsType(source, R.id.tv_item3_name, "field 'tvItem3Name'", TextView.class);
    target.tvItem3Desc = Utils.findRequiredViewAsType(source, R.id.tv_item3_desc, "field 'tvItem3Desc'", TextView.class);
    target.rlItem3 = Utils.findRequiredViewAsType(source, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    // The two payment-method rows use the same ids as on PayActivity's screen. A handler that
    // switches on these ids can treat them alike on both screens.
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "field 'rlPayAli' and method 'onViewClicked'");
    target.rlPayAli = Utils.castView(view, R.id.rl_pay_ali, "field 'rlPayAli'", RelativeLayout.class);
    rlPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ivWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay, "field 'ivWeixinPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "field 'rlPayWx' and method 'onViewClicked'");
    target.rlPayWx = Utils.castView(view, R.id.rl_pay_wx, "field 'rlPayWx'", RelativeLayout.class);
    rlPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPaySelect = Utils.findRequiredViewAsType(source, R.id.ll_pay_select, "field 'llPaySelect'", BLLinearLayout.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    // The pay button's id is tv_pay_final_now, not the tv_pay_now that PayActivity binds.
    // onViewClicked in this activity must match this id for the button to do anything.
    view = Utils.findRequiredView(source, R.id.tv_pay_final_now, "field 'tvPayFinalNow' and method 'onViewClicked'");
    target.tvPayFinalNow = Utils.castView(view, R.id.tv_pay_final_now, "field 'tvPayFinalNow'", BLTextView.class);
    tvPayFinalNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups are plain fields with no listener. A failure here still leaves all
    // seven listeners attached.
    target.rlBottonPay = Utils.findRequiredViewAsType(source, R.id.rl_botton_pay, "field 'rlBottonPay'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFinalBalanceActivity target = this.target;
    // Copying the target and clearing the field before any other work makes unbind one-shot. The
    // second call finds null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 54 fields set by the constructor are nulled, so the activity no longer holds its views.
    // Any later read of these fields returns null, including from a click that is already queued.
    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.rlEmptyAddress = null;
    target.ivName = null;
    target.tvName = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.ivToAddress = null;
    target.rlSelectedAdress = null;
    target.llAddressRoot = null;
    target.tvYushouDesc = null;
    target.tvYushouLine = null;
    target.ivSkirtPic = null;
    target.tvSkirtName = null;
    target.tvSkirtBrand = null;
    target.tvSkirtSelectType = null;
    target.tvSkirtInfoPrice = null;
    target.tvSkirtNum = null;
    target.rlBuySkirtBaseInfo = null;
    target.tvProgressPoint1 = null;
    target.tvProgressPoint2 = null;
    target.llPoint = null;
    target.tvProgressDingjin = null;
    target.tvProgressWeikuan = null;
    target.tvProgressWeikuanStart = null;
    target.tvProgressYunfei = null;
    target.rlProgress = null;
    target.viewDingjinLine = null;
    target.tvCouponSelectPrice = null;
    target.rlCouponSelect = null;
    target.tvItem2Name = null;
    target.tvItem2Desc = null;
    target.rlItem2 = null;
    target.tvItem3Name = null;
    target.tvItem3Desc = null;
    target.rlItem3 = null;
    target.ivAli = null;
    target.tv1 = null;
    target.ivAliPay = null;
    target.rlPayAli = null;
    target.ivWeixin = null;
    target.tv2 = null;
    target.ivWeixinPay = null;
    target.rlPayWx = null;
    target.llPaySelect = null;
    target.tvPriceBottom = null;
    target.tvPayFinalNow = null;
    target.rlBottonPay = null;
    target.llRoot = null;

    // Listeners are replaced in constructor order. Each one is set to the factory's result for a
    // null argument, not to a plain null, and the private reference is cleared right after.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    rlEmptyAddressView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlEmptyAddressView = null;
    rlSelectedAdressView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlSelectedAdressView = null;
    rlCouponSelectView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlCouponSelectView = null;
    rlPayAliView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlPayAliView = null;
    rlPayWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlPayWxView = null;
    // The pay button is reset last. Each reset uses its private field before nulling it, because
    // the activity field for the same view was already cleared above.
    tvPayFinalNowView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvPayFinalNowView = null;
  }
}
