/*
 * Connects the share dialog's layout to its fields and click handler. The constructor finds eight
 * views by id and stores tvQq, tvZong and llBtn in the dialog. It sends the clicks of seven of
 * them, tv_qq and tv_zong included, to the dialog's onClick through debouncing listeners. unbind
 * reverses this once; a second call throws.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SharePosterTodayZhongCaoDialog_ViewBinding implements Unbinder {
  private SharePosterTodayZhongCaoDialog target;

  /**
   * Each of these view fields is kept only so unbind can detach the view's listener.
   */
  private View tvQqView;

  private View tvZongView;

  private View tvWxView;

  private View tvFriendsView;

  private View tvWbView;

  private View tvCopyLikeView;

  private View tvCopyHaibaoView;

  private View tvCancelView;

  @UiThread
  public SharePosterTodayZhongCaoDialog_ViewBinding(SharePosterTodayZhongCaoDialog target) {
    // Searches the whole window decor view for the ids, so the dialog's content must already be in
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterTodayZhongCaoDialog_ViewBinding(final SharePosterTodayZhongCaoDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is stored in the dialog.
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    // Debouncing listeners ignore clicks that follow too soon after another one, so a double tap
    // starts at most one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zong, "field 'tvZong' and method 'onClick'");
    target.tvZong = Utils.castView(view, R.id.tv_zong, "field 'tvZong'", TextView.class);
    tvZongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBtn has no click handler, so it is fetched directly as its type and no view field is kept
    // for it.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The remaining ids are bound for clicks only; the dialog has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onClick'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "method 'onClick'");
    tvWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_like, "method 'onClick'");
    tvCopyLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_haibao, "method 'onClick'");
    tvCopyHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    SharePosterTodayZhongCaoDialog target = this.target;
    // A null target means unbind already ran; this guard makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq = null;
    target.tvZong = null;
    target.llBtn = null;

    // Listeners are replaced before the references are dropped, so these views no longer call into
    // the released dialog.
    tvQqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvQqView = null;
    tvZongView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvZongView = null;
    tvWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWxView = null;
    tvFriendsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFriendsView = null;
    tvWbView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvWbView = null;
    tvCopyLikeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCopyLikeView = null;
    tvCopyHaibaoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCopyHaibaoView = null;
    tvCancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelView = null;
  }
}
