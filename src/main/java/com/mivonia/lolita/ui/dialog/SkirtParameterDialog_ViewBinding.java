/*
 * Finds the RecyclerView with id recyclerView in the source and stores it in
 * SkirtParameterDialog.recyclerView; unbind() sets that field and the target back to null.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

/**
 * Binds SkirtParameterDialog's views by id.
 */
public class SkirtParameterDialog_ViewBinding implements Unbinder {
  private SkirtParameterDialog target;

  @UiThread
  public SkirtParameterDialog_ViewBinding(SkirtParameterDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtParameterDialog target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
