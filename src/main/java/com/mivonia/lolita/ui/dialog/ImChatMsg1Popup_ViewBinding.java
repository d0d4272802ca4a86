/*
 * Binds ImChatMsg1Popup's three action labels and two divider views from the given root. Each
 * label's clicks go through a debouncing listener to target.onClick. unbind may run once; it
 * clears those fields and replaces the labels' listeners.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class ImChatMsg1Popup_ViewBinding implements Unbinder {
    private ImChatMsg1Popup target;
    private View tv1Click;
    private View tv2Click;
    private View tv3Click;
    int _talking_data_codeless_plugin_modified;

    /**
     * Reached from ButterKnife.bind(this, view) in init with the inflated menu as source, so every
     * id must exist in that layout.
     */
    @UiThread
    public ImChatMsg1Popup_ViewBinding(ImChatMsg1Popup target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException naming the quoted field, and a view that is
        // not a TextView fails in castView.
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1Click = view;
        // The three labels share one handler that branches on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The dividers are plain Views with no click handling, so unbind needs no stored reference
        // to them.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImChatMsg1Popup target = this.target;
        // Throws on a second call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.v1 = null;
        target.v2 = null;

        // Only the three clickable labels have their listeners replaced.
        tv1Click.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tv1Click = null;
        tv2Click.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tv2Click = null;
        tv3Click.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tv3Click = null;
    }
}
