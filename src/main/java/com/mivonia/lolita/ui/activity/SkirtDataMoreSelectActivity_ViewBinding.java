/*
 * Assigns SkirtDataMoreSelectActivity's title bar views and RecyclerView from its layout, and
 * routes clicks on title_back to onViewClicked. The constructor looks up all eight views by id and
 * throws on the first one that is missing. unbind clears those fields and replaces the title_back
 * listener. It works once per instance and throws if called again.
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
import com.tendcloud.dot.DotOnclickListener;

public class SkirtDataMoreSelectActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * Activity being bound; nulled by unbind so a second call is rejected.
     */
    private SkirtDataMoreSelectActivity target;
    /**
     * Kept so unbind can replace the title_back listener after the activity's titleBack field is
     * cleared.
     */
    private View viewTitleBack;

    @UiThread
    public SkirtDataMoreSelectActivity_ViewBinding(SkirtDataMoreSelectActivity target) {
        // Takes the decor view as the root, so the activity's layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkirtDataMoreSelectActivity_ViewBinding(final SkirtDataMoreSelectActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the titleBack field and the click handler; if the id is missing,
        // the error text names both.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the clicked view is not passed on; the
                // listener holds target until unbind replaces it.
                target.onViewClicked();
            }
        });
        target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
        // titleLine is a plain View, so it is assigned directly with no type cast or type check.
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is taken and this.target nulled before the fields are cleared, so any
        // repeat call fails at the null check.
        SkirtDataMoreSelectActivity target = this.target;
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

        // Replaces the listener that captured target with
        // DotOnclickListener.getDotOnclickListener(null), then drops the view reference.
        viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleBack = null;
    }
}
