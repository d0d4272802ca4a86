/*
 * Connects ShippingAddressListActivity to its layout. The constructor finds 11 views under a root
 * view, fills the activity's matching fields, and sends clicks on the back button and the
 * add-address row to the activity's onViewClicked. unbind clears those fields, replaces the
 * listener on both click views, and may be called only once.
 */
package com.mivonia.lolita.ui.activity;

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
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class ShippingAddressListActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    private ShippingAddressListActivity target;

    /**
     * These are the two click sources, kept so unbind can reach them after the activity's fields
     * are nulled.
     */
    private View view7f0904dc;
    private View view7f09028b;

    @UiThread
    public ShippingAddressListActivity_ViewBinding(ShippingAddressListActivity target) {
        // Searches the window's decor view, so the layout must already be set or the first lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingAddressListActivity_ViewBinding(final ShippingAddressListActivity target, View source) {
        this.target = target;

        View view;
        // Each click source is found, cast into its activity field, stored here and given a
        // debouncing listener. A missing id or a wrong type throws IllegalStateException naming
        // the field.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
        // titleLine is bound as a plain View, so no cast is done and any view type at that id is
        // accepted.
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
        target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", BLLinearLayout.class);
        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners call the same handler, which branches on clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressListActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCancel = null;
        target.titleInfo = null;
        target.titleSave = null;
        target.titleMore = null;
        target.titleLine = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llAddAddress = null;
        target.llBotton = null;

        // Replacing each listener drops the forwarding listener and its captured reference to the
        // activity.
        view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0904dc = null;
        view7f09028b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09028b = null;
    }
}
