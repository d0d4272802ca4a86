/*
 * Fills WebH5Activity's title bar, refresh layout, divider line and web container fields from a
 * root view. Taps on the back and more buttons go through debouncing listeners to the activity's
 * onClick, which receives the tapped view. The two button views are kept so that unbind() can
 * replace their listeners after clearing every field. unbind() may be called only once.
 */
package com.mivonia.lolita.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds WebH5Activity's views by id and routes clicks on title_back, title_more to onClick.
 */
public class WebH5Activity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private WebH5Activity target;

  private View titleBackView;

  private View titleMoreView;

  @UiThread
  public WebH5Activity_ViewBinding(WebH5Activity target) {
    // The one-argument form binds against the window's decor view, so it only works after the
    // layout has been set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebH5Activity_ViewBinding(final WebH5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // findRequiredView followed by castView binds one view both as a field and as a click source;
    // castView fails if title_back is not an ImageView.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onClick gets a view whose id tells the back button from
        // the more button.
        target.onClick(p0);
      }
    });
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_more, "field 'title_more' and method 'onClick'");
    target.title_more = Utils.castView(view, R.id.title_more, "field 'title_more'", ImageView.class);
    titleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleLine is bound as a plain View, with no type check.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleInfo = null;
    target.titleBar = null;
    target.refreshLayout = null;
    target.title_more = null;
    target.titleLine = null;
    target.llWebview = null;

    // The listeners are replaced before the references are dropped, because the debouncing
    // listeners hold the activity.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    titleMoreView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleMoreView = null;
  }
}
