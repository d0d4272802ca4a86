/*
 * Connects HomeAttentionFragment to its tab strip, pager and post-progress row, and forwards taps
 * on the send-topic view to the fragment's onClick with that view as argument. The tapped view is
 * kept in its own field because unbind must reach it again to detach the listener after target has
 * been cleared.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds HomeAttentionFragment's views by id and routes clicks on tv_send_topic to onClick.
 */
public class HomeAttentionFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private HomeAttentionFragment target;

  private View view7f0906a1;

  @UiThread
  public HomeAttentionFragment_ViewBinding(final HomeAttentionFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llPostProgress = Utils.findRequiredViewAsType(source, R.id.ll_post_progress, "field 'llPostProgress'", LinearLayout.class);
    // No fragment field is set for this view; it is found only to attach the handler.
    view = Utils.findRequiredView(source, R.id.tv_send_topic, "method 'onClick'");
    view7f0906a1 = view;
    // The debouncing wrapper ignores a tap that arrives before the re-enable posted after the
    // previous tap has run, so a quick double tap does not call onClick twice.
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
    HomeAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.llPostProgress = null;

    // Replacing the listener detaches the anonymous one, which captures target, so the view can no
    // longer reach the fragment.
    view7f0906a1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906a1 = null;
  }
}
