/*
 * Assigns the LibraryProductFragment's RecyclerView, SmartRefreshLayout and LinearLayout fields
 * from ids found under a source view, and sets them back to null in unbind. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails when binding rather than
 * on first use.
 */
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

public class LibraryProductFragment_ViewBinding implements Unbinder {
    private LibraryProductFragment target;

    @UiThread
    public LibraryProductFragment_ViewBinding(LibraryProductFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryProductFragment target = this.target;
        // Unbinding twice throws, because the first call has already cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.ll_root = null;
    }
}
