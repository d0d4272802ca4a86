/*
 * Wires three views from a fragment's layout into its recyclerView, refreshLayout and ll_root
 * fields, and later clears them. The constructor looks up each view by id under the given root and
 * fails if one is absent or has another type; unbind nulls those fields and the stored target.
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

public class BrandContributionUserFragment_ViewBinding implements Unbinder {
  private BrandContributionUserFragment target;

  @UiThread
  public BrandContributionUserFragment_ViewBinding(BrandContributionUserFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandContributionUserFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call always throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_root = null;
  }
}
