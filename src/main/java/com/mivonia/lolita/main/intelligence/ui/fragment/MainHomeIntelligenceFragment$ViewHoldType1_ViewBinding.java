/*
 * Wires the eleven view fields of MainHomeIntelligenceFragment.ViewHoldType1 to views found under
 * a source view, and later clears them. The constructor must run once, on the UI thread, before
 * the holder touches any of these fields. unbind may run at most once after that. It drops this
 * object's reference to the holder and nulls every field the constructor set.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;

/**
 * Binds MainHomeIntelligenceFragment.ViewHoldType1's views by id.
 */
public class MainHomeIntelligenceFragment$ViewHoldType1_ViewBinding implements Unbinder {
  private MainHomeIntelligenceFragment.ViewHoldType1 target;

  @UiThread
  public MainHomeIntelligenceFragment$ViewHoldType1_ViewBinding(MainHomeIntelligenceFragment.ViewHoldType1 target, View source) {
    // Keeps the holder so unbind can later null the same fields.
    this.target = target;

    // Each lookup searches source by id and casts to the given class. ButterKnife's
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field from the description string, so a layout mismatch fails here rather than as a later
    // null.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvQingbaojindu = Utils.findRequiredViewAsType(source, R.id.tv_qingbaojindu, "field 'tvQingbaojindu'", TextView.class);
    target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvPbPoint = Utils.findRequiredViewAsType(source, R.id.tv_pb_point, "field 'tvPbPoint'", TextView.class);
    // tvStartDealwith must be a BLTextView in the layout, not a plain TextView, or the type check
    // fails at construction.
    target.tvStartDealwith = Utils.findRequiredViewAsType(source, R.id.tv_start_dealwith, "field 'tvStartDealwith'", BLTextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvQingbao = Utils.findRequiredViewAsType(source, R.id.tv_qingbao, "field 'tvQingbao'", TextView.class);
    target.tvZhongcao = Utils.findRequiredViewAsType(source, R.id.tv_zhongcao, "field 'tvZhongcao'", TextView.class);
    target.tvYichu = Utils.findRequiredViewAsType(source, R.id.tv_yichu, "field 'tvYichu'", TextView.class);
    // banner is bound as a ViewPager, so the view with that id must be a ViewPager or a subclass
    // of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before clearing the field, so the nulling below still has a
    // reference after this.target is null.
    MainHomeIntelligenceFragment.ViewHoldType1 target = this.target;
    // A second unbind finds target already null and throws, so a double cleanup is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point each field is null, so holder code that runs later must not use these
    // views.
    target.tv = null;
    target.tvQingbaojindu = null;
    target.tvJindu = null;
    target.pb = null;
    target.tvPbPoint = null;
    target.tvStartDealwith = null;
    target.tvLine = null;
    target.tvQingbao = null;
    target.tvZhongcao = null;
    target.tvYichu = null;
    target.banner = null;
  }
}
