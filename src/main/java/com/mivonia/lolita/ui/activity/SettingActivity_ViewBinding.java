/*
 * Binds SettingActivity's views once its layout is set. The title, state text, brand-manager text
 * and viewBrandManager go into the activity's fields. Ten clickable views, one for each id in the
 * activity's @OnClick list, get debounced listeners that all forward to target.onClick(View). Each
 * clicked view is also kept in a field here so that unbind() can reach it. unbind() can be called
 * once: it clears the fields, replaces every listener and drops the kept views, and a second call
 * throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings have already been cleared.
   */
  private SettingActivity target;

  /**
   * These fields are kept only for unbind(). Of the clicked views, only tvBrandManager also has a
   * field in the activity.
   */
  private View titleBackView;
  private View tvSfrzView;
  private View tvZhaqView;
  private View rlSyView;
  private View tvYjfkView;
  private View tvGywmView;
  private View tvJcgxView;
  private View tvBrandManagerView;
  private View tvWdesView;
  private View tvQuitLoginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the content layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // tv_brand_manager is both a field and a click source. The view is found once, checked by
    // castView to be a TextView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_brand_manager, "field 'tvBrandManager' and method 'onClick'");
    target.tvBrandManager = Utils.castView(view, R.id.tv_brand_manager, "field 'tvBrandManager'", TextView.class);
    tvBrandManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBrandManager is stored as a plain View, so no cast is needed.
    target.viewBrandManager = Utils.findRequiredView(source, R.id.view_brand_manager, "field 'viewBrandManager'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // Every clickable view forwards to the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfrz, "method 'onClick'");
    tvSfrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaq, "method 'onClick'");
    tvZhaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sy, "method 'onClick'");
    rlSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjfk, "method 'onClick'");
    tvYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gywm, "method 'onClick'");
    tvGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jcgx, "method 'onClick'");
    tvJcgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_login, "method 'onClick'");
    tvQuitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdes, "method 'onClick'");
    tvWdesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The null check on target makes unbind single-use: a second call throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.tvState = null;
    target.tvBrandManager = null;
    target.viewBrandManager = null;

    // Each kept view's listener is replaced with whatever
    // DotOnclickListener.getDotOnclickListener(null) returns, and then the reference is dropped so
    // this binding no longer holds the view.
    tvBrandManagerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBrandManagerView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvSfrzView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSfrzView = null;
    tvZhaqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvZhaqView = null;
    rlSyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlSyView = null;
    tvYjfkView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvYjfkView = null;
    tvGywmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvGywmView = null;
    tvJcgxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvJcgxView = null;
    tvQuitLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvQuitLoginView = null;
    tvWdesView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWdesView = null;
  }
}
