/*
 * Wires MainActivity's layout into its fields. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it. It also gives five bottom-bar containers
 * a debounced click listener that passes the clicked view to target.onViewClicked. Those five
 * views are kept in fields of this object so that unbind, which can succeed only once, can replace
 * their listeners after it clears every view field on the activity.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class MainActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * This is the activity that receives the views. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MainActivity target;

  /**
   * This and the four fields below exist only so unbind can reach the clickable containers after
   * the activity's own fields are nulled.
   */
  private View llScClickedView;

  private View llSqClickedView;

  private View llQbClickedView;

  private View llXxClickedView;

  private View llWdClickedView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the search root, so the activity's content must already
    // be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class. A layout change therefore fails
    // here rather than later on a null field.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    // The view is fetched as a plain View first, so one reference can be cast for the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onViewClicked'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    llScClickedView = view;
    // The listener is debounced, so a second tap that arrives before the listener's posted reset
    // runs is dropped. A fast double tap calls onViewClicked once. The view is passed along so the
    // one handler can tell the five containers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSq = Utils.findRequiredViewAsType(source, R.id.iv_sq, "field 'ivSq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
    target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
    llSqClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQb = Utils.findRequiredViewAsType(source, R.id.iv_qb, "field 'ivQb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qb, "field 'llQb' and method 'onViewClicked'");
    target.llQb = Utils.castView(view, R.id.ll_qb, "field 'llQb'", LinearLayout.class);
    llQbClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXx = Utils.findRequiredViewAsType(source, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xx, "field 'llXx' and method 'onViewClicked'");
    target.llXx = Utils.castView(view, R.id.ll_xx, "field 'llXx'", LinearLayout.class);
    llXxClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWd = Utils.findRequiredViewAsType(source, R.id.iv_wd, "field 'ivWd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wd, "field 'llWd' and method 'onViewClicked'");
    target.llWd = Utils.castView(view, R.id.ll_wd, "field 'llWd'", LinearLayout.class);
    llWdClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom and the five label views get no listener, so no reference to them is kept here.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", BLTextView.class);
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", BLTextView.class);
    target.tvQb = Utils.findRequiredViewAsType(source, R.id.tv_qb, "field 'tvQb'", BLTextView.class);
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", BLTextView.class);
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", BLTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.ivSc = null;
    target.llSc = null;
    target.ivSq = null;
    target.llSq = null;
    target.ivQb = null;
    target.llQb = null;
    target.ivXx = null;
    target.llXx = null;
    target.ivWd = null;
    target.llWd = null;
    target.llBottom = null;
    target.tvSc = null;
    target.tvSq = null;
    target.tvQb = null;
    target.tvXx = null;
    target.tvWd = null;
    // The stored view is used because target.llSc was nulled above. Its listener is replaced with
    // the one returned for null before the reference is dropped.
    llScClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

    llScClickedView = null;
    llSqClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

    llSqClickedView = null;
    llQbClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

    llQbClickedView = null;
    llXxClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

    llXxClickedView = null;
    llWdClickedView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));

    llWdClickedView = null;
  }
}
