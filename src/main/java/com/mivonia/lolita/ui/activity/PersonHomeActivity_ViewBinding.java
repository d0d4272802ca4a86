/*
 * Connects a PersonHomeActivity to the views in its layout and later disconnects them. The
 * constructor looks up each required view by id under a root view, casts it to the field's type
 * and stores it on the activity. Thirteen of those views also get a debouncing click listener that
 * forwards to the activity's single onClick(View), and each of them is kept in a private field
 * here. unbind() may run only after construction and only once: it clears the activity's view
 * fields, then resets the listener on each kept view and drops the reference. A missing id or a
 * view of the wrong class makes construction throw, so layout mismatches show up when binding
 * rather than later.
 */
package com.mivonia.lolita.ui.activity;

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
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonHomeActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Activity being bound. It is set in the constructor and cleared by unbind(), where null marks
   * the binding as already released.
   */
  private PersonHomeActivity target;

  /**
   * The View fields below exist only so unbind() can reach the views it gave listeners to. Each
   * holds the same object that the constructor found by its id.
   */
  private View ivTaobaoView;

  private View ivWeiboView;

  private View titleMoreView;

  private View rivHeadView;

  private View ivItemAuthView;

  private View tvFensiNumView;

  private View tvGuanzhuNumView;

  private View tvNameView;

  private View tvAttentionView;

  private View bltvChatView;

  private View titleBackView;

  private View rlFansView;

  private View rlGzView;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field description when
    // the id is absent or the view is of another class.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    View view;
    // A view that is both a field and a click target is fetched once as a plain View. That one
    // reference is then cast for the activity field, kept for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_taobao, "field 'ivTaobao' and method 'onClick'");
    target.ivTaobao = Utils.castView(view, R.id.iv_taobao, "field 'ivTaobao'", ImageView.class);
    ivTaobaoView = view;
    // Every listener here forwards to the same target.onClick, so the activity must tell the
    // clicks apart by the clicked view's id. The debouncing base class suppresses rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onClick'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    ivWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.tvMerchantTips = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tips, "field 'tvMerchantTips'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.titileInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titileInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", ImageView.class);
    titleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    // The head image must be a RoundedImageView in the layout, not a plain ImageView, or the cast
    // throws.
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.ivBgBlur = Utils.findRequiredViewAsType(source, R.id.iv_bg_blur, "field 'ivBgBlur'", ImageView.class);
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
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivXz = Utils.findRequiredViewAsType(source, R.id.iv_xz, "field 'ivXz'", ImageView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_chat, "field 'bltvChat' and method 'onClick'");
    // bltv_chat must be a BLTextView for this cast to succeed.
    target.bltvChat = Utils.castView(view, R.id.bltv_chat, "field 'bltvChat'", BLTextView.class);
    bltvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The appbar field is bound to the id jianshu_appbar_layout, whose name differs from the
    // field's.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.jianshu_appbar_layout, "field 'appbar'", AppBarLayout.class);
    // title_back, rl_fans and rl_gz are click targets only. They get no activity field, just a
    // reference kept here for unbind().
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PersonHomeActivity target = this.target;
    // A second call finds target already null and throws, so unbind() may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the local copy is still used to null the
    // activity's fields below.
    this.target = null;

    // Nulls every view field the constructor filled, so the activity must not use these views
    // after unbinding.
    target.rlTitle = null;
    target.rl_root = null;
    target.ivTaobao = null;
    target.ivWeibo = null;
    target.ivAuth = null;
    target.tvMerchantTips = null;
    target.coordinatorLayout = null;
    target.titileInfo = null;
    target.titleMore = null;
    target.rivHead = null;
    target.ivFrame = null;
    target.ivBgBlur = null;
    target.ivItemAuth = null;
    target.tvFensiNum = null;
    target.tvGuanzhuNum = null;
    target.tvLikeNum = null;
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
    target.tvAttention = null;
    target.bltvChat = null;
    target.appbar = null;

    // Each kept view's listener is replaced with whatever
    // DotOnclickListener.getDotOnclickListener(null) returns, which detaches the listeners that
    // forward to the activity. The reference is then dropped, and the same two steps repeat for
    // every kept view.
    ivTaobaoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivTaobaoView = null;
    ivWeiboView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivWeiboView = null;
    titleMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleMoreView = null;
    rivHeadView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivHeadView = null;
    ivItemAuthView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivItemAuthView = null;
    tvFensiNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFensiNumView = null;
    tvGuanzhuNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvGuanzhuNumView = null;
    tvNameView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvNameView = null;
    tvAttentionView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAttentionView = null;
    bltvChatView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    bltvChatView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    rlFansView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlFansView = null;
    rlGzView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlGzView = null;
  }
}
