/*
 * Binds SelectGenderActivity's layout to its fields and click handling. The constructor looks up
 * each required view by id and stores the image and text views in the activity. It attaches
 * debouncing click listeners to the next button, both gender rows and the back arrow, and all four
 * forward to the one onViewClicked, which must tell them apart by the clicked view. unbind undoes
 * this once, clearing the fields and swapping out the listeners.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class SelectGenderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SelectGenderActivity target;

  /**
   * The clickable views are kept here so unbind can still reach their listeners after the
   * activity's own fields are cleared.
   */
  private View tvNextView;

  private View llWomanView;

  private View llManView;

  private View titleBackView;

  @UiThread
  public SelectGenderActivity_ViewBinding(SelectGenderActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // type; the quoted text names the member in that error.
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    View view;
    // tv_next is both stored in a field and given a listener, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", BLTextView.class);
    tvNextView = view;
    // After each accepted click, further clicks on any such listener are ignored until the main
    // thread runs the re-enable it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gender rows have no field in the activity, only the click handler, so the view is kept
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'onViewClicked'");
    llWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onViewClicked'");
    llManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGenderActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWoman = null;
    target.ivMan = null;
    target.tvWoman = null;
    target.tvMan = null;
    target.tvNext = null;

    // Each anonymous listener captured the activity, so it is replaced with the one
    // DotOnclickListener gives for null before the view reference is dropped.
    tvNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvNextView = null;
    llWomanView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llWomanView = null;
    llManView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llManView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
