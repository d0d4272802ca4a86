/*
 * Ties SkirtInfoActivity to its layout for one binding. The constructor looks up fifteen views
 * into activity fields. The seven click sources are each found once, cast to their field type, and
 * given a debouncing listener that calls onViewClicked with the tapped view, so that method must
 * branch on the view id. unbind nulls all fifteen fields and replaces the seven listeners, and it
 * throws if called twice.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds SkirtInfoActivity's views by id and routes clicks on title_back, title_share, tv_zc,
 * tv_jryc, tv_cd, tv_operate, ll_btn_left to onViewClicked.
 */
public class SkirtInfoActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  private SkirtInfoActivity target;

  /**
   * Every click source is kept here as well as in its activity field, so unbind can still replace
   * the listener after the field is nulled.
   */
  private View titleBackView;

  private View titleShareView;

  private View tvZcView;

  private View tvJrycView;

  private View tvCdView;

  private View tvOperateView;

  private View llBtnLeftView;

  @UiThread
  public SkirtInfoActivity_ViewBinding(SkirtInfoActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtInfoActivity_ViewBinding(final SkirtInfoActivity target, View source) {
    // target is stored first; a failing lookup below aborts construction with earlier fields
    // already assigned on the activity.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not an ImageView; the quoted text only names the member in that message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // post has run on the main thread, and that state is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = Utils.castView(view, R.id.title_share, "field 'titleShare'", ImageView.class);
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use a single typed lookup, which throws on a missing id or a class mismatch
    // such as a non-AppBarLayout here.
    target.jianshuAppbarLayout = Utils.findRequiredViewAsType(source, R.id.jianshu_appbar_layout, "field 'jianshuAppbarLayout'", AppBarLayout.class);
    target.rlBtm = Utils.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    target.ivSkirtMain = Utils.findRequiredViewAsType(source, R.id.iv_skirt_main, "field 'ivSkirtMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jryc, "field 'tvJryc' and method 'onViewClicked'");
    target.tvJryc = Utils.castView(view, R.id.tv_jryc, "field 'tvJryc'", TextView.class);
    tvJrycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cd, "field 'tvCd' and method 'onViewClicked'");
    target.tvCd = Utils.castView(view, R.id.tv_cd, "field 'tvCd'", TextView.class);
    tvCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // This screen's recyclerView field is filled from R.id.recycler_view, not R.id.recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    // tvOperate must be a BLTextView, not just a TextView, or the cast check throws.
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", BLTextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_left, "field 'llBtnLeft' and method 'onViewClicked'");
    // llBtnLeft must be a LinearLayout, so changing its container type in the layout breaks this
    // cast.
    target.llBtnLeft = Utils.castView(view, R.id.ll_btn_left, "field 'llBtnLeft'", LinearLayout.class);
    llBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle is looked up last and has no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkirtInfoActivity target = this.target;
    // A repeated unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a binding line added above needs its
    // counterpart here.
    target.titleBack = null;
    target.titleTxt = null;
    target.titleShare = null;
    target.jianshuAppbarLayout = null;
    target.rlBtm = null;
    target.ivSkirtMain = null;
    target.tvZc = null;
    target.tvJryc = null;
    target.tvCd = null;
    target.coordinator = null;
    target.recyclerView = null;
    target.rl_root = null;
    target.tvOperate = null;
    target.llBtnLeft = null;
    target.rlTitle = null;

    // Each listener is replaced before the binding's reference is nulled, so no view keeps the
    // listener that captured the activity.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    titleShareView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleShareView = null;
    tvZcView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvZcView = null;
    tvJrycView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvJrycView = null;
    tvCdView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvCdView = null;
    tvOperateView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvOperateView = null;
    llBtnLeftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llBtnLeftView = null;
  }
}
