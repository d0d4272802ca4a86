/*
 * Assigns SkirtDataActivity's view fields from its layout and routes five click handlers, then
 * undoes the wiring on unbind. The constructor resolves each required view by id under source and
 * assigns twenty fields on the activity, including five tv_select text views and several
 * RecyclerViews. tv_open, tv_save, tv_add_skirt, title_back and tv_search each get a debouncing
 * listener that passes the clicked view to target.onClick, so that one method must branch on the
 * view id. Those five views are also held here, two of them only here, so unbind can replace their
 * listeners after it clears the activity's fields. unbind throws if called a second time.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtDataActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * The activity being bound; null after unbind, and that null is the guard against unbinding
     * twice.
     */
    private SkirtDataActivity target;
    /**
     * One reference per clickable view; viewTitleBack and viewTvSearch are the only handles on
     * title_back and tv_search, which have no activity field.
     */
    private View viewTvOpen;
    private View viewTvSave;
    private View viewTvAddSkirt;
    private View viewTitleBack;
    private View viewTvSearch;

    @UiThread
    public SkirtDataActivity_ViewBinding(SkirtDataActivity target) {
        // Uses the decor view as the search root, so the layout has to be attached before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkirtDataActivity_ViewBinding(final SkirtDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with this field description when the
        // id is missing or the view cannot be cast, stopping the binding partway.
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
        // tv_open is looked up once and used both as the tvOpen field and as the click source, and
        // its error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        viewTvOpen = view;
        // The anonymous listener holds the final target, which is why unbind has to replace it and
        // not only null the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        // The field name and the id differ here: recyclerViewPrice is filled from
        // R.id.recyclerview_price, so a rename in either place must keep the id in the lookup.
        target.recyclerViewPrice = Utils.findRequiredViewAsType(source, R.id.recyclerview_price, "field 'recyclerViewPrice'", RecyclerView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // tv_save is both a field and a click source; a click reaches target.onClick with this
        // view, like every other listener in this binding.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The five tv_select views get fields but no listeners, so any clicks on them are handled
        // outside this binding.
        target.tv_select1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tv_select1'", TextView.class);
        target.tv_select2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tv_select2'", TextView.class);
        target.tv_select3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tv_select3'", TextView.class);
        target.tv_select4 = Utils.findRequiredViewAsType(source, R.id.tv_select4, "field 'tv_select4'", TextView.class);
        target.tv_select5 = Utils.findRequiredViewAsType(source, R.id.tv_select5, "field 'tv_select5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_skirt, "field 'tvAddSkirt' and method 'onClick'");
        target.tvAddSkirt = Utils.castView(view, R.id.tv_add_skirt, "field 'tvAddSkirt'", TextView.class);
        viewTvAddSkirt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title_back has no field on the activity; only the click wiring needs it, so it is stored
        // just in viewTitleBack.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and clearing this.target first means a repeated call throws
        // at the check instead of nulling already-cleared fields.
        SkirtDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a field added there needs a
        // matching line here.
        target.rl_select = null;
        target.hscroll = null;
        target.tvOpen = null;
        target.appBarLayout = null;
        target.refreshLayout = null;
        target.llLoading = null;
        target.recyclerView_top = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.recyclerViewPrice = null;
        target.recyclerView3 = null;
        target.recyclerView = null;
        target.tv_save = null;
        target.llEmpty = null;
        target.tv_select1 = null;
        target.tv_select2 = null;
        target.tv_select3 = null;
        target.tv_select4 = null;
        target.tv_select5 = null;
        target.tvAddSkirt = null;

        // Each clickable view gets the listener returned by
        // DotOnclickListener.getDotOnclickListener(null), which replaces the one that captured
        // target; the view reference is then dropped.
        viewTvOpen.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvOpen = null;
        viewTvSave.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvSave = null;
        viewTvAddSkirt.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvAddSkirt = null;
        viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleBack = null;
        viewTvSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvSearch = null;
    }
}
