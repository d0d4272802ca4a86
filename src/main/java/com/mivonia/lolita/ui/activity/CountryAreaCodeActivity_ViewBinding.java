/*
 * Binds the seven @BindView fields of CountryAreaCodeActivity to its layout and routes back-arrow
 * taps, debounced, to onViewClicked. unbind nulls those same fields and replaces the back arrow's
 * listener, and throws IllegalStateException if called again.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.ZAList.AZWaveSideBarView;
import com.tendcloud.dot.DotOnclickListener;

public class CountryAreaCodeActivity_ViewBinding implements Unbinder {
    private CountryAreaCodeActivity target;

    /**
     * The back arrow is the only view given a listener. It is kept here so unbind can reach it
     * after target.titleBack has been nulled.
     */
    private View viewTitleBack;
    int _talking_data_codeless_plugin_modified;

    @UiThread
    public CountryAreaCodeActivity_ViewBinding(CountryAreaCodeActivity target) {
        // The search starts from the decor view, so setContentView must already have run;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryAreaCodeActivity_ViewBinding(CountryAreaCodeActivity target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes findRequiredViewAsType throw and
        // leaves the later fields unbound.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View titleBackView = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(titleBackView, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = titleBackView;
        // Rapid repeat taps are dropped, so a double tap calls onViewClicked, and with it finish,
        // once.
        viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.barList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'barList'", AZWaveSideBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryAreaCodeActivity target = this.target;
        // The target is cleared before the fields, which is what makes the second-call check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.titleBack = null;
        target.rlTitle = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.barList = null;

        // The debouncing listener held the activity, so replacing it with the DotOnclickListener
        // result for null stops later taps from reaching the unbound screen.
        viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleBack = null;
    }
}
