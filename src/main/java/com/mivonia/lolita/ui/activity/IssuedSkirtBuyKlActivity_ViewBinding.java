/*
 * Connects an IssuedSkirtBuyKlActivity to its layout. The constructor fills the activity's title
 * and edit fields and routes the title save and back buttons to the activity's onClick(View). The
 * two clickable views are kept here so unbind() can later detach their listeners and clear the
 * activity's fields; unbind() may be called only once.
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

public class IssuedSkirtBuyKlActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private IssuedSkirtBuyKlActivity target;

  private View titleSaveClick;

  private View titleBackClick;

  /**
   * Searches the whole window by starting from the decor view.
   */
  @UiThread
  public IssuedSkirtBuyKlActivity_ViewBinding(IssuedSkirtBuyKlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedSkirtBuyKlActivity_ViewBinding(final IssuedSkirtBuyKlActivity target, View source) {
    this.target = target;

    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    View view;
    // titleSave is both a field and a click source, so it is found once, cast to TextView for the
    // field, and kept uncast for the listener.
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
    // The back button has no activity field; only its click is bound.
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
    IssuedSkirtBuyKlActivity target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.etCompile = null;

    // Replacing the anonymous listener, which captures target, releases the activity from the
    // view's listener chain before the reference is dropped.
    titleSaveClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleSaveClick = null;
    titleBackClick.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackClick = null;
  }
}
