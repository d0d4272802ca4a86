/*
 * Fills AddWardrobeActivity's five view fields from its layout and sends clicks on the back button
 * and the save text to its onClick through debouncing listeners. The activity has no fields for
 * those two views, so they are kept here, where unbind can replace their listeners. unbind also
 * nulls the view fields, and it can run only once.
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
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;

public class AddWardrobeActivity_ViewBinding implements Unbinder {
  private AddWardrobeActivity target;

  private View titleBackView;

  private View saveView;

  int _talking_data_codeless_plugin_modified;
  @UiThread
  public AddWardrobeActivity_ViewBinding(AddWardrobeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWardrobeActivity_ViewBinding(final AddWardrobeActivity target, View source) {
    this.target = target;

    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", BLEditText.class);
    View view;
    // title_back and tv_save are looked up only to get a click handler, so the error text names
    // the method instead of a field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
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
    AddWardrobeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.rivImg = null;
    target.tvBrandName = null;
    target.productName = null;
    target.etDesc = null;

    // Each listener is replaced before the reference is dropped, because these fields are the only
    // place this class keeps the views.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    saveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    saveView = null;
  }
}
