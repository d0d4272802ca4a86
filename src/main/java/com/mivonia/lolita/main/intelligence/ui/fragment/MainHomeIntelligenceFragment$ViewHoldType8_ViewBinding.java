/*
 * Binds the RecyclerView field rv of MainHomeIntelligenceFragment.ViewHoldType8 from a source
 * view, and clears it once on unbind.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

/**
 * Binds MainHomeIntelligenceFragment.ViewHoldType8's views by id.
 */
public class MainHomeIntelligenceFragment$ViewHoldType8_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment.ViewHoldType8 target;

  @UiThread
  public MainHomeIntelligenceFragment$ViewHoldType8_ViewBinding(MainHomeIntelligenceFragment.ViewHoldType8 target, View source) {
    this.target = target;

    // The lookup searches under source by id and checks the class. No fallback is used if the view
    // is absent; the constructor throws instead.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeIntelligenceFragment.ViewHoldType8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes a repeated unbind throw instead of clearing fields
    // twice.
    this.target = null;

    target.rv = null;
  }
}
