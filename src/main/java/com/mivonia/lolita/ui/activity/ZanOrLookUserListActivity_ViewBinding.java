/*
 * Fills ZanOrLookUserListActivity's bound view fields from the given root view and routes
 * debounced clicks on the title-back view to onViewClicked. unbind nulls those fields and detaches
 * that listener, and it can do so only once. The one-argument constructor roots lookups at the
 * window's decor view, and a required view missing from the layout makes construction fail.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ZanOrLookUserListActivity_ViewBinding implements Unbinder {
  private ZanOrLookUserListActivity target;

  private View titleBackView;

  @UiThread
  public ZanOrLookUserListActivity_ViewBinding(ZanOrLookUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanOrLookUserListActivity_ViewBinding(final ZanOrLookUserListActivity target,
      View source) {
    this.target = target;

    View view;
    // title_back is looked up once and serves as both the titleBack field and the click source,
    // which is why its error text names both. The raw view is kept so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // titleLine is declared as a plain View, so no cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanOrLookUserListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    // Swapping the listener stops the view from referencing the anonymous listener that captured
    // the activity.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;  }
}
