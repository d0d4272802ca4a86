/*
 * Binds the fragment's view fields by id from the root view in the constructor and clears them
 * again in unbind. Each lookup is required and type-checked, so a layout that lacks one of these
 * ids fails at bind time instead of leaving a field null.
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

public class SkirtSearchResultZhengStoreFragment_ViewBinding implements Unbinder {
  private SkirtSearchResultZhengStoreFragment target;

  @UiThread
  public SkirtSearchResultZhengStoreFragment_ViewBinding(
      SkirtSearchResultZhengStoreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtSearchResultZhengStoreFragment target = this.target;
    // unbind works only once; the target reference is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
  }
}
