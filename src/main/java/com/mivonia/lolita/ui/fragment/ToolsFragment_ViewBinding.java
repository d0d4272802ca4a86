/*
 * Binds ToolsFragment to its layout: the constructor finds the required views in source, stores
 * them in the fragment's fields, and connects nine labels to the fragment's single onClick. Each
 * clickable view is also kept here so unbind can detach its listener later. unbind clears the
 * fragment's fields and this object's references and may run only once, since a second call
 * throws. The ids bound here must match the @BindView fields and the @OnClick list in
 * ToolsFragment.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;

public class ToolsFragment_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * Non-null from the constructor until unbind; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private ToolsFragment target;

    /**
     * One field for each clickable view, kept only so unbind can reset its listener and drop the
     * reference.
     */
    private View view2131297990;
    private View view2131297863;
    private View view2131297904;
    private View view2131297815;
    private View view2131297669;
    private View view2131298063;
    private View view2131297872;
    private View view2131297679;
    private View view2131298058;

    @UiThread
    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Each listener forwards the clicked view to target.onClick, which switches on its id.
        // DebouncingOnClickListener ignores a click that comes right after another one before it
        // has been handled.
        view = Utils.findRequiredView(source, R.id.tv_sxrl, "method 'onClick'");
        view2131297990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plbd, "method 'onClick'");
        view2131297863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qbqz, "method 'onClick'");
        view2131297904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_djtx, "method 'onClick'");
        view2131297669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wktx, "method 'onClick'");
        view2131298063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ppsx, "method 'onClick'");
        view2131297872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eszq, "method 'onClick'");
        view2131297679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The last of the nine click bindings; a label added here needs a matching case in
        // ToolsFragment.onClick.
        view = Utils.findRequiredView(source, R.id.tv_wdes, "method 'onClick'");
        view2131298058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local first so the field can be nulled before the fragment's views are
        // cleared.
        ToolsFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that runs after unbind
        // cannot touch these views.
        target.llTitle = null;
        target.refreshLayout = null;
        target.llLoading = null;
        target.banner = null;
        target.recyclerView = null;

        // Each view gets a new listener from DotOnclickListener in place of the one that held
        // target, and the reference is then dropped.
        view2131297990.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297990 = null;
        view2131297863.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297863 = null;
        view2131297904.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297904 = null;
        view2131297815.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297815 = null;
        view2131297669.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297669 = null;
        view2131298063.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131298063 = null;
        view2131297872.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297872 = null;
        view2131297679.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131297679 = null;
        view2131298058.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131298058 = null;
    }
}
