/*
 * Connects HomeFindFragment's annotated view fields and its send-topic click handler to views in
 * the inflated layout, and undoes that in unbind. The constructor looks up each required view by
 * id and fails, naming the field or method, if one is missing or has the wrong type. Taps are
 * routed through a debouncing listener to target.onClick.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class HomeFindFragment_ViewBinding implements Unbinder {
  private HomeFindFragment target;

  private View view2131297953;

  @UiThread
  public HomeFindFragment_ViewBinding(final HomeFindFragment target, View source) {
    this.target = target;

    View view;
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerView_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_send_topic, "method 'onClick'");
    view2131297953 = view;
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
    HomeFindFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoading = null;
    target.recyclerViewTitle = null;
    target.viewPager = null;

    // The listener is replaced before the saved view is dropped, so the old listener, which holds
    // the fragment, is detached from the view.
    view2131297953.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131297953 = null;
  }
}
