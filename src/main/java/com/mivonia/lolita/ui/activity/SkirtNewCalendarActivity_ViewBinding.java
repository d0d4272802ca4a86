/*
 * Fills the activity's title, tab and pager fields from the view tree and keeps the two clickable
 * views until unbind. The constructor must run once the layout is in place; unbind clears the
 * fields and listeners and throws if called again.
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

/**
 * Binds SkirtNewCalendarActivity's views by id and routes clicks on title_save, title_back to
 * onClick.
 */
public class SkirtNewCalendarActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtNewCalendarActivity target;

  /**
   * Holds the title_save view so unbind can replace its listener.
   */
  private View view7f0904e2;

  /**
   * Holds the title_back view for the same reason; the activity keeps no field for it.
   */
  private View view7f0904dc;

  @UiThread
  public SkirtNewCalendarActivity_ViewBinding(SkirtNewCalendarActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtNewCalendarActivity_ViewBinding(final SkirtNewCalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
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
    SkirtNewCalendarActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.tablayout = null;
    target.viewPager = null;

    // Replacing the listener lets go of the anonymous listener that refers to target.
    view7f0904e2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904e2 = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
