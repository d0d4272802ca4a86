/*
 * Connects an IssuedSkirtGoodsStateActivity to its layout. The constructor fills its title, two
 * edit fields and checkbox, and routes the title save and back buttons to the activity's
 * onClick(View). The two clickable views are kept here so unbind() can swap out their listeners
 * and clear every activity field. unbind() may be called only once. The checkbox's own change
 * listener is set by the activity, not here.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class IssuedSkirtGoodsStateActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Nulled by unbind(); a null value marks the binding as already cleared.
   */
  private IssuedSkirtGoodsStateActivity target;

  private View titleSaveClick;

  private View titleBackClick;

  /**
   * Starts the lookup from the decor view so the whole window is searched.
   */
  @UiThread
  public IssuedSkirtGoodsStateActivity_ViewBinding(IssuedSkirtGoodsStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedSkirtGoodsStateActivity_ViewBinding(final IssuedSkirtGoodsStateActivity target,
      View source) {
    this.target = target;

    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    View view;
    // titleSave is found once, cast to TextView for the activity's field, and the same view is
    // kept for the click listener.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    titleSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etChuan = Utils.findRequiredViewAsType(source, R.id.et_chuan, "field 'etChuan'", EditText.class);
    target.etXi = Utils.findRequiredViewAsType(source, R.id.et_xi, "field 'etXi'", EditText.class);
    // A checkbox that is missing or not an AppCompatCheckBox throws IllegalStateException here,
    // naming the checkbox field.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // The back button is bound for clicks only and has no activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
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
    IssuedSkirtGoodsStateActivity target = this.target;
    // Throws on a repeated call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.etChuan = null;
    target.etXi = null;
    // The checkbox field is cleared, but the change listener that the activity set on it is left
    // in place.
    target.checkbox = null;

    // Swaps each click listener, which captures target, for the one
    // DotOnclickListener.getDotOnclickListener(null) returns, then drops the view reference held
    // here.
    titleSaveClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleSaveClick = null;
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
  }
}
