/*
 * Binds a BrandCommentListFragment to the views under a given root. The constructor assigns the
 * recycler view, the refresh layout, the sort label and the card root. It sends sort-label clicks,
 * through a debouncing listener, to onViewClicked. unbind nulls all four fields, swaps the sort
 * label's listener and clears its own reference.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class BrandCommentListFragment_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private BrandCommentListFragment target;

  private View tvCommentSortView;

  @UiThread
  public BrandCommentListFragment_ViewBinding(final BrandCommentListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the tvCommentSort field and the click target, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_comment_sort, "field 'tvCommentSort' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, with no second search.
    target.tvCommentSort = Utils.castView(view, R.id.tv_comment_sort, "field 'tvCommentSort'", TextView.class);
    tvCommentSortView = view;
    // The debounce wraps onViewClicked, so a quick double tap does not open the sort popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardRoot = Utils.findRequiredViewAsType(source, R.id.card_root, "field 'cardRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCommentListFragment target = this.target;
    // A null target means unbind was already called, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvCommentSort = null;
    target.cardRoot = null;

    // The sort label is reached through the saved view, because the fragment's field was nulled
    // above.
    tvCommentSortView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommentSortView = null;
  }
}
