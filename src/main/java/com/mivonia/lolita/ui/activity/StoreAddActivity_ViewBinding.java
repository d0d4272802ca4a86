/*
 * Binds StoreAddActivity's annotated view fields to views found in a layout and routes clicks on
 * title_save and title_back to the activity's onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set already. unbind nulls the fields and detaches both listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;

public class StoreAddActivity_ViewBinding implements Unbinder {
  private StoreAddActivity target;

  /**
   * Keeps the title_save view so unbind can remove its click listener.
   */
  private View view7f0904e2;

  /**
   * Keeps the title_back view for the same reason.
   */
  private View view7f0904dc;

  @UiThread
  public StoreAddActivity_ViewBinding(StoreAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAddActivity_ViewBinding(StoreAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // title_save is looked up once and serves both as the titleSave field and as a click target.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etStoreDesc = Utils.findRequiredViewAsType(source, R.id.et_store_desc, "field 'etStoreDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSubmitSuc = Utils.findRequiredViewAsType(source, R.id.ll_submit_suc, "field 'llSubmitSuc'", LinearLayout.class);
    // title_back has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0904dc = view;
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
    StoreAddActivity target = this.target;
    // target doubles as the "still bound" flag, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.etStoreName = null;
    target.etStoreDesc = null;
    target.recyclerView = null;
    target.llSubmitSuc = null;

    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
