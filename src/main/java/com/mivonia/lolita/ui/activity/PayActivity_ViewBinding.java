/*
 * Binds the pay screen's views to 30 fields of a PayActivity and sends taps on six of them to the
 * activity's single onViewClicked(View) handler. The constructor looks up each view by resource id
 * in a source view tree and stores it on the target. For each clickable view it also keeps its own
 * reference, so the listener can be replaced later. unbind reverses this: it clears every field it
 * set, then swaps the six listeners out, and it may run only once per binding.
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

public class PayActivity_ViewBinding implements Unbinder {
  // Marker field of the TalkingData codeless plugin
  int _talking_data_codeless_plugin_modified;

  /**
   * The activity being bound. unbind sets this to null, so a later unbind call fails instead of
   * clearing twice.
   */
  private PayActivity target;

  /**
   * This field and the five View fields below hold the clickable views apart from the activity's
   * fields. unbind nulls the activity's fields first and still needs these references to replace
   * the click listeners.
   */
  private View titleBackView;

  private View rlPayAliView;

  private View rlPayWxView;

  private View tvPayNowView;

  private View rlEmptyAddressView;

  private View rlSelectedAdressView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the id
   * is absent from source or the view has the wrong class, and the quoted description is part of
   * its message. Binding then stops part way, and fields assigned before the failure stay
   * assigned.
   */
  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped, cast with the same id so a type error names it,
    // remembered in a private field, and only then given a listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a further tap that arrives before it re-enables itself, so a
    // quick double tap calls onViewClicked once. The clicked view is passed through, so
    // onViewClicked must tell the six views apart by id.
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
    // titleLine is bound as a plain View with no cast, so a view of any class with this id is
    // accepted.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tvTimeCountdown = Utils.findRequiredViewAsType(source, R.id.tv_time_countdown, "field 'tvTimeCountdown'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llPayTimeCountdown = Utils.findRequiredViewAsType(source, R.id.ll_pay_time_countdown, "field 'llPayTimeCountdown'", BLLinearLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", BLTextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottonPay = Utils.findRequiredViewAsType(source, R.id.rl_botton_pay, "field 'rlBottonPay'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field cleared before any other work. A second unbind
    // call therefore reaches the null check and throws.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views. Code that reads these
    // fields after unbind gets null.
    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.tvTimeCountdown = null;
    target.tvPayPrice = null;
    target.llPayTimeCountdown = null;
    target.ivAli = null;
    target.tv1 = null;
    target.ivAliPay = null;
    target.rlPayAli = null;
    target.ivWeixin = null;
    target.tv2 = null;
    target.ivWeixinPay = null;
    target.rlPayWx = null;
    target.llPaySelect = null;
    target.tvPayNow = null;
    target.rlBottonPay = null;
    target.llRoot = null;
    target.rlEmptyAddress = null;
    target.ivName = null;
    target.tvName = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.ivToAddress = null;
    target.rlSelectedAdress = null;
    target.llAddressRoot = null;

    // Each clickable view gets whatever the factory returns for a null argument instead of a plain
    // null listener. Only then is the stored reference dropped, because the call needs the view.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    rlPayAliView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlPayAliView = null;
    rlPayWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlPayWxView = null;
    tvPayNowView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvPayNowView = null;
    rlEmptyAddressView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlEmptyAddressView = null;
    rlSelectedAdressView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlSelectedAdressView = null;
  }
}
