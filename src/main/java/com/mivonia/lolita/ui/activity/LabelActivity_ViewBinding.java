/*
 * Connects LabelActivity's annotated fields and click handler to the inflated views and later
 * releases them. The constructor looks up each id under the source view, assigns the six view
 * fields and routes the back, skip and save buttons to target.onClick through debouncing
 * listeners. It keeps those three clickable views so unbind can replace their listeners and drop
 * every reference; unbind may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View titleBackView;

  private View tvSkipView;

  private View tvSaveView;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.flexBoxyLayout = Utils.findRequiredViewAsType(source, R.id.flexboxylayout, "field 'flexBoxyLayout'", FlexboxLayout.class);
    // Save has only a click binding, so it is looked up and stored here but never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    LabelActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvSkip = null;
    target.tv_top = null;
    target.tv_title = null;
    target.flowLayout = null;
    target.flexBoxyLayout = null;

    // Each stored button gets the wrapper built from a null listener before its reference is
    // dropped.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvSkipView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSkipView = null;
    tvSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvSaveView = null;
  }
}
