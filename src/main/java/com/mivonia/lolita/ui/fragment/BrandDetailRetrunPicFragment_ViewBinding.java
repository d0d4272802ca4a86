/*
 * Connects BrandDetailRetrunPicFragment's views and its click handler to its layout and undoes
 * both on unbind. The constructor finds ll_add, casts it to BLLinearLayout, keeps it in
 * llAddClickView and sets a listener that forwards taps to onViewClicked. It then looks up
 * recyclerView and llRoot. Each required lookup throws if the view is missing or has another type,
 * and unbind throws if called a second time.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.tendcloud.dot.DotOnclickListener;

public class BrandDetailRetrunPicFragment_ViewBinding implements Unbinder {
  private BrandDetailRetrunPicFragment target;

  /**
   * Kept apart from target.llAdd so unbind can still reach the view after the fragment's fields
   * are cleared.
   */
  private View llAddClickView;

  @UiThread
  public BrandDetailRetrunPicFragment_ViewBinding(final BrandDetailRetrunPicFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", BLLinearLayout.class);
    llAddClickView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", BLRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailRetrunPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.recyclerView = null;
    target.llRoot = null;

    // Replacing the listener removes the view's reference to the old one, which held the fragment.
    llAddClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llAddClickView = null;
  }
}
