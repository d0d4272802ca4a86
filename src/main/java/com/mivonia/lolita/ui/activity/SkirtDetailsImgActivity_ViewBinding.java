/*
 * Connects SkirtDetailsImgActivity's annotated view fields and its click handler to views in a
 * layout, and undoes that in unbind. The one-argument constructor searches from the activity's
 * decor view; the two-argument one looks up each view by id, assigns it to the matching field, and
 * sets debounced listeners on the add and back views that forward to the activity's onClick.
 * unbind may run only once: it nulls the activity's fields and uses its own saved references to
 * the two clicked views to replace their listeners.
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

public class SkirtDetailsImgActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtDetailsImgActivity target;

  /**
   * Saved only so unbind can replace this view's listener; the field names are used as they stand.
   */
  private View view2131297544;

  private View view2131297500;

  @UiThread
  public SkirtDetailsImgActivity_ViewBinding(SkirtDetailsImgActivity target) {
    // The decor view is the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtDetailsImgActivity_ViewBinding(SkirtDetailsImgActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The add view is looked up once and serves both as the tvAdd field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297500 = view;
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
    SkirtDetailsImgActivity target = this.target;
    // target is set to null below, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleLine = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvAdd = null;

    // Listeners built from null replace the forwarding ones, so the views no longer call into the
    // activity once it is unbound.
    view2131297544.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297544 = null;
    view2131297500.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297500 = null;
  }
}
