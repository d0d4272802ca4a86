/*
 * Links BrandDetailActivityNew's annotated fields to views found by id under a root view. Clicks
 * on the logo, like icon, like container, back button and share button are routed to onViewClicked
 * through DebouncingOnClickListener. The one-argument constructor uses the window's decor view as
 * that root. Each clickable view is also kept in its own field so unbind can replace its listener
 * after the activity's fields are cleared. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class BrandDetailActivityNew_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private BrandDetailActivityNew target;

  /**
   * This field and the four below hold the clickable views (logo, like icon, like container, back
   * button, share button). unbind can still reach them after target's fields are nulled.
   */
  private View view7f0901b3;

  private View view7f090212;

  private View view7f0902c8;

  private View view7f0904dc;

  private View view7f090233;

  @UiThread
  public BrandDetailActivityNew_ViewBinding(BrandDetailActivityNew target) {
    // The decor view as root lets ids anywhere in the activity window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivityNew_ViewBinding(final BrandDetailActivityNew target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or has the wrong type; the quoted text names
    // the field in that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Looked up once, then both cast into the field and given a click listener, hence the generic
    // View first.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view7f0901b3 = view;
    // Ignores a repeated click that arrives before the previous one has been handled, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The like icon and the like container both go to onViewClicked, which treats either id as the
    // like toggle.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", BLImageView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", BLLinearLayout.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailActivityNew target = this.target;
    // Checked before any clearing, so a second call fails without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so activity code that runs after unbind must check these views for
    // null.
    target.ivBg = null;
    target.iv = null;
    target.tvName = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.rlContent = null;
    target.tablayout = null;
    target.collToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.titleBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.refreshLayout = null;

    // Swapping out each listener drops the DebouncingOnClickListener, which holds a reference to
    // target.
    view7f0901b3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901b3 = null;
    view7f090212.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090212 = null;
    view7f0902c8.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0902c8 = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
    view7f090233.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090233 = null;
  }
}
