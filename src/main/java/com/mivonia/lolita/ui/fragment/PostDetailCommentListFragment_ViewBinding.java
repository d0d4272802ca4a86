/*
 * Binds PostDetailCommentListFragment's refreshLayout and recyclerView fields from a root view and
 * clears them on unbind. The fragment's initView depends on both fields being set.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binder holds the fragment only between construction and unbind.
 */
public class PostDetailCommentListFragment_ViewBinding implements Unbinder {
  private PostDetailCommentListFragment target;

  @UiThread
  public PostDetailCommentListFragment_ViewBinding(PostDetailCommentListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailCommentListFragment target = this.target;
    // Unbind works only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
