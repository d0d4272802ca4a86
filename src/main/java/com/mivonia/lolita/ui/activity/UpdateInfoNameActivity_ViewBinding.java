/*
 * Binds UpdateInfoNameActivity's views by id into its fields and sends clicks on the save and back
 * title buttons to its onClick through debouncing listeners. The two clickable views are kept so
 * that unbind can clear the target's fields and replace their listeners, after which the binding
 * no longer refers to the activity.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class UpdateInfoNameActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private UpdateInfoNameActivity target;

  /**
   * The save and back views are held only so unbind can reset their listeners.
   */
  private View view7f0904e2;

  private View view7f0904dc;

  @UiThread
  public UpdateInfoNameActivity_ViewBinding(UpdateInfoNameActivity target) {
    // Looks ids up from the window's decor view, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoNameActivity_ViewBinding(final UpdateInfoNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    view7f0904e2 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    // The back button has no field; it is only bound to onClick.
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
    UpdateInfoNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.tvName = null;
    target.etName = null;
    target.tvPs = null;

    // The listener holding the target is swapped for the one DotOnclickListener returns for null
    // before the view reference is dropped.
    view7f0904e2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904e2 = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
  }
}
