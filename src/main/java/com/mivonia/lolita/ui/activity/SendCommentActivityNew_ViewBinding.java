/*
 * Wires SendCommentActivityNew's annotated views and click handlers. The constructor looks up each
 * required view under the source root, assigns the five view fields, and gives five clickable
 * views a debouncing listener that forwards to target.onClick. unbind() reverses this and may run
 * only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class SendCommentActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private SendCommentActivityNew target;

  /**
   * References to the clickable views are kept so unbind() can detach their listeners.
   */
  private View llTopView;

  private View tvSendView;

  private View ivTopicView;

  private View ivPersonView;

  private View ivAddPicView;

  @UiThread
  public SendCommentActivityNew_ViewBinding(SendCommentActivityNew target) {
    // The default root is the window's decor view, so all ids are searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommentActivityNew_ViewBinding(final SendCommentActivityNew target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in the error message.
    target.etCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_top is both a bound field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onClick'");
    target.ll_top = Utils.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    llTopView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on send does not call
    // onClick twice.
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
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'onClick'");
    ivAddPicView = view;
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
    SendCommentActivityNew target = this.target;
    // A second unbind() fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompile = null;
    target.recyclerView = null;
    target.rlRoot = null;
    target.llBottom = null;
    target.ll_top = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    llTopView.setOnClickListener(null);
    llTopView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivTopicView.setOnClickListener(null);
    ivTopicView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
  }
}
