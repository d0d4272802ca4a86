/*
 * Binds HomeCirclePersonListActivity's views by id and routes clicks on title_save and title_back
 * to its onClick. The constructor looks up each required view. It keeps the two clickable ones in
 * view7f0904e2 and view7f0904dc so unbind can later detach their listeners. unbind nulls the
 * activity's fields and may run only once.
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

public class HomeCirclePersonListActivity_ViewBinding implements Unbinder {
  private HomeCirclePersonListActivity target;

  private View view7f0904e2;

  private View view7f0904dc;

  @UiThread
  public HomeCirclePersonListActivity_ViewBinding(HomeCirclePersonListActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCirclePersonListActivity_ViewBinding(final HomeCirclePersonListActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    view7f0904e2 = view;
    // ButterKnife's debouncing listener filters quick repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // title_back has no field on the activity, only a click handler, so it is looked up just to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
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
    HomeCirclePersonListActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
