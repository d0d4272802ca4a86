/*
 * Assigns SkirtSearchResultActivityNew's view fields from views found by id and routes clicks on
 * the search box and the cancel text to onViewClicked. The constructor must run after the layout
 * is in place, since each view is required to exist. unbind clears the fields and both click
 * listeners and may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtSearchResultActivityNew_ViewBinding implements Unbinder {
  private SkirtSearchResultActivityNew target;

  private View etSearchClickView;

  private View tvCancleClickView;

  @UiThread
  public SkirtSearchResultActivityNew_ViewBinding(SkirtSearchResultActivityNew target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtSearchResultActivityNew_ViewBinding(final SkirtSearchResultActivityNew target,
      View source) {
    this.target = target;

    View view;
    // The view is kept so unbind can detach its listener; DebouncingOnClickListener ignores rapid
    // repeat taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTop, tablayout and viewPager are only assigned; they get no listeners.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtSearchResultActivityNew target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancle = null;
    target.rlTop = null;
    target.tablayout = null;
    target.viewPager = null;

    // Replaces the click handlers that capture the activity with a listener wrapped from null,
    // then drops the view references.
    etSearchClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    etSearchClickView = null;
    tvCancleClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancleClickView = null;
  }
}
