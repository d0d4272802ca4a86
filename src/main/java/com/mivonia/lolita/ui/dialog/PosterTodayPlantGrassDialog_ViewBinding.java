/*
 * Binds the poster dialog's fourteen view fields by id and clears them again. The one-argument
 * constructor searches the dialog window's decor view. The two-argument constructor accepts any
 * root, assigns each field through a required, type-checked lookup, and keeps the target so that
 * unbind can detect a second call.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;

public class PosterTodayPlantGrassDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PosterTodayPlantGrassDialog target;

  @UiThread
  public PosterTodayPlantGrassDialog_ViewBinding(PosterTodayPlantGrassDialog target) {
    // Searches the whole view hierarchy of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterTodayPlantGrassDialog_ViewBinding(PosterTodayPlantGrassDialog target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the named
    // class. The quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
    target.tvPosterZhongcaoTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_today_num, "field 'tvPosterZhongcaoTodayNum'", TextView.class);
    target.rvPosterTodayLike = Utils.findRequiredViewAsType(source, R.id.rv_poster_today_like, "field 'rvPosterTodayLike'", RecyclerView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvPosterQingbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_qingbao_num, "field 'tvPosterQingbaoNum'", TextView.class);
    target.tvPosterZhongcaoNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_zhongcao_num, "field 'tvPosterZhongcaoNum'", TextView.class);
    target.tvPosterYichuNum = Utils.findRequiredViewAsType(source, R.id.tv_poster_yichu_num, "field 'tvPosterYichuNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterTodayPlantGrassDialog target = this.target;
    // A second unbind fails loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Dropping these references leaves no view held through the dialog's fields after unbind.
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
    target.llNum = null;
    target.ivQrcode = null;
    target.llPoster = null;
  }
}
