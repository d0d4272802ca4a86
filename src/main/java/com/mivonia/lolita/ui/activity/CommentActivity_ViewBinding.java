/*
 * Wires CommentActivity to its layout. The constructor looks up each required view under a root
 * view, stores it in the activity's fields, and attaches click listeners that all forward to
 * target.onClick. The five views that get listeners are also kept in this class's own fields, so
 * unbind can still reach them after it nulls the activity's fields. The constructor must run
 * before the activity reads any bound field. unbind works only once: a second call finds target
 * already null and throws.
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

public class CommentActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  /**
   * Set to null by unbind; this is how a repeated unbind call is detected.
   */
  private CommentActivity target;

  /**
   * Views given click listeners are held here so unbind can still reach them. title_back and
   * tv_send_comment have no activity field at all, so these holders are the only references to
   * them.
   */
  private View rivItemHeadView;

  private View tvItemPraiseView;

  private View tvItemToDetailView;

  private View titleBackView;

  private View tvSendCommentView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into the activity field
    // and given a listener. The description string only feeds the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.riv_item_head, "field 'rivItemHead' and method 'onClick'");
    target.rivItemHead = Utils.castView(view, R.id.riv_item_head, "field 'rivItemHead'", RoundedImageView.class);
    rivItemHeadView = view;
    // Every listener here passes the clicked view to the one onClick method, which has to tell the
    // five sources apart by that view. ButterKnife's debouncing base class suppresses rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivItemFrame = Utils.findRequiredViewAsType(source, R.id.iv_item_frame, "field 'ivItemFrame'", ImageView.class);
    target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_item_to_detail, "field 'tvItemToDetail' and method 'onClick'");
    target.tvItemToDetail = Utils.castView(view, R.id.tv_item_to_detail, "field 'tvItemToDetail'", TextView.class);
    tvItemToDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // title_back is only a click source, so the lookup result goes straight into the holder with
    // no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    tvSendCommentView = view;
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
    CommentActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so later reads in the activity get null rather than
    // a view from the released layout.
    target.titleInfo = null;
    target.rivItemHead = null;
    target.ivItemFrame = null;
    target.ivItemAuth = null;
    target.tvItemName = null;
    target.tvItemTime = null;
    target.tvItemPraise = null;
    target.tvItemContent = null;
    target.rvImg = null;
    target.tvItemToDetail = null;
    target.rlLoading = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each held view's forwarding listener is replaced with whatever getDotOnclickListener returns
    // for null, and then the holder is dropped.
    rivItemHeadView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rivItemHeadView = null;
    tvItemPraiseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvItemPraiseView = null;
    tvItemToDetailView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvItemToDetailView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvSendCommentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSendCommentView = null;
  }
}
