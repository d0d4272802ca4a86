/*
 * Binds an IdeaActivity's title, save button, issue input, image and phone input to the activity's
 * fields, and sends clicks on the save button, the image and the back button to its onClick
 * method. The constructor looks up each view by id under a root view and casts it to the field's
 * type. Each clickable view gets a debouncing listener and is also kept in this object's fields.
 * unbind may run once: it drops the activity reference, nulls the five fields and replaces the
 * stored views' listeners.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLImageView;
import com.tendcloud.dot.DotOnclickListener;

public class IdeaActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private IdeaActivity target;

  private View viewTitleSave;

  private View viewIvImg;

  private View viewTitleBack;

  @UiThread
  public IdeaActivity_ViewBinding(IdeaActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaActivity_ViewBinding(final IdeaActivity target, View source) {
    this.target = target;

    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    View view;
    // findRequiredView throws an exception quoting this description if the id is absent, so a
    // layout without title_save fails binding here.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    viewTitleSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIssue = Utils.findRequiredViewAsType(source, R.id.et_issue, "field 'etIssue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", BLImageView.class);
    viewIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The back button has no activity field; only its listener is bound, so the view is kept here
    // just so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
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
    IdeaActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.etIssue = null;
    target.ivImg = null;
    target.etPhone = null;

    viewTitleSave.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTitleSave = null;
    viewIvImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewIvImg = null;
    viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTitleBack = null;
  }
}
