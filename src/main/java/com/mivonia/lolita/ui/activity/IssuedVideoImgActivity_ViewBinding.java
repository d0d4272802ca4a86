/*
 * Binds the activity's layout views to its fields and routes clicks on the delete, save and back
 * views to its onClick, then undoes all of that in unbind. Each view is looked up by id under a
 * root view, and the clickable views are kept so unbind can detach their listeners.
 */
package com.mivonia.lolita.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;

public class IssuedVideoImgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private IssuedVideoImgActivity target;

  private View ivDelView;

  private View titleSaveView;

  /**
   * Back has no field on the activity, only a click handler, so this is the only reference kept to
   * it.
   */
  private View titleBackView;

  @UiThread
  public IssuedVideoImgActivity_ViewBinding(IssuedVideoImgActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedVideoImgActivity_ViewBinding(final IssuedVideoImgActivity target, View source) {
    this.target = target;

    // The required lookups fail with an error naming the described field if the id is absent or
    // the view has another type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surfaceView'", SurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = Utils.castView(view, R.id.title_save, "field 'titleSave'", BLTextView.class);
    titleSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivImgOpt = Utils.findRequiredViewAsType(source, R.id.iv_img_opt, "field 'ivImgOpt'", ImageView.class);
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
    IssuedVideoImgActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.surfaceView = null;
    target.ivDel = null;
    target.titleSave = null;
    target.recyclerView = null;
    target.ivCover = null;
    target.ivImgOpt = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    titleSaveView.setOnClickListener(null);
    titleSaveView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
