/*
 * Looks up the views of a HomeAttentionFragmentNew inside a source view hierarchy, assigns them to
 * the fragment's fields, and sends taps on tv_send_topic to the fragment's onClick. The
 * constructor fills the fields, and unbind later empties them, so the fragment may use those
 * fields only between the two calls. Unbind can run once per binding, because a second call finds
 * no target.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class HomeAttentionFragmentNew_ViewBinding implements Unbinder {
  private HomeAttentionFragmentNew target;

  /**
   * Keeps the tv_send_topic view so that unbind can detach its click listener after the target has
   * been cleared.
   */
  private View view7f0906a1;

  @UiThread
  public HomeAttentionFragmentNew_ViewBinding(final HomeAttentionFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when an id is absent or has a different view type,
    // so a layout mismatch shows up at once and not later as a null field.
    target.nscroll = Utils.findRequiredViewAsType(source, R.id.nscroll, "field 'nscroll'", NestedScrollView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.ll_recommend_user = Utils.findRequiredViewAsType(source, R.id.ll_recommend_user, "field 'll_recommend_user'", LinearLayout.class);
    target.rv_recommend_user = Utils.findRequiredViewAsType(source, R.id.rv_recommend_user, "field 'rv_recommend_user'", RecyclerView.class);
    target.tv_remommend = Utils.findRequiredViewAsType(source, R.id.tv_remommend, "field 'tv_remommend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llPostProgress = Utils.findRequiredViewAsType(source, R.id.ll_post_progress, "field 'llPostProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_topic, "method 'onClick'");
    view7f0906a1 = view;
    // DebouncingOnClickListener drops taps that come very close together, so a fast double tap
    // calls onClick only once.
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
    HomeAttentionFragmentNew target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of working
    // on a fragment whose bindings are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nscroll = null;
    target.ll_recommend = null;
    target.ll_recommend_user = null;
    target.rv_recommend_user = null;
    target.tv_remommend = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llPostProgress = null;

    // Replaces the click listener before the reference is dropped, so the view no longer calls
    // into the unbound fragment.
    view7f0906a1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906a1 = null;
  }
}
