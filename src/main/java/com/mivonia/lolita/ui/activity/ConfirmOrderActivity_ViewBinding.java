/*
 * Binds a ConfirmOrderActivity to its layout by looking up each view by resource id and storing it
 * in the activity field of the same name. Five of those views also route taps to the activity's
 * onViewClicked: the back arrow, the empty-address row, the selected-address row, the coupon row
 * and the commit button. unbind undoes this by nulling each field the constructor set and
 * replacing those five listeners. The two methods are kept in step by hand, so a field added to
 * the constructor needs a matching line in unbind.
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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected and rejected.
     */
    private ConfirmOrderActivity target;

    /**
     * The views that get click listeners are also kept here, because unbind must reach them again
     * after it has nulled the activity's own fields for the same views.
     */
    private View viewTitleBack;
    private View viewRlEmptyAddress;
    private View viewRlSelectedAdress;
    private View viewRlCouponSelect;
    private View viewTvCommitOrder;
    int _talking_data_codeless_plugin_modified;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set when it is called; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is not found
        // under source or the view is not of the requested class. A layout without any one of
        // these ids therefore stops binding at that line and leaves the later fields null.
        target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
        target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
        target.iv_to_address = Utils.findRequiredViewAsType(source, R.id.iv_to_address, "field 'iv_to_address'", ImageView.class);
        target.llAddressRoot = Utils.findRequiredViewAsType(source, R.id.ll_address_root, "field 'llAddressRoot'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once and cast separately.
        // The description names both the field and the method, so a missing view reports both
        // uses.
        View titleBackView = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(titleBackView, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = titleBackView;
        // The debouncing listener lets one click through and ignores further debounced clicks
        // until the main thread has handled it, so a fast double tap reaches onViewClicked once.
        // The tapped view is passed on, which lets the activity tell the five targets apart.
        viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
        // titleLine is requested without a class, so it stays a plain View.
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        View rlEmptyAddressView = Utils.findRequiredView(source, R.id.rl_empty_address, "field 'rlEmptyAddress' and method 'onViewClicked'");
        target.rlEmptyAddress = Utils.castView(rlEmptyAddressView, R.id.rl_empty_address, "field 'rlEmptyAddress'", RelativeLayout.class);
        viewRlEmptyAddress = rlEmptyAddressView;
        viewRlEmptyAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View rlSelectedAdressView = Utils.findRequiredView(source, R.id.rl_selected_adress, "field 'rlSelectedAdress' and method 'onViewClicked'");
        // The layout must declare a BLRelativeLayout for this id; a plain RelativeLayout would
        // fail the cast in castView.
        target.rlSelectedAdress = Utils.castView(rlSelectedAdressView, R.id.rl_selected_adress, "field 'rlSelectedAdress'", BLRelativeLayout.class);
        viewRlSelectedAdress = rlSelectedAdressView;
        viewRlSelectedAdress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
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
        // viewDingjinLine is also bound as a plain View with no cast.
        target.viewDingjinLine = Utils.findRequiredView(source, R.id.view_dingjin_line, "field 'viewDingjinLine'");
        target.tvCouponSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select_price, "field 'tvCouponSelectPrice'", TextView.class);
        View rlCouponSelectView = Utils.findRequiredView(source, R.id.rl_coupon_select, "field 'rlCouponSelect' and method 'onViewClicked'");
        target.rlCouponSelect = Utils.castView(rlCouponSelectView, R.id.rl_coupon_select, "field 'rlCouponSelect'", RelativeLayout.class);
        viewRlCouponSelect = rlCouponSelectView;
        viewRlCouponSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvItem2Name = Utils.findRequiredViewAsType(source, R.id.tv_item2_name, "field 'tvItem2Name'", TextView.class);
        target.tvItem2Desc = Utils.findRequiredViewAsType(source, R.id.tv_item2_desc, "field 'tvItem2Desc'", TextView.class);
        target.rlItem2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
        target.tvItem3Name = Utils.findRequiredViewAsType(source, R.id.tv_item3_name, "field 'tvItem3Name'", TextView.class);
        target.tvItem3Desc = Utils.findRequiredViewAsType(source, R.id.tv_item3_desc, "field 'tvItem3Desc'", TextView.class);
        target.rlItem3 = Utils.findRequiredViewAsType(source, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
        target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
        View tvCommitOrderView = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onViewClicked'");
        // The commit button must be a BLTextView in the layout for this cast to pass. It is the
        // last click target wired, so a failure at any earlier lookup leaves it without a
        // listener.
        target.tvCommitOrder = Utils.castView(tvCommitOrderView, R.id.tv_commit_order, "field 'tvCommitOrder'", BLTextView.class);
        viewTvCommitOrder = tvCommitOrderView;
        viewTvCommitOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // The target is read and cleared before anything else, so a second call throws
        // IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view hierarchy. The order
        // mirrors the constructor one for one.
        target.iv_name = null;
        target.iv_address = null;
        target.iv_to_address = null;
        target.llAddressRoot = null;
        target.llRoot = null;
        target.titleBack = null;
        target.titleCancel = null;
        target.titleInfo = null;
        target.titleSave = null;
        target.titleMore = null;
        target.titleLine = null;
        target.titleBar = null;
        target.rlEmptyAddress = null;
        target.tvName = null;
        target.tvAddress = null;
        target.rlSelectedAdress = null;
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
        target.tvPriceBottom = null;
        target.tvCommitOrder = null;

        // Each kept view is given whatever DotOnclickListener.getDotOnclickListener returns for
        // null, replacing the debouncing listener. That old listener captured the target, so
        // replacing it stops later taps from reaching the unbound activity. The private view
        // reference is then dropped.
        viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleBack = null;
        viewRlEmptyAddress.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewRlEmptyAddress = null;
        viewRlSelectedAdress.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewRlSelectedAdress = null;
        viewRlCouponSelect.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewRlCouponSelect = null;
        viewTvCommitOrder.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvCommitOrder = null;
    }
}
