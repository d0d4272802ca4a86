/*
 * Binds AddUpdateShippingAddressActivity's layout views to its fields through ButterKnife's Utils
 * lookups. Clicks on the back button, the area row and the save area go to onViewClicked through
 * DebouncingOnClickListener. The three clickable views are also kept here so unbind can still
 * reach them after it has nulled every view field on the activity. Each binding is meant to be
 * used once: unbind clears target, and a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLLinearLayout;
import com.tendcloud.dot.DotOnclickListener;

public class AddUpdateShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * caught.
   */
  private AddUpdateShippingAddressActivity target;

  /**
   * Clickable views kept here so unbind can swap their listeners after it has cleared the
   * activity's fields.
   */
  private View titleBackView;

  private View rlSelectAreaView;

  private View llSaveView;

  int _talking_data_codeless_plugin_modified;
  @UiThread
  public AddUpdateShippingAddressActivity_ViewBinding(AddUpdateShippingAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is not under source or the view has another type; the
   * string names the field and method in that error.
   */
  @UiThread
  public AddUpdateShippingAddressActivity_ViewBinding(final AddUpdateShippingAddressActivity target,
      View source) {
    this.target = target;

    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    View view;
    // Lookup and cast are separate steps so the same view can also be stored for unbind and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores clicks that come in right after one it has handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // titleLine is declared as a plain View, so it needs no typed lookup.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onViewClicked'");
    target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    rlSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.buttonDefault = Utils.findRequiredViewAsType(source, R.id.button_default, "field 'buttonDefault'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", BLLinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUpdateShippingAddressActivity target = this.target;
    // target is cleared before the fields are, so a second unbind fails at once instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, so the activity holds no views after
    // unbinding.
    target.tv_bottom = null;
    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.rlSelectArea = null;
    target.etAddressDetail = null;
    target.buttonDefault = null;
    target.llSave = null;
    target.rl_root = null;

    // Each clickable view gets the listener returned by
    // DotOnclickListener.getDotOnclickListener(null) in place of the debouncing one, and then its
    // reference here is dropped.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    rlSelectAreaView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlSelectAreaView = null;
    llSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llSaveView = null;
  }
}
