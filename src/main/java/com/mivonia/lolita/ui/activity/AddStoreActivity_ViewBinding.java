/*
 * Connects an AddStoreActivity to its layout. The constructor looks up each view id under a root
 * view, stores typed references in the activity's fields, and sends clicks on et_brand, iv_logo,
 * title_back and tv_commit to the activity's single onClick method. The four clickable views are
 * also kept in this binding so that unbind can replace their listeners.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class AddStoreActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private AddStoreActivity target;

  private View titleBackClick;

  private View etBrandClick;

  private View ivLogoClick;

  private View tvCommitClick;

  @UiThread
  public AddStoreActivity_ViewBinding(AddStoreActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStoreActivity_ViewBinding(final AddStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // et_brand is both a field and a click target. It is found once and cast to TextView, not
    // EditText like the other inputs, and the same instance is kept in etBrandClick for unbind.
    view = Utils.findRequiredView(source, R.id.et_brand, "field 'etBrand' and method 'onClick'");
    target.etBrand = Utils.castView(view, R.id.et_brand, "field 'etBrand'", TextView.class);
    etBrandClick = view;
    // All four listeners call the same target.onClick, which must tell the views apart by id. The
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'etPlatform'", EditText.class);
    target.rvPlatform = Utils.findRequiredViewAsType(source, R.id.rv_platform, "field 'rvPlatform'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etFans = Utils.findRequiredViewAsType(source, R.id.et_fans, "field 'etFans'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    // title_back and tv_commit have no field on the activity, so this binding's own fields are the
    // only references kept to them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitClick = view;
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
    AddStoreActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.etBrand = null;
    target.etPlatform = null;
    target.rvPlatform = null;
    target.ivLogo = null;
    target.etName = null;
    target.etFans = null;
    target.etLink = null;

    // Each click view gets the listener returned by DotOnclickListener.getDotOnclickListener(null)
    // in place of the debouncing listener set in the constructor, and then its reference is
    // dropped.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
    etBrandClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    etBrandClick = null;
    ivLogoClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivLogoClick = null;
    tvCommitClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommitClick = null;
  }
}
