/*
 * Binds the three @BindView fields of LibraryRetrunPicFragment to views found by id in the given
 * root view, and sets them back to null on unbind.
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

public class LibraryRetrunPicFragment_ViewBinding implements Unbinder {
  private LibraryRetrunPicFragment target;

  @UiThread
  public LibraryRetrunPicFragment_ViewBinding(LibraryRetrunPicFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and the declared type; the quoted field name goes
    // into the error raised when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryRetrunPicFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
  }
}
