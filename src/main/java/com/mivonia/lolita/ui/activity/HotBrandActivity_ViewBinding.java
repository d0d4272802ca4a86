/*
 * Binds HotBrandActivity's five views by id and sends title_back clicks to onViewClicked. unbind
 * nulls those fields, detaches the back listener held in view7f0904dc, and throws if it is called
 * a second time.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;

public class HotBrandActivity_ViewBinding implements Unbinder {
  private HotBrandActivity target;

  private View view7f0904dc;

  @UiThread
  public HotBrandActivity_ViewBinding(HotBrandActivity target) {
    // Searches for the ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotBrandActivity_ViewBinding(final HotBrandActivity target, View source) {
    this.target = target;

    View view;
    // title_back is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewPager = null;
    target.llBg = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbinding.
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
