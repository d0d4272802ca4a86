/*
 * Binds CheckStoreSearchActivity's search box, refresh layout and list by id from a root view, and
 * routes the back button to the activity's onClick through a debounced listener. unbind reverses
 * this: it nulls the fields and swaps out the back button's listener.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class CheckStoreSearchActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    private CheckStoreSearchActivity target;
    private View view2131297500;

    @UiThread
    public CheckStoreSearchActivity_ViewBinding(CheckStoreSearchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckStoreSearchActivity_ViewBinding(final CheckStoreSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back button is not a field on the activity. This stored reference exists so that
        // unbind can reach the button and detach its listener.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view2131297500 = view;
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
        CheckStoreSearchActivity target = this.target;
        // A second call throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Swapping in the listener built from null drops the one that captured the activity. After
        // that, the view reference itself is released.
        view2131297500.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297500 = null;
    }
}
