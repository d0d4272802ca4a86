/*
 * Binds an ImMessageFragment to views under a root view supplied by the caller. It fills the
 * recycler view and the iv_add_person image field and keeps that image's View for unbind.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds ImMessageFragment's views by id and routes clicks on iv_add_person to onClick.
 */
public class ImMessageFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private ImMessageFragment target;

  private View ivAddPersonView;

  /**
   * This is the only constructor, so the caller must pass the fragment's root view as source, and
   * all lookups happen under it.
   */
  @UiThread
  public ImMessageFragment_ViewBinding(final ImMessageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_person, "field 'ivAddPerson' and method 'onClick'");
    target.ivAddPerson = Utils.castView(view, R.id.iv_add_person, "field 'ivAddPerson'", ImageView.class);
    ivAddPersonView = view;
    // The debouncing listener forwards the clicked view to the fragment's onClick.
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
    ImMessageFragment target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivAddPerson = null;

    // The stored view gets DotOnclickListener's listener in place of the debouncing one, and then
    // both references are dropped.
    ivAddPersonView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivAddPersonView = null;
  }
}
