/*
 * Fills BrandIntroductionFragment's scroll container and description text fields from a root view,
 * and nulls them in unbind. Until the constructor has run, tvDesc stays null, which is the state
 * setBrandDetail in the fragment checks before drawing the text.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class BrandIntroductionFragment_ViewBinding implements Unbinder {
  private BrandIntroductionFragment target;

  @UiThread
  public BrandIntroductionFragment_ViewBinding(BrandIntroductionFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view there has another type, so a layout
    // change surfaces at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    // After this, setBrandDetail only stores the bean, since tvDesc is null again.
    target.tvDesc = null;
  }
}
