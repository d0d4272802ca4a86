/*
 * Assigns the LibraryDataFragment's three bound fields (a RecyclerView, a RelativeLayout and a
 * plain View) from ids looked up under a source view, and sets them back to null in unbind. Each
 * lookup is required, so a missing id or a view of the wrong class fails at binding time rather
 * than later.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class LibraryDataFragment_ViewBinding implements Unbinder {
    private LibraryDataFragment target;

    @UiThread
    public LibraryDataFragment_ViewBinding(LibraryDataFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryDataFragment target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_root = null;
        target.view_line = null;
    }
}
