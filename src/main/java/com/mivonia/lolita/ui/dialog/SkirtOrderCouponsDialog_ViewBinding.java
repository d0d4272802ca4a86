/*
 * Connects the coupon dialog's layout to its fields and close handler. The constructor finds five
 * views in the given root and stores them in the dialog. Clicks on tv_close go to onViewClicked
 * through a debouncing listener, which ignores a tap that comes too soon after another one. unbind
 * clears the fields and detaches the listener; it may run only once.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtOrderCouponsDialog_ViewBinding implements Unbinder {
  private SkirtOrderCouponsDialog target;

  /**
   * Kept only so unbind can detach the close button's listener.
   */
  private View tvCloseView;

  @UiThread
  public SkirtOrderCouponsDialog_ViewBinding(final SkirtOrderCouponsDialog target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_close is both a field and the click source, so it is found once and then cast to its
    // type.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", BLTextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", BLRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtOrderCouponsDialog target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.rv = null;
    target.tvClose = null;
    target.llRoot = null;

    // Replacing the listener before the reference is dropped stops the button from calling into
    // the released dialog.
    tvCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCloseView = null;
  }
}
