/*
 * Binds the fragment's views by id: each view is looked up as required and cast to its field type,
 * and the back and send views get debounced click listeners that both call onViewClicked. unbind
 * clears those fields, resets both listeners through DotOnclickListener given a null listener, and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.mivonia.lolita.ui.fragment;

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
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class PostSelectTopicTagFragment_ViewBinding implements Unbinder {
  private PostSelectTopicTagFragment target;

  /**
   * Kept so unbind can reset the click listeners after the target's fields are cleared.
   */
  private View ivTopicBackView;
  private View tvTopicSendView;

  @UiThread
  public PostSelectTopicTagFragment_ViewBinding(final PostSelectTopicTagFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tv_used'", TextView.class);
    // One lookup serves both the field and the click listener; the description string names both
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_topic_back, "field 'ivTopicBack' and method 'onViewClicked'");
    target.ivTopicBack = Utils.castView(view, R.id.iv_topic_back, "field 'ivTopicBack'", ImageView.class);
    ivTopicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_send, "field 'tvTopicSend' and method 'onViewClicked'");
    target.tvTopicSend = Utils.castView(view, R.id.tv_topic_send, "field 'tvTopicSend'", BLTextView.class);
    tvTopicSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSelectTopicTag = Utils.findRequiredViewAsType(source, R.id.rv_select_topic_tag, "field 'rvSelectTopicTag'", RecyclerView.class);
    target.rvTopicTag = Utils.findRequiredViewAsType(source, R.id.rv_topic_tag, "field 'rvTopicTag'", RecyclerView.class);
    target.rv_used_topic_tag = Utils.findRequiredViewAsType(source, R.id.rv_used_topic_tag, "field 'rv_used_topic_tag'", RecyclerView.class);
    target.rv_topic_about = Utils.findRequiredViewAsType(source, R.id.rv_topic_about, "field 'rv_topic_about'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSelectTopicTagFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_used = null;
    target.ivTopicBack = null;
    target.tvTopicSend = null;
    target.rvSelectTopicTag = null;
    target.rvTopicTag = null;
    target.rv_used_topic_tag = null;
    target.rv_topic_about = null;

    ivTopicBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivTopicBackView = null;
    tvTopicSendView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvTopicSendView = null;
  }
}
