/*
 * Connects the dialog's views to its fields by ID and sends clicks on the close view and the four
 * arrow views to onViewClicked. The constructor looks up each required view, and unbind undoes
 * this by clearing those fields and resetting the click listeners. The object holds the dialog and
 * the five clickable views only between these two calls, and unbind may run only once.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class MainSelectDateDialog_ViewBinding implements Unbinder {
  private MainSelectDateDialog target;

  /**
   * These views are kept only so unbind can reset their click listeners; the fields on the dialog
   * are cleared on their own.
   */
  private View tvClickView;
  private View leftYearClickView;
  private View rightYearClickView;
  private View leftMonthClickView;
  private View rightMonthClickView;

  @UiThread
  public MainSelectDateDialog_ViewBinding(final MainSelectDateDialog target, View source) {
    this.target = target;

    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // findRequiredView throws if the layout lacks this ID, and the message names both the field
    // and the method that use it.
    view = Utils.findRequiredView(source, R.id.iv_left_year, "field 'ivLeftYear' and method 'onViewClicked'");
    target.ivLeftYear = Utils.castView(view, R.id.iv_left_year, "field 'ivLeftYear'", ImageView.class);
    // The same view serves as the ivLeftYear field and as a click source, so its listener is set
    // here as well.
    leftYearClickView = view;
    // DebouncingOnClickListener debounces rapid repeat taps, so one tap does not trigger two month
    // or year requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_year, "field 'ivRightYear' and method 'onViewClicked'");
    target.ivRightYear = Utils.castView(view, R.id.iv_right_year, "field 'ivRightYear'", ImageView.class);
    rightYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_month, "field 'ivLeftMonth' and method 'onViewClicked'");
    target.ivLeftMonth = Utils.castView(view, R.id.iv_left_month, "field 'ivLeftMonth'", ImageView.class);
    leftMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_month, "field 'ivRightMonth' and method 'onViewClicked'");
    target.ivRightMonth = Utils.castView(view, R.id.iv_right_month, "field 'ivRightMonth'", ImageView.class);
    rightMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The close view has no field on the dialog; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv, "method 'onViewClicked'");
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSelectDateDialog target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views that are already destroyed.
    target.rl_root = null;
    target.view = null;
    target.rl = null;
    target.ivLeftYear = null;
    target.ivRightYear = null;
    target.ivLeftMonth = null;
    target.ivRightMonth = null;
    target.tvData = null;
    target.rlTop = null;
    target.recyclerView = null;

    // Each clickable view gets the listener that getDotOnclickListener(null) returns, so it no
    // longer refers to the dialog.
    leftYearClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    leftYearClickView = null;
    rightYearClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rightYearClickView = null;
    leftMonthClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    leftMonthClickView = null;
    rightMonthClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rightMonthClickView = null;
    tvClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvClickView = null;
  }
}
