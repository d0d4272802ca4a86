/*
 * Connects the dialog's layout to its fields. The constructor finds each view by id, stores typed
 * references on the target, and gives the close, reset and ensure buttons a debounced click
 * listener that forwards to onViewClicked. unbind undoes this by nulling the target's view fields,
 * replacing the three buttons' listeners and dropping its own references, and it can succeed only
 * once per binding.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class MainSelectIntelligenceDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * The target is held only until unbind, and a null target marks the binding as already cleared.
   */
  private MainSelectIntelligenceDialog target;

  /**
   * The raw button views are kept so unbind can still replace their listeners after it has nulled
   * the target's fields.
   */
  private View viewIvClose;

  private View viewTvReset;

  private View viewTvEnsure;

  @UiThread
  public MainSelectIntelligenceDialog_ViewBinding(MainSelectIntelligenceDialog target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout.
    // The cast is a separate step so the raw View can keep the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are enabled again on
    // the main thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", BLTextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", BLTextView.class);
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", BLRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSelectIntelligenceDialog target = this.target;
    // A second unbind fails here instead of nulling fields on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivClose = null;
    target.tv1 = null;
    target.rvArea = null;
    target.tv2 = null;
    target.rvStatus = null;
    target.tv3 = null;
    target.rvPrices = null;
    target.tvReset = null;
    target.tvEnsure = null;
    target.llRoot = null;

    // Each button's forwarding listener is replaced with the one returned by
    // DotOnclickListener.getDotOnclickListener(null), so later taps no longer reach the detached
    // dialog.
    viewIvClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewIvClose = null;
    viewTvReset.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvReset = null;
    viewTvEnsure.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvEnsure = null;
  }
}
