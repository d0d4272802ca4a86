/*
 * Binds the views of a MineFragment layout into the fragment's fields, sends taps on eleven of
 * them to the fragment's onClick, and undoes all of it in unbind. The constructor looks up each
 * view by id in the source root and casts it to the field's declared type. For each clickable view
 * it also keeps the view in a private field of this binder, so unbind can later swap its listener.
 * Construction needs the layout to be inflated already and runs on the UI thread. Unbind may run
 * only once, because the binder's target field doubles as the "still bound" flag.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  /**
   * The fragment whose fields are filled in. Unbind sets this to null, so a null value means the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can still reach
   * them after it has nulled the fragment's references. Two of them, rl_fans and rl_gz, have no
   * fragment field at all.
   */
  private View tvChangeBgView;

  private View tvUpdateInfoView;

  private View ivSettingView;

  private View bltvProductManagerView;

  private View rivHeadView;

  private View ivItemAuthView;

  private View tvFensiNumView;

  private View tvGuanzhuNumView;

  private View tvAddSkirtView;

  private View rlFansView;

  private View rlGzView;

  /**
   * A required lookup throws IllegalStateException, naming the field and method from the
   * description string, when the id is missing from source. castView throws when the view is not
   * of the expected class. So a layout that lacks any of these ids fails here, while binding,
   * rather than at first use.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: each view is found, stored and given its
    // listener before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_bg, "field 'tv_change_bg' and method 'onClick'");
    target.tv_change_bg = Utils.castView(view, R.id.tv_change_bg, "field 'tv_change_bg'", TextView.class);
    tvChangeBgView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled on the main thread, so a double tap calls onClick only once. Every listener
    // here forwards the tapped view to the same target.onClick, which has to tell the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_info, "field 'tv_update_info' and method 'onClick'");
    target.tv_update_info = Utils.castView(view, R.id.tv_update_info, "field 'tv_update_info'", TextView.class);
    tvUpdateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_product_manager, "field 'bltvProductManager' and method 'onClick'");
    target.bltvProductManager = Utils.castView(view, R.id.bltv_product_manager, "field 'bltvProductManager'", TextView.class);
    bltvProductManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data are found and cast in one step, because they need no listener
    // and no reference kept by the binder.
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.ivBgBlur = Utils.findRequiredViewAsType(source, R.id.iv_bg_blur, "field 'ivBgBlur'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_auth, "field 'ivItemAuth' and method 'onClick'");
    target.ivItemAuth = Utils.castView(view, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    ivItemAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fensi_num, "field 'tvFensiNum' and method 'onClick'");
    target.tvFensiNum = Utils.castView(view, R.id.tv_fensi_num, "field 'tvFensiNum'", TextView.class);
    tvFensiNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum' and method 'onClick'");
    target.tvGuanzhuNum = Utils.castView(view, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    tvGuanzhuNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivXz = Utils.findRequiredViewAsType(source, R.id.iv_xz, "field 'ivXz'", ImageView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add_skirt, "field 'tvAddSkirt' and method 'onClick'");
    target.tvAddSkirt = Utils.castView(view, R.id.tv_add_skirt, "field 'tvAddSkirt'", TextView.class);
    tvAddSkirtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for clicks: the fragment has no field for rl_fans or rl_gz, so the binder's own
    // field is the only place the view is held.
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onClick'");
    rlFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gz, "method 'onClick'");
    rlGzView = view;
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
    // Copying target to a local before nulling the field lets the rest of the method keep clearing
    // the fragment while the binder already reports itself as cleared. A second call finds null
    // and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into its view tree, so the views
    // can be collected even if the fragment object outlives them.
    target.tv_change_bg = null;
    target.tv_update_info = null;
    target.ivSetting = null;
    target.bltvProductManager = null;
    target.tvZanNum = null;
    target.ivBgBlur = null;
    target.rlLoading = null;
    target.refreshLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.rivHead = null;
    target.ivFrame = null;
    target.ivItemAuth = null;
    target.tvFensiNum = null;
    target.tvGuanzhuNum = null;
    target.tvSign = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvAge = null;
    target.ivXz = null;
    target.tvXz = null;
    target.tvLocation = null;
    target.flowlayout = null;
    target.tvDesc = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvAddSkirt = null;

    // The debouncing listener captured target, so each clickable view gets a listener built from
    // null in its place, and then the binder's reference to the view is cleared. These fields are
    // all non-null here because the constructor either set every one of them or threw.
    tvChangeBgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvChangeBgView = null;
    tvUpdateInfoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvUpdateInfoView = null;
    ivSettingView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivSettingView = null;
    bltvProductManagerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    bltvProductManagerView = null;
    rivHeadView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivHeadView = null;
    ivItemAuthView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivItemAuthView = null;
    tvFensiNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFensiNumView = null;
    tvGuanzhuNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvGuanzhuNumView = null;
    tvAddSkirtView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAddSkirtView = null;
    rlFansView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlFansView = null;
    rlGzView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlGzView = null;
  }
}
