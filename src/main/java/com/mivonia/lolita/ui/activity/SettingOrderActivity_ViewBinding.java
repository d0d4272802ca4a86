/*
 * Connects SettingOrderActivity to its inflated layout. The constructor looks up each view by id
 * under a root view and stores 19 of them in the activity's fields. It gives 17 clickable views a
 * debouncing listener that forwards every click to the activity's one onViewClicked method. It
 * also keeps the clickable views in this class's own fields, because 8 of them have no activity
 * field and unbind needs them all. unbind reverses this work: it nulls the 19 activity fields,
 * replaces the listener on the 17 kept views and drops them, and it throws if it is called again.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * One instance serves one activity, from a constructor call that succeeds until its single unbind
 * call.
 */
public class SettingOrderActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * This is the activity whose fields get filled. unbind reads and clears it, and treats null as
     * proof that the bindings were already cleared.
     */
    private SettingOrderActivity target;

    /**
     * These clickable views are kept so unbind can replace their listeners after the activity's
     * references are gone. The last eight are held only here, because the activity has no field
     * for them.
     */
    private View view7f0901df;
    private View view7f090516;
    private View view7f090634;
    private View view7f09062f;
    private View view7f090631;
    private View view7f090635;
    private View view7f09062e;
    private View view7f090511;
    private View view7f09061c;
    private View view7f0906a4;
    private View view7f090727;
    private View view7f090409;
    private View view7f090721;
    private View view7f0905a3;
    private View view7f0905ff;
    private View view7f090674;
    private View view7f09070a;

    @UiThread
    public SettingOrderActivity_ViewBinding(SettingOrderActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set. Otherwise the first required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingOrderActivity_ViewBinding(final SettingOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in the message, when the id is absent or the view cannot be cast to the given class.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // This scratch variable is reused by each clickable block: find the view, cast it into the
        // activity field if there is one, keep it in this class's field, then attach the
        // forwarding listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f0901df = view;
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, and
        // re-enables it with a posted runnable. A second tap that lands before that runnable runs
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All 17 listeners call the same method with the clicked view, so the handler must
                // tell the sources apart by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
        target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The order views below are both fields and click sources, so each goes through
        // findRequiredView and then castView, which reports a wrong type using the field
        // description.
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        view7f090516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
        target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        view7f090634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_final_pay, "field 'tvOrderFinalPay' and method 'onViewClicked'");
        target.tvOrderFinalPay = Utils.castView(view, R.id.tv_order_final_pay, "field 'tvOrderFinalPay'", TextView.class);
        view7f09062f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_nosend_product, "field 'tvOrderNosendProduct' and method 'onViewClicked'");
        target.tvOrderNosendProduct = Utils.castView(view, R.id.tv_order_nosend_product, "field 'tvOrderNosendProduct'", TextView.class);
        view7f090631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_send, "field 'tvOrderSend' and method 'onViewClicked'");
        target.tvOrderSend = Utils.castView(view, R.id.tv_order_send, "field 'tvOrderSend'", TextView.class);
        view7f090635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_complete, "field 'tvOrderComplete' and method 'onViewClicked'");
        target.tvOrderComplete = Utils.castView(view, R.id.tv_order_complete, "field 'tvOrderComplete'", TextView.class);
        view7f09062e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_manager, "field 'tvAddressManager' and method 'onViewClicked'");
        target.tvAddressManager = Utils.castView(view, R.id.tv_address_manager, "field 'tvAddressManager'", TextView.class);
        view7f090511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_coupon, "field 'tvMyCoupon' and method 'onViewClicked'");
        target.tvMyCoupon = Utils.castView(view, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
        view7f09061c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on the views are click-only. The description names just the method, the result
        // is never cast or assigned to the activity, and the field here is the only reference
        // unbind can use.
        view = Utils.findRequiredView(source, R.id.tv_sfrz, "method 'onViewClicked'");
        view7f0906a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhaq, "method 'onViewClicked'");
        view7f090727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rl_sy is a layout rather than a text view. findRequiredView returns a plain View, so any
        // view type can serve as a click source here.
        view = Utils.findRequiredView(source, R.id.rl_sy, "method 'onViewClicked'");
        view7f090409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yjfk, "method 'onViewClicked'");
        view7f090721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gywm, "method 'onViewClicked'");
        view7f0905a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jcgx, "method 'onViewClicked'");
        view7f0905ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit_login, "method 'onViewClicked'");
        view7f090674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wdes, "method 'onViewClicked'");
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingOrderActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fails for any later call even if a step
        // below throws.
        this.target = null;

        // Drops the activity's 19 view references, matching the fields the constructor set.
        target.scrollView = null;
        target.rlTop = null;
        target.ivBg = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.tvState = null;
        target.titleBar = null;
        target.rivHead = null;
        target.ivFrame = null;
        target.ivItemAuth = null;
        target.tvName = null;
        target.tvAllOrder = null;
        target.tvOrderPay = null;
        target.tvOrderFinalPay = null;
        target.tvOrderNosendProduct = null;
        target.tvOrderSend = null;
        target.tvOrderComplete = null;
        target.tvAddressManager = null;
        target.tvMyCoupon = null;

        // Each kept view's listener is replaced with the one getDotOnclickListener returns for
        // null. This detaches the forwarding listener built in the constructor, along with its
        // captured reference to the activity. The constructor set all 17 fields, so none is null
        // here.
        view7f0901df.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0901df = null;
        view7f090516.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090516 = null;
        view7f090634.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090634 = null;
        view7f09062f.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09062f = null;
        view7f090631.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090631 = null;
        view7f090635.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090635 = null;
        view7f09062e.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09062e = null;
        view7f090511.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090511 = null;
        view7f09061c.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09061c = null;
        view7f0906a4.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0906a4 = null;
        view7f090727.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090727 = null;
        view7f090409.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090409 = null;
        view7f090721.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090721 = null;
        view7f0905a3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0905a3 = null;
        view7f0905ff.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0905ff = null;
        view7f090674.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090674 = null;
        view7f09070a.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09070a = null;
    }
}
