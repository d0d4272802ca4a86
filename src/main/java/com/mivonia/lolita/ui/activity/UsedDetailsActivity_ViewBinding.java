/*
 * Connects UsedDetailsActivity to its layout. Each required id is found in the source view,
 * type-checked and stored on an activity field. Eleven clickable views also get a debouncing
 * listener that calls the activity's single onClick, which tells them apart by id. The binding
 * keeps its own references to those eleven views, so unbind can later clear every activity field
 * and replace every listener, leaving the activity with no views and the views with no path back
 * to the activity.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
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
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds UsedDetailsActivity's views by id and routes clicks on title_more, tv_item_csm,
 * iv_item_more, ll_item_skirt, tv_comment_more, tv_like, tv_wxy, tv_operate, rl_title, title_back,
 * tv_send_comment to onClick.
 */
public class UsedDetailsActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private UsedDetailsActivity target;

  /**
   * These holders are separate from the activity fields because three click targets (rl_title,
   * title_back, tv_send_comment) have no activity field, and unbind detaches listeners after the
   * fields are cleared.
   */
  private View titleMoreView;

  private View tvItemCsmView;

  private View ivItemMoreView;

  private View llItemSkirtView;

  private View tvCommentMoreView;

  private View tvLikeView;

  private View tvWxyView;

  private View tvOperateView;

  private View rlTitleView;

  private View titleBackView;

  private View tvSendCommentView;

  @UiThread
  public UsedDetailsActivity_ViewBinding(UsedDetailsActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedDetailsActivity_ViewBinding(final UsedDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not a TextView.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast
    // with castView, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", ImageView.class);
    titleMoreView = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header rows below are plain field bindings; each id must exist in the layout with the
    // stated type.
    target.rivItemHead = Utils.findRequiredViewAsType(source, R.id.riv_item_head, "field 'rivItemHead'", RoundedImageView.class);
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.ivItemFrame = Utils.findRequiredViewAsType(source, R.id.iv_item_frame, "field 'ivItemFrame'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    // tv_item_csm is both a TextView field and a click target, bound the same way as title_more.
    view = Utils.findRequiredView(source, R.id.tv_item_csm, "field 'tvItemCsm' and method 'onClick'");
    target.tvItemCsm = Utils.castView(view, R.id.tv_item_csm, "field 'tvItemCsm'", TextView.class);
    tvItemCsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop icon, source and time views are field-only and get no listener here.
    target.ivItemShop = Utils.findRequiredViewAsType(source, R.id.iv_item_shop, "field 'ivItemShop'", ImageView.class);
    target.tvItemSource = Utils.findRequiredViewAsType(source, R.id.tv_item_source, "field 'tvItemSource'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    // Same pattern for the item's more icon, which must be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_item_more, "field 'ivItemMore' and method 'onClick'");
    target.ivItemMore = Utils.castView(view, R.id.iv_item_more, "field 'ivItemMore'", ImageView.class);
    ivItemMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivItemLabel = Utils.findRequiredViewAsType(source, R.id.iv_item_label, "field 'ivItemLabel'", ImageView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvItemSizeFreight = Utils.findRequiredViewAsType(source, R.id.tv_item_size_freight, "field 'tvItemSizeFreight'", TextView.class);
    // Must be a TagFlowLayout from the flow-layout library.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.ivItemUsedStatus = Utils.findRequiredViewAsType(source, R.id.iv_item_used_status, "field 'ivItemUsedStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_skirt, "field 'llItemSkirt' and method 'onClick'");
    // Cast to the library's BLLinearLayout, so the layout must declare that type or a subclass of
    // it.
    target.llItemSkirt = Utils.castView(view, R.id.ll_item_skirt, "field 'llItemSkirt'", BLLinearLayout.class);
    llItemSkirtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The skirt card's image, brand, name and price are field-only and get no listeners of their
    // own from this binding.
    target.rivItemSkirtImg = Utils.findRequiredViewAsType(source, R.id.riv_item_skirt_img, "field 'rivItemSkirtImg'", RoundedImageView.class);
    target.tvItemSkirtBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_skirt_brand, "field 'tvItemSkirtBrand'", TextView.class);
    target.tvItemSkirtName = Utils.findRequiredViewAsType(source, R.id.tv_item_skirt_name, "field 'tvItemSkirtName'", TextView.class);
    target.tvItemSkirtPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_skirt_price, "field 'tvItemSkirtPrice'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    // Bound without a cast, so any View type at this id satisfies it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Requires the app's own SkirtNineGridLayout at this id.
    target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.nineGridLayout, "field 'nineGridLayout'", SkirtNineGridLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The comment list must be a RecyclerView.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // tv_comment_more, tv_like, tv_wxy and tv_operate below each follow the same find, cast, store
    // and listen order used for title_more.
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onClick'");
    target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    tvCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxy, "field 'tvWxy' and method 'onClick'");
    // Unlike the other text buttons, tv_wxy must be a BLTextView.
    target.tvWxy = Utils.castView(view, R.id.tv_wxy, "field 'tvWxy'", BLTextView.class);
    tvWxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings: rl_item_operate and rl_btm must be RelativeLayouts, and refreshLayout
    // must be a SmartRefreshLayout.
    target.rlItemOperate = Utils.findRequiredViewAsType(source, R.id.rl_item_operate, "field 'rlItemOperate'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBtm = Utils.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    // Click-only bindings: the description names just the method, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send-comment view is also click-only, and its type is never checked.
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    tvSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Because of CallSuper, any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    UsedDetailsActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity even though the
    // local copy is still used below.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity holds no references into its
    // layout.
    target.titleInfo = null;
    target.titleMore = null;
    target.rivItemHead = null;
    target.ivItemAuth = null;
    target.ivItemFrame = null;
    target.tvItemName = null;
    target.tvItemCsm = null;
    target.ivItemShop = null;
    target.tvItemSource = null;
    target.tvItemTime = null;
    target.ivItemMore = null;
    target.ivItemLabel = null;
    target.tvItemPrice = null;
    target.tvItemContent = null;
    target.tvItemSizeFreight = null;
    target.flowLayout = null;
    target.ivItemUsedStatus = null;
    target.llItemSkirt = null;
    target.rivItemSkirtImg = null;
    target.tvItemSkirtBrand = null;
    target.tvItemSkirtName = null;
    target.tvItemSkirtPrice = null;
    target.tvDetailContent = null;
    target.vLine = null;
    target.nineGridLayout = null;
    target.llImg = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvCommentMore = null;
    target.tvLike = null;
    target.tvWxy = null;
    target.tvOperate = null;
    target.rlItemOperate = null;
    target.refreshLayout = null;
    target.rlBtm = null;

    // Each stored view gets the listener that getDotOnclickListener returns for null, replacing
    // the debouncing listener that held the activity, and the stored reference is then dropped.
    titleMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleMoreView = null;
    tvItemCsmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvItemCsmView = null;
    ivItemMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivItemMoreView = null;
    llItemSkirtView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llItemSkirtView = null;
    tvCommentMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommentMoreView = null;
    tvLikeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvLikeView = null;
    tvWxyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWxyView = null;
    tvOperateView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvOperateView = null;
    rlTitleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlTitleView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvSendCommentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    // This is the last of the eleven; every view stored in the constructor has now been released.
    tvSendCommentView = null;
  }
}
