/*
 * Connects LoginActivity to its layout: the constructor looks up each view by id, assigns eleven
 * of them to the activity's fields, and attaches a click listener on eight ids that forwards to
 * LoginActivity.onClick. Each clicked view is also kept in a field here so unbind can later detach
 * its listener. unbind reverses this once, clearing the activity's fields and these references.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.CustomMedia.JzvdStdAssert;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  /**
   * Becomes null after unbind; a second unbind sees null and throws.
   */
  private LoginActivity target;

  /**
   * Views that got click listeners, held only so unbind can replace those listeners.
   */
  private View tvCountryNumView;
  private View tvCodeView;
  private View loginView;
  private View wxView;
  private View wbView;
  private View qqView;
  private View noCodeView;
  private View bangzhuView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The findRequiredView methods fail with an error naming the description string when an id is
    // missing, instead of leaving the field null.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStdAssert.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // tv_country_num is both a field and a click target, so the view is found once, cast for the
    // field and then given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_country_num, "field 'tvCountryNum' and method 'onClick'");
    target.tvCountryNum = Utils.castView(view, R.id.tv_country_num, "field 'tvCountryNum'", TextView.class);
    tvCountryNumView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat taps, so only the first
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", BLTextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'etInvitation'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    // Kept as a plain View, so no cast is done.
    target.Invite = Utils.findRequiredView(source, R.id.v_invite, "field 'Invite'");
    target.riv_logo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'riv_logo'", ImageView.class);
    // tv_login and the five views after it are click targets only and are never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb, "method 'onClick'");
    wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_code, "method 'onClick'");
    noCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangzhu, "method 'onClick'");
    bangzhuView = view;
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
    LoginActivity target = this.target;
    // Fails at once on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the state check above trips on any later call.
    this.target = null;

    target.videoplayer = null;
    target.rl_root = null;
    target.tvCountryNum = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etInvitation = null;
    target.checkBox = null;
    target.rlInvite = null;
    target.Invite = null;
    target.riv_logo = null;

    // Each listener is replaced by whatever getDotOnclickListener returns for null, and the
    // reference is then dropped.
    tvCountryNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCountryNumView = null;
    tvCodeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCodeView = null;
    loginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginView = null;
    wxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    wxView = null;
    wbView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    wbView = null;
    qqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    qqView = null;
    noCodeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    noCodeView = null;
    bangzhuView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    bangzhuView = null;
  }
}
