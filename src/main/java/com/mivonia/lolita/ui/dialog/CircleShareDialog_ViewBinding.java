/*
 * Wires CircleShareDialog's seven view fields and its four click targets to views found in a
 * source view. CircleShareDialog calls ButterKnife.bind(this, inflate), which uses the
 * two-argument constructor with the inflated layout as source. The one-argument constructor
 * searches the dialog window's decor view instead. The four buttons have no fields on the dialog,
 * so this class alone holds them, which lets unbind detach their listeners. unbind may be called
 * only once.
 */
package com.mivonia.lolita.ui.dialog;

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
import com.mivonia.lolita.view.SDAvatarListLayout;

public class CircleShareDialog_ViewBinding implements Unbinder {
  private CircleShareDialog target;

  private View ivDialogCloseView;
  private View tvDialogWxView;
  private View tvDialogPyqView;
  private View tvSaveImgView;

  @UiThread
  public CircleShareDialog_ViewBinding(CircleShareDialog target) {
    // getWindow().getDecorView() needs the dialog's window to exist, and the ids can be found in
    // the decor view only after the content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleShareDialog_ViewBinding(final CircleShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or is of another type, and names the
    // field in the message.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.lvDialogImg = Utils.findRequiredViewAsType(source, R.id.lv_dialog_img, "field 'lvDialogImg'", ImageView.class);
    target.avDialogHeadList = Utils.findRequiredViewAsType(source, R.id.av_dialog_head_list, "field 'avDialogHeadList'", SDAvatarListLayout.class);
    target.tvDiaogPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_person_num, "field 'tvDiaogPersonNum'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'", TextView.class);
    target.ivZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
    // The four click-only views are looked up without a cast; each is kept in a local field so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    ivDialogCloseView = view;
    // All four listeners forward to the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_wx, "method 'onClick'");
    tvDialogWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_pyq, "method 'onClick'");
    tvDialogPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "method 'onClick'");
    tvSaveImgView = view;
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
    CircleShareDialog target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the dialog from holding its inflated views; the views
    // themselves are not changed.
    target.llDialog = null;
    target.lvDialogImg = null;
    target.avDialogHeadList = null;
    target.tvDiaogPersonNum = null;
    target.tvDialogTitle = null;
    target.tvDialogDesc = null;
    target.ivZxing = null;

    // Detaching each listener removes the views' hold on the anonymous listeners, which capture
    // target.
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
    tvDialogWxView.setOnClickListener(null);
    tvDialogWxView = null;
    tvDialogPyqView.setOnClickListener(null);
    tvDialogPyqView = null;
    tvSaveImgView.setOnClickListener(null);
    tvSaveImgView = null;
  }
}
