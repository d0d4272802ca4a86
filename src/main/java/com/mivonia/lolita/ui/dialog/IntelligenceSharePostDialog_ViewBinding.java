/*
 * Connects an IntelligenceSharePostDialog to its layout. The constructor finds each required view
 * in source, stores it in the dialog's fields, and routes clicks on the save, share and close
 * views to onViewClicked. It keeps the dialog and those three views so that unbind can null every
 * field and replace the three listeners. unbind works only once per binding.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class IntelligenceSharePostDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  private IntelligenceSharePostDialog target;

  /**
   * Kept only for unbind, which replaces the listener installed on this view. The same holds for
   * the next two fields.
   */
  private View view7f090694;

  private View view7f0906a8;

  private View view7f0901df;

  @UiThread
  public IntelligenceSharePostDialog_ViewBinding(IntelligenceSharePostDialog target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a cast into its field and a
    // listener.
    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIntelligenceAllNum = Utils.findRequiredViewAsType(source, R.id.tv_intelligence_all_num, "field 'tvIntelligenceAllNum'", TextView.class);
    target.tvIntelligenceLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_intelligence_like_num, "field 'tvIntelligenceLikeNum'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvPosterZhongcaoTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_today_num, "field 'tvPosterZhongcaoTodayNum'", TextView.class);
    target.rvPosterTodayLike = Utils.findRequiredViewAsType(source, R.id.rv_poster_today_like, "field 'rvPosterTodayLike'", RecyclerView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    // Found untyped first so the same view can be cast into tvSavePoster and also given the
    // listener. onViewClicked tells the three clickable views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "field 'tvSavePoster' and method 'onViewClicked'");
    target.tvSavePoster = Utils.castView(view, R.id.tv_save_poster, "field 'tvSavePoster'", BLTextView.class);
    view7f090694 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "field 'tvSharePoster' and method 'onViewClicked'");
    target.tvSharePoster = Utils.castView(view, R.id.tv_share_poster, "field 'tvSharePoster'", BLTextView.class);
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The close view is bound after the bottom bar. Binding order does not matter as long as each
    // id exists in source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the target field before clearing, so a repeated call throws at the check.
    IntelligenceSharePostDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so dialog code must not touch them once its
    // view is destroyed.
    target.tvDate = null;
    target.tvIntelligenceAllNum = null;
    target.tvIntelligenceLikeNum = null;
    target.tvCenter = null;
    target.rl = null;
    target.tvPosterZhongcaoTodayNum = null;
    target.rvPosterTodayLike = null;
    target.ivQrcode = null;
    target.ivIcon = null;
    target.tvAppName = null;
    target.tvAppDesc = null;
    target.llPoster = null;
    target.tvSavePoster = null;
    target.tvSharePoster = null;
    target.llBottom = null;
    target.ivClose = null;
    target.rl_root = null;

    // Swaps each stored listener for what DotOnclickListener.getDotOnclickListener returns for
    // null, which cuts the route back to the dialog. The reference to the view is then dropped.
    view7f090694.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090694 = null;
    view7f0906a8.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906a8 = null;
    view7f0901df.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901df = null;
  }
}
