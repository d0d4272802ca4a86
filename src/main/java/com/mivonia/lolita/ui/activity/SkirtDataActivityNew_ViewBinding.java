/*
 * Assigns SkirtDataActivityNew's view fields from its layout and routes its click handlers, then
 * undoes that wiring on unbind. The constructor looks up each required view under source by id and
 * assigns eleven fields on the activity. It attaches debouncing click listeners to five views, and
 * every one calls target.onClick with the clicked view, so that single method has to tell them
 * apart by id. The five clickable views are also kept here, because four of them have no field on
 * the activity, so unbind can still reach them. unbind works once per instance: it clears the
 * activity's fields, swaps the listeners and drops these references.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtDataActivityNew_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private SkirtDataActivityNew target;
    /**
     * Clickable views kept only so unbind can replace their listeners; title_back, tv_search,
     * tv_condition_filter and tv_ensure_filter have no other reference in this binding.
     */
    private View viewTvAddSkirt;
    private View viewTitleBack;
    private View viewTvSearch;
    private View viewTvConditionFilter;
    private View viewTvEnsureFilter;

    @UiThread
    public SkirtDataActivityNew_ViewBinding(SkirtDataActivityNew target) {
        // Searches the window's whole decor view, so the activity's content must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkirtDataActivityNew_ViewBinding(final SkirtDataActivityNew target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // absent or the view is of another type; binding stops at the first failure, leaving
        // fields assigned before it set.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.ll_drawer_content = Utils.findRequiredViewAsType(source, R.id.ll_drawer_content, "field 'll_drawer_content'", LinearLayout.class);
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.ll_drawer_view = Utils.findRequiredViewAsType(source, R.id.ll_drawer_view, "field 'll_drawer_view'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewFilterCondition = Utils.findRequiredViewAsType(source, R.id.recyclerViewFilterCondition, "field 'recyclerViewFilterCondition'", RecyclerView.class);
        target.recyclerview_top = Utils.findRequiredViewAsType(source, R.id.recyclerview_top, "field 'recyclerview_top'", RecyclerView.class);
        // One lookup serves both the tvAddSkirt field and the click handler, so the error text for
        // a missing tv_add_skirt names both uses.
        view = Utils.findRequiredView(source, R.id.tv_add_skirt, "field 'tvAddSkirt' and method 'onClick'");
        target.tvAddSkirt = Utils.castView(view, R.id.tv_add_skirt, "field 'tvAddSkirt'", TextView.class);
        viewTvAddSkirt = view;
        // The listener captures the final target, so the activity stays reachable from this view
        // until unbind replaces the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_price_max = Utils.findRequiredViewAsType(source, R.id.et_price_max, "field 'et_price_max'", EditText.class);
        target.et_price_min = Utils.findRequiredViewAsType(source, R.id.et_price_min, "field 'et_price_min'", EditText.class);
        // title_back is bound only for clicks, so the activity gets no field for it and
        // viewTitleBack is its only handle here.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_condition_filter, "method 'onClick'");
        viewTvConditionFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_ensure_filter goes to the same onClick as the other four views, so any new clickable
        // id must be handled there too.
        view = Utils.findRequiredView(source, R.id.tv_ensure_filter, "method 'onClick'");
        viewTvEnsureFilter = view;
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
        // Reading target into a local and nulling the field before clearing means any later unbind
        // hits the null check and throws rather than clearing twice.
        SkirtDataActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected even if the activity object outlives its
        // layout.
        target.nestedScrollView = null;
        target.ll_drawer_content = null;
        target.drawer_layout = null;
        target.ll_drawer_view = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.recyclerViewFilterCondition = null;
        target.recyclerview_top = null;
        target.tvAddSkirt = null;
        target.et_price_max = null;
        target.et_price_min = null;

        // setOnClickListener replaces the debouncing listener that captured target with whatever
        // DotOnclickListener.getDotOnclickListener(null) returns, so the view no longer holds the
        // activity.
        viewTvAddSkirt.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvAddSkirt = null;
        viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleBack = null;
        viewTvSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvSearch = null;
        viewTvConditionFilter.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvConditionFilter = null;
        viewTvEnsureFilter.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvEnsureFilter = null;
    }
}
