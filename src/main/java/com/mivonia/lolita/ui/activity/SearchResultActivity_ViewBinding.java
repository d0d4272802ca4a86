/*
 * Connects SearchResultActivity's view fields and its cancel handler to the views inside a given
 * root, and undoes both on unbind. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required, so a layout missing one of these ids fails when binding. The
 * cancel view is kept in view7f090534 so that unbind can replace its listener.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View view7f090534;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Binding against the decor view needs the content view to be set already, or the required
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.rivItemImg = Utils.findRequiredViewAsType(source, R.id.riv_item_img, "field 'rivItemImg'", RoundedImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvItemCanyu = Utils.findRequiredViewAsType(source, R.id.tv_item_canyu, "field 'tvItemCanyu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The cancel view has no field on the activity, so view7f090534 is the only later reference to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090534 = view;
    // A debouncing listener absorbs rapid repeated taps, so a quick double tap calls onClick once.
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
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSearch = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.llTopic = null;
    target.rivItemImg = null;
    target.tvItemName = null;
    target.tvItemContent = null;
    target.tvItemCanyu = null;
    target.viewPager = null;

    // Swapping in the listener obtained for null stops taps on cancel from reaching the activity
    // after unbinding.
    view7f090534.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090534 = null;
  }
}
