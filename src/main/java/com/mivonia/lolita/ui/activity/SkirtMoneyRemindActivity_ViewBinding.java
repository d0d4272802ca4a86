/*
 * Connects SkirtMoneyRemindActivity's annotated fields to the views in its layout and routes four
 * views' clicks to its onClick. The constructor looks up each view by id under the given root,
 * assigns it to the activity's field, and attaches a debouncing listener that forwards the clicked
 * view. It keeps its own references to the four clickable views so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtMoneyRemindActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtMoneyRemindActivity target;

  /**
   * These four fields hold the clickable views (save, info, back, WeChat settings) purely so
   * unbind can replace their listeners.
   */
  private View view7f090692;

  private View view7f0905b3;

  private View view7f0904dc;

  private View view7f0906a2;

  @UiThread
  public SkirtMoneyRemindActivity_ViewBinding(SkirtMoneyRemindActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtMoneyRemindActivity_ViewBinding(final SkirtMoneyRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvDjTime = Utils.findRequiredViewAsType(source, R.id.tv_dj_time, "field 'tvDjTime'", TextView.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvWkTime = Utils.findRequiredViewAsType(source, R.id.tv_wk_time, "field 'tvWkTime'", TextView.class);
    // tv_save is both a field and a click target, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", BLTextView.class);
    view7f090692 = view;
    // DebouncingOnClickListener filters out repeated clicks fired in quick succession before
    // forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back and tv_setting_wx have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_wx, "method 'onClick'");
    view7f0906a2 = view;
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
    SkirtMoneyRemindActivity target = this.target;
    // A second unbind fails fast instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.rivImg = null;
    target.tvBrandName = null;
    target.tvProductName = null;
    target.tvDj = null;
    target.tvDjTime = null;
    target.tvWk = null;
    target.tvWkTime = null;
    target.tvSave = null;
    target.tvInfo = null;

    // Swapping out each listener drops the forwarding listeners that refer to the activity; the
    // view references are then cleared.
    view7f090692.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090692 = null;
    view7f0905b3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0905b3 = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
    view7f0906a2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906a2 = null;
  }
}
