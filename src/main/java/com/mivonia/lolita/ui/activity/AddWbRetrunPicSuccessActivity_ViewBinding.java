/*
 * Wires the title-bar views of AddWbRetrunPicSuccessActivity into its fields by id and sends
 * clicks on the back and save views to the activity's single onClick handler. The constructor
 * fills the fields and attaches the listeners. unbind later nulls those fields and replaces the
 * two listeners, and it may run only once per binding.
 */
package com.mivonia.lolita.ui.activity;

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
import com.tendcloud.dot.DotOnclickListener;

public class AddWbRetrunPicSuccessActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private AddWbRetrunPicSuccessActivity target;

  /**
   * Held only so unbind can replace this view's click listener after the activity's fields are
   * nulled.
   */
  private View view7f0904dc;

  private View view7f0904e2;

  @UiThread
  public AddWbRetrunPicSuccessActivity_ViewBinding(AddWbRetrunPicSuccessActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWbRetrunPicSuccessActivity_ViewBinding(final AddWbRetrunPicSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0904dc = view;
    // Both clickable views share target.onClick, which tells them apart by view id; the debouncing
    // base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWbRetrunPicSuccessActivity target = this.target;
    // A second unbind fails loudly here instead of silently nulling already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;

    // Swapping the listener drops the anonymous listener, which captured the activity, so the view
    // no longer reaches it.
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
    view7f0904e2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904e2 = null;
  }
}
