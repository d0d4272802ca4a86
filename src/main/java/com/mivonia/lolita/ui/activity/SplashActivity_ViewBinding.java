/*
 * Looks up the splash screen's ad image, ad container and skip label by id, stores them in the
 * activity and keeps the two clickable ones in ivAdImgView and tvAdSkipView. Both clicks reach the
 * same target.onClick, which receives the tapped view. unbind clears the three fields and the two
 * listeners once; a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds SplashActivity's views by id and routes clicks on iv_ad_img, tv_ad_skip to onClick.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SplashActivity target;

  private View ivAdImgView;

  private View tvAdSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The image is both a field and a click target: found once, then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg' and method 'onClick'");
    target.ivAdImg = Utils.castView(view, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    ivAdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    // tvAdSkip is cast to BLTextView, so the layout must use that class at tv_ad_skip or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_ad_skip, "field 'tvAdSkip' and method 'onClick'");
    target.tvAdSkip = Utils.castView(view, R.id.tv_ad_skip, "field 'tvAdSkip'", BLTextView.class);
    tvAdSkipView = view;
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
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes null first so a repeated unbind throws.
    this.target = null;

    target.ivAdImg = null;
    target.rlAd = null;
    target.tvAdSkip = null;

    // Both listeners are replaced so the views stop holding the anonymous listeners that refer to
    // target.
    ivAdImgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivAdImgView = null;
    tvAdSkipView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAdSkipView = null;
  }
}
