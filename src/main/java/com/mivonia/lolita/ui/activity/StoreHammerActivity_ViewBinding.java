/*
 * Looks up StoreHammerActivity's title text, save button, compile input and list by id inside a
 * source view and assigns them to the activity's fields. Taps on the save and back buttons reach
 * the activity's onClick through debouncing listeners. unbind reverses this once: it clears the
 * fields and replaces both listeners, and a second call throws.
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

public class StoreHammerActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private StoreHammerActivity target;

  /**
   * Kept only so unbind can replace its listener; the back button has no field on the activity.
   */
  private View titleBackClick;

  private View titleSaveClick;

  @UiThread
  public StoreHammerActivity_ViewBinding(StoreHammerActivity target) {
    // Uses the window's decor view, so ids are searched across the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHammerActivity_ViewBinding(final StoreHammerActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // A missing id fails here with the quoted description naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    titleSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClick = view;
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
    StoreHammerActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.etCompile = null;
    target.recyclerView = null;

    // Replacing the listener drops the anonymous debouncing listener, which holds the activity.
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
    titleSaveClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleSaveClick = null;
  }
}
