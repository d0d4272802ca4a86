/*
 * Connects a DetailsActivityNew instance to its layout. The constructor looks up each required
 * view by resource id inside a source view, casts it to the declared type and stores it in the
 * activity's fields. A subset of those views gets a debouncing click listener, and every one of
 * those listeners forwards to the activity's single onClick(View) method. Views that carry a
 * listener are also kept in this binding's own fields so that unbind can reach them later. unbind
 * is the one teardown step: it clears the activity's view fields, swaps out each listener this
 * binding installed and drops its own references, and it may run only once per binding.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.JzvdStdDetail;
import com.mivonia.lolita.view.NineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the views are torn
 * down. It holds the activity plus one untyped View per clickable view.
 */
public class DetailsActivityNew_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Activity whose fields get filled. It is set in the constructor and cleared at the start of
   * unbind, so null here means unbind has already run.
   */
  private DetailsActivityNew target;

  /**
   * Each of these View fields keeps a view that got a click listener, typed as plain View, so
   * unbind can still replace the listener after the activity's typed field for the same view has
   * been set to null.
   */
  private View rlActBgView;

  private View ivActAvatarView;

  private View tvVoteView;

  private View rlTitleUserInfoView;

  private View rlItemHeaderView;

  private View titleMoreView;

  private View tvItemCircleView;

  private View tvCommentSortView;

  private View tvCommentMoreView;

  private View ivLikeView;

  private View blrlZanView;

  private View ivCollectView;

  private View tvTitleFocusView;

  private View bltvZanNumView;

  private View bltvLookNumView;

  private View rlCoverVpView;

  private View tvSendCommentView;

  /**
   * titleBackView and ivShareView have no matching field on the activity. They are the only
   * references to those two views, kept so their listeners can be replaced in unbind.
   */
  private View titleBackView;

  private View ivShareView;

  /**
   * Uses the window's decor view as the search root, so this only works after the activity's
   * content view has been set. Before that, the first required lookup fails and the constructor
   * throws.
   */
  @UiThread
  public DetailsActivityNew_ViewBinding(DetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view that contains all the listed ids. Lookups run one by one in the order
   * below, and the first missing or wrongly typed view aborts with IllegalStateException. In that
   * case the fields assigned and listeners attached before it stay in place on the target.
   */
  @UiThread
  public DetailsActivityNew_ViewBinding(final DetailsActivityNew target, View source) {
    // Stored so unbind can find the activity later; the listeners below capture the final
    // parameter rather than reading this field.
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener:
    // found once as a View, then cast for the field and kept untyped for the listener.
    View view;
    // findRequiredViewAsType combines lookup and cast. The quoted description only feeds the
    // exception message, for example naming field 'frame_pic_video' when R.id.frame_pic_video is
    // absent from source.
    target.frame_pic_video = Utils.findRequiredViewAsType(source, R.id.frame_pic_video, "field 'frame_pic_video'", FrameLayout.class);
    target.rv_topic_tag = Utils.findRequiredViewAsType(source, R.id.rv_topic_tag, "field 'rv_topic_tag'", RecyclerView.class);
    // The id and the field name differ here (videoplayer vs videoPlayer), so renaming either side
    // must keep this line in step.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoPlayer'", JzvdStdDetail.class);
    target.rl_app_activity = Utils.findRequiredViewAsType(source, R.id.rl_app_activity, "field 'rl_app_activity'", RelativeLayout.class);
    target.rl_act_center = Utils.findRequiredViewAsType(source, R.id.rl_act_center, "field 'rl_act_center'", RelativeLayout.class);
    // The description names both the field and the onClick method, so a missing view is reported
    // against both of its uses.
    view = Utils.findRequiredView(source, R.id.rl_act_bg, "field 'rl_act_bg' and method 'onClick'");
    // castView checks the already-found view against RelativeLayout and throws
    // IllegalStateException with this description if it is of another type.
    target.rl_act_bg = Utils.castView(view, R.id.rl_act_bg, "field 'rl_act_bg'", RelativeLayout.class);
    rlActBgView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any further click on any bound view is ignored until a task posted to the main thread
    // re-enables the flag, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same handler with the clicked view as argument, so
        // onClick has to tell them apart from p0; a new clickable view added here needs handling
        // there too. The anonymous class captures target, keeping the activity reachable from the
        // view while this listener stays attached.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_act_avatar, "field 'iv_act_avatar' and method 'onClick'");
    target.iv_act_avatar = Utils.castView(view, R.id.iv_act_avatar, "field 'iv_act_avatar'", RoundedImageView.class);
    ivActAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onClick'");
    target.tv_vote = Utils.castView(view, R.id.tv_vote, "field 'tv_vote'", TextView.class);
    tvVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound to fields with no listener, so unbind only needs to null them
    // on the target.
    target.tv_act_title = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tv_act_title'", TextView.class);
    target.tv_vote_name = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tv_vote_name'", TextView.class);
    target.tv_vote_title_top = Utils.findRequiredViewAsType(source, R.id.tv_vote_title_top, "field 'tv_vote_title_top'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_tiket_num = Utils.findRequiredViewAsType(source, R.id.tv_tiket_num, "field 'tv_tiket_num'", TextView.class);
    target.tv_use_tiket_num = Utils.findRequiredViewAsType(source, R.id.tv_use_tiket_num, "field 'tv_use_tiket_num'", TextView.class);
    target.coll_toolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'coll_toolbar'", CollapsingToolbarLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.tv_from_wb_user = Utils.findRequiredViewAsType(source, R.id.tv_from_wb_user, "field 'tv_from_wb_user'", TextView.class);
    target.tv_share_user = Utils.findRequiredViewAsType(source, R.id.tv_share_user, "field 'tv_share_user'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    // Id title_info feeds field titleInfo; id and field names are kept in step only by this line.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // Only this container forwards clicks to onClick; the avatar, auth and text views bound right
    // after it get no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_title_user_info, "field 'rl_title_user_info' and method 'onClick'");
    target.rl_title_user_info = Utils.castView(view, R.id.rl_title_user_info, "field 'rl_title_user_info'", RelativeLayout.class);
    rlTitleUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_title_avatar = Utils.findRequiredViewAsType(source, R.id.iv_title_avatar, "field 'iv_title_avatar'", RoundedImageView.class);
    target.iv_title_auth = Utils.findRequiredViewAsType(source, R.id.iv_title_auth, "field 'iv_title_auth'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_sign = Utils.findRequiredViewAsType(source, R.id.tv_title_sign, "field 'tv_title_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_header, "field 'rl_item_header' and method 'onClick'");
    target.rl_item_header = Utils.castView(view, R.id.rl_item_header, "field 'rl_item_header'", RelativeLayout.class);
    rlItemHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Id title_more is bound to field titleMore and kept in titleMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", ImageView.class);
    titleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
    target.llConsult = Utils.findRequiredViewAsType(source, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    target.tvConsultTitle = Utils.findRequiredViewAsType(source, R.id.tv_consult_title, "field 'tvConsultTitle'", TextView.class);
    target.llConsultContent = Utils.findRequiredViewAsType(source, R.id.ll_consult_content, "field 'llConsultContent'", LinearLayout.class);
    target.rivItemHead = Utils.findRequiredViewAsType(source, R.id.riv_item_head, "field 'rivItemHead'", RoundedImageView.class);
    target.ivItemFrame = Utils.findRequiredViewAsType(source, R.id.iv_item_frame, "field 'ivItemFrame'", ImageView.class);
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.tvItemSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign, "field 'tvItemSign'", TextView.class);
    target.ivItemJx = Utils.findRequiredViewAsType(source, R.id.iv_item_jx, "field 'ivItemJx'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_circle, "field 'tvItemCircle' and method 'onClick'");
    target.tvItemCircle = Utils.castView(view, R.id.tv_item_circle, "field 'tvItemCircle'", TextView.class);
    tvItemCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_desc, "field 'tvItemDesc'", TextView.class);
    // Id gridLayout is bound into field nineGridLayout and must be a NineGridLayout, otherwise the
    // cast throws.
    target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'nineGridLayout'", NineGridLayout.class);
    target.rvSkirt = Utils.findRequiredViewAsType(source, R.id.rv_skirt, "field 'rvSkirt'", RecyclerView.class);
    target.rvConsultSkirt = Utils.findRequiredViewAsType(source, R.id.rv_consult_skirt, "field 'rvConsultSkirt'", RecyclerView.class);
    // Id rl_item_operate is bound to field rlOperate.
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_item_operate, "field 'rlOperate'", RelativeLayout.class);
    target.blrl_list_comment = Utils.findRequiredViewAsType(source, R.id.blrl_list_comment, "field 'blrl_list_comment'", BLRelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_sort, "field 'tvCommentSort' and method 'onClick'");
    target.tvCommentSort = Utils.castView(view, R.id.tv_comment_sort, "field 'tvCommentSort'", TextView.class);
    tvCommentSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onClick'");
    target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    tvCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blrl_zan, "field 'blrl_zan' and method 'onClick'");
    target.blrl_zan = Utils.castView(view, R.id.blrl_zan, "field 'blrl_zan'", RelativeLayout.class);
    blrlZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivItemMore = Utils.findRequiredViewAsType(source, R.id.iv_item_more, "field 'ivItemMore'", ImageView.class);
    // Id tv_title_focus, activity field tvFocus and binding field tvTitleFocusView all refer to
    // this one view.
    view = Utils.findRequiredView(source, R.id.tv_title_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_title_focus, "field 'tvFocus'", TextView.class);
    tvTitleFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_zan_avatar_list = Utils.findRequiredViewAsType(source, R.id.rv_zan_avatar_list, "field 'rv_zan_avatar_list'", RecyclerView.class);
    target.rv_look_avatar_list = Utils.findRequiredViewAsType(source, R.id.rv_look_avatar_list, "field 'rv_look_avatar_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bltv_zan_num, "field 'bltv_zan_num' and method 'onClick'");
    target.bltv_zan_num = Utils.castView(view, R.id.bltv_zan_num, "field 'bltv_zan_num'", TextView.class);
    bltvZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_look_num, "field 'bltv_look_num' and method 'onClick'");
    target.bltv_look_num = Utils.castView(view, R.id.bltv_look_num, "field 'bltv_look_num'", TextView.class);
    bltvLookNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    // view_recommend is kept as a plain View, so findRequiredView alone is enough and no type
    // check happens.
    target.view_recommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'view_recommend'");
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tv_pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_pager'", TextView.class);
    target.vp_pic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vp_pic'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_cover_vp, "field 'rl_cover_vp' and method 'onClick'");
    target.rl_cover_vp = Utils.castView(view, R.id.rl_cover_vp, "field 'rl_cover_vp'", RelativeLayout.class);
    rlCoverVpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tv_send_comment' and method 'onClick'");
    target.tv_send_comment = Utils.castView(view, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
    tvSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back is looked up only for its listener. The description mentions just the method
    // because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as title_back: iv_share is found for its listener only and is reachable afterwards only
    // through ivShareView.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this; skipping it leaves the activity's
   * fields set and the listeners attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsActivityNew target = this.target;
    // Guards against a second call. target is read into a local and the instance field is cleared
    // before any other work, so a repeat call throws here instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so if anything later in this method throws, the
    // binding still counts as unbound and cannot be retried.
    this.target = null;

    // Nulls each view field the constructor assigned on the activity, so the activity no longer
    // holds its old view tree. Activity code that runs after unbind sees null in these fields.
    target.frame_pic_video = null;
    target.rv_topic_tag = null;
    target.videoPlayer = null;
    target.rl_app_activity = null;
    target.rl_act_center = null;
    target.rl_act_bg = null;
    target.iv_act_avatar = null;
    target.tv_vote = null;
    target.tv_act_title = null;
    target.tv_vote_name = null;
    target.tv_vote_title_top = null;
    target.tv_rank = null;
    target.tv_tiket_num = null;
    target.tv_use_tiket_num = null;
    target.coll_toolbar = null;
    target.appbar_layout = null;
    target.tv_from_wb_user = null;
    target.tv_share_user = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.ll_root = null;
    target.ll_zan = null;
    target.titleInfo = null;
    target.rl_title_user_info = null;
    target.iv_title_avatar = null;
    target.iv_title_auth = null;
    target.tv_title_name = null;
    target.tv_title_time = null;
    target.tv_title_sign = null;
    target.rl_item_header = null;
    target.titleMore = null;
    target.llItemContent = null;
    target.llConsult = null;
    target.tvConsultTitle = null;
    target.llConsultContent = null;
    target.rivItemHead = null;
    target.ivItemFrame = null;
    target.ivItemAuth = null;
    target.tvItemSign = null;
    target.ivItemJx = null;
    target.tvItemName = null;
    target.tvItemCircle = null;
    target.tvItemTime = null;
    target.tvItemDesc = null;
    target.nineGridLayout = null;
    target.rvSkirt = null;
    target.rvConsultSkirt = null;
    target.rlOperate = null;
    target.blrl_list_comment = null;
    target.tvCommentNum = null;
    target.tvCommentSort = null;
    target.rvComment = null;
    target.rvRec = null;
    target.tvCommentMore = null;
    target.ivLike = null;
    target.iv_zan = null;
    target.tv_zan = null;
    target.blrl_zan = null;
    target.ivCollect = null;
    target.ivItemMore = null;
    target.tvFocus = null;
    target.rv_zan_avatar_list = null;
    target.rv_look_avatar_list = null;
    target.bltv_zan_num = null;
    target.bltv_look_num = null;
    target.tv_recommend = null;
    target.view_recommend = null;
    target.rl_bottom = null;
    target.tablayout = null;
    target.tv_pager = null;
    target.vp_pic = null;
    target.rl_cover_vp = null;
    target.vp_fragment = null;
    target.tv_send_comment = null;

    // Replaces this view's listener with whatever DotOnclickListener.getDotOnclickListener(null)
    // returns. That detaches the DebouncingOnClickListener that captured target, so the view no
    // longer references the activity through it. The replacement must come before the field is
    // nulled, because afterwards the binding has no way to reach the view.
    rlActBgView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlActBgView = null;
    ivActAvatarView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivActAvatarView = null;
    tvVoteView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvVoteView = null;
    rlTitleUserInfoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlTitleUserInfoView = null;
    rlItemHeaderView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlItemHeaderView = null;
    titleMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleMoreView = null;
    tvItemCircleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvItemCircleView = null;
    tvCommentSortView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommentSortView = null;
    tvCommentMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommentMoreView = null;
    ivLikeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivLikeView = null;
    blrlZanView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    blrlZanView = null;
    ivCollectView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivCollectView = null;
    tvTitleFocusView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvTitleFocusView = null;
    bltvZanNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    bltvZanNumView = null;
    bltvLookNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    bltvLookNumView = null;
    rlCoverVpView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlCoverVpView = null;
    tvSendCommentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSendCommentView = null;
    // title_back and iv_share are reset the same way even though the activity never held them,
    // since these binding fields are their only handles.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    ivShareView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    // After this every reference the binding held is null and the object is spent; binding again
    // needs a new instance.
    ivShareView = null;
  }
}
