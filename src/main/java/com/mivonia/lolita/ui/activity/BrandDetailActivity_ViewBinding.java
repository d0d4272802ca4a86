/*
 * Fills BrandDetailActivity's fields with views found under a root view. These include the
 * collapsing toolbar, app bar, refresh layout, view pager with its SlidingTabLayout, title and
 * content containers, and the brand image and text views. The View objects of the three clickable
 * ids are also held in this binding so unbind can replace their listeners. Construction runs on
 * the UI thread once the layout is in place, and unbind clears every field exactly once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds BrandDetailActivity's views by id and routes clicks on iv_brand, title_back,
 * cardView_show_pic to onViewClicked.
 */
public class BrandDetailActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Non-null from construction until unbind, which uses it as the already-cleared guard.
   */
  private BrandDetailActivity target;

  private View ivBrandView;

  private View titleBackView;

  private View cardViewShowPicView;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // The decor view is the search root, so all ids below must be inside the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts the view. The quoted description names the
    // field in the error raised when the id is missing or has another type.
    target.coll_toolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'coll_toolbar'", CollapsingToolbarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // For a clickable field the view is found once with a description naming both the field and
    // onViewClicked. castView then types it, and the untyped view is the one that gets the
    // listener and is stored.
    view = Utils.findRequiredView(source, R.id.iv_brand, "field 'ivBrand' and method 'onViewClicked'");
    target.ivBrand = Utils.castView(view, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    ivBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    // titleBack is typed as ImageView, so title_back in this layout must be an ImageView or
    // castView fails.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // cardView_show_pic must be a CardView. Its clicks go to the same onViewClicked as the brand
    // image and back button, so that method has to switch on the id.
    view = Utils.findRequiredView(source, R.id.cardView_show_pic, "field 'cardView_show_pic' and method 'onViewClicked'");
    target.cardView_show_pic = Utils.castView(view, R.id.cardView_show_pic, "field 'cardView_show_pic'", CardView.class);
    cardViewShowPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // appBarLayout is bound last and has no listener.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Afterwards only the three click views
    // still need their listeners replaced.
    target.coll_toolbar = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.tablayout = null;
    target.rl_content = null;
    target.rl_title = null;
    target.ivBg = null;
    target.ivBrand = null;
    target.tvBrandName = null;
    target.tvBrandNum = null;
    target.titleBack = null;
    target.tvTitle = null;
    target.cardView_show_pic = null;
    target.appBarLayout = null;

    // Each stored click view gets DotOnclickListener.getDotOnclickListener(null) in place of its
    // debouncing listener before the reference is dropped.
    ivBrandView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivBrandView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    cardViewShowPicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    cardViewShowPicView = null;
  }
}
