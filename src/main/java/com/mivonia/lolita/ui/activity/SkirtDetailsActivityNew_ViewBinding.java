/*
 * Connects the views of the activity's layout to the activity's fields, sends clicks on thirty of
 * those views to one handler, target.onViewClicked, and undoes all of this on request. The
 * constructor looks up each view by id in a source view tree and fails at once if a view is
 * missing or of the wrong type. It keeps every clickable view in a private field of its own and
 * gives it a debouncing click listener. unbind may run only once. Afterwards the activity's bound
 * fields are null and each clickable view has a new listener, so no view can reach the activity
 * through the old listeners.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.HorizontalOverScrollView;
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * One instance serves one bind of one activity and is used up by unbind; binding again needs a new
 * instance.
 */
public class SkirtDetailsActivityNew_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;

  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind, null afterwards,
   * and unbind checks it to refuse a second call.
   */
  private SkirtDetailsActivityNew target;

  /**
   * This field and the twenty-nine like it below each keep one clickable view, so unbind can still
   * reach it after the activity's fields are nulled. Five of these views have no activity field at
   * all, so these fields are the only route to them.
   */
  private View view7f0906c8;

  private View view7f0906c9;

  private View view7f0906ca;

  private View view7f0906cb;

  private View view7f090542;

  private View view7f090726;

  private View view7f090603;

  private View view7f09062d;

  private View view7f090530;

  private View view7f09052a;

  private View view7f090094;

  private View view7f0901dc;

  private View view7f0903cf;

  private View view7f090404;

  private View view7f0903ed;

  private View view7f090219;

  private View view7f090587;

  private View view7f09055b;

  private View view7f09055a;

  private View view7f0904dc;

  private View view7f0904e3;

  private View view7f090540;

  private View view7f090604;

  private View view7f0906ac;

  private View view7f0906ab;

  private View view7f0906fb;

  private View view7f09067e;

  private View view7f0906fc;

  private View view7f090528;

  private View view7f0906bd;

  @UiThread
  public SkirtDetailsActivityNew_ViewBinding(SkirtDetailsActivityNew target) {
    // The decor view holds the whole window, so ids are searched across the full content tree, not
    // a single sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkirtDetailsActivityNew_ViewBinding(final SkirtDetailsActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view is not a
    // RelativeLayout. The quoted text names the field in that exception's message, so a crash
    // points to the binding that broke.
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    // Clickable views are looked up as plain View first and cast in a separate step. The uncast
    // reference is what gets stored for unbind, and the description names both the field and the
    // handler so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onViewClicked'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    // Kept so unbind can later swap this view's listener even though target.tv_tab1 will already
    // be null by then.
    view7f0906c8 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap on this tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not this.target, so the listener keeps a reference
        // to the activity even after unbind clears the field. That is why unbind must replace
        // every listener.
        target.onViewClicked(clickedView);
      }
    });
    // The same pattern repeats for tabs two to four. All four tabs and every other clickable view
    // share onViewClicked, so the handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onViewClicked'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    view7f0906c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3' and method 'onViewClicked'");
    target.tv_tab3 = Utils.castView(view, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tv_tab4' and method 'onViewClicked'");
    target.tv_tab4 = Utils.castView(view, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any widget type in the layout is accepted for this
    // id.
    target.view_indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'view_indicator'");
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    // Clickable and also kept as a field, so the activity can change its text and react to a tap
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_comment_sort, "field 'tv_comment_sort' and method 'onViewClicked'");
    target.tv_comment_sort = Utils.castView(view, R.id.tv_comment_sort, "field 'tv_comment_sort'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_buy_inapp_config = Utils.findRequiredViewAsType(source, R.id.ll_buy_inapp_config, "field 'll_buy_inapp_config'", LinearLayout.class);
    target.rl_yushou = Utils.findRequiredViewAsType(source, R.id.rl_yushou, "field 'rl_yushou'", RelativeLayout.class);
    target.ll_top_left = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'll_top_left'", LinearLayout.class);
    // The field name tvZc differs from the id name tv_zc. The description string uses the field
    // name, which is what an error message will show.
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    view7f090726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jryc, "field 'tvJryc' and method 'onViewClicked'");
    target.tvJryc = Utils.castView(view, R.id.tv_jryc, "field 'tvJryc'", TextView.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBtnLeft = Utils.findRequiredViewAsType(source, R.id.ll_btn_left, "field 'llBtnLeft'", LinearLayout.class);
    // The cast target is BLTextView. A plain TextView under this id would make castView throw,
    // even though the click wiring would work.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", BLTextView.class);
    view7f09062d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Another bottom-bar button. Its click goes through the same single handler as all the others.
    view = Utils.findRequiredView(source, R.id.tv_but_out, "field 'tvButOut' and method 'onViewClicked'");
    target.tvButOut = Utils.castView(view, R.id.tv_but_out, "field 'tvButOut'", TextView.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBtm = Utils.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    // The id must resolve to a ViewPager or a subclass of it. A different pager class in the
    // layout fails here at bind time, not later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", BLTextView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    target.tvTopTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_time_desc, "field 'tvTopTimeDesc'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.llCountdownTime = Utils.findRequiredViewAsType(source, R.id.ll_countdown_time, "field 'llCountdownTime'", LinearLayout.class);
    // Clickable text. A tap on it reaches onViewClicked with this TextView as the argument.
    view = Utils.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName' and method 'onViewClicked'");
    target.tvBrandName = Utils.castView(view, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast only to TextView, so any TextView subclass placed under this id passes the check.
    view = Utils.findRequiredView(source, R.id.bltv_ruzhu, "field 'bltvRuzhu' and method 'onViewClicked'");
    target.bltvRuzhu = Utils.castView(view, R.id.bltv_ruzhu, "field 'bltvRuzhu'", TextView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDiscountAfter = Utils.findRequiredViewAsType(source, R.id.tv_price_discount_after, "field 'tvPriceDiscountAfter'", TextView.class);
    // This field needs a BLLinearLayout. A plain LinearLayout under this id fails the cast.
    target.rlPriceDiscountAfter = Utils.findRequiredViewAsType(source, R.id.rl_price_discount_after, "field 'rlPriceDiscountAfter'", BLLinearLayout.class);
    target.llBuyInappPrice = Utils.findRequiredViewAsType(source, R.id.ll_buy_inapp_price, "field 'llBuyInappPrice'", LinearLayout.class);
    target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
    // An ImageView taking clicks. The debounce applies here just as it does to text views.
    view = Utils.findRequiredView(source, R.id.iv_buy_out_tips, "field 'ivBuyOutTips' and method 'onViewClicked'");
    target.ivBuyOutTips = Utils.castView(view, R.id.iv_buy_out_tips, "field 'ivBuyOutTips'", ImageView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tvNoPrice'", TextView.class);
    target.rlBuyOutappPrice = Utils.findRequiredViewAsType(source, R.id.rl_buy_outapp_price, "field 'rlBuyOutappPrice'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon1, "field 'tvCoupon1'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tvCoupon2'", TextView.class);
    // A whole RelativeLayout row takes clicks, so a tap anywhere inside it that a child does not
    // consume goes to onViewClicked with the row as the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // Same row-as-button pattern as rlCoupon. The clickedView passed on is the row itself, not the
    // child that was touched.
    view = Utils.findRequiredView(source, R.id.rl_size_color, "field 'rlSizeColor' and method 'onViewClicked'");
    target.rlSizeColor = Utils.castView(view, R.id.rl_size_color, "field 'rlSizeColor'", RelativeLayout.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    // Another clickable row. Its listener is removed in unbind in the same order it is set here.
    view = Utils.findRequiredView(source, R.id.rl_library, "field 'rlLibrary' and method 'onViewClicked'");
    target.rlLibrary = Utils.castView(view, R.id.rl_library, "field 'rlLibrary'", RelativeLayout.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the view is bound here. Adapters and layout managers for this list are left to the
    // activity.
    target.recyclerviewProcess = Utils.findRequiredViewAsType(source, R.id.recyclerview_process, "field 'recyclerviewProcess'", RecyclerView.class);
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", BLLinearLayout.class);
    // Clickable image. It must be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_official_certification, "field 'ivOfficialCertification' and method 'onViewClicked'");
    target.ivOfficialCertification = Utils.castView(view, R.id.iv_official_certification, "field 'ivOfficialCertification'", ImageView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic_all, "field 'tvDynamicAll' and method 'onViewClicked'");
    target.tvDynamicAll = Utils.castView(view, R.id.tv_dynamic_all, "field 'tvDynamicAll'", TextView.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name recyclerView is generic, but the lookup is by its own id only, so other lists
    // in the layout are not affected.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", BLLinearLayout.class);
    target.tvCrossTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_title, "field 'tvCrossTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cross_more, "field 'tvCrossMore' and method 'onViewClicked'");
    target.tvCrossMore = Utils.castView(view, R.id.tv_cross_more, "field 'tvCrossMore'", TextView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The custom SkirtNineGridLayout class must match exactly or be a subclass. Renaming or moving
    // that class without updating this cast breaks binding.
    target.nineCross = Utils.findRequiredViewAsType(source, R.id.nine_cross, "field 'nineCross'", SkirtNineGridLayout.class);
    // Needs a BLTextView, as tvOperate does. The click handler is shared with all other views.
    view = Utils.findRequiredView(source, R.id.tv_cross_add, "field 'tvCrossAdd' and method 'onViewClicked'");
    target.tvCrossAdd = Utils.castView(view, R.id.tv_cross_add, "field 'tvCrossAdd'", BLTextView.class);
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", BLLinearLayout.class);
    target.recyclerviewParameter = Utils.findRequiredViewAsType(source, R.id.recyclerview_parameter, "field 'recyclerviewParameter'", RecyclerView.class);
    target.llLibraryParameter = Utils.findRequiredViewAsType(source, R.id.ll_library_parameter, "field 'llLibraryParameter'", BLLinearLayout.class);
    // Title-bar back control. Its click goes to onViewClicked like every other click here; no
    // separate back handling is attached in this code.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = Utils.castView(view, R.id.title_share, "field 'titleShare'", ImageView.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The comment list is bound here, but the comment-count and sort views bound earlier are
    // separate fields with their own ids.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
    target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_used_title, "field 'tvUsedTitle'", TextView.class);
    target.nineUsed = Utils.findRequiredViewAsType(source, R.id.nine_used, "field 'nineUsed'", SkirtNineGridLayout.class);
    target.llUsed = Utils.findRequiredViewAsType(source, R.id.ll_used, "field 'llUsed'", LinearLayout.class);
    target.ll_skirt_details_pic = Utils.findRequiredViewAsType(source, R.id.ll_skirt_details_pic, "field 'll_skirt_details_pic'", CardView.class);
    target.recyclerview_skirt_details_pic = Utils.findRequiredViewAsType(source, R.id.recyclerview_skirt_details_pic, "field 'recyclerview_skirt_details_pic'", RecyclerView.class);
    target.rl_brand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rl_brand'", RelativeLayout.class);
    target.tv_brand_name2 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name2, "field 'tv_brand_name2'", TextView.class);
    target.tv_brand_num = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tv_brand_num'", TextView.class);
    // Clickable TextView. Its reference is kept in view7f090604 for release in unbind.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = Utils.castView(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    // Cast to the custom HorizontalOverScrollView class, so the layout must use that class or a
    // subclass under this id.
    target.horScrollView = Utils.findRequiredViewAsType(source, R.id.horScrollView, "field 'horScrollView'", HorizontalOverScrollView.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.rvAboutGoods = Utils.findRequiredViewAsType(source, R.id.rvAboutGoods, "field 'rvAboutGoods'", RecyclerView.class);
    // Cast to HorizontalScrollView, not RecyclerView. The activity must use it as a scroll
    // container whatever the rv prefix in its name suggests.
    target.rvRecommentGoods = Utils.findRequiredViewAsType(source, R.id.rvRecommentGoods, "field 'rvRecommentGoods'", HorizontalScrollView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.tv_commend_scroll = Utils.findRequiredViewAsType(source, R.id.tv_commend_scroll, "field 'tv_commend_scroll'", TextView.class);
    // Bound as NestedScrollView. A plain ScrollView under this id would fail the cast.
    target.nScroll = Utils.findRequiredViewAsType(source, R.id.nScroll, "field 'nScroll'", NestedScrollView.class);
    target.cardViewRecomment = Utils.findRequiredViewAsType(source, R.id.cardViewRecomment, "field 'cardViewRecomment'", CardView.class);
    target.cardViewAboutGoods = Utils.findRequiredViewAsType(source, R.id.cardViewAboutGoods, "field 'cardViewAboutGoods'", CardView.class);
    target.fl_Recommend_parent = Utils.findRequiredViewAsType(source, R.id.fl_Recommend_parent, "field 'fl_Recommend_parent'", FrameLayout.class);
    target.cardViewEvaluatePic = Utils.findRequiredViewAsType(source, R.id.cardViewEvaluatePic, "field 'cardViewEvaluatePic'", CardView.class);
    // The empty-state and filled variants of this control each get their own listener, and both
    // report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_show_pic_empty, "field 'tv_show_pic_empty' and method 'onViewClicked'");
    target.tv_show_pic_empty = Utils.castView(view, R.id.tv_show_pic_empty, "field 'tv_show_pic_empty'", TextView.class);
    view7f0906ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_pic, "field 'tv_show_pic' and method 'onViewClicked'");
    target.tv_show_pic = Utils.castView(view, R.id.tv_show_pic, "field 'tv_show_pic'", TextView.class);
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last field binding. Every view after this is bound for its click only.
    target.tv_new_user_time = Utils.findRequiredViewAsType(source, R.id.tv_new_user_time, "field 'tv_new_user_time'", TextView.class);
    // The description names only the method, and no activity field is assigned. view7f0906fb is
    // the single reference to this view, which unbind needs to clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_used_add, "method 'onViewClicked'");
    view7f0906fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only like tv_used_add. The activity cannot reach this view through a field, only
    // through the clickedView passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_replay, "method 'onViewClicked'");
    view7f09067e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only. Missing this id in the layout still fails binding, because the lookup is
    // required even without a field.
    view = Utils.findRequiredView(source, R.id.tv_used_more, "method 'onViewClicked'");
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only. It goes to the same handler as tvBrandName, so the handler must separate the two
    // views if they should act differently.
    view = Utils.findRequiredView(source, R.id.tv_brand_detail, "method 'onViewClicked'");
    view7f090528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last click-only binding. The thirty stored views and listeners set here must match the
    // thirty released in unbind.
    view = Utils.findRequiredView(source, R.id.tv_store, "method 'onViewClicked'");
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the activity's fields are nulled
    // through this local.
    SkirtDetailsActivityNew target = this.target;
    // A second call throws rather than doing nothing, so callers must make sure unbind runs once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as released before any further step runs.
    this.target = null;

    // From here on every bound activity field is null. Activity code that touches these views
    // after unbind gets a NullPointerException.
    target.rl_tab = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.view_indicator = null;
    target.iv_avatar = null;
    target.tv_comment_num = null;
    target.tv_comment_sort = null;
    target.ll_buy_inapp_config = null;
    target.rl_yushou = null;
    target.ll_top_left = null;
    target.tvZc = null;
    target.tvJryc = null;
    target.llBtnLeft = null;
    target.tvOperate = null;
    target.tvButOut = null;
    target.rlBtm = null;
    target.banner = null;
    target.tvIndicator = null;
    target.tvTopDesc = null;
    target.tvTopPrice = null;
    target.tvTopTimeDesc = null;
    target.tvTopTime = null;
    target.llCountdownTime = null;
    target.tvBrandName = null;
    target.bltvRuzhu = null;
    target.tvProductName = null;
    target.tvPriceDesc = null;
    target.tvPrice = null;
    target.tvPriceDiscountAfter = null;
    target.rlPriceDiscountAfter = null;
    target.llBuyInappPrice = null;
    target.tvOutPrice = null;
    target.ivBuyOutTips = null;
    target.tv2 = null;
    target.tvNoPrice = null;
    target.rlBuyOutappPrice = null;
    target.tv3 = null;
    target.tvCoupon1 = null;
    target.tvCoupon2 = null;
    target.rlCoupon = null;
    target.tv4 = null;
    target.tvSize = null;
    target.rlSizeColor = null;
    target.tv5 = null;
    target.rlLibrary = null;
    target.recyclerviewProcess = null;
    target.llProcess = null;
    target.ivOfficialCertification = null;
    target.tvDynamicNum = null;
    target.tvDynamicAll = null;
    target.recyclerView = null;
    target.llActivity = null;
    target.tvCrossTitle = null;
    target.tvCrossMore = null;
    target.nineCross = null;
    target.tvCrossAdd = null;
    target.llAbout = null;
    target.recyclerviewParameter = null;
    target.llLibraryParameter = null;
    target.titleBack = null;
    target.titleShare = null;
    target.titleTxt = null;
    target.rlTitle = null;
    target.rlRoot = null;
    target.rvComment = null;
    target.tvCommentMore = null;
    target.tvUsedTitle = null;
    target.nineUsed = null;
    target.llUsed = null;
    target.ll_skirt_details_pic = null;
    target.recyclerview_skirt_details_pic = null;
    target.rl_brand = null;
    target.tv_brand_name2 = null;
    target.tv_brand_num = null;
    target.tv_kefu = null;
    target.ll_comment = null;
    target.rl_banner = null;
    target.tv_tuijian = null;
    target.horScrollView = null;
    target.ll_pic = null;
    target.rvAboutGoods = null;
    target.rvRecommentGoods = null;
    target.ll_recommend = null;
    target.tv_commend_scroll = null;
    target.nScroll = null;
    target.cardViewRecomment = null;
    target.cardViewAboutGoods = null;
    target.fl_Recommend_parent = null;
    target.cardViewEvaluatePic = null;
    target.tv_show_pic_empty = null;
    target.tv_show_pic = null;
    // The five click-only views have no activity field, so they are absent from this list and are
    // released only through their stored references below.
    target.tv_new_user_time = null;

    // The debouncing listener set in the constructor holds the activity. Installing the listener
    // returned for null drops the view's hold on that one, and so on the activity through it.
    view7f0906c8.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    // Nulled right after its listener is swapped, so this object no longer keeps the view either.
    view7f0906c8 = null;
    view7f0906c9.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906c9 = null;
    view7f0906ca.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906ca = null;
    view7f0906cb.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906cb = null;
    view7f090542.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090542 = null;
    view7f090726.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090726 = null;
    view7f090603.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090603 = null;
    view7f09062d.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09062d = null;
    view7f090530.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090530 = null;
    view7f09052a.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09052a = null;
    view7f090094.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090094 = null;
    view7f0901dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0901dc = null;
    view7f0903cf.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0903cf = null;
    view7f090404.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090404 = null;
    view7f0903ed.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0903ed = null;
    view7f090219.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090219 = null;
    view7f090587.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090587 = null;
    view7f09055b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09055b = null;
    view7f09055a.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09055a = null;
    view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904dc = null;
    view7f0904e3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0904e3 = null;
    view7f090540.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090540 = null;
    view7f090604.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090604 = null;
    view7f0906ac.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906ac = null;
    view7f0906ab.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906ab = null;
    // The first of the click-only views. These stored fields are their only release path, since no
    // activity field points to them.
    view7f0906fb.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906fb = null;
    view7f09067e.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f09067e = null;
    view7f0906fc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906fc = null;
    view7f090528.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f090528 = null;
    // The last of the thirty. The order matches the constructor, so each view given a listener
    // there gets a new one here.
    view7f0906bd.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view7f0906bd = null;
  }
}
