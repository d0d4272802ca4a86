/*
 * Connects IntelligenceResultActivity's annotated fields and click handler to its layout. The
 * constructor looks up every required view under a root view, casts it to the field's type and
 * stores it on the activity. It then attaches debounced click listeners to four views, all of
 * which forward to onViewClicked. unbind reverses this: it clears the target reference, nulls
 * every view field and swaps out the four click listeners, and it can run only once.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

public class IntelligenceResultActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Null after unbind; that is how a second unbind call is detected.
   */
  private IntelligenceResultActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View viewTitleBack;

  private View viewSavePoster;

  private View viewSharePoster;

  private View viewClose;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  @UiThread
  public IntelligenceResultActivity_ViewBinding(IntelligenceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup, and target is the activity whose fields are filled;
   * target is held until unbind.
   */
  @UiThread
  public IntelligenceResultActivity_ViewBinding(final IntelligenceResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // not of the given class. The quoted string names the field in that message.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvPosterTop = Utils.findRequiredViewAsType(source, R.id.rv_poster_top, "field 'rvPosterTop'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rvZhongcao = Utils.findRequiredViewAsType(source, R.id.rv_zhongcao, "field 'rvZhongcao'", RecyclerView.class);
    target.tvDateResult = Utils.findRequiredViewAsType(source, R.id.tv_date_result, "field 'tvDateResult'", TextView.class);
    target.tvPosterDateResult = Utils.findRequiredViewAsType(source, R.id.tv_poster_date_result, "field 'tvPosterDateResult'", TextView.class);
    target.tvPosterProgress = Utils.findRequiredViewAsType(source, R.id.tv_poster_progress, "field 'tvPosterProgress'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvZhongcaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhongcao_num, "field 'tvZhongcaoNum'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
    target.tvPosterZhongcaoTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_today_num, "field 'tvPosterZhongcaoTodayNum'", TextView.class);
    target.rvPosterTodayLike = Utils.findRequiredViewAsType(source, R.id.rv_poster_today_like, "field 'rvPosterTodayLike'", RecyclerView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.tvPosterQingbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_qingbao_num, "field 'tvPosterQingbaoNum'", TextView.class);
    target.tvPosterZhongcaoNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_num, "field 'tvPosterZhongcaoNum'", TextView.class);
    target.tvPosterYichuNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_yichu_num, "field 'tvPosterYichuNum'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    target.rlTopShow = Utils.findRequiredViewAsType(source, R.id.rl_top_show, "field 'rlTopShow'", RelativeLayout.class);
    // Wiring for the four ids listed in @OnClick on the activity; the description names the
    // handler in the error if a view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap on save or share runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onViewClicked'");
    viewSavePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "method 'onViewClicked'");
    viewSharePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before any other work, so a second call hits the
    // IllegalStateException instead of nulling the fields again.
    IntelligenceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree; any code that reads
    // them afterwards gets null.
    target.rlRoot = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.llBottom = null;
    target.rvTop = null;
    target.rvPosterTop = null;
    target.tv1 = null;
    target.rvZhongcao = null;
    target.tvDateResult = null;
    target.tvPosterDateResult = null;
    target.tvPosterProgress = null;
    target.rl = null;
    target.tvDesc = null;
    target.tvZhongcaoNum = null;
    target.ivIcon = null;
    target.tvAppName = null;
    target.tvAppDesc = null;
    target.tvPosterZhongcaoTodayNum = null;
    target.rvPosterTodayLike = null;
    target.rivHead = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.ivItemAuth = null;
    target.tvPosterQingbaoNum = null;
    target.tvPosterZhongcaoNum = null;
    target.tvPosterYichuNum = null;
    target.ivQrcode = null;
    target.llPoster = null;
    target.rlTopShow = null;

    // Each listener is replaced with the object returned by
    // DotOnclickListener.getDotOnclickListener(null) rather than with plain null, and the stored
    // view is then cleared.
    viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTitleBack = null;
    viewSavePoster.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSavePoster = null;
    viewSharePoster.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSharePoster = null;
    viewClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewClose = null;
  }
}
