/*
 * Connects ReturnPicActivity to its layout. The constructor fills thirty of the activity's view
 * fields by id: the title bar group, the ll1 to ll3 sections with the inputs and buttons, a
 * preview block, and two text views at the end. Eight of these views get a debouncing listener,
 * and each listener forwards to the one onClick method, which has to tell the taps apart by view
 * id. unbind nulls the same thirty fields and replaces the eight listeners. Each id must be
 * present in the inflated layout with the type listed here, or the constructor throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds ReturnPicActivity's views by id and routes clicks on title_back, tv_preview, et_brand,
 * et_product, tv_commit, tv_step, tv_add_product, tv_cancel to onClick.
 */
public class ReturnPicActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * The activity being bound. unbind nulls it before anything else, so a second call throws
   * instead of clearing twice.
   */
  private ReturnPicActivity target;

  /**
   * The eight clickable views are held apart from the activity's fields so that unbind can detach
   * their listeners after those fields are gone. etBrandView and etProductView are named after the
   * ids, while the fields they fill are etBrand and etProductName.
   */
  private View titleBackView;

  private View tvPreviewView;

  private View etBrandView;

  private View etProductView;

  private View tvCommitView;

  private View tvStepView;

  private View tvAddProductView;

  private View tvCancelView;

  @UiThread
  public ReturnPicActivity_ViewBinding(ReturnPicActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnPicActivity_ViewBinding(final ReturnPicActivity target, View source) {
    this.target = target;

    View view;
    // Because title_back is both a field and a click source, the view is found once, then cast for
    // the field, then wired.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Drops a repeat tap that arrives before the previous one is handled; all eight listeners
    // below work the same way and differ only in the view they sit on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest of the title bar is bound for reading only and gets no listener. titleLine stays a
    // plain View because no type is requested for it.
    target.titleCancel = Utils.findRequiredViewAsType(source, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // ivAvatar and tvName are plain lookups. Of this group, only tvPreview is made clickable.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // The field is etWbLink but the id is et_weibo_link. This line is the only place that ties the
    // two together, so renaming either one means changing this line.
    target.etWbLink = Utils.findRequiredViewAsType(source, R.id.et_weibo_link, "field 'etWbLink'", BLEditText.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", RelativeLayout.class);
    // et_brand and et_product are cast to TextView, not EditText, and a tap on either goes to
    // onClick just as a tap on the buttons does.
    view = Utils.findRequiredView(source, R.id.et_brand, "field 'etBrand' and method 'onClick'");
    target.etBrand = Utils.castView(view, R.id.et_brand, "field 'etBrand'", TextView.class);
    etBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_product, "field 'etProductName' and method 'onClick'");
    target.etProductName = Utils.castView(view, R.id.et_product, "field 'etProductName'", TextView.class);
    etProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    // tvCommit is cast to BLTextView, so the layout entry for tv_commit must be that class or a
    // subclass for the cast to pass; tvCancel below follows the same rule.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", BLTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields tv_step and tv_add_product keep the underscores of their ids, unlike the
    // camel-case fields around them; the activity must declare them with exactly these names.
    view = Utils.findRequiredView(source, R.id.tv_step, "field 'tv_step' and method 'onClick'");
    target.tv_step = Utils.castView(view, R.id.tv_step, "field 'tv_step'", TextView.class);
    tvStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tv_add_product' and method 'onClick'");
    target.tv_add_product = Utils.castView(view, R.id.tv_add_product, "field 'tv_add_product'", TextView.class);
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From ll_add_product down to ll8, every view is bound without a listener, including the
    // preview's RecyclerView.
    target.ll_add_product = Utils.findRequiredViewAsType(source, R.id.ll_add_product, "field 'll_add_product'", LinearLayout.class);
    target.rlPreviewContent = Utils.findRequiredViewAsType(source, R.id.rl_preview_content, "field 'rlPreviewContent'", RelativeLayout.class);
    target.ivPreviewAvatar = Utils.findRequiredViewAsType(source, R.id.iv_preview_avatar, "field 'ivPreviewAvatar'", ImageView.class);
    target.tvPreviewName = Utils.findRequiredViewAsType(source, R.id.tv_preview_name, "field 'tvPreviewName'", TextView.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'll7'", LinearLayout.class);
    target.tvPreviewContent = Utils.findRequiredViewAsType(source, R.id.tv_preview_content, "field 'tvPreviewContent'", TextView.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll8, "field 'll8'", LinearLayout.class);
    // tv_cancel is the last of the eight views that forward taps to onClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", BLTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two closing text views take no taps; the activity only holds references to them.
    target.tv_load_wb_error = Utils.findRequiredViewAsType(source, R.id.tv_load_wb_error, "field 'tv_load_wb_error'", TextView.class);
    target.tv_submit_tips = Utils.findRequiredViewAsType(source, R.id.tv_submit_tips, "field 'tv_submit_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same thirty fields the constructor assigned. A field added above needs its null here
    // too, or the activity keeps a reference to the view after unbinding.
    target.titleBack = null;
    target.titleCancel = null;
    target.titleInfo = null;
    target.titleSave = null;
    target.titleMore = null;
    target.titleLine = null;
    target.titleBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPreview = null;
    target.ll1 = null;
    target.etWbLink = null;
    target.ll2 = null;
    target.etBrand = null;
    target.etProductName = null;
    target.ll3 = null;
    target.tvCommit = null;
    target.tv_step = null;
    target.tv_add_product = null;
    target.ll_add_product = null;
    target.rlPreviewContent = null;
    target.ivPreviewAvatar = null;
    target.tvPreviewName = null;
    target.ll7 = null;
    target.tvPreviewContent = null;
    target.rvPreview = null;
    target.ll8 = null;
    target.tvCancel = null;
    target.tv_load_wb_error = null;
    target.tv_submit_tips = null;

    // Each listener from the constructor is replaced, because its closure captured the activity,
    // and then the reference to the view is dropped.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    tvPreviewView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvPreviewView = null;
    etBrandView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    etBrandView = null;
    etProductView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    etProductView = null;
    tvCommitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCommitView = null;
    tvStepView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvStepView = null;
    tvAddProductView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvAddProductView = null;
    tvCancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCancelView = null;
  }
}
