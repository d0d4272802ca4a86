/*
 * Wires ComplainActivity to its layout. The constructor finds seven views for the activity's
 * fields, plus title_back for its click only. title_save and title_back get listeners that forward
 * to the activity's onClick, and those two views are kept in private fields so unbind can replace
 * their listeners after the activity fields are nulled. unbind works once; a second call throws
 * because target is already null.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class ComplainActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  private ComplainActivity target;

  private View titleSaveView;

  private View titleBackView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Searches the whole window through its decor view, so each id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    // title_save is both an activity field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", TextView.class);
    titleSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.etComplain = Utils.findRequiredViewAsType(source, R.id.et_complain, "field 'etComplain'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSubmitSuc = Utils.findRequiredViewAsType(source, R.id.ll_submit_suc, "field 'llSubmitSuc'", LinearLayout.class);
    // title_back has no activity field; it is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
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
    ComplainActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.titleSave = null;
    target.scrollView = null;
    target.etComplain = null;
    target.tvWordNum = null;
    target.recyclerView = null;
    target.llSubmitSuc = null;

    // Replaces each forwarding listener with the value getDotOnclickListener returns for null,
    // then drops the held view.
    titleSaveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleSaveView = null;
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
  }
}
