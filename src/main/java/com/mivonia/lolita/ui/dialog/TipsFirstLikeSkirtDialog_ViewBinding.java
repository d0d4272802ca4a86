/*
 * Binds TipsFirstLikeSkirtDialog's views: it looks up iv_tips into the ivTips field and routes
 * taps on iv_close to onViewClicked. It keeps the close view so that unbind can replace the
 * listener and drop the references.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class TipsFirstLikeSkirtDialog_ViewBinding implements Unbinder {
  private TipsFirstLikeSkirtDialog target;

  private View view2131296735;

  @UiThread
  public TipsFirstLikeSkirtDialog_ViewBinding(final TipsFirstLikeSkirtDialog target, View source) {
    this.target = target;

    View view;
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296735 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsFirstLikeSkirtDialog target = this.target;
    // The target doubles as the bound flag: null means unbind already ran, so a second call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTips = null;

    view2131296735.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131296735 = null;
  }
}
