/*
 * Looks up the four views TopicMoreListActivity uses and stores them in its fields, and sends
 * back-arrow clicks to its no-argument onViewClicked. A lookup throws if an id is missing or the
 * view has another type. unbind clears the fields and resets the back arrow's listener, and a
 * second unbind call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

@SuppressWarnings("UnusedDeclaration")
public class TopicMoreListActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    private TopicMoreListActivity target;

    /**
     * Only the clickable view is kept, so unbind can reset its listener.
     */
    private View titleBackView;

    @UiThread
    public TopicMoreListActivity_ViewBinding(TopicMoreListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicMoreListActivity_ViewBinding(final TopicMoreListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicMoreListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the null check above.
        this.target = null;

        target.titleBack = null;
        target.titleInfo = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The listener is reset before the reference is dropped, because the view itself stays in
        // the layout.
        titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        titleBackView = null;
    }
}
