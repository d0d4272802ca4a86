/*
 * Binds the views of the order-detail screen to fields on an OrderDetailActivity and wires five of
 * them to its click handler. The constructor looks up each view by resource id in a root view,
 * casts it to the field's declared type and stores it on the activity. The title back button, the
 * two copy buttons, the product summary row and the bottom button all forward clicks to the same
 * target.onViewClicked, which has to tell them apart by the clicked view. unbind() reverses this:
 * it drops every field reference on the activity, replaces the listeners on the five kept views
 * and can succeed only once.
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
import com.tendcloud.dot.DotOnclickListener;

/**
 * Holds the bound activity and the five clickable views between binding and unbinding; those views
 * are kept here because unbind clears the activity's own fields before it resets their listeners.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can replace this view's click listener; the four fields below serve the
   * same purpose for the other clickable views.
   */
  private View titleBackView;

  private View tvCopyView;

  private View rlBuySkirtBaseInfoView;

  private View tvOrderNumCopyView;

  private View tvButtonView;

  /**
   * Binds against the whole window, so the activity's content view must already be set or the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the window's top-level view, so every id in the inflated layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up under source and assigns them to target's fields in order; the first id that is
   * missing or has the wrong type throws and stops binding there.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException if the id is absent, and puts
    // this description in the message to name the field and handler involved; castView then checks
    // the type separately.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // A debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this one handler, passing the clicked view so it can
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    // This helper does the lookup and the cast in one step and is used for views that need no
    // listener.
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // Bound as a plain View because only its visibility or layout matters here, not a widget type.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.llPayTimeCountdown = Utils.findRequiredViewAsType(source, R.id.ll_pay_time_countdown, "field 'llPayTimeCountdown'", BLLinearLayout.class);
    target.rlWeikuanTips = Utils.findRequiredViewAsType(source, R.id.rl_weikuan_tips, "field 'rlWeikuanTips'", BLRelativeLayout.class);
    target.tv_weikuan_tips_phone = Utils.findRequiredViewAsType(source, R.id.tv_weikuan_tips_phone, "field 'tv_weikuan_tips_phone'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivToAddress = Utils.findRequiredViewAsType(source, R.id.iv_to_address, "field 'ivToAddress'", ImageView.class);
    target.rlSelectedAdress = Utils.findRequiredViewAsType(source, R.id.rl_selected_adress, "field 'rlSelectedAdress'", BLRelativeLayout.class);
    target.tvWuliuName = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_name, "field 'tvWuliuName'", TextView.class);
    target.tvTrackingNum = Utils.findRequiredViewAsType(source, R.id.tv_tracking_num, "field 'tvTrackingNum'", TextView.class);
    // Assigns the activity's field named view; this is separate from the local variable view,
    // which is reused for each clickable lookup.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The local view is reassigned here; the previous value has already been saved in
    // titleBackView, so nothing is lost.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWuliu = Utils.findRequiredViewAsType(source, R.id.rl_wuliu, "field 'rlWuliu'", BLRelativeLayout.class);
    target.ivSkirtPic = Utils.findRequiredViewAsType(source, R.id.iv_skirt_pic, "field 'ivSkirtPic'", ImageView.class);
    target.tvSkirtName = Utils.findRequiredViewAsType(source, R.id.tv_skirt_name, "field 'tvSkirtName'", TextView.class);
    target.tvSkirtBrand = Utils.findRequiredViewAsType(source, R.id.tv_skirt_brand, "field 'tvSkirtBrand'", TextView.class);
    target.tvSkirtSelectType = Utils.findRequiredViewAsType(source, R.id.tv_skirt_select_type, "field 'tvSkirtSelectType'", TextView.class);
    target.tvSkirtInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_skirt_info_price, "field 'tvSkirtInfoPrice'", TextView.class);
    target.tvSkirtNum = Utils.findRequiredViewAsType(source, R.id.tv_skirt_num, "field 'tvSkirtNum'", TextView.class);
    // The whole product summary row is clickable, not just one child; clicks anywhere on it reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_buy_skirt_base_info, "field 'rlBuySkirtBaseInfo' and method 'onViewClicked'");
    target.rlBuySkirtBaseInfo = Utils.castView(view, R.id.rl_buy_skirt_base_info, "field 'rlBuySkirtBaseInfo'", BLRelativeLayout.class);
    rlBuySkirtBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgressPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point1, "field 'tvProgressPoint1'", TextView.class);
    target.tvProgressPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point2, "field 'tvProgressPoint2'", TextView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.tvProgressDingjin = Utils.findRequiredViewAsType(source, R.id.tv_progress_dingjin, "field 'tvProgressDingjin'", TextView.class);
    target.tvProgressWeikuan = Utils.findRequiredViewAsType(source, R.id.tv_progress_weikuan, "field 'tvProgressWeikuan'", TextView.class);
    target.tvProgressWeikuanStart = Utils.findRequiredViewAsType(source, R.id.tv_progress_weikuan_start, "field 'tvProgressWeikuanStart'", TextView.class);
    target.tvProgressYunfei = Utils.findRequiredViewAsType(source, R.id.tv_progress_yunfei, "field 'tvProgressYunfei'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvPrice1Name = Utils.findRequiredViewAsType(source, R.id.tv_price1_name, "field 'tvPrice1Name'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.rlPrice1 = Utils.findRequiredViewAsType(source, R.id.rl_price1, "field 'rlPrice1'", RelativeLayout.class);
    target.tvPrice2Name = Utils.findRequiredViewAsType(source, R.id.tv_price2_name, "field 'tvPrice2Name'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.rlPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_price2, "field 'rlPrice2'", RelativeLayout.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    target.tvPrice3Name = Utils.findRequiredViewAsType(source, R.id.tv_price3_name, "field 'tvPrice3Name'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.rlPrice3 = Utils.findRequiredViewAsType(source, R.id.rl_price3, "field 'rlPrice3'", RelativeLayout.class);
    target.viewPriceLine = Utils.findRequiredView(source, R.id.view_price_line, "field 'viewPriceLine'");
    target.tvPriceTotalName = Utils.findRequiredViewAsType(source, R.id.tv_price_total_name, "field 'tvPriceTotalName'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.rlPriceTotal = Utils.findRequiredViewAsType(source, R.id.rl_price_total, "field 'rlPriceTotal'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The order-number copy button has its own id, separate from tv_copy above, so onViewClicked
    // can tell the two copy actions apart.
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy, "field 'tvOrderNumCopy' and method 'onViewClicked'");
    target.tvOrderNumCopy = Utils.castView(view, R.id.tv_order_num_copy, "field 'tvOrderNumCopy'", TextView.class);
    tvOrderNumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.rlDealTime = Utils.findRequiredViewAsType(source, R.id.rl_deal_time, "field 'rlDealTime'", RelativeLayout.class);
    // The bottom action button uses the same handler as the others.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound last; the activity typically reaches it only after every other
    // field has been set.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  /**
   * Must run at most once per binding, and not before the constructor has finished, because the
   * listener fields below are dereferenced without null checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the activity even if a later step throws.
    this.target = null;

    // After this point every bound field on the activity is null, so any code that touches a view
    // later gets a NullPointerException.
    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.tv1 = null;
    target.tvTopDesc = null;
    target.llPayTimeCountdown = null;
    target.rlWeikuanTips = null;
    target.tv_weikuan_tips_phone = null;
    target.ivName = null;
    target.tvName = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.ivToAddress = null;
    target.rlSelectedAdress = null;
    target.tvWuliuName = null;
    target.tvTrackingNum = null;
    target.view = null;
    target.tvCopy = null;
    target.rlWuliu = null;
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
    target.tvPrice1Name = null;
    target.tvPrice1 = null;
    target.rlPrice1 = null;
    target.tvPrice2Name = null;
    target.tvPrice2 = null;
    target.rlPrice2 = null;
    target.ll_pay_way = null;
    target.tvPrice3Name = null;
    target.tvPrice3 = null;
    target.rlPrice3 = null;
    target.viewPriceLine = null;
    target.tvPriceTotalName = null;
    target.tvPriceTotal = null;
    target.rlPriceTotal = null;
    target.tvOrderNum = null;
    target.tvOrderNumCopy = null;
    target.view2 = null;
    target.tvOrderTime = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
    target.tvDealTime = null;
    target.rlDealTime = null;
    target.tvButton = null;
    target.ll_root = null;

    // Each clickable view gets its listener replaced with the value DotOnclickListener returns for
    // a null argument, and its field is dropped so this binding no longer holds the view.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvCopyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCopyView = null;
    rlBuySkirtBaseInfoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlBuySkirtBaseInfoView = null;
    tvOrderNumCopyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvOrderNumCopyView = null;
    tvButtonView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvButtonView = null;
  }
}
