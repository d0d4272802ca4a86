/*
 * Connects BruchSkirtResultActivity to its layout. It finds every view the activity declares as a
 * field, assigns it, and routes taps on back, save, share and close to the activity's
 * onViewClicked switch. The four tappable views are held here only so that unbind can replace
 * their listeners. Binding happens once in the constructor, and unbind undoes it once by clearing
 * both the activity's fields and this object's own references.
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

public class BruchSkirtResultActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Non-null between construction and unbind; unbind uses its null state to reject a second call.
   */
  private BruchSkirtResultActivity target;

  private View titleBackView;

  private View tvSavePosterView;

  private View tvSharePosterView;

  private View ivCloseView;

  /**
   * Searches from the decor view, so every id below must exist in the activity's full window tree.
   */
  @UiThread
  public BruchSkirtResultActivity_ViewBinding(BruchSkirtResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BruchSkirtResultActivity_ViewBinding(final BruchSkirtResultActivity target, View source) {
    // The target is stored before any lookups; if a lookup throws, the constructor fails and no
    // binding object is returned.
    this.target = target;

    View view;
    // A lookup throws at bind time if an id is missing or the view has another type, naming the
    // field from the quoted text. A layout mismatch therefore shows up here rather than as a later
    // null.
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
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.tvZhongcaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhongcao_num, "field 'tvZhongcaoNum'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
    target.tvPosterZhongcaoTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_today_num, "field 'tvPosterZhongcaoTodayNum'", TextView.class);
    target.rvPosterTodayLike = Utils.findRequiredViewAsType(source, R.id.rv_poster_today_like, "field 'rvPosterTodayLike'", RecyclerView.class);
    // rivHead must be the project's RoundedImageView; any other image view class at that id fails
    // the type check.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvPosterQingbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_qingbao_num, "field 'tvPosterQingbaoNum'", TextView.class);
    target.tvPosterZhongcaoNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_num, "field 'tvPosterZhongcaoNum'", TextView.class);
    target.tvPosterYichuNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_yichu_num, "field 'tvPosterYichuNum'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    target.rlTopShow = Utils.findRequiredViewAsType(source, R.id.rl_top_show, "field 'rlTopShow'", RelativeLayout.class);
    // None of the four tappable ids has a field, so each view is kept in a member only for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Each debouncing listener ignores a repeat tap that comes before the earlier one is handled
    // and forwards the view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onViewClicked'");
    tvSavePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "method 'onViewClicked'");
    tvSharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    BruchSkirtResultActivity target = this.target;
    // Guards against a double unbind; the field is cleared right after, so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no view references, so code that reads these fields
    // afterwards gets null.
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
    target.ivItemAuth = null;
    target.tvZhongcaoNum = null;
    target.ivIcon = null;
    target.tvAppName = null;
    target.tvAppDesc = null;
    target.tvPosterZhongcaoTodayNum = null;
    target.rvPosterTodayLike = null;
    target.rivHead = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.tvPosterQingbaoNum = null;
    target.tvPosterZhongcaoNum = null;
    target.tvPosterYichuNum = null;
    target.ivQrcode = null;
    target.llPoster = null;
    target.rlTopShow = null;

    // Each tappable view gets the listener from DotOnclickListener.getDotOnclickListener(null) in
    // place of the one holding the activity, before the member reference is dropped.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvSavePosterView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSavePosterView = null;
    tvSharePosterView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSharePosterView = null;
    ivCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivCloseView = null;
  }
}
