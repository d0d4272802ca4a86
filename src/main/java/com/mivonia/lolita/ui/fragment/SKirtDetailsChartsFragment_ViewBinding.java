/*
 * Sets the fragment's tvTitle from a root view by id and clears it on unbind. The title is the
 * only view this binder handles.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

/**
 * Binds SKirtDetailsChartsFragment's views by id.
 */
public class SKirtDetailsChartsFragment_ViewBinding implements Unbinder {
  private SKirtDetailsChartsFragment target;

  @UiThread
  public SKirtDetailsChartsFragment_ViewBinding(SKirtDetailsChartsFragment target, View source) {
    this.target = target;

    // Throws if tv_title is absent from source or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKirtDetailsChartsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
