/*
 * Binds ten views of MainHomeIntelligenceFragment.ViewHoldType6 from a source view: TextViews,
 * three ImageViews, a ProgressBar, a BLTextView and a BLLinearLayout. The constructor runs each
 * lookup in order and stops at the first missing or mistyped id, leaving earlier fields set and
 * later ones unset. unbind reverses the binding once. After it, all ten fields are null and this
 * binding no longer refers to the holder.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Binds MainHomeIntelligenceFragment.ViewHoldType6's views by id.
 */
public class MainHomeIntelligenceFragment$ViewHoldType6_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment.ViewHoldType6 target;

  @UiThread
  public MainHomeIntelligenceFragment$ViewHoldType6_ViewBinding(MainHomeIntelligenceFragment.ViewHoldType6 target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // iv1 to iv3 are three separate ImageView lookups, and each id must resolve on its own.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvPbPoint = Utils.findRequiredViewAsType(source, R.id.tv_pb_point, "field 'tvPbPoint'", TextView.class);
    // bltvDealwith and blll need the BL view classes in the layout. A plain TextView or
    // LinearLayout with these ids fails the type check.
    target.bltvDealwith = Utils.findRequiredViewAsType(source, R.id.bltv_dealwith, "field 'bltvDealwith'", BLTextView.class);
    target.blll = Utils.findRequiredViewAsType(source, R.id.blll, "field 'blll'", BLLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If this binding was already unbound, target is null and an IllegalStateException is thrown
    // before any field is touched.
    MainHomeIntelligenceFragment.ViewHoldType6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvTime = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tvDesc = null;
    target.pb = null;
    target.tvPbPoint = null;
    target.bltvDealwith = null;
    target.blll = null;
  }
}
