/*
 * Connects NewCalendarActivity to its layout. The constructor looks up title_info, title_save,
 * vp_content and viewFlipper into the activity's fields. It routes clicks on title_save and
 * title_back to the same onClick through debouncing listeners. unbind clears those fields and
 * replaces both click listeners, and it may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class NewCalendarActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private NewCalendarActivity target;

  /**
   * The two clickable views are held here so unbind can reset their listeners; title_back has no
   * field in the activity.
   */
  private View titleSaveView;

  private View titleBackView;

  @UiThread
  public NewCalendarActivity_ViewBinding(NewCalendarActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCalendarActivity_ViewBinding(final NewCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // title_save is stored in a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    titleSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // title_back is bound only for its click, so the error message for a missing view names just
    // the method.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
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
    NewCalendarActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.vpContent = null;
    target.viewFlipper = null;

    // Before each reference is dropped, its listener is replaced with whatever
    // getDotOnclickListener(null) returns.
    titleSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleSaveView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
