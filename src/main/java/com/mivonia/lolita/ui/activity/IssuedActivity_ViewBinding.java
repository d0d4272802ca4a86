/*
 * Binds IssuedActivity's compose screen: title and body editors (the body a MentionEditText), two
 * recycler views, video cover views, and circle and topic containers. Nine clickable views share
 * one target.onClick, so that method must branch on the view id. Six of them are also activity
 * fields, while iv_photo, iv_person and rl_skirt are reachable only through this binding. Each
 * clickable view is kept in one of the view7f fields so unbind can replace its listener, and
 * unbind may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.mivonia.lolita.view.MentionEditText;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds IssuedActivity's views by id and routes clicks on tv_cancel, tv_send, tv_add_circle,
 * rl_video, tv_video_cover, rl_circle, iv_photo, iv_person, rl_skirt to onClick.
 */
public class IssuedActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Non-null until unbind, which uses it as the guard against a second call.
   */
  private IssuedActivity target;

  /**
   * Holds tv_cancel. The other fields pair with click ids as follows: view7f09069f tv_send,
   * view7f09050a tv_add_circle, view7f090412 rl_video, view7f090702 tv_video_cover, view7f0903cd
   * rl_circle, view7f09021b iv_photo, view7f09021a iv_person, view7f090405 rl_skirt.
   */
  private View view7f090534;

  private View view7f09069f;

  private View view7f09050a;

  private View view7f090412;

  private View view7f090702;

  private View view7f0903cd;

  private View view7f09021b;

  private View view7f09021a;

  private View view7f090405;

  @UiThread
  public IssuedActivity_ViewBinding(IssuedActivity target) {
    // Falls back to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedActivity_ViewBinding(final IssuedActivity target, View source) {
    this.target = target;

    View view;
    // tv_cancel is found once, cast to TextView, and stored both on the activity and in
    // view7f090534 before its listener is set. Each later clickable field follows the same three
    // steps.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is display-only and gets no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f09069f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // etCompile must be a MentionEditText in the layout, otherwise the typed lookup fails.
    target.etCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", MentionEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_circle, "field 'tvAddCircle' and method 'onClick'");
    target.tvAddCircle = Utils.castView(view, R.id.tv_add_circle, "field 'tvAddCircle'", TextView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rivVideoCover and ivSs are display-only, while clicks in the video area are taken by
    // rl_video and tv_video_cover.
    target.rivVideoCover = Utils.findRequiredViewAsType(source, R.id.riv_video_cover, "field 'rivVideoCover'", RoundedImageView.class);
    target.ivSs = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'ivSs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_video and tv_video_cover report to the same onClick. It receives the clicked view, so it
    // can see which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_video_cover, "field 'tvVideoCover' and method 'onClick'");
    target.tvVideoCover = Utils.castView(view, R.id.tv_video_cover, "field 'tvVideoCover'", TextView.class);
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_circle and tv_add_circle both call onClick, each with its own id.
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onClick'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // frameLayout_topic_tag and rvSkirt are plain fields with no listener.
    target.frameLayout_topic_tag = Utils.findRequiredViewAsType(source, R.id.frameLayout_topic_tag, "field 'frameLayout_topic_tag'", FrameLayout.class);
    target.rvSkirt = Utils.findRequiredViewAsType(source, R.id.rv_skirt, "field 'rvSkirt'", RecyclerView.class);
    // iv_photo, iv_person and rl_skirt have no activity field, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "method 'onClick'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skirt, "method 'onClick'");
    view7f090405 = view;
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
    IssuedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second call, before any view is touched.
    this.target = null;

    // All fourteen activity fields are cleared before any listener is replaced.
    target.tv_cancel = null;
    target.tv_title = null;
    target.tv_send = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.etCompile = null;
    target.tvAddCircle = null;
    target.rivVideoCover = null;
    target.ivSs = null;
    target.rlVideo = null;
    target.tvVideoCover = null;
    target.rlCircle = null;
    target.frameLayout_topic_tag = null;
    target.rvSkirt = null;

    // Each of the nine stored views gets the listener from
    // DotOnclickListener.getDotOnclickListener(null) in place of the debouncing one, and then its
    // reference is dropped.
    view7f090534.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090534 = null;
    view7f09069f.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09069f = null;
    view7f09050a.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09050a = null;
    view7f090412.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090412 = null;
    view7f090702.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090702 = null;
    view7f0903cd.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0903cd = null;
    view7f09021b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09021b = null;
    view7f09021a.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09021a = null;
    view7f090405.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090405 = null;
  }
}
