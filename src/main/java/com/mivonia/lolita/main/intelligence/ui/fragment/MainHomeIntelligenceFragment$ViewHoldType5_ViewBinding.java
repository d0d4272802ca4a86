/*
 * Looks up three views of MainHomeIntelligenceFragment.ViewHoldType5 inside a source view and
 * assigns them to the holder: two TextViews and the RecyclerView rvHot. unbind nulls them again.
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
 * Binds MainHomeIntelligenceFragment.ViewHoldType5's views by id.
 */
public class MainHomeIntelligenceFragment$ViewHoldType5_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment.ViewHoldType5 target;

  @UiThread
  public MainHomeIntelligenceFragment$ViewHoldType5_ViewBinding(MainHomeIntelligenceFragment.ViewHoldType5 target, View source) {
    this.target = target;

    // Binding fails at construction if any id is absent from the source view tree, so every id
    // listed here must exist under source.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvShangxin = Utils.findRequiredViewAsType(source, R.id.tv_shangxin, "field 'tvShangxin'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for the nulling below after this.target is
    // cleared. Calling unbind twice throws.
    MainHomeIntelligenceFragment.ViewHoldType5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;
    target.tvShangxin = null;
    target.rvHot = null;
  }
}
