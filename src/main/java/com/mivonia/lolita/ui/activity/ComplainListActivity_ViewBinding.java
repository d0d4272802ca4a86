/*
 * Connects ComplainListActivity's title text view and recycler view to views found under a root
 * view, and routes clicks on the title-back view to the activity's onClick through a debouncing
 * listener. unbind later clears these references and swaps out that click listener; it can succeed
 * only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class ComplainListActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;

    private ComplainListActivity target;

    private View titleBackView;

    @UiThread
    public ComplainListActivity_ViewBinding(ComplainListActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplainListActivity_ViewBinding(final ComplainListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of the wrong type,
        // naming the field in the message.
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        titleBackView = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so only the first click in a quick
        // burst reaches onClick.
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainListActivity target = this.target;
        // A null target means unbind already ran; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleInfo = null;
        target.recyclerView = null;

        // Replaces the listener that calls back into the target before the stored view reference
        // is dropped.
        titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        titleBackView = null;
    }
}
