/*
 * Binds the single ImageView field iv of MainHomeIntelligenceFragment.ViewHoldType7 from a source
 * view and clears it on unbind.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

/**
 * Binds MainHomeIntelligenceFragment.ViewHoldType7's views by id.
 */
public class MainHomeIntelligenceFragment$ViewHoldType7_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment.ViewHoldType7 target;

  @UiThread
  public MainHomeIntelligenceFragment$ViewHoldType7_ViewBinding(MainHomeIntelligenceFragment.ViewHoldType7 target, View source) {
    this.target = target;

    // Throws at construction if the id is missing or its view is not an ImageView, so the holder
    // is not left with a view of the wrong type here.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeIntelligenceFragment.ViewHoldType7 target = this.target;
    // Guards against a second unbind: the first call sets target to null, and the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
