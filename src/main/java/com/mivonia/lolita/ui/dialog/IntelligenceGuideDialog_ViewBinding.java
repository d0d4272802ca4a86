/*
 * Connects an IntelligenceGuideDialog to its inflated layout. The constructor looks up each
 * required view in source, stores it in the dialog's fields, and routes clicks on three image
 * views to the dialog's onViewClicked handler. It keeps the dialog and those three clickable views
 * so that unbind can later null every field on the dialog and replace the three listeners.
 * Construction must happen on the UI thread before any of the fields are used, and unbind works
 * only once per binding.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.HorizontalRecyclerView;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class IntelligenceGuideDialog_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Dialog whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private IntelligenceGuideDialog target;

  /**
   * This view and the two below are kept only so unbind can reach them and replace the click
   * listeners installed in the constructor.
   */
  private View view7f0901e5;

  private View view7f090259;

  private View view7f09023b;

  @UiThread
  public IntelligenceGuideDialog_ViewBinding(IntelligenceGuideDialog target, View source) {
    this.target = target;

    // Reused holder for each clickable view. That view is needed both as the value cast into a
    // field and as the view that receives a listener.
    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type. A layout change that drops or retypes one of these ids therefore breaks
    // dialog creation.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_top_gray = Utils.findRequiredViewAsType(source, R.id.iv_top_gray, "field 'iv_top_gray'", ImageView.class);
    target.iv_skirt_details = Utils.findRequiredViewAsType(source, R.id.iv_skirt_details, "field 'iv_skirt_details'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.cardviewCenter = Utils.findRequiredViewAsType(source, R.id.cardview_center, "field 'cardviewCenter'", CardView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HorizontalRecyclerView.class);
    target.tvDislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tvDislike'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", BLTextView.class);
    target.ivDateFinger = Utils.findRequiredViewAsType(source, R.id.iv_date_finger, "field 'ivDateFinger'", ImageView.class);
    target.ivDateDesc = Utils.findRequiredViewAsType(source, R.id.iv_date_desc, "field 'ivDateDesc'", ImageView.class);
    // Found first as an untyped View so the same instance can be cast into the field and also
    // given a listener. The description names both the field and the handler, and it is used in
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_date_get, "field 'ivDateGet' and method 'onViewClicked'");
    target.ivDateGet = Utils.castView(view, R.id.iv_date_get, "field 'ivDateGet'", ImageView.class);
    view7f0901e5 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a second click that arrives
    // before the first has been dispatched. The clicked view is then passed to onViewClicked so
    // the dialog can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", BLTextView.class);
    target.ivTuijianFinger = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_finger, "field 'ivTuijianFinger'", ImageView.class);
    target.ivTuijianRecommend = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_recommend, "field 'ivTuijianRecommend'", ImageView.class);
    // Same pattern as the date button: the tuijian button also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_tuijian_get, "field 'ivTuijianGet' and method 'onViewClicked'");
    target.ivTuijianGet = Utils.castView(view, R.id.iv_tuijian_get, "field 'ivTuijianGet'", ImageView.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.click_skirt_cardview_center = Utils.findRequiredViewAsType(source, R.id.click_skirt_cardview_center, "field 'click_skirt_cardview_center'", CardView.class);
    target.rlDateTuijian = Utils.findRequiredViewAsType(source, R.id.rl_date_tuijian, "field 'rlDateTuijian'", RelativeLayout.class);
    target.ivSwipLeft = Utils.findRequiredViewAsType(source, R.id.iv_swip_left, "field 'ivSwipLeft'", ImageView.class);
    target.rlSkirtCard = Utils.findRequiredViewAsType(source, R.id.rl_skirt_card, "field 'rlSkirtCard'", RelativeLayout.class);
    target.ivSkirtDetailFinger = Utils.findRequiredViewAsType(source, R.id.iv_skirt_detail_finger, "field 'ivSkirtDetailFinger'", ImageView.class);
    target.ivSkirtClick = Utils.findRequiredViewAsType(source, R.id.iv_skirt_click, "field 'ivSkirtClick'", ImageView.class);
    // Third and last clickable view. All three share one handler, so onViewClicked must tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.iv_skirt_click_get, "field 'ivSkirtClickGet' and method 'onViewClicked'");
    target.ivSkirtClickGet = Utils.castView(view, R.id.iv_skirt_click_get, "field 'ivSkirtClickGet'", ImageView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_skirt_anim = Utils.findRequiredViewAsType(source, R.id.iv_skirt_anim, "field 'iv_skirt_anim'", ImageView.class);
    target.rlSkirtAnim = Utils.findRequiredViewAsType(source, R.id.rl_skirt_anim, "field 'rlSkirtAnim'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing. A repeated call then
    // reaches the null check and throws instead of clearing twice.
    IntelligenceGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the dialog no longer holds the layout's views. Any dialog code
    // that runs after unbind will find null here.
    target.ivBg = null;
    target.iv = null;
    target.iv_top_gray = null;
    target.iv_skirt_details = null;
    target.ivCenter = null;
    target.cardviewCenter = null;
    target.tvGroup = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tvName = null;
    target.rl = null;
    target.recyclerView = null;
    target.tvDislike = null;
    target.tvLike = null;
    target.relativeLayout = null;
    target.cardview = null;
    target.view = null;
    target.tvDate = null;
    target.ivDateFinger = null;
    target.ivDateDesc = null;
    target.ivDateGet = null;
    target.tvTuijian = null;
    target.ivTuijianFinger = null;
    target.ivTuijianRecommend = null;
    target.ivTuijianGet = null;
    target.click_skirt_cardview_center = null;
    target.rlDateTuijian = null;
    target.ivSwipLeft = null;
    target.rlSkirtCard = null;
    target.ivSkirtDetailFinger = null;
    target.ivSkirtClick = null;
    target.ivSkirtClickGet = null;
    target.iv_skirt_anim = null;
    target.rlSkirtAnim = null;
    target.llRoot = null;

    // Replaces each stored view's listener with whatever DotOnclickListener.getDotOnclickListener
    // returns for null, which detaches the handler that called back into the dialog. The reference
    // to the view is then dropped.
    view7f0901e5.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901e5 = null;
    view7f090259.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090259 = null;
    view7f09023b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09023b = null;
  }
}
