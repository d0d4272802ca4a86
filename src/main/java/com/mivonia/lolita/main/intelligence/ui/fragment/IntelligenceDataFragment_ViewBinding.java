/*
 * Binds the fragment's four view fields by looking up their ids in the given root view. The lookup
 * fails if a view is missing or has the wrong type. unbind nulls the same fields and clears the
 * stored target.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class IntelligenceDataFragment_ViewBinding implements Unbinder {
    private IntelligenceDataFragment target;

    @UiThread
    public IntelligenceDataFragment_ViewBinding(IntelligenceDataFragment target, View source) {
        this.target = target;

        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.iv_left_dislike = Utils.findRequiredViewAsType(source, R.id.iv_left_dislike, "field 'iv_left_dislike'", ImageView.class);
        target.iv_right_like = Utils.findRequiredViewAsType(source, R.id.iv_right_like, "field 'iv_right_like'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligenceDataFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_root = null;
        target.iv_left_dislike = null;
        target.iv_right_like = null;
        target.recyclerView = null;
    }
}
