/*
 * Finds four views of MainHomeIntelligenceFragment.ViewHoldType3 by id in a source view and stores
 * them on the holder; unbind clears the same four fields. Construction must come first. unbind
 * works once and throws IllegalStateException on any later call.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

/**
 * Binds MainHomeIntelligenceFragment.ViewHoldType3's views by id.
 */
public class MainHomeIntelligenceFragment$ViewHoldType3_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment.ViewHoldType3 target;

  @UiThread
  public MainHomeIntelligenceFragment$ViewHoldType3_ViewBinding(MainHomeIntelligenceFragment.ViewHoldType3 target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvLeiqu = Utils.findRequiredViewAsType(source, R.id.tv_leiqu, "field 'tvLeiqu'", TextView.class);
    // rvLeiqu must be a RecyclerView in the layout. A missing id or a view of another type fails
    // here, in the constructor, leaving the three fields above already set.
    target.rvLeiqu = Utils.findRequiredViewAsType(source, R.id.rv_leiqu, "field 'rvLeiqu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeIntelligenceFragment.ViewHoldType3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes the next unbind throw.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tvLeiqu = null;
    target.rvLeiqu = null;
  }
}
