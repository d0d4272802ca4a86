/*
 * Wires SkirtRankingListActivity to its layout: the title text, tab strip and pager views go into
 * the activity's fields, and title_back clicks go to target.onClick through a debouncing listener.
 * unbind clears those fields, swaps the listener and may only be called once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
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

public class SkirtRankingListActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtRankingListActivity target;

  /**
   * title_back is bound for its click only, so this reference is what lets unbind reach it.
   */
  private View titleBackClick;

  @UiThread
  public SkirtRankingListActivity_ViewBinding(SkirtRankingListActivity target) {
    // Lookups start at the decor view, so the layout has to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtRankingListActivity_ViewBinding(final SkirtRankingListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw, naming the quoted field.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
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
    SkirtRankingListActivity target = this.target;
    // Nulling target before clearing makes a second call fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.tablayout = null;
    target.viewPager = null;

    // The old listener, which points at target, is replaced.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
  }
}
