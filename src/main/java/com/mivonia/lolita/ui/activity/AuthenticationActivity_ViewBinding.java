/*
 * Fills AuthenticationActivity's title and input fields from the view tree and routes clicks on
 * the save and back views to its onClick. Back is bound only as a click target and has no field.
 * unbind nulls the fields, swaps out both listeners, and throws if called a second time.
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
import com.tendcloud.dot.DotOnclickListener;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private AuthenticationActivity target;

  private View view7f0904dc;

  private View view7f0904e2;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // Save is both a field and a click target, so it is found once and the same view is cast and
    // listened to.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
    // Only a listener is attached here; the back view is kept solely so unbind can reset it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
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
    AuthenticationActivity target = this.target;
    // Guards against a double unbind: the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.etName = null;
    target.etSfz = null;

    // Replacing each listener breaks the link from the views to the activity held by the anonymous
    // listeners.
    view7f0904e2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904e2 = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
