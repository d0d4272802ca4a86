/*
 * Connects HomeIntelligenceDialogNew to its views. For each of five ids it finds the view under
 * the given root, casts it to the expected type and stores it on the target's field, keeping its
 * own reference too. It then sets a debouncing listener that forwards clicks to
 * target.onViewClicked. unbind reverses this once: it clears the target's fields, replaces the
 * listeners and drops its references, and a second call throws.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class HomeIntelligenceDialogNew_ViewBinding implements Unbinder {
    private HomeIntelligenceDialogNew target;
    /**
     * Private references to the clicked views, kept so unbind can reach them after the target's
     * fields are nulled.
     */
    private View llShowPicClick;
    private View llFromWbClick;
    private View llAddProductClick;
    private View llAddBrandClick;
    private View ivCloseClick;
    int _talking_data_codeless_plugin_modified;

    @UiThread
    public HomeIntelligenceDialogNew_ViewBinding(HomeIntelligenceDialogNew target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted description if ll_show_pic
        // is missing, and castView throws if it is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ll_show_pic, "field 'llShowPic' and method 'onViewClicked'");
        target.llShowPic = Utils.castView(view, R.id.ll_show_pic, "field 'llShowPic'", RelativeLayout.class);
        llShowPicClick = view;
        // All five listeners forward to the same method, which branches on the clicked view's id;
        // debouncing ignores a click that arrives while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_from_wb, "field 'llFromWb' and method 'onViewClicked'");
        target.llFromWb = Utils.castView(view, R.id.ll_from_wb, "field 'llFromWb'", RelativeLayout.class);
        llFromWbClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct' and method 'onViewClicked'");
        target.llAddProduct = Utils.castView(view, R.id.ll_add_product, "field 'llAddProduct'", RelativeLayout.class);
        llAddProductClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_brand, "field 'llAddBrand' and method 'onViewClicked'");
        target.llAddBrand = Utils.castView(view, R.id.ll_add_brand, "field 'llAddBrand'", RelativeLayout.class);
        llAddBrandClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // Unlike the four RelativeLayout rows, this view is cast to ImageView.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClick = view;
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
        HomeIntelligenceDialogNew target = this.target;
        // target is nulled first, so a repeat call fails here rather than touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShowPic = null;
        target.llFromWb = null;
        target.llAddProduct = null;
        target.llAddBrand = null;
        target.ivClose = null;

        // Replacing the listener before dropping the reference stops the view from forwarding
        // further clicks to onViewClicked.
        llShowPicClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        llShowPicClick = null;
        llFromWbClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        llFromWbClick = null;
        llAddProductClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        llAddProductClick = null;
        llAddBrandClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        llAddBrandClick = null;
        ivCloseClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        ivCloseClick = null;
    }
}
