/*
 * Connects MainSelectRangeDialog's fields and click handling to views found under a given root
 * view, and removes that connection in unbind. The constructor finds each required view by id and
 * casts it to the field's type. It stores each view in the dialog and sends clicks on six of them
 * to onViewClicked through a debouncing listener. The root layout is bound without a click
 * handler. Views that got listeners are also kept in this class's own fields, so unbind can reach
 * them after the dialog's fields are cleared.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class MainSelectRangeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private MainSelectRangeDialog target;

  private View ivCloseView;

  private View tvLolitaView;

  private View tvJkView;

  private View tvAllView;

  private View tvResetView;

  private View tvEnsureView;

  @UiThread
  public MainSelectRangeDialog_ViewBinding(MainSelectRangeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source; the description string becomes part of the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // Fails if the found view is not of the expected class, so a layout change of view type shows
    // up here.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat clicks before calling the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lolita, "field 'tvLolita' and method 'onViewClicked'");
    target.tvLolita = Utils.castView(view, R.id.tv_lolita, "field 'tvLolita'", BLTextView.class);
    tvLolitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jk, "field 'tvJk' and method 'onViewClicked'");
    target.tvJk = Utils.castView(view, R.id.tv_jk, "field 'tvJk'", BLTextView.class);
    tvJkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", BLTextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", BLTextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", BLTextView.class);
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a click listener, so no separate view field is needed to clean it up.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", BLRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSelectRangeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the dialog from holding views after its view is destroyed.
    target.ivClose = null;
    target.tvLolita = null;
    target.tvJk = null;
    target.tvAll = null;
    target.tvReset = null;
    target.tvEnsure = null;
    target.llRoot = null;

    // Replaces each debouncing listener, so the view no longer holds a listener that references
    // the dialog.
    ivCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivCloseView = null;
    tvLolitaView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvLolitaView = null;
    tvJkView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvJkView = null;
    tvAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAllView = null;
    tvResetView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvResetView = null;
    tvEnsureView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvEnsureView = null;
  }
}
