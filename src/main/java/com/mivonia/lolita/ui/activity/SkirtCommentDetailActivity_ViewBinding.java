/*
 * Connects SkirtCommentDetailActivity to its layout. The constructor binds thirteen view fields by
 * id and attaches a debouncing listener to four views, each forwarding to onClick. Two of those
 * four views, riv_item_head and tv_item_praise, are also fields; rl_bottom and title_back are
 * looked up only for their taps. unbind nulls the thirteen fields and swaps out the four
 * listeners, and it throws if it is called a second time.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds SkirtCommentDetailActivity's views by id and routes clicks on riv_item_head,
 * tv_item_praise, rl_bottom, title_back to onClick.
 */
public class SkirtCommentDetailActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtCommentDetailActivity target;

  /**
   * References to the four clickable views, kept only so that unbind can reach their listeners
   * after the activity's fields are cleared.
   */
  private View rivItemHeadView;

  private View tvItemPraiseView;

  private View rlBottomView;

  private View titleBackView;

  @UiThread
  public SkirtCommentDetailActivity_ViewBinding(SkirtCommentDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be inflated
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtCommentDetailActivity_ViewBinding(final SkirtCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is found once and serves both as the rivItemHead field and as a click source for
    // onClick.
    view = Utils.findRequiredView(source, R.id.riv_item_head, "field 'rivItemHead' and method 'onClick'");
    target.rivItemHead = Utils.castView(view, R.id.riv_item_head, "field 'rivItemHead'", RoundedImageView.class);
    rivItemHeadView = view;
    // The debouncing listener drops a second tap that lands before the first one is handled, which
    // keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    // The praise count view is likewise both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_item_praise, "field 'tvItemPraise' and method 'onClick'");
    target.tvItemPraise = Utils.castView(view, R.id.tv_item_praise, "field 'tvItemPraise'", TextView.class);
    tvItemPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // The field recyclerView is bound to id rv_replay. rvImg above is a separate list with its own
    // id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout in the layout, or the cast here throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_item_from = Utils.findRequiredViewAsType(source, R.id.tv_item_from, "field 'tv_item_from'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.ivItemFrame = Utils.findRequiredViewAsType(source, R.id.iv_item_frame, "field 'ivItemFrame'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // rl_bottom and title_back have no fields; they are found only so their taps reach onClick,
    // and they are stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClick'");
    rlBottomView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails on the null check instead of nulling
    // fields a second time.
    this.target = null;

    // Every field assigned in the constructor is nulled, the two clickable field views included.
    target.rivItemHead = null;
    target.ivItemAuth = null;
    target.tvItemName = null;
    target.tvItemTime = null;
    target.tvItemPraise = null;
    target.tvItemContent = null;
    target.rvImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_item_from = null;
    target.titleInfo = null;
    target.ivItemFrame = null;
    target.rlLoading = null;

    // Each listener is replaced before the view reference is dropped, because the old listener's
    // closure still holds the activity.
    rivItemHeadView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivItemHeadView = null;
    tvItemPraiseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvItemPraiseView = null;
    rlBottomView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rlBottomView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
