/*
 * Connects a SkirtCommentListActivity to its layout for the life of one binding. The constructor
 * looks up four views by id into the activity's fields. It makes title_back and tv_replay call the
 * activity's onClick through debouncing listeners, and keeps those two views so unbind can detach
 * them. unbind then nulls the activity's view fields and replaces both listeners; it may run only
 * once per binding, because a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtCommentListActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtCommentListActivity target;

  private View titleBackClick;

  private View tvReplayClick;

  @UiThread
  public SkirtCommentListActivity_ViewBinding(SkirtCommentListActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtCommentListActivity_ViewBinding(final SkirtCommentListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class; the quoted text is only used to name the member in that message.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
    // Both click sources forward the tapped view itself, so onClick has to tell title_back and
    // tv_replay apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replay, "method 'onClick'");
    tvReplayClick = view;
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
    SkirtCommentListActivity target = this.target;
    // target is cleared first, so a repeated unbind lands here and fails instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.tvCommentNum = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Replacing the debouncing listener drops the view's hold on the activity, which that listener
    // captured.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
    tvReplayClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvReplayClick = null;
  }
}
