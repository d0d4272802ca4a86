/*
 * Connects AddSkirtActivity's fields and click handler to its layout and later disconnects them.
 * The constructor looks up five views by id into the activity's fields and routes taps on the back
 * and commit views to target.onClick through DebouncingOnClickListener; those two views are kept
 * so unbind can reset their listeners. unbind nulls the target and every bound field, and a second
 * call throws IllegalStateException. Both are UI-thread calls, and the activity's bound fields are
 * null after unbind, so activity code must not touch them afterwards.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class AddSkirtActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private AddSkirtActivity target;

  private View titleBackClick;

  private View tvCommitClick;

  @UiThread
  public AddSkirtActivity_ViewBinding(AddSkirtActivity target) {
    // Uses the window's decor view as the lookup root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkirtActivity_ViewBinding(final AddSkirtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or of
    // another type, so layout and fields must stay in step.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both clickable views share the one onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitClick = view;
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
    AddSkirtActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.etBrand = null;
    target.etProductName = null;
    target.etPrice = null;
    target.recyclerView = null;

    // Each view gets the listener returned by DotOnclickListener.getDotOnclickListener(null) in
    // place of the one that calls into the cleared target.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
    tvCommitClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommitClick = null;
  }
}
