/*
 * Connects PerfectDataActivity to its layout. The constructor looks up four views by id into the
 * activity's fields and gives three of them a debouncing click listener that forwards to
 * onViewClicked; unbind undoes both, so that neither the fields nor the listeners refer to the
 * other side afterwards. Binding must come after the layout is set, since every lookup runs
 * against the window's view tree, and unbind may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds PerfectDataActivity's title, avatar, nickname and birthday, and routes the avatar,
 * birthday row and "下一步" taps to onViewClicked.
 */
public class PerfectDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a second unbind is
   * detected.
   */
  private PerfectDataActivity target;

  /**
   * The three clickable views are kept here so that unbind can still reach their listeners after
   * the activity's fields are nulled.
   */
  private View rivHeadView;

  private View rlBirthdayView;

  private View tvNextView;

  @UiThread
  public PerfectDataActivity_ViewBinding(PerfectDataActivity target) {
    // The decor view is the root of the whole window, so each id below must already be inflated
    // under it when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectDataActivity_ViewBinding(final PerfectDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // The description string is the text of the exception thrown if the id is missing or, in
    // castView, has another type. The avatar is both stored in rivHead and made clickable.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    // A tap that arrives before the previous one has been handled is dropped, so one tap on the
    // avatar reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // rl_birthday has no field; it is looked up only to take the tap, and it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    PerfectDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call fails the check above instead of working
    // on fields that are already null.
    this.target = null;

    target.titleInfo = null;
    target.rivHead = null;
    target.etName = null;
    target.tvBirthday = null;

    // Replaces the listener set in the constructor, whose closure held the activity, so a later
    // tap cannot reach it.
    rivHeadView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivHeadView = null;
    rlBirthdayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlBirthdayView = null;
    tvNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvNextView = null;
  }
}
