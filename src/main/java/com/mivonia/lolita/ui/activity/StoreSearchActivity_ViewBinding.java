/*
 * Connects the views of a StoreSearchActivity to its fields and sends taps on the back button and
 * the history delete icon to the activity's onClick. The constructor looks up each view by id
 * under the source view and assigns five fields. It keeps the two clickable views in fields so
 * that unbind can later replace their listeners. unbind clears the target reference before
 * anything else, so a second call throws IllegalStateException.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private StoreSearchActivity target;

  private View view7f0904dc;

  private View view7f0901ef;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; a required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'flowLayoutHistory'", TagFlowLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flowLayout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
    // The debouncing listener lets only the first of near-simultaneous clicks through. Both
    // buttons share one onClick method, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_del, "method 'onClick'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    // Guards against a second unbind: the target is nulled on the next line, so any repeated call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlHistory = null;
    target.flowLayoutHistory = null;
    target.tvHot = null;
    target.flowLayoutHot = null;

    // The view references are kept only so their listeners can be swapped here. They are dropped
    // afterwards so the binding no longer holds the views.
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
    view7f0901ef.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901ef = null;
  }
}
