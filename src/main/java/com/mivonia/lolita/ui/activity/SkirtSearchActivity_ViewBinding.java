/*
 * Wires SkirtSearchActivity's annotated fields and onClick method to the views of a layout. The
 * constructor finds each required view by id, casts it to the field type, and gives the card,
 * cancel and history-delete views a DebouncingOnClickListener that forwards to target.onClick.
 * Those three clicked views are kept in fields so unbind can later reset their listeners. unbind
 * nulls every bound field and may run only once, because a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkirtSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to detect a repeated call.
   */
  private SkirtSearchActivity target;

  /**
   * The cardView view, kept only so unbind can reset its listener.
   */
  private View view7f0900ad;

  /**
   * The tv_cancle view, kept only so unbind can reset its listener.
   */
  private View view7f090535;

  /**
   * The iv_history_del view, kept only so unbind can reset its listener.
   */
  private View view7f0901ef;

  @UiThread
  public SkirtSearchActivity_ViewBinding(SkirtSearchActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtSearchActivity_ViewBinding(final SkirtSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'flowLayoutHistory'", TagFlowLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.llHotItem = Utils.findRequiredViewAsType(source, R.id.ll_hot_item, "field 'llHotItem'", LinearLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.recyclerview_about = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerview_about'", RecyclerView.class);
    // cardView is both a field and a click target, so it is found once untyped, then cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_act = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'iv_act'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_del, "method 'onClick'");
    view7f0901ef = view;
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
    SkirtSearchActivity target = this.target;
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlHistory = null;
    target.flowLayoutHistory = null;
    target.tvHot = null;
    target.llHotItem = null;
    target.ll_about = null;
    target.recyclerview_about = null;
    target.cardView = null;
    target.iv_act = null;

    // Replaces each listener with the one DotOnclickListener returns for null, then drops the
    // stored view reference.
    view7f0900ad.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0900ad = null;
    view7f090535.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090535 = null;
    view7f0901ef.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901ef = null;
  }
}
