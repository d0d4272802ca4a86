/*
 * Connects an IssuedSkirtBuyActivity to its layout. The constructor looks up each required view by
 * id under the source view and stores it in the activity's fields. It also points eight clickable
 * views at the activity's single onClick(View), which tells them apart by id. Those eight views
 * are kept in this object's own fields so unbind() can detach their listeners later. The
 * constructor must run after the activity's content view exists, and unbind() may run only once;
 * it nulls both the activity's fields and this object's references.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class IssuedSkirtBuyActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Cleared by unbind(), and a null here is how a second unbind() call is detected.
   */
  private IssuedSkirtBuyActivity target;

  /**
   * Each of these eight click-view fields holds a view whose listener captures target; they are
   * kept only so unbind() can replace those listeners and drop the reference.
   */
  private View rlStateClick;

  private View rlBugClick;

  private View tvCancelClick;

  private View tvSendClick;

  private View rlPriceClick;

  private View rlSizeClick;

  private View rlTkClick;

  private View rlKlClick;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found.
   */
  @UiThread
  public IssuedSkirtBuyActivity_ViewBinding(IssuedSkirtBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedSkirtBuyActivity_ViewBinding(final IssuedSkirtBuyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // if the id is missing under source or the view is not of the given class, so a layout change
    // fails here rather than as a later null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'tvTitle'", TextView.class);
    target.etCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStateLeft = Utils.findRequiredViewAsType(source, R.id.tv_state_left, "field 'tvStateLeft'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvBug = Utils.findRequiredViewAsType(source, R.id.tv_bug, "field 'tvBug'", TextView.class);
    target.tvTk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tvTk'", TextView.class);
    target.rvSkirt = Utils.findRequiredViewAsType(source, R.id.rv_skirt, "field 'rvSkirt'", RecyclerView.class);
    View view;
    // rlState is both a field and a click source, so the view is found once, cast to
    // RelativeLayout for the field, and the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_state, "field 'rlState' and method 'onClick'");
    target.rlState = Utils.castView(view, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    rlStateClick = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable posted
    // to the main thread has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id the activity switches on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bug, "field 'rlBug' and method 'onClick'");
    target.rlBug = Utils.castView(view, R.id.rl_bug, "field 'rlBug'", RelativeLayout.class);
    rlBugClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvXy is a plain field with no click handler, bound between the click sources.
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    // tvCancel, tvSend and the price, size, tk and kl rows have no field in the activity; only
    // their click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
    rlPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_size, "method 'onClick'");
    rlSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tk, "method 'onClick'");
    rlTkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kl, "method 'onClick'");
    rlKlClick = view;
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
    IssuedSkirtBuyActivity target = this.target;
    // Copying target to a local and nulling the field first means a repeated call fails fast
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from keeping the old view tree
    // reachable.
    target.tvTitle = null;
    target.etCompile = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.tvStateLeft = null;
    target.tvState = null;
    target.tvSize = null;
    target.tvBug = null;
    target.tvTk = null;
    target.rvSkirt = null;
    target.rlState = null;
    target.rlBug = null;
    target.tvXy = null;

    // Each listener is swapped for the one that DotOnclickListener.getDotOnclickListener(null)
    // returns, which releases the anonymous listener holding target. The binding's own view
    // reference is then dropped.
    rlStateClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlStateClick = null;
    rlBugClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlBugClick = null;
    tvCancelClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelClick = null;
    tvSendClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSendClick = null;
    rlPriceClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlPriceClick = null;
    rlSizeClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlSizeClick = null;
    rlTkClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlTkClick = null;
    rlKlClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlKlClick = null;
  }
}
