/*
 * Binds HomeCircleDetailActivity's annotated view fields to their views under a root view, and
 * routes clicks on the back, share, join, active-members and add-post views to the activity's
 * onClick. Those five clickable views are also kept in private fields so that unbind can replace
 * their click listeners. unbind drops the target and clears every bound field, and it throws if it
 * is called a second time.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SDAvatarListLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class HomeCircleDetailActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private HomeCircleDetailActivity target;

  @UiThread
  public HomeCircleDetailActivity_ViewBinding(HomeCircleDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCircleDetailActivity_ViewBinding(HomeCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the root or the view has another
    // type, so a layout change shows up at bind time.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // For clickable views the lookup and the cast are separate steps, because the found view is
    // also stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener drops rapid repeated clicks and hands the clicked view to the
    // activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleTxt = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'tvTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
    target.ivTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiaru, "field 'tvJiaru' and method 'onClick'");
    target.tvJiaru = Utils.castView(view, R.id.tv_jiaru, "field 'tvJiaru'", BLTextView.class);
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRedu = Utils.findRequiredViewAsType(source, R.id.tv_redu, "field 'tvRedu'", TextView.class);
    target.tvRenmen = Utils.findRequiredViewAsType(source, R.id.tv_renmen, "field 'tvRenmen'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ExpandableTextView.class);
    // The whole active-members row is clickable and opens the member list.
    view = Utils.findRequiredView(source, R.id.ll_huoyue, "field 'llHuoyue' and method 'onClick'");
    target.llHuoyue = Utils.castView(view, R.id.ll_huoyue, "field 'llHuoyue'", LinearLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avHeadList = Utils.findRequiredViewAsType(source, R.id.av_head_list, "field 'avHeadList'", SDAvatarListLayout.class);
    target.llGonggaoItem = Utils.findRequiredViewAsType(source, R.id.ll_gonggao_item, "field 'llGonggaoItem'", LinearLayout.class);
    target.llGonggao = Utils.findRequiredViewAsType(source, R.id.ll_gonggao, "field 'llGonggao'", LinearLayout.class);
    target.collapseLayout = Utils.findRequiredViewAsType(source, R.id.collapse_layout, "field 'collapseLayout'", CollapsingToolbarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The add-post button is bound here too; the activity only changes its visibility from the
    // follow state.
    view = Utils.findRequiredView(source, R.id.iv_add_circle, "field 'ivAddCircle' and method 'onClick'");
    target.ivAddCircle = Utils.castView(view, R.id.iv_add_circle, "field 'ivAddCircle'", ImageView.class);
    view2131296710 = view;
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
    HomeCircleDetailActivity target = this.target;
    // A second unbind would find target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as cleared even if a later step fails.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; code that uses
    // them afterwards gets null.
    target.coordinatorLayout = null;
    target.toolBar = null;
    target.appbarLayout = null;
    target.ivTitleBack = null;
    target.tvTitleTxt = null;
    target.ivTitleShare = null;
    target.refreshLayout = null;
    target.ivBg = null;
    target.rivHead = null;
    target.tvTitle = null;
    target.tvJiaru = null;
    target.tvRedu = null;
    target.tvRenmen = null;
    target.tvDesc = null;
    target.llHuoyue = null;
    target.avHeadList = null;
    target.llGonggaoItem = null;
    target.llGonggao = null;
    target.collapseLayout = null;
    target.tablayout = null;
    target.viewPager = null;
    target.ivAddCircle = null;

    // Each stored clickable view has its binding listener replaced by DotOnclickListener's wrapper
    // of null, and then the stored reference is dropped.
    view2131296844.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296844 = null;
    view2131296845.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296845 = null;
    view2131297792.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297792 = null;
    view2131296948.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296948 = null;
    view2131296710.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296710 = null;
  }

  /**
   * Stored clickable views, one per listener set in the constructor, kept only so unbind can
   * replace their listeners.
   */
  private View view2131296844;

  private View view2131296845;

  private View view2131297792;

  private View view2131296948;

  private View view2131296710;
}
