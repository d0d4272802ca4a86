/*
 * Binds SkirtCalendarActivity's title texts and both pagers by view id, and routes back-button
 * clicks through a debouncing listener to the activity's onClick. unbind clears those references,
 * and a second call throws.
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

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtCalendarActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtCalendarActivity target;

  /**
   * The back view is kept so that unbind can replace its listener, which holds the activity.
   */
  private View view7f0904dc;

  @UiThread
  public SkirtCalendarActivity_ViewBinding(SkirtCalendarActivity target) {
    // Uses the window's decor view as the root that the ids are searched from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtCalendarActivity_ViewBinding(final SkirtCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.vpTitle = Utils.findRequiredViewAsType(source, R.id.vp_title, "field 'vpTitle'", ViewPager.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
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
    SkirtCalendarActivity target = this.target;
    // Bindings can be cleared only once; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.vpTitle = null;
    target.vpContent = null;

    // Swaps the click listener for the one returned by
    // DotOnclickListener.getDotOnclickListener(null), dropping the listener that referenced
    // target.
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
