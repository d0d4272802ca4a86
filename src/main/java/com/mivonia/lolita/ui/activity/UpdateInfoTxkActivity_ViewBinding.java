/*
 * Binds UpdateInfoTxkActivity's title, loading layout and grid by id, and sends clicks on the back
 * and save views to its onClick through debouncing listeners. The two clickable views are kept so
 * that unbind can clear the target's fields, replace their listeners and drop the references.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class UpdateInfoTxkActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private UpdateInfoTxkActivity target;

  /**
   * The back and save views are held only so unbind can reset their listeners.
   */
  private View view7f0904dc;

  private View view7f090692;

  @UiThread
  public UpdateInfoTxkActivity_ViewBinding(UpdateInfoTxkActivity target) {
    // Binds against the decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoTxkActivity_ViewBinding(final UpdateInfoTxkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or has a
    // different type.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save is method-only: there is no field, just the click routed to onClick, which switches on
    // R.id.tv_save.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090692 = view;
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
    UpdateInfoTxkActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.rlLoading = null;
    target.recyclerView = null;

    // The listeners that refer to the target are replaced with the one DotOnclickListener returns
    // for null before the views are released.
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
    view7f090692.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090692 = null;
  }
}
