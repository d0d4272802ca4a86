package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the three views that LibraryStateFragment uses and clears them again in unbind.
 */
public class LibraryStateFragment_ViewBinding implements Unbinder {

    private LibraryStateFragment target;

    /**
     * A missing id or a view of another type makes the lookups throw, so the layout must hold all
     * three.
     */
    @UiThread
    public LibraryStateFragment_ViewBinding(LibraryStateFragment target, View view) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryStateFragment target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            target.ll_root = null;
        }
    }
}
