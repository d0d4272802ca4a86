/*
 * Binds two TextViews in a DetailsCommentPopup's view tree. Each is looked up by id, assigned to a
 * field on the target and given a debouncing click listener that forwards to target.onClick.
 * unbind reverses this and may run only once.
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

public class DetailsCommentPopup_ViewBinding implements Unbinder {
    private DetailsCommentPopup target;
    private View tvDialogHotClick;
    private View tvDialogTimeClick;
    int _talking_data_codeless_plugin_modified;

    @UiThread
    public DetailsCommentPopup_ViewBinding(DetailsCommentPopup target) {
        // Binds against the window's decor view, so the target's content must already be set on
        // its window, or findRequiredView fails for the missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsCommentPopup_ViewBinding(DetailsCommentPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted description if the id is
        // absent, and castView throws if the view is not a TextView; the extra reference lets
        // unbind reach the view after the target's field is cleared.
        view = Utils.findRequiredView(source, R.id.tv_dialog_hot, "field 'tvDialogHot' and method 'onClick'");
        target.tvDialogHot = Utils.castView(view, R.id.tv_dialog_hot, "field 'tvDialogHot'", TextView.class);
        tvDialogHotClick = view;
        // Both labels share target.onClick, which tells them apart by view id; the debouncing
        // listener ignores a click that arrives while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_time, "field 'tvDialogTime' and method 'onClick'");
        target.tvDialogTime = Utils.castView(view, R.id.tv_dialog_time, "field 'tvDialogTime'", TextView.class);
        tvDialogTimeClick = view;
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
        DetailsCommentPopup target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogHot = null;
        target.tvDialogTime = null;

        // The listener is replaced before the reference is dropped, so the view stops forwarding
        // clicks to the popup.
        tvDialogHotClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tvDialogHotClick = null;
        tvDialogTimeClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tvDialogTimeClick = null;
    }
}
