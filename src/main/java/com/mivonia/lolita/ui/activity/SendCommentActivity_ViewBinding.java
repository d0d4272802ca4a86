/*
 * Binds SendCommentActivity's views once its layout is set. The comment EditText and the
 * RecyclerView are looked up and stored in the activity's fields. The cancel, send, topic and
 * person views each get a debounced click listener, and all four forward to the single
 * target.onClick(View), which tells them apart by view id. These four views are also kept in
 * fields here so that unbind() can reach them; unbind() works once, and a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class SendCommentActivity_ViewBinding implements Unbinder {
  private SendCommentActivity target;

  private View tvCancelView;
  private View tvSendView;
  private View ivTopicView;
  private View ivPersonView;

  @UiThread
  public SendCommentActivity_ViewBinding(SendCommentActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set; otherwise a required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source) {
    this.target = target;

    View view;
    target.etCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // re-enabled them, so a fast double tap on send reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic, "method 'onClick'");
    ivTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "method 'onClick'");
    ivPersonView = view;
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
    SendCommentActivity target = this.target;
    // target also serves as the bound/unbound flag. It is cleared before the fields, so a second
    // unbind() fails here instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompile = null;
    target.recyclerView = null;

    tvCancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelView = null;
    tvSendView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSendView = null;
    ivTopicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivTopicView = null;
    ivPersonView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivPersonView = null;
  }
}
