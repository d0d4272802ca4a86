/*
 * Finds UpdatePhoneActivity's views by id and stores them in its fields. It also routes clicks on
 * tv_country_num, tv_code, tv_login and title_back to the activity's onClick through debouncing
 * listeners. The constructor does all the lookups, and unbind clears the fields and replaces the
 * listeners; unbind may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UpdatePhoneActivity target;

  /**
   * These four fields keep the clickable views so that unbind can replace their listeners.
   */
  private View view2131297616;

  private View view2131297597;

  private View view2131297806;

  private View view2131297500;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_country_num, "field 'tvCountryNum' and method 'onClick'");
    target.tvCountryNum = Utils.castView(view, R.id.tv_country_num, "field 'tvCountryNum'", TextView.class);
    view2131297616 = view;
    // The debouncing listener drops a click that comes right after another one before passing it
    // on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titileInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titileInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", BLTextView.class);
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", RelativeLayout.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", BLTextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297500 = view;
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
    UpdatePhoneActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryNum = null;
    target.titileInfo = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.llInvite = null;
    target.etInvite = null;
    target.tvLogin = null;

    // Replacing each listener means the views no longer call onClick on the released activity.
    view2131297616.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297616 = null;
    view2131297597.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297597 = null;
    view2131297806.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297806 = null;
    view2131297500.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297500 = null;
  }
}
