/*
 * Binds an ImChatActivity's title, title divider, message list and input box to its fields. Clicks
 * on four views (title_more, title_back, tv_send and iv_xc) all go to the single onClick method,
 * which must tell them apart by view id. The views that carry listeners are held in this object's
 * own fields, so unbind can still reach them after it has nulled the activity's fields. unbind may
 * run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;

public class ImChatActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private ImChatActivity target;

  private View viewTitleMore;

  private View viewTitleBack;

  private View viewTvSend;

  private View viewIvXc;

  @UiThread
  public ImChatActivity_ViewBinding(ImChatActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImChatActivity_ViewBinding(final ImChatActivity target, View source) {
    this.target = target;

    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
    // The same view object fills the titleMore field and gets the listener; castView throws if it
    // is not an ImageView.
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", ImageView.class);
    viewTitleMore = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier one
    // is still being handled in the same frame, then passes the view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleLine is bound as a plain View, so no cast or type check applies.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xc, "method 'onClick'");
    viewIvXc = view;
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
    ImChatActivity target = this.target;
    // target is cleared first, so a repeated unbind becomes an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleMore = null;
    target.titleLine = null;
    target.recyclerView = null;
    target.etCompile = null;

    viewTitleMore.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTitleMore = null;
    viewTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTitleBack = null;
    viewTvSend.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvSend = null;
    viewIvXc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewIvXc = null;
  }
}
