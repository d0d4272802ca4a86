/*
 * Wires the account-security activity to its layout: the constructor finds each required view,
 * casts it into the activity's fields, and sends nine clickable views to the activity's single
 * onClick through debouncing listeners. Those clickable views are also kept in this object's own
 * fields so unbind can later detach their listeners. unbind clears the activity's fields and the
 * stored views once; a second call throws.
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
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what makes a second unbind fail.
   */
  private AccountSafetyActivity target;

  /**
   * Kept only so unbind can reset this view's click listener; the view fields below serve the same
   * purpose.
   */
  private View tvBdWxView;

  private View tvBdQqView;

  private View tvBdWbView;

  private View tvAuthStatusView;

  private View titleBackView;

  private View tvCopyView;

  private View tvUpdatePhoneView;

  private View tvZxView;

  private View rlBlacklistView;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvBoundPhone = Utils.findRequiredViewAsType(source, R.id.tv_bound_phone, "field 'tvBoundPhone'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up untyped, cast separately into
    // the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bd_wx, "field 'tvBdWx' and method 'onClick'");
    target.tvBdWx = Utils.castView(view, R.id.tv_bd_wx, "field 'tvBdWx'", BLTextView.class);
    tvBdWxView = view;
    // The debouncing listener keeps a burst of quick taps from calling onClick again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bd_qq, "field 'tvBdQq' and method 'onClick'");
    target.tvBdQq = Utils.castView(view, R.id.tv_bd_qq, "field 'tvBdQq'", BLTextView.class);
    tvBdQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bd_wb, "field 'tvBdWb' and method 'onClick'");
    target.tvBdWb = Utils.castView(view, R.id.tv_bd_wb, "field 'tvBdWb'", BLTextView.class);
    tvBdWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus' and method 'onClick'");
    target.tvAuthStatus = Utils.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'", BLTextView.class);
    tvAuthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, copy, phone, cancellation and blacklist views have no activity field, only a click
    // handler, so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_phone, "method 'onClick'");
    tvUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "method 'onClick'");
    tvZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onClick'");
    rlBlacklistView = view;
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
    AccountSafetyActivity target = this.target;
    // The target is cleared just below, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after the binding is released.
    target.titleInfo = null;
    target.tvUserId = null;
    target.tvBoundPhone = null;
    target.tvBdWx = null;
    target.tvBdQq = null;
    target.tvBdWb = null;
    target.tvAuth = null;
    target.tvAuthStatus = null;

    // Each stored view gets a new listener built by DotOnclickListener from null, and then the
    // reference is dropped so this object no longer holds the view hierarchy.
    tvBdWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBdWxView = null;
    tvBdQqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBdQqView = null;
    tvBdWbView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBdWbView = null;
    tvAuthStatusView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAuthStatusView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvCopyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCopyView = null;
    tvUpdatePhoneView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvUpdatePhoneView = null;
    tvZxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvZxView = null;
    rlBlacklistView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlBlacklistView = null;
  }
}
