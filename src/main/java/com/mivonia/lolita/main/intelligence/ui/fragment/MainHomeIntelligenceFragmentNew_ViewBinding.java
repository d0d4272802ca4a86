/*
 * Looks up views by id inside a source View, stores them in fields of a
 * MainHomeIntelligenceFragmentNew, and wires five of them to the target's onViewClicked(View)
 * through debounced click listeners. The constructor does all of the binding at once and keeps its
 * own references to the clickable views. unbind later clears the target's fields, swaps out those
 * listeners and drops the references. The two calls must be paired: binding needs every id to be
 * present in source, and unbind works only once per instance, with a null target marking it as
 * done.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class MainHomeIntelligenceFragmentNew_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private MainHomeIntelligenceFragmentNew target;

  /**
   * This field and the four below keep the clickable views so that unbind can still reach them
   * after the target's fields are nulled; the title_back view is held only here.
   */
  private View view7f09055f;

  private View view7f090513;

  private View view7f090678;

  private View view7f09069c;

  private View view7f0904dc;

  /**
   * Each findRequiredView call throws when its id is absent from source, so the layout must
   * contain all ten ids. All five listeners call the same onViewClicked, which therefore has to
   * tell the views apart by the id of v.
   */
  @UiThread
  public MainHomeIntelligenceFragmentNew_ViewBinding(final MainHomeIntelligenceFragmentNew target,
      View source) {
    this.target = target;

    View view;
    target.view_point = Utils.findRequiredViewAsType(source, R.id.view_point, "field 'view_point'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", BLTextView.class);
    view7f09055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view7f090678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_tag, "field 'tvSelectTag' and method 'onViewClicked'");
    target.tvSelectTag = Utils.castView(view, R.id.tv_select_tag, "field 'tvSelectTag'", ImageView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // title_back gets a click handler but no target field, which is why its only reference is
    // view7f0904dc.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeIntelligenceFragmentNew target = this.target;
    // A second unbind call fails here instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_point = null;
    target.view = null;
    target.tvData = null;
    target.tvRecommend = null;
    target.tvAll = null;
    target.tvSelectTag = null;
    target.rl = null;
    target.ll_root = null;
    target.fragment = null;

    // Each listener replaced here is an anonymous DebouncingOnClickListener that captured target,
    // so swapping it out removes that reference from the view.
    view7f09055f.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09055f = null;
    view7f090678.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090678 = null;
    view7f090513.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090513 = null;
    view7f09069c.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09069c = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
