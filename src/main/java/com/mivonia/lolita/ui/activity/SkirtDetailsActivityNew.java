/*
 * Shows one product's detail page. Its ID comes from the intent, and the presenter is asked for
 * the price and detail data. The presenter answers through the contract's View callbacks, and each
 * callback fills one section: the price list, related pictures, recommendations, related goods,
 * comments, coupons and order info. When the price list has entries, the first entry drives the
 * in-app purchase layout and the SKU dialog can re-render it with another entry. When the list is
 * empty, setSkirtPriceDetailEmpty switches to the external-purchase layout. The callbacks store
 * mSkirtDetailBean, mSkirtPriceData and mSkirtSelectTypeData, which the click handlers read later,
 * so most clicks assume the first response has arrived. Scrolling fades the title bar in and moves
 * the tab indicator, and results from the comment, reply and wardrobe screens return through
 * onActivityResult.
 */
package com.mivonia.lolita.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.GoodsAboutGoodsBean;
import com.mivonia.lolita.mode.bean.GoodsAboutGoodsListBean;
import com.mivonia.lolita.mode.bean.GoodsAboutPostPicListBean;
import com.mivonia.lolita.mode.bean.GoodsDetailRecommendListBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.RetrunPicBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.SkirtDetailsNewContract;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.mode.presenter.SkirtDetailsNewPresenter;
import com.mivonia.lolita.ui.adapter.AboutGoodsAdapter;
import com.mivonia.lolita.ui.adapter.GoodsDetailPicAdapter;
import com.mivonia.lolita.ui.adapter.GoodsRecommendAdapter;
import com.mivonia.lolita.ui.adapter.MoreSkirtAdapter;
import com.mivonia.lolita.ui.adapter.NineImageAdapter;
import com.mivonia.lolita.ui.adapter.SkirtCommentAdapter;
import com.mivonia.lolita.ui.adapter.SkirtDetailPicVpAdapter;
import com.mivonia.lolita.ui.adapter.SkirtDetailProcessAdapter;
import com.mivonia.lolita.ui.dialog.BuySkirtDialogNew;
import com.mivonia.lolita.ui.dialog.DetailsCommentPopup;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.SelectReturnPicDialogNew;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.dialog.SkirtOrderCouponsDialog;
import com.mivonia.lolita.ui.dialog.SkirtParameterDialog;
import com.mivonia.lolita.ui.dialog.SkirtPreSaleDetailsDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.MyStatusBarUtil;
import com.mivonia.lolita.utils.SpannableStringUtils;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.view.HorizontalOverScrollView;
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkirtDetailsActivityNew extends BaseActivtiy<SkirtDetailsNewPresenter> implements SkirtDetailsNewContract.View {


    /**
     * Intent extra key for the product id, read in initLoadBefore with a default of 0. It is also
     * reused as the extra key when this screen opens other product screens.
     */
    public static final String ID = "ID";
    /**
     * Intent extra giving the banner page to open on. initBanner only moves the pager when the
     * value is not 0, so a missing extra leaves the first image showing.
     */
    public static final String PIC_POSITION = "pic_position";
    /**
     * Request codes that onActivityResult switches on: SENDCOMMENT prepends a new comment,
     * REPLYCOMMENT inserts a reply under its parent, and YICHU marks the product as in the
     * wardrobe.
     */
    public static final int SENDCOMMENT = 100;
    public static final int REPLYCOMMENT = 101;
    private static final int YICHU = 102;
    /**
     * Request code passed when setSkirtOrderInfo opens the order confirmation screen.
     */
    private static final int RESULT_CODE_CONFIRM_ORDER = 10;
    /**
     * Fragment tags checked by dialogFragmentIsAdd, so a second tap cannot show the same dialog
     * twice.
     */
    private static final String TAG_DIALOG_PARAMETER = "tag_dialog_parameter";
    private static final String TAG_DIALOG_PRE_SALE = "tag_dialog_pre_sale";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_jryc)
    TextView tvJryc;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.tv_show_pic)
    TextView tv_show_pic;
    @BindView(R.id.tv_show_pic_empty)
    TextView tv_show_pic_empty;
    /**
     * Picture strip that getPicView fills column by column. Its more-action is set in
     * onGoodsAboutPost to open the product.
     */
    @BindView(R.id.horScrollView)
    HorizontalOverScrollView horScrollView;

    @BindView(R.id.tv_cross_add)
    BLTextView tvCrossAdd;

    @BindView(R.id.ll_process)
    BLLinearLayout llProcess;

    //底部按钮购买电商按钮
    @BindView(R.id.tv_but_out)
    TextView tvButOut;
    @BindView(R.id.tv_operate)
    BLTextView tvOperate;
    //底部按钮购买电商按钮

    @BindView(R.id.banner)
    ViewPager banner;

    //banner==================
    @BindView(R.id.tv_indicator)
    BLTextView tvIndicator;
    //banner==================

    //预计价格==================
    @BindView(R.id.rl_yushou)
    RelativeLayout rl_yushou;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.tv_top_time_desc)
    TextView tvTopTimeDesc;
    @BindView(R.id.ll_activity)
    BLLinearLayout llActivity;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_new_user_time)
    TextView tv_new_user_time;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_no_price)
    TextView tvNoPrice;
    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Underline under the four tabs. scrollIndicator animates its translationX to the selected
     * tab.
     */
    @BindView(R.id.view_indicator)
    View view_indicator;
    @BindView(R.id.ll_countdown_time)
    LinearLayout llCountdownTime;
    //预计价格==================
    @BindView(R.id.ll_used)
    LinearLayout llUsed;
    @BindView(R.id.tv_used_title)
    TextView tvUsedTitle;
    /**
     * Thumb of the custom scroll bar under the recommendation strip. scrollIndicatorRecommend
     * moves it by scrolling its parent, not by moving the view itself.
     */
    @BindView(R.id.tv_commend_scroll)
    TextView tv_commend_scroll;
    @BindView(R.id.nine_used)
    SkirtNineGridLayout nineUsed;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.rl_price_discount_after)
    BLLinearLayout rlPriceDiscountAfter;
    @BindView(R.id.tv_price_discount_after)
    TextView tvPriceDiscountAfter;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.bltv_ruzhu)
    TextView bltvRuzhu;
    //优惠券信息==================
    @BindView(R.id.tv_coupon1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon2)
    TextView tvCoupon2;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    //优惠券信息==================
    //售卖进展==================
    @BindView(R.id.recyclerview_process)
    RecyclerView recyclerviewProcess;
    //售卖进展==================
    //库存尺寸颜色==================
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_size_color)
    RelativeLayout rlSizeColor;
    //库存尺寸颜色==================

    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_tuijian)
    TextView tv_tuijian;
    @BindView(R.id.rl_library)
    RelativeLayout rlLibrary;
    @BindView(R.id.ll_about)
    BLLinearLayout llAbout;
    @BindView(R.id.recyclerview_parameter)
    RecyclerView recyclerviewParameter;
    @BindView(R.id.ll_library_parameter)
    BLLinearLayout llLibraryParameter;

    @BindView(R.id.iv_official_certification)
    ImageView ivOfficialCertification;
    @BindView(R.id.iv_buy_out_tips)
    ImageView ivBuyOutTips;

    @BindView(R.id.tv_dynamic_num)
    TextView tvDynamicNum;
    @BindView(R.id.tv_dynamic_all)
    TextView tvDynamicAll;

    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;

    @BindView(R.id.rl_brand)
    RelativeLayout rl_brand;
    @BindView(R.id.tv_brand_name2)
    TextView tv_brand_name2;
    @BindView(R.id.tv_brand_num)
    TextView tv_brand_num;

    //水印，新人和预售==================
    @BindView(R.id.ll_buy_inapp_price)
    LinearLayout llBuyInappPrice;
    @BindView(R.id.rl_buy_outapp_price)
    RelativeLayout rlBuyOutappPrice;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;

    //水印，新人和预售==================

    //评论、精美出片==================

    //大家都在说评论
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    //精美出片
    @BindView(R.id.cardViewEvaluatePic)
    CardView cardViewEvaluatePic;
    @BindView(R.id.cardViewAboutGoods)
    CardView cardViewAboutGoods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.tv_comment_sort)
    TextView tv_comment_sort;
    @BindView(R.id.ll_skirt_details_pic)
    CardView ll_skirt_details_pic;
    @BindView(R.id.recyclerview_skirt_details_pic)
    RecyclerView recyclerview_skirt_details_pic;

    @BindView(R.id.cardViewRecomment)
    CardView cardViewRecomment;
    @BindView(R.id.fl_Recommend_parent)
    FrameLayout fl_Recommend_parent;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    /**
     * The recommendation strip is a plain HorizontalScrollView. Its cards are inflated by hand
     * into ll_recommend, and each card's tag holds its product id.
     */
    @BindView(R.id.rvRecommentGoods)
    HorizontalScrollView rvRecommentGoods;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rvAboutGoods)
    RecyclerView rvAboutGoods;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.nine_cross)
    SkirtNineGridLayout nineCross;
    @BindView(R.id.tv_cross_more)
    TextView tvCrossMore;
    @BindView(R.id.tv_cross_title)
    TextView tvCrossTitle;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;
    /**
     * Main page scroller. Its scroll offset drives titleAlph and scrollLocation, and
     * scrollToLocation scrolls it to a section.
     */
    @BindView(R.id.nScroll)
    NestedScrollView nScroll;
    @BindView(R.id.ll_btn_left)
    LinearLayout llBtnLeft;
    @BindView(R.id.ll_buy_inapp_config)
    LinearLayout ll_buy_inapp_config;
    //评论、精美出片==================
    @BindView(R.id.ll_top_left)
    LinearLayout ll_top_left;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    /**
     * Tab row under the title. titleAlph fades it with the title background and sets it to GONE
     * while fully transparent.
     */
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;

    //大家都在说、推荐、详情的位置
    private int comment_top;
    private int tuijian_top;
    private int xiangqing_top;
    /**
     * Zero-based index of the tab currently drawn as selected, with 0 meaning tab 1. clickTab
     * compares against it so repeated scroll callbacks do not restart the indicator animation.
     */
    private int tab_select_index;
    //优惠券position
    private int mSelectCouponPosition = -1;


    private String mSelectSize = "尺寸";
    private String mSelectColor = "颜色";


    //========================
    private SkirtDetailBean mSkirtDetailBean;
    /**
     * Every purchase-type entry from the price response, with index 0 shown first. The SKU
     * dialog's positions index this same list. It stays null on the external-purchase path, which
     * makes buyDialog fall back to buyTaobao.
     */
    private List<SkirtDetailBeanNew.ListBean> mSkirtPriceData;
    //========================

    //========================
    private List<StoreGoodsNewBean.ListBean> mAllSkirtList = new ArrayList<>();//推荐款式
    private int mPage = 1;
    private int mCommentPage = 1;
    /**
     * Comment sort mode sent to the presenter, starting at 1. The sort popup numbers the modes the
     * other way round; the trace is at the popup in onViewClicked.
     */
    private int mType = 1;
    private List<SkirtCommentBean> mCommentList = new ArrayList<>();
    /**
     * mTimer counts down to a pre-sale deadline and mTimerActivity counts down the new-user offer.
     * Each is cancelled before it is replaced, so only one of each ever writes to its TextView.
     */
    private CountDownTimer mTimer;
    private CountDownTimer mTimerActivity;

    /**
     * One buffer reused on every pre-sale countdown tick for the formatted time text, created
     * lazily by timeCountdown.
     */
    private StringBuilder mStringBuilder;
    private BuySkirtDialogNew buySkirtDialog;
    private SkirtParameterDialog mParameterDialog;
    private SkirtPreSaleDetailsDialog mPreSaleDialog;
    private SkirtOrderCouponsDialog couponsDialog;
    private LoadingDialog mLoadingDialog;

    private boolean isLoadMore;

    private SkirtCommentAdapter commentAdapter;
    //========================

    private IssuedSkirtBean mIntentSkirtBean;
    private String mSaleType;
    /**
     * The purchase-type entry currently on screen, set only by initUiBuyIn. Its inventory id and
     * coupon list are used by the order request, the coupon fetch and the coupon claim.
     */
    private SkirtDetailBeanNew.ListBean mSkirtSelectTypeData;
    /**
     * Quantity and SKU id chosen in the buy dialog. They are kept here because setSkirtOrderInfo
     * needs them after the order-info response returns, and that response is not read for them.
     */
    private int mPayBuyNum;
    private int mPaySkuId;

    private GoodsDetailPicAdapter mGoodsDetailPicAdapter;

    //数据埋点
    private String mDataPointPageName = "product_detail", mDataPointFromName = "unknown";

    private GoodsRecommendAdapter mGoodsRecommendAdapter;
    private AboutGoodsAdapter mAboutGoodsAdapter;
    private int mId;
    private UtilSystemBar mUtilSystemBar;
    private int mBannerPicPosition;
    private PopupWindow mPopupWindow;
    /**
     * Share data taken from the first price entry. While it is null, share() returns without
     * showing anything.
     */
    private  SkirtDetailBean.ShareBean share;
    private LinearLayout mKefu;
    private View mViewLine;
    /**
     * Current height of the scroll viewport, refreshed on every draw. scrollLocation subtracts it
     * from section edges to find when a section enters or leaves the screen.
     */
    private int mShowScrollDist;
    private int mHorScrollDistans;
    private MoreSkirtAdapter mMoreSkirtAdapter;

    /**
     * Runs before the views are set up, so only intent values are read here. A missing ID gives 0,
     * which initData still sends to the presenter.
     */
    @Override
    protected void initLoadBefore() {
        mId = getIntent().getIntExtra(ID, 0);

        mBannerPicPosition = getIntent().getIntExtra(PIC_POSITION,0);


        // Puts the page in its loading state over rlRoot. The dialog is created here, early enough
        // that every presenter callback can dismiss it.
        showLoading(rlRoot);
        mLoadingDialog = new LoadingDialog(this);



    }

    /**
     * Builds the static parts of the page. The presenter must be created here because initData,
     * which runs afterwards, calls it immediately.
     */
    @Override
    protected void initView() {
        // Starts with a fully transparent status bar over the title; titleAlph later raises its
        // alpha as the page scrolls.
        MyStatusBarUtil.setTranslucentForImageView_StatusBarColor(this, 0, Color.WHITE, rlTitle);
        mUtilSystemBar = new UtilSystemBar();
        mPresenter = new SkirtDetailsNewPresenter();


        initAboutSkirt();

        // The viewer's own avatar is loaded only when a user bean is present, leaving the layout's
        // default image for guests.
        if(App.mUserBean!=null){
            GlideAppUtil.loadImage(SkirtDetailsActivityNew.this, App.mUserBean.getMember_avatar(),R.mipmap.default_head,iv_avatar);
        }

        initAboutGoodsRv();

        initCommentRv();

        initRecommendRv();

        initTab();
    }

    private void initRecommendRv() {

            recommendRvScroll();
    }

    /**
     * Index of the recommendation card the strip last snapped to, moved in steps of three cards
     * per swipe. mDownX is the finger's x at ACTION_DOWN, used to tell a left swipe from a right
     * one.
     */
    private int mScrollRecommendPosition = 0;
    private float mDownX;
    @SuppressLint("ClickableViewAccessibility")
    private void recommendRvScroll() {

        initLeftRightScroll();

    }

    private GestureDetector mGestureDetector;


    /**
     * Pairs two handlers on the recommendation strip. The touch listener snaps the strip by three
     * cards when a finger lifts. The gesture detector feeds drag distances to the custom scroll
     * bar and turns a confirmed single tap into opening the tapped card. The listener returns the
     * detector's result, so both run for every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initLeftRightScroll() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent e2, float v, float v1) {

                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float v1) {
                Log.i("test1","e1: "+e1.getAction()+"====e2: "+e2.getAction());

                // GestureDetector reports distanceX as the previous x minus the current x, so
                // dragging left gives a positive value that pushes the scroll bar thumb to the
                // right.
                scrollIndicatorRecommend(distanceX,0);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
                super.onShowPress(motionEvent);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {

                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                int scrollX = rvRecommentGoods.getScrollX();
                Log.i("test1","onSingleTapConfirmed: scrollX: "+scrollX+"=== getX: "+e.getX());
                if (ll_recommend.getChildAt(0) != null) {
                    // One card slot is the card width plus 6dp of margins, matching the 1dp left
                    // and 5dp right margins set in initRecommendAdapter.
                    int w = ll_recommend.getChildAt(0).getWidth() + SizeUtils.dp2px(6);
                    // Turns the tap into a card index from the strip's scroll offset plus the tap
                    // x. Example: a 111dp slot, 250dp scrolled and a tap at 80dp give 330 / 111 =
                    // 2, the third card.
                    int position = (int) (scrollX + e.getX()) / w;
                    int skit_id;
                    if (position == 0) {
                        skit_id = (int) ll_recommend.getChildAt(0).getTag();
                    }else {
                        // A tap past the last card, which can happen in the empty space after it,
                        // is clamped to the last card.
                        if (position >= ll_recommend.getChildCount()){
                            position = ll_recommend.getChildCount() -1;
                        }
                        // The tag is the product id put there in initRecommendAdapter, unboxed
                        // here as an int.
                        skit_id = (int) ll_recommend.getChildAt(position).getTag();
                    }
                    startProductDetailActivity(skit_id);

                }

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onContextClick(MotionEvent e) {
                return false;
            }

        });


        rvRecommentGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Log.i("test1", "onTouch: Down- " + mDownX + " ==== Up- " + motionEvent.getX());
                        // Only a lift at a different x than the down counts as a swipe. Taps are
                        // left to the gesture detector's single-tap handler.
                        if (mDownX != motionEvent.getX()) {
                            if (mDownX > motionEvent.getX()) {
                                // A left swipe (down x greater than up x) advances three cards.
                                // When that would pass the child count, it jumps to the last card
                                // instead. Example with 7 cards: 3 goes to 6, and 6 stays at 6
                                // because 9 > 7.
                                if (mScrollRecommendPosition + 3 > ll_recommend.getChildCount()) {
                                    //右
                                    mScrollRecommendPosition = ll_recommend.getChildCount() - 1;
                                } else {
                                    mScrollRecommendPosition = mScrollRecommendPosition + 3;
                                }

                            } else if (mDownX < motionEvent.getX()) {
                                //左
                                if (mScrollRecommendPosition - 3 < 0) {

                                    mScrollRecommendPosition = 0;

                                } else {

                                    mScrollRecommendPosition = mScrollRecommendPosition - 3;


                                }
                            }


                            // The null check covers an index with no child, in which case no
                            // scroll is made.
                            if (ll_recommend.getChildAt(mScrollRecommendPosition) != null) {
                                int left = ll_recommend.getChildAt(mScrollRecommendPosition).getLeft();
                                // Smooth-scrolls to the card's left edge, then sets the scroll bar
                                // thumb from that same absolute offset so both stay in step.
                                rvRecommentGoods.smoothScrollTo(left, 0);

                                scrollIndicatorRecommend(0, left);
                            }

                        }


                        break;
                }
                return mGestureDetector.onTouchEvent(motionEvent);


            }
        });
    }

    private int mIndiRecommendScrollDis;
    private int mScrollDistanceRecommend;
    private float mScrollDxRecommend;
    /**
     * Positions the recommendation scroll bar thumb. A scrollX of 0 means dx is a drag delta added
     * to the running offset; any other scrollX replaces the offset. The offset is clamped to [0,
     * mScrollDistanceRecommend] and turned into a fraction of the thumb's travel.
     */
    private void scrollIndicatorRecommend(float dx, int scrollX) {

        if (scrollX == 0) {

            mScrollDxRecommend = mScrollDxRecommend + dx;

        } else {

            mScrollDxRecommend = scrollX;

        }

        if (mScrollDxRecommend > mScrollDistanceRecommend) {
            mScrollDxRecommend = mScrollDistanceRecommend;
        } else if (mScrollDxRecommend < 0) {
            mScrollDxRecommend = 0;
        }
        // A range of 0 or less means the cards fit on screen, so there is nothing to track. This
        // also keeps the division below from using a zero divisor.
        if (mScrollDistanceRecommend <= 0) return;
        double x = mScrollDxRecommend * 1.0  / mScrollDistanceRecommend;

        View parent = (View) tv_commend_scroll.getParent();

        // A negative scrollTo shifts the parent's content to the right. Example: travel 27dp and
        // offset at half the range give scrollTo(-13.5dp), moving the thumb halfway.
        parent.scrollTo((int) (-mIndiRecommendScrollDis * x),0);

    }

    /**
     * Horizontal list of related goods, empty until onGoodsAboutGoodsBean supplies data. A tap
     * opens that item's product_id. Its first item is also what the posting buttons attach to a
     * new post.
     */
    private void initAboutGoodsRv() {
        rvAboutGoods.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mAboutGoodsAdapter = new AboutGoodsAdapter(null);
        mAboutGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                int id = ((GoodsAboutGoodsBean) adapter.getData().get(position)).getProduct_id();

                startSingleProductDetail(id);
            }
        });
        rvAboutGoods.setAdapter(mAboutGoodsAdapter);
    }

    /**
     * The comment adapter is built on mCommentList itself. Changing that list and notifying the
     * adapter updates the rows, and every later setNewData also passes mCommentList.
     */
    private void initCommentRv() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new SkirtCommentAdapter(mCommentList);
        rvComment.setAdapter(commentAdapter);

        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            final TextView tv_item_content = (TextView) view.findViewById(R.id.tv_item_content);
            // The three labels are reply, copy and complain, in that order. The switch below
            // handles them as positions 0, 1 and 2.
            String[] stringroupTItems = {"回复", "复制", "投诉"};

            final ActionSheetDialog dialog = new ActionSheetDialog(this,
                    stringroupTItems, null);
            dialog.isTitleShow(false).show();

            dialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                switch (position1) {
                    case 0:
                        //回复
                        if (UserAnswerUtils.getInstance().canComment(SkirtDetailsActivityNew.this)) {
                            Intent intent = new Intent(SkirtDetailsActivityNew.this,
                                    SendCommentActivityNew.class);
                            intent.putExtra("FROM_TYPE", 5);
                            intent.putExtra("skirt_id",
                                    mCommentList.get(position).getProduct_id());
                            intent.putExtra("to_userid",
                                    (long) mCommentList.get(position).getId());
                            intent.putExtra("name", mCommentList.get(position).getUsername());
                            startActivityForResult(intent, REPLYCOMMENT);
                            SystemUtil.setActivityPushIn(SkirtDetailsActivityNew.this);
                        }
                        break;
                    case 1:
                        //复制
                        SystemUtil.copyContent(tv_item_content.getText().toString());
                        break;
                    case 2:
                        //投诉
                        startComplain(2,mCommentList.get(position).getId());
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            });
        });

        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //回复点赞数
                case R.id.tv_item_praise:
                    // Liking a comment needs a login; guests are sent to log in and nothing is
                    // changed.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The like request is sent, and the local state is flipped straight away
                    // without waiting for its result. Liking adds 1 to the count and unliking
                    // subtracts 1.
                    mPresenter.getCommentPraise(mCommentList.get(position).getId());
                    TextView tv_item_praise = (TextView) view.findViewById(R.id.tv_item_praise);

                    if (mCommentList.get(position).getIs_praise() == 0) {
                        mCommentList.get(position).setIs_praise(1);
                        mCommentList.get(position)
                                .setPraise_num(mCommentList.get(position).getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(tv_item_praise,
                                R.mipmap.comment_like_opt);
                    } else {
                        mCommentList.get(position).setIs_praise(0);
                        mCommentList.get(position)
                                .setPraise_num(mCommentList.get(position).getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(tv_item_praise, R.mipmap.comment_like);
                    }
                    tv_item_praise.setText("" + mCommentList.get(position).getPraise_num());

                    SystemUtil.setLikeAnimation(SkirtDetailsActivityNew.this, tv_item_praise);
                    // Rebinds every row so the adapter's copy shows the toggled like state as well
                    // as the TextView edited directly above.
                    commentAdapter.notifyDataSetChanged();
                    break;
                //步入详情
                case R.id.ll_item_reply:
                    Intent intent = new Intent(SkirtDetailsActivityNew.this,
                            SkirtCommentDetailActivity.class);
                    intent.putExtra("comment_id", mCommentList.get(position).getId());
                    startActivity(intent);
                    break;
                //回复
                case R.id.tv_item_content:
                    if (UserAnswerUtils.getInstance().canComment(SkirtDetailsActivityNew.this)) {
                        Intent intent1 = new Intent(SkirtDetailsActivityNew.this,
                                SendCommentActivityNew.class);
                        intent1.putExtra("FROM_TYPE", 5);
                        intent1.putExtra("skirt_id", mCommentList.get(position).getProduct_id());
                        intent1.putExtra("to_userid", (long) mCommentList.get(position).getId());
                        intent1.putExtra("name", mCommentList.get(position).getUsername());
                        startActivityForResult(intent1,REPLYCOMMENT);
                        SystemUtil.setActivityPushIn(SkirtDetailsActivityNew.this);
                    }
                    break;
                case R.id.rl_item_header:
                    // Only authors whose user_from is "local" have a profile page; any other
                    // source just shows a toast.
                    if("local".equals(mCommentList.get(position).getUser_from())){
                        startPersonHome(mCommentList.get(position).getUsername());
                    }else {
                        ToastUtils.showShort("暂无此用户");

                    }
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_details_new2;
    }

    /**
     * Sends the first request; every other section is requested or filled from its callback. The
     * page timer started here is ended in onDestroy.
     */
    @Override
    protected void initData() {
        mPresenter.getSkirtPriceDetail(mId);

        // 页面起始
        TCAgent.onPageStart(this, "裙子详情页停留时长");
    }

    @Override
    public void setProductPriceHistory(List<SkirtProductPirceHistoryBean.ListBean> list) {


    }

    @Override
    public void setSkirtDetail(SkirtDetailBean bean) {

    }

    /**
     * Handles the main response. For a non-empty list, it takes share data and details from the
     * first entry, builds the summary passed to the posting and second-hand screens, and sends
     * three follow-up requests. It then renders the first entry and builds each entry's SKU value
     * sets. A null list, an empty list or null details lead to the empty state.
     */
    @Override
    public void setSkirtPriceDetail(SkirtDetailBeanNew data) {
        mLoadingDialog.dismiss();
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {

            share = data.getList().get(0).getShare();
            mSkirtDetailBean = data.getList().get(0).getDetails();

            // Null details end the method here, so the share popup and the "pv" data point below
            // are skipped in that case.
            if (mSkirtDetailBean == null) {
                showEmpty();
                return;
            }

            mIntentSkirtBean = new IssuedSkirtBean();
            mIntentSkirtBean.setId(mId);
            if (mSkirtDetailBean != null && mSkirtDetailBean.getImages() != null &&
                    !mSkirtDetailBean.getImages().isEmpty()) {
                mIntentSkirtBean.setImg(mSkirtDetailBean.getImages().get(0));
            } else {
                mIntentSkirtBean.setImg("");
            }
            // The summary carries the brand name as its title and the product title as its
            // description, which is how the posting screens receive them.
            mIntentSkirtBean.setTitle(mSkirtDetailBean.getBrand_name());
            mIntentSkirtBean.setDesc(mSkirtDetailBean.getTitle());


            //精彩出片
            mPresenter.getGoodsAboutPost(mId);
            //相关推荐
            mPresenter.getGoodsRecomend(mId);

            //关联商品
            mPresenter.getGoodsAboutGoods(mId);


            mDataPointPageName = "shop_detail";//数据统计用
            //处理电商数据
            mSkirtPriceData = data.getList();


            //1.首先拿到第一条数据初始化UI
            initUiBuyIn(mSkirtPriceData.get(0));

            //2.修改map部分
            initSkuData2Map(data);

        } else {
            showEmpty();
        }

        // The popup and the "pv" point also run for a null or empty list, but not for the
        // null-details return above.
        initPopuwindow();


        dataPointSkirtDetail("pv");
    }

    /**
     * Builds the share popup and decides whether the on-page customer-service button shows. The
     * button is visible only when the first price entry has customer info or shop owner info, so
     * kefuChat always has price data when it is tapped. Calling it again replaces the previous
     * popup.
     */
    private void initPopuwindow() {
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.view_share_popuwindow_layout, null);

        final View view2 = view.findViewById(R.id.view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        // Shifts the popup's arrow view 66dp from the left.
        layoutParams.leftMargin = SizeUtils.dp2px(66);
        view2.setLayoutParams(layoutParams);


        view.findViewById(R.id.ll_share).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataPointSkirtDetail("share");
                mPopupWindow.dismiss();

                share();

            }
        }));

        ImageView iv2 = (ImageView)view.findViewById(R.id.iv2);
        iv2.setBackgroundResource(R.mipmap.ic_kefu);

        mKefu = (LinearLayout) view.findViewById(R.id.ll_service);
        mViewLine = view.findViewById(R.id.view_line);

        mKefu.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);

        if (mSkirtPriceData != null && (mSkirtPriceData.get(0).getCustomer_info() != null || mSkirtPriceData.get(0).getShop_owner_info() != null)){

            tv_kefu.setVisibility(View.VISIBLE);

        }else {
            tv_kefu.setVisibility(View.GONE);
        }

        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);

    }

    /**
     * Opens a chat with the shop, preferring customer_info over shop_owner_info, and returns
     * quietly when neither is present. An existing local chat record for that member is reused.
     * Otherwise a new one is made, with an id of the current millis plus a random 0 to 998, and
     * stored locally, so later taps find it.
     */
    private void kefuChat() {
        SkirtDetailBeanNew.ListBean.ShopOwnerInfo shopOwnerInfo = null;
        if (mSkirtPriceData.get(0).getCustomer_info() != null){
            shopOwnerInfo = mSkirtPriceData.get(0).getCustomer_info();
        }else if (mSkirtPriceData.get(0).getShop_owner_info() != null){

            shopOwnerInfo = mSkirtPriceData.get(0).getShop_owner_info();
        }

        if (shopOwnerInfo == null){
            return;
        }

        Intent intent = new Intent(this, ImChatActivity.class);
        ChatUnreadItemBean chatUnreadItemBean = ImChatUserHelper.getsInstance()
                .queryChatUser(shopOwnerInfo.getMember_id());

        if(chatUnreadItemBean == null) {
            chatUnreadItemBean = new ChatUnreadItemBean();
            chatUnreadItemBean.setId(System.currentTimeMillis() + new Random().nextInt(999));
            chatUnreadItemBean.setContent("");
            chatUnreadItemBean.setCreated_at(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            chatUnreadItemBean.setMember_id(shopOwnerInfo.getMember_id());
            UserBean userBean = new UserBean();
            userBean.setMember_id(shopOwnerInfo.getMember_id());
            userBean.setMember_avatar(shopOwnerInfo.getMember_avatar());
            userBean.setMember_nickname(shopOwnerInfo.getMember_nickname());
            userBean.setMember_auth(shopOwnerInfo.getMember_auth());
            chatUnreadItemBean.setUser(userBean);
            ImChatUserHelper.getsInstance().insertChatUser(chatUnreadItemBean);
        }


        // The chat screen receives the record as JSON under CHATINFO, along with a first message
        // naming the product title.
        String gson = new Gson().toJson(chatUnreadItemBean);
        intent.putExtra("CHATINFO", gson);
        intent.putExtra("auto_send_message","用户发起聊天，商品为【"+mSkirtDetailBean.getTitle()+"】");
        startActivity(intent);
    }

    /**
     * Copies the server's share fields into a share request of type 1 with this product's id.
     */
    private void share(){


        if (share == null){

            return;
        }
        //分享弹窗
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setTitle(share.getTitle());
        shareInfoBean.setContent(share.getContent());
        shareInfoBean.setImage(share.getImage());
        shareInfoBean.setLink(share.getLink());

        shareInfoBean.setType(1);
        shareInfoBean.setId(mId);

        ShareDialog shareDialog = new ShareDialog(this, shareInfoBean);
        shareDialog.show();
    }

    /**
     * Builds each purchase-type entry's attribute-to-values maps from the SKUs' JSON strings. The
     * first pass parses every SKU into an ordered map and registers every attribute key with an
     * empty set; a SKU with an empty string gets a null map. The second pass adds each SKU's value
     * to its key's set. Example: {"color":"red","size":"S"} and {"color":"blue","size":"S"} give
     * color→[red, blue] and size→[S]. LinkedHash types keep the first-seen order and drop
     * duplicates.
     */
    private void initSkuData2Map(SkirtDetailBeanNew data) {
        //遍历拿到所有的sku
        for (int i = 0; i < data.getList().size(); i++) {


            SkirtDetailBeanNew.ListBean listBean = data.getList().get(i);

            // Two maps with separate sets but the same contents are built for each entry, and both
            // are stored on the entry for the buy dialog. Each entry's SKU list is read without a
            // null check, so the response must carry one.
            LinkedHashMap<String, LinkedHashSet<String>> skusInitialMap = new LinkedHashMap<>();
            LinkedHashMap<String, LinkedHashSet<String>> skusTodoMap = new LinkedHashMap<>();
            for (int j = 0; j < listBean.getSkus().size(); j++) {
                SkirtDetailBeanNew.ListBean.SkusBean skusBean = listBean.getSkus().get(j);

                if (!TextUtils.isEmpty(skusBean.getSku())) {


                    LinkedHashMap mapSku = JSON.parseObject(skusBean.getSku(), LinkedHashMap.class);

                    skusBean.setSkuMap(mapSku);

                    //每个sku转成map，拿到key,初始化成空的set
                    for (Object key : mapSku.keySet()) {
                        skusInitialMap.put((String) key, new LinkedHashSet<String>());
                        skusTodoMap.put((String) key, new LinkedHashSet<String>());
                    }

                } else {

                    skusBean.setSkuMap(null);
                }


            }
            //赋值给Listbean的map
            listBean.setSkusInitialMap(skusInitialMap);
            listBean.setSkusTodoMap(skusTodoMap);

        }


        for (int i = 0; i < data.getList().size(); i++) {
            SkirtDetailBeanNew.ListBean listBean = data.getList().get(i);
            LinkedHashMap listBeanSkusInitialMap = listBean.getSkusInitialMap();
            LinkedHashMap listBeanSkusTodoMap = listBean.getSkusTodoMap();
            for (int j = 0; j < listBean.getSkus().size(); j++) {
                SkirtDetailBeanNew.ListBean.SkusBean skusBean = listBean.getSkus().get(j);
                //遍历每一个不为空的map
                if (skusBean.getSkuMap() != null) {
                    LinkedHashMap skuMap = skusBean.getSkuMap();


                    // Every key here was already registered in the first pass, so get returns a
                    // set.
                    for (Object key : skuMap.keySet()) {
                        //每一个不为空的map的key对应的set放一个

                        ((LinkedHashSet) listBeanSkusInitialMap.get(key)).add(skuMap.get(key));
                        ((LinkedHashSet) listBeanSkusTodoMap.get(key)).add(skuMap.get(key));
                    }

                }


            }
        }
        System.out.println("");
    }


    /**
     * Creates the buy dialog once; later taps reuse it with fresh SKU data. The listener ties it
     * to this page: buy stores the choice and requests order info, selectTopTypePosition
     * re-renders the page with another entry, and selectedSku writes the chosen values into the
     * size row.
     */
    private void initBuySkuDialog() {


        if (buySkirtDialog == null) {

            buySkirtDialog = new BuySkirtDialogNew();

            buySkirtDialog.setBuyListenner(new IBuySku() {
                @Override
                public void buy(SkirtDetailBeanNew.ListBean.SkusBean skusBean, int buyNum) {
                    dataPointSkirtDetail("buy_neworder");
                    buySkirtDialog.dismiss();
                    mPayBuyNum = buyNum;
                    mPaySkuId = skusBean.getId();

                    mLoadingDialog.show();
                    // The order request uses the inventory id of the entry on screen, plus the
                    // chosen SKU and quantity. The two zeros are passed as they stand.
                    int skirtId = mSkirtSelectTypeData.getInventory_id();
                    mPresenter.getSkirtOrderInfo(skirtId, mPaySkuId, mPayBuyNum, 0, 0);

                }

                @Override
                public void selectTopTypePosition(int position) {
                    // The dialog got mSkirtPriceData through setSkuData, so its positions index
                    // that same list.
                    initUiBuyIn(mSkirtPriceData.get(position));
                }

                @Override
                public void selectedSku(SkirtDetailBeanNew.ListBean.SkusBean skusBean) {
                    String key = "";
                    // Joins the selected SKU's values in map order, each followed by "/", and the
                    // last "/" is then cut off. Example: {color: red, size: S} builds "red/S/" and
                    // shows "red/S" after the prefix.
                    for (Object keyy : skusBean.getSkuMap().keySet()) {
                        key = key + skusBean.getSkuMap().get(keyy) + "/";
                    }

                    if (TextUtils.isEmpty(key)) {
                        // A SKU with no values puts back the plain list of attribute names built
                        // in initCenter.
                        tvSize.setText(intSelectStr);
                    } else {
                        String value = key.substring(0, key.length() - 1);
                        tvSize.setText("已选：" + value);
                    }
                }
            });


        }
    }


    /**
     * External-purchase layout, used when the price response had no entries. It reuses the shared
     * title, banner, name and bottom setup, hides every in-app block and shows either the price
     * lines or the no-price text.
     */
    private void initUiBuyOut() {
        initTitle();

        initBanner();

        initName();

        initBottom();

        rl_yushou.setVisibility(View.GONE);

        llBuyInappPrice.setVisibility(View.GONE);

        rlBuyOutappPrice.setVisibility(View.VISIBLE);

        ll_buy_inapp_config.setVisibility(View.GONE);

        llProcess.setVisibility(View.GONE);
        ivOfficialCertification.setVisibility(View.GONE);
        initRecentActivity();
        initLibraryParams();

        initBuyOutButton();

        if (mSkirtDetailBean.getPrice_list() == null || mSkirtDetailBean.getPrice_list().isEmpty()) {
            tvOutPrice.setVisibility(View.GONE);
            ivBuyOutTips.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
            tvNoPrice.setVisibility(View.VISIBLE);
        } else {

            tvOutPrice.setVisibility(View.VISIBLE);
            ivBuyOutTips.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            tvNoPrice.setVisibility(View.GONE);

            //价格前的名称加粗
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
            // Each price line has the form "label￥amount", and the label is drawn in bold.
            // Example: "Retail￥598" splits into two parts, giving a bold "Retail" followed by
            // "￥598" and two spaces. Lines are tried with the full-width sign first, then the
            // half-width one.
            for (int i = 0; i < mSkirtDetailBean.getPrice_list().size(); i++) {
                String s = mSkirtDetailBean.getPrice_list().get(i);
                String[] nameStr = s.split("￥") ;
                // A split that does not give exactly two parts appends the raw line unformatted.
                // That includes a line ending at the sign, since split drops trailing empty parts,
                // and a line with two signs.
                if (nameStr.length != 2){

                    nameStr = s.split("¥");
                    if (nameStr.length != 2){
                        nameStr = new String[0];
                    }
                }

                if (nameStr.length == 2) {
                    String temp = nameStr[0];
                    builder.append(temp).setBold();
                    String substring = s.substring(temp.length());

                    builder.append(substring+"  ");

                } else {
                    builder.append(s);
                }
            }

            tvOutPrice.setText(builder.create());

        }


    }

    /**
     * A product with a Taobao link shows tvOperate, which runs buyDialog. Without price data,
     * buyDialog falls through to buyTaobao. A product without a link shows tvButOut instead.
     */
    private void initBuyOutButton() {
        if (!TextUtils.isEmpty(mSkirtDetailBean.getTblink())) {
            tvOperate.setVisibility(View.VISIBLE);
            tvButOut.setVisibility(View.GONE);
        } else {
            tvOperate.setVisibility(View.GONE);
            tvButOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the related-outfits grid only when wear_num is above 0. The adapter gets the picture
     * URLs plus the total count.
     */
    private void initAboutRecommend() {
        if (skirtProductRelationBean != null && skirtProductRelationBean.getWear_num() > 0) {
            nineCross.setVisibility(View.VISIBLE);
            tvCrossTitle.setText("相关穿搭 (" + skirtProductRelationBean.getWear_num() + ")");
            List<String> strShowPic = new ArrayList<>();
            for (int i = 0; i < skirtProductRelationBean.getWear().size(); i++) {
                strShowPic.add(skirtProductRelationBean.getWear().get(i).getImage());
            }
            NineImageAdapter mNineImageAdapter = new NineImageAdapter(this, strShowPic,
                    skirtProductRelationBean.getWear_num());
            mNineImageAdapter.setOnItemClickListener(position -> {

                // Tile 5 opens the full image list (TYPE 2) once details have loaded. Any other
                // tile, including tile 5 before details load, opens that post.
                if (position == 5 && mSkirtDetailBean != null) {
                    Intent intent = new Intent(SkirtDetailsActivityNew.this,
                            SkirtDetailsImgActivity.class);
                    intent.putExtra(ID, mId);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("TITLE", mSkirtDetailBean.getTitle());
                    if (mIntentSkirtBean != null) {
                        intent.putExtra("SKIRT", mIntentSkirtBean);
                    }
                    startActivity(intent);
                } else {
                    startPostDetail(skirtProductRelationBean.getWear().get(position).getPost_id());
                }
            });
            nineCross.setNineGridAdapter(mNineImageAdapter);


        } else {
            nineCross.setVisibility(View.GONE);
        }

    }



    /**
     * Renders the page for one purchase-type entry and records it as the current entry. It runs
     * for the first entry and again each time the buy dialog switches type. Title, banner, name
     * and bottom bar come from mSkirtDetailBean, which always holds the first entry's details. The
     * price area comes from the chosen entry.
     */
    private void initUiBuyIn(SkirtDetailBeanNew.ListBean listBean) {

        mSkirtSelectTypeData = listBean;

        initTitle();

        initBanner();

        initName();

        initBottom();



        // Sale types are NOW (in stock), DOWNPAY (deposit) and PLAN (full prepayment). Any other
        // value leaves the price area as the previous render left it.
        switch (mSkirtSelectTypeData.getSale_type()) {
            case "NOW":
                //现货
                initXianhuo(mSkirtSelectTypeData);
                break;
            case "DOWNPAY":
                //定金
                initUiDingjin(mSkirtSelectTypeData);
                break;

            case "PLAN":
                //全款
                initQuankuan(mSkirtSelectTypeData);
                break;
            default:
                break;
        }

        initOfficalCertification(mSkirtSelectTypeData);
        initRecentActivity();
        llLibraryParameter.setVisibility(View.GONE);

        // Detail pictures come from the chosen entry's own details, so switching type can change
        // or hide this section.
        initGoodsDetailPic(mSkirtSelectTypeData.getDetails().getDetails());
    }

    //商品详情图
    private void initGoodsDetailPic(List<SkirtDetailBeanNew.ListBean.GoodsPicList> goodsPicLists) {

        if (goodsPicLists != null && !goodsPicLists.isEmpty()) {
            ll_skirt_details_pic.setVisibility(View.VISIBLE);

            if (mGoodsDetailPicAdapter == null) {
                recyclerview_skirt_details_pic.setLayoutManager(new LinearLayoutManager(this));

                mGoodsDetailPicAdapter = new GoodsDetailPicAdapter(goodsPicLists);

                mGoodsDetailPicAdapter.setOnClickPicListener(new GoodsDetailPicAdapter.OnClickPicListener() {
                    @Override
                    public void onClickPic(String url) {
                        SystemUtil.GPreviewBuilder(SkirtDetailsActivityNew.this, url, false);
                    }
                });
                recyclerview_skirt_details_pic.setAdapter(mGoodsDetailPicAdapter);
            } else {
                mGoodsDetailPicAdapter.getData().clear();
                mGoodsDetailPicAdapter.setNewData(goodsPicLists);
                mGoodsDetailPicAdapter.notifyDataSetChanged();
            }

        } else {
            if(mGoodsDetailPicAdapter != null){
                mGoodsDetailPicAdapter.getData().clear();
            }
            ll_skirt_details_pic.setVisibility(View.GONE);

        }
    }

    private void getCouponData(int inventory_id) {
        mPresenter.getCouponList(inventory_id);
    }

    /**
     * Attribute names of the current entry, each followed by four spaces, shown in the size row
     * until a SKU is picked.
     */
    private String intSelectStr;

    /**
     * Renders a NOW entry. When the new-user offer has a non-zero show_time, the top block shows
     * only that countdown; otherwise the block is hidden.
     */
    private void initXianhuo(SkirtDetailBeanNew.ListBean listBean) {
            if (listBean.getActivity_new_guy() != null && listBean.getActivity_new_guy().getShow_time()!=0){
                rl_yushou.setVisibility(View.VISIBLE);
                ll_top_left.setVisibility(View.GONE);
                llCountdownTime.setVisibility(View.GONE);
                tv_new_user_time.setVisibility(View.VISIBLE);
                newUserTimeCountdown(listBean.getActivity_new_guy().getShow_time());
            }else {
                rl_yushou.setVisibility(View.GONE);
            }
        // Any pre-sale countdown from a previously shown entry is stopped here. Otherwise it would
        // keep writing deadline text into tvTopTime for an item that has no deadline.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        tvPriceDesc.setText("全款：");
        tvPrice.setText(SpannableStringUtils.getBuilder("￥").append(listBean.getPrice() + "元").setProportion(1.5f).setBold().create());
        initCenter(listBean);
        initProgress(listBean);

    }

    /**
     * Renders a PLAN entry: the top block shows the full price and counts down to plan_end, given
     * in epoch seconds.
     */
    private void initQuankuan(SkirtDetailBeanNew.ListBean listBean) {
        rl_yushou.setVisibility(View.VISIBLE);
        tvTopDesc.setText("全款定金");

        tvTopPrice.setText(SpannableStringUtils.getBuilder("¥")
                .append(listBean.getPrice() + "元").setProportion(1.4f).setBold().create());
        if (listBean.getPlan_times() != null) {
            timeCountdown(listBean.getPlan_times().getPlan_end());
        }
        tvPriceDesc.setText("全款：");
        tvPrice.setText(SpannableStringUtils.getBuilder("￥").append(listBean.getPrice()).setProportion(1.4f).append("元").setBold().create());
        initCenter(listBean);
        initProgress(listBean);

    }

    /**
     * Renders a DOWNPAY entry: the top block shows the deposit price and counts down to
     * downpay_end, given in epoch seconds.
     */
    private void initUiDingjin(SkirtDetailBeanNew.ListBean listBean) {
        rl_yushou.setVisibility(View.VISIBLE);
        tvTopDesc.setText("预售定金");
        tvTopPrice.setText(SpannableStringUtils.getBuilder("¥")
                .append(listBean.getDownpay_price() + "元").setProportion(1.4f).create());
        if (listBean.getDownpay_times() != null) {
            timeCountdown(listBean.getDownpay_times().getDownpay_end());
        }
        tvPriceDesc.setText("全款：");
        tvPrice.setText(SpannableStringUtils.getBuilder("￥").append(listBean.getPrice()).setProportion(1.4f).append("元").setBold().create());
        initCenter(listBean);
        initProgress(listBean);

    }

    /**
     * Fills the middle block from the entry. It shows up to two coupon labels from the first two
     * coupons and ignores the rest, shows the after-coupon price only when that string is
     * non-empty, and shows the size row only when the entry has both SKUs and attribute names.
     */
    private void initCenter(SkirtDetailBeanNew.ListBean listBean) {

        if (listBean.getAvailable_coupons() == null || listBean.getAvailable_coupons().isEmpty()) {
            rlCoupon.setVisibility(View.GONE);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
            tvCoupon1.setVisibility(View.GONE);
            tvCoupon2.setVisibility(View.GONE);
            for (int i = 0; i < listBean.getAvailable_coupons().size(); i++) {
                if (i == 0) {
                    tvCoupon1.setVisibility(View.VISIBLE);
                    tvCoupon1.setText(listBean.getAvailable_coupons().get(i).getMoney() + "元" + listBean.getAvailable_coupons().get(i).getTitle()+"优惠券");
                } else if (i == 1) {
                    tvCoupon2.setVisibility(View.VISIBLE);
                    tvCoupon2.setText(listBean.getAvailable_coupons().get(i).getMoney() + "元" + listBean.getAvailable_coupons().get(i).getTitle()+"优惠券");
                }
            }
        }

        if (TextUtils.isEmpty(listBean.getAfter_coupon_price())) {
            rlPriceDiscountAfter.setVisibility(View.GONE);
        } else {
            rlPriceDiscountAfter.setVisibility(View.VISIBLE);
            tvPriceDiscountAfter.setText("￥" + listBean.getAfter_coupon_price() + "元");
        }


        //有sku时显示可选的规格
        if (listBean.getSkus() == null || listBean.getSkus().isEmpty() ||
                listBean.getAll_sku() == null || listBean.getAll_sku().isEmpty()) {
            rlSizeColor.setVisibility(View.GONE);
        } else {
            rlSizeColor.setVisibility(View.VISIBLE);
            intSelectStr = "";
            for (int i = 0; i < listBean.getAll_sku().size(); i++) {
                SkirtDetailBeanNew.ListBean.AllSkuBean allSkuBean = listBean.getAll_sku().get(i);
                intSelectStr = intSelectStr + allSkuBean.getKey() + "    ";
            }
            tvSize.setText(intSelectStr);
        }


        // When the size, parameter and coupon rows are all GONE, the wrapping block is hidden too,
        // so an empty card is not drawn.
        if (rlSizeColor.getVisibility() == View.GONE && rlLibrary.getVisibility() == View.GONE && rlCoupon.getVisibility() == View.GONE) {

            ll_buy_inapp_config.setVisibility(View.GONE);

        }
    }

    /**
     * A new adapter is built on each call, so switching type replaces the progress steps.
     */
    private void initProgress(SkirtDetailBeanNew.ListBean listBean) {
        if (listBean.getSale_progress() != null && !listBean.getSale_progress().isEmpty()) {
            llProcess.setVisibility(View.VISIBLE);


            recyclerviewProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            SkirtDetailProcessAdapter mAdapter = new SkirtDetailProcessAdapter(listBean.getSale_progress());
            recyclerviewProcess.setAdapter(mAdapter);

        } else {
            llProcess.setVisibility(View.GONE);
        }


    }

    /**
     * The argument is an epoch deadline in seconds, turned into milliseconds remaining. Example: a
     * deadline of 1,000,100 s at now = 1,000,000,000 ms leaves 100,000 ms, which is 100 ticks. A
     * deadline already passed gives a non-positive time, and CountDownTimer then finishes without
     * ticking.
     */
    private void timeCountdown(long dattPlusTypeTime) {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mStringBuilder == null) {
            mStringBuilder = new StringBuilder();
        }

        long time = dattPlusTypeTime * 1000 - System.currentTimeMillis();

        mTimer = new CountDownTimer(time, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick after the activity starts finishing cancels the timer instead of writing
                // to the screen that is closing.
                if (isFinishing()) {
                    cancel();
                    return;
                }
                String str = SystemUtil.millis2FitTimeSpan2(millisUntilFinished, 4, mStringBuilder);
                Log.i("todo1", millisUntilFinished + "+++" + str);
                tvTopTime.setText(str);
            }

            @Override
            public void onFinish() {
                cancel();

                // Finishing also closes the loading dialog if it is still up.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        };
        mTimer.start();

    }

    /**
     * Unlike timeCountdown, the argument here is a duration in seconds, not a deadline. Example:
     * 3600 gives one hour of ticks, each formatted with the HH:mm:ss pattern.
     */
    private void newUserTimeCountdown(long dattPlusTypeTime) {

        if (mTimerActivity != null) {
            mTimerActivity.cancel();
            mTimerActivity = null;
        }

        mTimerActivity = new CountDownTimer(dattPlusTypeTime * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    cancel();
                    return;
                }
                String str = TimeUtils.millis2String(millisUntilFinished,"HH:mm:ss");
                tv_new_user_time.setText("新人活动："+str);
            }

            @Override
            public void onFinish() {
                cancel();

            }
        };
        mTimerActivity.start();

    }

    private static class MyHandler extends Handler {
        private WeakReference<SkirtDetailsActivityNew> mActivity;

        public MyHandler(SkirtDetailsActivityNew activity) {
            mActivity = new WeakReference<SkirtDetailsActivityNew>(activity);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && msg.getData() != null) {
                int time2 = msg.getData().getInt("Time", 0);
                if (time2 != 0) {
                    String s = TimeUtils.getFitTimeSpanByNow(time2, 4);
                    mActivity.get().tvTopTime.setText(s);
                }

            }
        }
    }

    /**
     * Sets the two bottom toggles from the details. is_favor 1, 0 and 2 each have their own text,
     * icon and colour, and any other value leaves the button as it was. Wardrobe status 0 means
     * not added; anything else shows as added.
     */
    private void initBottom() {


        if (mSkirtDetailBean.getIs_favor() == 1) {
            tvZc.setText("已种草");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_skirt_detail_dislike);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        } else if (mSkirtDetailBean.getIs_favor() == 0) {
            tvZc.setText("种草");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_skirt_detail_like);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        } else if (mSkirtDetailBean.getIs_favor() == 2) {
            tvZc.setText("已阅");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_already_like);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        }

        if (mSkirtDetailBean.getWardrobe_status() == 0) {
            tvJryc.setText("加入衣橱");
            SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_add_skirt_yc);
            tvJryc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        } else {
            tvJryc.setText("已入衣橱");
            SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_skirt_detail_in_yichu);
            tvJryc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        }
    }

    /**
     * Shows the entry's middle banner image when its URL is non-empty, sized to the content width.
     */
    private void initOfficalCertification(SkirtDetailBeanNew.ListBean listBean) {

        if (!TextUtils.isEmpty(listBean.getMid_banner())) {

            ivOfficialCertification.setVisibility(View.VISIBLE);
            // Height is the screen width minus 30dp of margins, times the fixed ratio. Example: a
            // 1080px screen at 3x density gives (1080 − 90) × ratio ≈ 100.7, stored as 100px.
            double v = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 0.10174418604651163;
            ViewGroup.LayoutParams layoutParams = ivOfficialCertification.getLayoutParams();
            layoutParams.height = (int) v;
            ivOfficialCertification.setLayoutParams(layoutParams);

            GlideAppUtil.loadCenterCropAndRoundCornerImg(this, listBean.getMid_banner(), ivOfficialCertification, SizeUtils.dp2px(10), 0);
        } else {

            ivOfficialCertification.setVisibility(View.GONE);
        }

    }

    /**
     * With a brand, the title bar shows the brand on one line and the product title under it;
     * without one, it shows only the title. The join label and colours follow is_relation_brand,
     * where 1 means joined and anything else means not joined.
     */
    private void initName() {
        if (mSkirtDetailBean.getBrand() != null) {
            titleTxt.setText(mSkirtDetailBean.getBrand().getBrand_name() + "\n" + mSkirtDetailBean.getTitle());
            tvBrandName.setText(mSkirtDetailBean.getBrand().getBrand_name());
        } else {
            titleTxt.setText(mSkirtDetailBean.getTitle());
        }
        tvProductName.setText(mSkirtDetailBean.getTitle());
        if(mSkirtDetailBean.getIs_relation_brand() == 1){
            bltvRuzhu.setText("已入驻");
            bltvRuzhu.setTextColor(ContextCompat.getColor(this, R.color.blue_5C87FF));
            bltvRuzhu.setBackgroundResource(R.drawable.shape_skirt_detail_ruzhu);
        }else {
            bltvRuzhu.setText("申请入驻");
            bltvRuzhu.setTextColor(ContextCompat.getColor(this, R.color.yellow_F8BA02));
            bltvRuzhu.setBackgroundResource(R.drawable.shape_skirt_detail_ruzhu_apply);

        }

    }

    /**
     * Links page scrolling to the header. The scroll listener updates title alpha and tab
     * selection, and the draw listener keeps mShowScrollDist equal to the viewport height.
     */
    private void initTitle() {

        nScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                Log.i("onScrollChange", "onScrollChange: scrollY: " + scrollY + "---oldScrollY: " + oldScrollY);
                titleAlph(scrollY);
                scrollLocation(scrollY, oldScrollY);
            }
        });

        nScroll.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {

                mShowScrollDist = nScroll.getHeight();
            }
        });

    }

    private void initViewLocation() {
        //计算大家都在说、推荐、详情在页面的位置
        if (ll_comment.getTop() - ScreenUtils.getScreenHeight() > 0) {
            comment_top = ll_comment.getTop() - ScreenUtils.getScreenHeight();
        } else {
            comment_top = ll_comment.getTop();
        }
        if (tv_tuijian.getTop() - ScreenUtils.getScreenHeight() > 0) {
            tuijian_top = tv_tuijian.getTop() - ScreenUtils.getScreenHeight();
        } else {
            tuijian_top = tv_tuijian.getTop();
        }

        if (ll_skirt_details_pic.getVisibility() == View.VISIBLE) {

            if (ll_skirt_details_pic.getTop() - ScreenUtils.getScreenHeight() > 0) {
                xiangqing_top = ll_skirt_details_pic.getTop() - ScreenUtils.getScreenHeight();
            } else {
                xiangqing_top = ll_skirt_details_pic.getTop();
            }
        }


        Log.i("TAG", "onDraw(): "+comment_top + "=" + tuijian_top + "=" + xiangqing_top);
    }

    //根据滑动位置切换tab
    private void scrollLocation(int scrollY, int oldScrollY) {

        if (scrollY - oldScrollY > 0) {
            Log.i("onScrollChange",
                    scrollY + "=EvaluateTop=" + (cardViewEvaluatePic.getTop() - mShowScrollDist) +
                            " top: "+cardViewEvaluatePic.getTop()+mShowScrollDist);
            //手指上滑
            if (ll_skirt_details_pic.getVisibility() == View.VISIBLE && ll_skirt_details_pic.getTop() > mShowScrollDist
                    && scrollY >= ll_skirt_details_pic.getTop() - mShowScrollDist) {
                //手指上滑,详情区域
                clickTab(4);
            } else if (cardViewRecomment.getVisibility() == View.VISIBLE && cardViewRecomment.getTop() > mShowScrollDist
                    && scrollY >= cardViewRecomment.getTop() - mShowScrollDist) {

                //手指上滑,推荐区域
                clickTab(3);
            } else if (scrollY >= cardViewEvaluatePic.getTop() - mShowScrollDist
                    && cardViewEvaluatePic.getTop() > mShowScrollDist) {
                //手指上滑,精美出片区域
                Log.i("onScrollChange", "2: ");
                clickTab(2);
            } else {
                clickTab(1);
            }

        } else {

            // When scrolling up, section bottoms are used instead. Tab 1 holds while the picture
            // section's top is still below the viewport, tab 2 holds while its bottom has not yet
            // left the top of the screen, and tab 3 likewise for recommendations. Anything further
            // down gives tab 4.
            if (scrollY <= cardViewEvaluatePic.getTop() - mShowScrollDist) {
                clickTab(1);

            } else if (scrollY <= cardViewEvaluatePic.getBottom() - mShowScrollDist
                    && cardViewEvaluatePic.getBottom() > mShowScrollDist) {
                //手指下滑,精彩出片
                clickTab(2);
            } else if (cardViewRecomment.getVisibility() == View.VISIBLE &&
                    cardViewRecomment.getBottom() > mShowScrollDist
                    && scrollY <= cardViewRecomment.getBottom() - mShowScrollDist) {
                //手指下滑，推荐
                clickTab(3);

            } else {
                //手指下滑,详情
                clickTab(4);
            }

        }



    }

    /**
     * Fades the header in over the first 46dp of scroll, linearly, and keeps it fully opaque after
     * that. Example: with 46dp = 138px, scrollY 69 gives alpha 0.5. The same alpha, times 255, is
     * applied to the status bar colour.
     */
    private void titleAlph(int scrollY) {
        float mAlpha;
        float alph = Math.abs(scrollY * 1.0f);
        if (alph / SizeUtils.dp2px(46) > 1.0f) {
            mAlpha = 1;
        } else {
            mAlpha = alph / SizeUtils.dp2px(46);
        }
        rlTitle.setBackgroundColor(SystemUtil.changeAlphaToColor(Color.WHITE, mAlpha));

        rl_tab.setAlpha(mAlpha);

        // At alpha exactly 0 the tab row is made GONE rather than only transparent, so it cannot
        // take taps over the banner.
        if (mAlpha == 0.0f){
           rl_tab.setVisibility(View.GONE);
        }else {
            rl_tab.setVisibility(View.VISIBLE);
        }



        // The share icon switches only at full opacity, when the header is solid white.
        if (mAlpha < 1.0f) {
            titleShare.setImageResource(R.mipmap.ic_share_skirt_detail);
        } else {
            titleShare.setImageResource(R.mipmap.ic_share);
        }

        MyStatusBarUtil.setTranslucentForImageView_StatusBarColor(this,
                (int) (mAlpha * 255), Color.WHITE,rlTitle);

    }

    /**
     * Builds a square banner as wide as the screen with a "position/count" label. Tapping an image
     * opens the full-size viewer at that position with the whole image list. With no images, the
     * banner is hidden.
     */
    private void initBanner() {
        if (mSkirtDetailBean.getImages() == null || mSkirtDetailBean.getImages().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {

            tvIndicator.setText("1/" + mSkirtDetailBean.getImages().size());
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenWidth();
            banner.setLayoutParams(layoutParams);
            SkirtDetailPicVpAdapter mTopAdapter = new SkirtDetailPicVpAdapter();
            mTopAdapter.setData(mSkirtDetailBean.getImages(), ScreenUtils.getScreenWidth());
            mTopAdapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    dataPointSkirtDetail("banner_pic");
                    //头图
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_select_position", position);
                    bundle.putSerializable("bundle_pic_data",
                            (Serializable) mSkirtDetailBean.getImages());

                    Intent intent = new Intent(SkirtDetailsActivityNew.this,
                            SkirtDetailLongPicActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            banner.setAdapter(mTopAdapter);

            banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    tvIndicator.setText((position + 1) + "/" +
                            mSkirtDetailBean.getImages().size());
                }
            });

            // Opens on the picture position passed in the intent. Position 0 is already the
            // default page.
            if (mBannerPicPosition != 0) {
                banner.setCurrentItem(mBannerPicPosition);
            }

        }
    }

    @Override
    public void setRemind(int remind) {

    }

    /**
     * Called after the wardrobe-removal request in addWardrobe succeeds: the status goes back to 0
     * and the button returns to its add state.
     */
    @Override
    public void setWardrobe() {
        mSkirtDetailBean.setWardrobe_status(0);
        tvJryc.setText("加入衣橱");
        SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.skirt_detail_yc);
        tvJryc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
    }

    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
    }

    private SkirtProductRelationBean skirtProductRelationBean;

    /**
     * Stores the relation data, then renders both grids from it.
     */
    @Override
    public void setProductRelation(SkirtProductRelationBean bean) {
        skirtProductRelationBean = bean;
        //相关穿搭
        initAboutRecommend();

        //相关二手
        initOldSkirt();
    }

    /**
     * Shows the second-hand grid only when the used list is non-empty. The title shows used_num,
     * the adapter gets that total too, and as in the outfits grid, tile 5 opens the full list
     * (TYPE 2).
     */
    private void initOldSkirt() {
        if (skirtProductRelationBean.getUsed() == null || skirtProductRelationBean.getUsed().size() <= 0) {
            llUsed.setVisibility(View.GONE);
        } else {


            llUsed.setVisibility(View.VISIBLE);
            tvUsedTitle.setText("相关二手 (" + skirtProductRelationBean.getUsed_num() + ")");
            List<String> strShowPic = new ArrayList<>();
            for (int i = 0; i < skirtProductRelationBean.getUsed().size(); i++) {
                strShowPic.add(skirtProductRelationBean.getUsed().get(i).getImage());
            }
            NineImageAdapter mNineImageAdapter = new NineImageAdapter(this, strShowPic,
                    skirtProductRelationBean.getUsed_num());
            mNineImageAdapter.setOnItemClickListener(position -> {

                if (position == 5 && mSkirtDetailBean != null) {
                    Intent intent = new Intent(SkirtDetailsActivityNew.this,
                            SkirtDetailsImgActivity.class);
                    intent.putExtra(ID, mId);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("TITLE", mSkirtDetailBean.getTitle());
                    if (mIntentSkirtBean != null) {
                        intent.putExtra("SKIRT", mIntentSkirtBean);
                    }
                    startActivity(intent);
                } else {
                    startUsedDetail(skirtProductRelationBean.getUsed().get(position).getPost_id());
                }
            });
            nineUsed.setNineGridAdapter(mNineImageAdapter);
        }
    }


    /**
     * Appends a page of recommended items. The page number advances only when the page had items.
     * The loading flag is cleared in every case so another page can be asked for.
     */
    @Override
    public void onRecommendSkirtList(StoreGoodsNewBean data) {
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            mPage = mPage + 1;
            int oldSize = mAllSkirtList.size();
            mAllSkirtList.addAll(data.getList());
            mMoreSkirtAdapter.notifyItemInserted(oldSize);
        }
        isLoadMore = false;
    }

    /**
     * Shows the first page of comments. An empty or null result shows a count of 0 and the empty
     * view. Otherwise the list is replaced and "more" appears only when the total exceeds 10, the
     * page size the sort request uses.
     */
    @Override
    public void onSkirtCommentList(SkirtCommentListBean bean) {
        mLoadingDialog.dismiss();

        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {

            tv_comment_num.setText("大家都在说（0）");
            commentAdapter.setNewData(null);
            commentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) rvComment.getParent());
        } else {
            tv_comment_num.setText("大家都在说（" + bean.getAll_num() + "）");

            if (bean.getAll_num() > 10) {
                tvCommentMore.setVisibility(View.VISIBLE);
            } else {
                tvCommentMore.setVisibility(View.GONE);
            }

            mCommentList.clear();
            mCommentList.addAll(bean.getList());
            commentAdapter.setNewData(mCommentList);
        }

    }




    /**
     * Replaces the current entry's coupon list in place with the fresh server list, then shows the
     * dialog. The list is cleared even when the response is null, so a failed fetch shows no
     * coupons.
     */
    @Override
    public void setCouponList(CouponListBean data) {
        mSkirtSelectTypeData.getAvailable_coupons().clear();

        if (data != null && data.getList() != null) {
            mSkirtSelectTypeData.getAvailable_coupons().addAll(data.getList());
        }

        showCouponDialog();
    }

    @Override
    public void setCouponListComplete() {
        mLoadingDialog.dismiss();
    }

    /**
     * Marks the claimed coupon as owned and refreshes that row in the open dialog. Nothing happens
     * if no claim position was recorded.
     */
    @Override
    public void setReceiveCoupon() {
        if (mSelectCouponPosition != -1) {
            mSkirtSelectTypeData.getAvailable_coupons().get(mSelectCouponPosition).setHave(true);
            couponsDialog.updateSkirtDetailCouponData(mSkirtSelectTypeData.getAvailable_coupons(),
                    mSelectCouponPosition);
        }
    }

    /**
     * No purchase types came back, so the page uses the external-purchase layout.
     */
    @Override
    public void setSkirtPriceDetailEmpty() {
        mLoadingDialog.dismiss();

        initUiBuyOut();
        initPopuwindow();
    }

    @Override
    public void showError() {
        super.showError();
        mLoadingDialog.dismiss();

    }

    @Override
    public void onRecommendSkirtListError() {
        isLoadMore = false;
    }

    /**
     * Only a non-null response opens the confirmation screen. It receives the inventory id, SKU id
     * and quantity saved when the buy callback ran, not the response body.
     */
    @Override
    public void setSkirtOrderInfo(SkirtConfirmOrderInfoBean skirtConfirmOrderInfoBean) {
        mLoadingDialog.dismiss();

        if (skirtConfirmOrderInfoBean != null) {


            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_inventory_id",
                    mSkirtSelectTypeData.getInventory_id());
            bundle.putInt("bundle_sku_id", mPaySkuId);
            bundle.putInt("bundle_buynum_id", mPayBuyNum);

            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_CODE_CONFIRM_ORDER);


        }
    }


    /**
     * Fills the picture strip. Dragging past the strip's end opens the product named in the
     * response. Because the strip is cleared first, a repeated callback does not stack a second
     * set of columns. An empty result hides the strip and shows the empty prompt.
     */
    @Override
    public void onGoodsAboutPost(GoodsAboutPostPicListBean voidSimpleResponse) {
        if (voidSimpleResponse != null && voidSimpleResponse.getList() != null &&
                !voidSimpleResponse.getList().isEmpty()) {
            horScrollView.setMoreActionListener(new HorizontalOverScrollView.MoreActionListener() {
                @Override
                public void moreAction() {
                    startSingleProductDetail(voidSimpleResponse.getProduct_id());
                }
            });

            ll_pic.removeAllViews();
            getPicView(ll_pic,voidSimpleResponse);

        } else {

            tv_show_pic.setVisibility(View.GONE);
            horScrollView.setVisibility(View.GONE);
            tv_show_pic_empty.setVisibility(View.VISIBLE);
        }
    }
    //前两张大图单独一列，之后每列上下放两张小图
    private void getPicView(LinearLayout  lin,GoodsAboutPostPicListBean voidSimpleResponse){

        LayoutInflater inflater =getLayoutInflater();
        if (voidSimpleResponse.getList() != null&&!voidSimpleResponse.getList().isEmpty()) {

                for (int i = 0; i < voidSimpleResponse.getList().size(); i++) {
                    View view = inflater.inflate(R.layout.adapter_retrun_pic_layout, null);

                    ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
                    ImageView iv2 = (ImageView) view.findViewById(R.id.iv2);

                    ViewGroup.LayoutParams iv1LayoutParams = iv1.getLayoutParams();
                    ViewGroup.LayoutParams iv2LayoutParams = iv2.getLayoutParams();
                    if (i == 0 || i == 1) {
                        iv2.setVisibility(View.GONE);

                        iv1LayoutParams.width = SizeUtils.dp2px(130);
                        iv1LayoutParams.height = SizeUtils.dp2px(130);

                        GlideAppUtil.loadWithAnim(this, voidSimpleResponse.getList().get(i).getImage(), iv1);

                        RetrunPicBean returnPicBean = voidSimpleResponse.getList().get(i);

                        iv1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (returnPicBean.getType().equals("post")) {

                                    startPostDetail(returnPicBean.getId());
                                }else{
                                    startSingleProductDetail(returnPicBean.getId());
                                }
                            }
                        }));


                    } else {

                        iv1LayoutParams.width = SizeUtils.dp2px(64);
                        iv1LayoutParams.height = SizeUtils.dp2px(64);
                        iv2LayoutParams.width = SizeUtils.dp2px(64);
                        iv2LayoutParams.height = SizeUtils.dp2px(64);
                        GlideAppUtil.loadWithAnim(this, voidSimpleResponse.getList().get(i).getImage(), iv1);

                        RetrunPicBean returnPicBean = voidSimpleResponse.getList().get(i);

                        iv1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (returnPicBean.getType().equals("post")) {

                                    startPostDetail(returnPicBean.getId());
                                }else{

                                    startSingleProductDetail(returnPicBean.getId());

                                }
                            }
                        }));

                        int nextPosition = i + 1;
                        if (nextPosition < voidSimpleResponse.getList().size()) {

                            GlideAppUtil.loadWithAnim(this, voidSimpleResponse.getList().get(nextPosition).getImage(), iv2);
                            iv2.setVisibility(View.VISIBLE);

                            RetrunPicBean returnPicBean1 = voidSimpleResponse.getList().get(nextPosition);
                            iv2.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (returnPicBean1.getType().equals("post")) {

                                        startPostDetail(returnPicBean1.getId());
                                    }else{
                                        startSingleProductDetail(returnPicBean1.getId());
                                    }
                                }
                            }));

                            // Jumps to the item just placed in the lower slot, so the loop's
                            // increment moves on to the next unused item.
                            i = nextPosition;
                        } else {
                            iv2.setVisibility(View.GONE);
                        }
                    }


                    lin.addView(view);

                }
            }
    }

    /**
     * Builds the recommendation cards and sizes the custom scroll bar. An empty or null list hides
     * the card.
     */
    @Override
    public void onGoodsRecommend(GoodsDetailRecommendListBean list) {

        if (list == null || list.getList() == null || list.getList().isEmpty()) {
            cardViewRecomment.setVisibility(View.GONE);
        } else {

            initRecommendAdapter(list);
             // The thumb can travel 27dp. The scrollable range is the cards' total width, at 111dp
             // per card (105dp wide plus 1dp and 5dp margins), minus the screen width less 40dp.
             // Example: 4 cards on a 360dp screen give 444 − 320 = 124dp of scroll.
             mIndiRecommendScrollDis = SizeUtils.dp2px(27);
            mScrollDistanceRecommend = SizeUtils.dp2px(list.getList().size() * 111) - (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40));

            //内容不足一屏时缩短滚动条
            if(mScrollDistanceRecommend < 0){
                // With a negative range, for example 2 cards giving 222 − 320 = −98dp, the track
                // is narrowed to 13dp and scrollIndicatorRecommend stops moving the thumb.
                ViewGroup.LayoutParams layoutParams = fl_Recommend_parent.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(13);
                fl_Recommend_parent.setLayoutParams(layoutParams);
            }

        }
    }

    /**
     * Rebuilds the strip from scratch. Each card is 105×177dp with fixed margins, and its tag
     * holds the product id that the tap handler reads back.
     */
    private void initRecommendAdapter(GoodsDetailRecommendListBean list) {
        ll_recommend.removeAllViews();
        for (int i = 0; i < list.getList().size(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.adapter_goods_recommend_layout,
                    null);


            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);

            GlideAppUtil.loadImg_Gif_File_RoundCorner(this,list.getList().get(i).getImage(),iv,0,10);
            tv_name.setText(list.getList().get(i).getTitle());
            tv_price.setText(list.getList().get(i).getPrice());

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(SizeUtils.dp2px(105), SizeUtils.dp2px(177));
            layoutParams.setMargins(SizeUtils.dp2px(1),SizeUtils.dp2px(1),SizeUtils.dp2px(5),SizeUtils.dp2px(1));
            view.setLayoutParams(layoutParams);

            view.setTag(list.getList().get(i).getId());

            ll_recommend.addView(view);
        }
    }

    /**
     * An empty or null result hides the related-goods card. Otherwise the list is shown, and its
     * first item becomes the product the posting buttons attach.
     */
    @Override
    public void onGoodsAboutGoodsBean(GoodsAboutGoodsListBean list) {
        if (list == null || list.getList() == null || list.getList().isEmpty()) {

            cardViewAboutGoods.setVisibility(View.GONE);

        } else {
            mAboutGoodsAdapter.setNewData(list.getList());
        }
    }

    /**
     * One handler for every clickable view on the page. Most branches read mSkirtDetailBean
     * without a null check, so they rely on the detail having loaded before the tap.
     */
    @OnClick({R.id.iv_official_certification,R.id.rl_coupon, R.id.bltv_ruzhu,R.id.tv_kefu,R.id.tv_zc, R.id.tv_cross_more, R.id.tv_cross_add, R.id.title_share, R.id.tv_replay, R.id.rl_size_color, R.id.title_back, R.id.tv_store, R.id.rl_library,
            R.id.tv_comment_sort, R.id.tv_but_out, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_comment_more, R.id.tv_operate,
            R.id.tv_jryc, R.id.tv_dynamic_all, R.id.iv_buy_out_tips,

            R.id.tv_brand_detail, R.id.tv_used_more, R.id.tv_used_add, R.id.tv_show_pic, R.id.tv_show_pic_empty,R.id.tv_brand_name})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //申请入驻
            case R.id.bltv_ruzhu:

                // The join link is opened only when is_relation_brand is 0; for a brand that has
                // already joined, the label does nothing.
                if (mSkirtDetailBean.getIs_relation_brand()==0){
                    //0，未入住，1已入住
                    startWeb(mSkirtDetailBean.getSeller_join_url());
                }
                break;
            case R.id.iv_official_certification:
                //跳转到mid_banner_link
                if(mSkirtSelectTypeData!=null){

                    startWeb(mSkirtSelectTypeData.getMid_banner_link());
                }

                break;

            case R.id.rl_coupon:
                // The coupon row needs coupons in the current entry. It fetches a fresh list
                // before showing the dialog, and the loading dialog is closed by
                // setCouponListComplete.
                if (mSkirtSelectTypeData == null || mSkirtSelectTypeData.getAvailable_coupons() == null ||
                        mSkirtSelectTypeData.getAvailable_coupons().isEmpty()) {
                    return;
                }
                //1.弹窗展示，监听弹框的领取优惠券
                mLoadingDialog.show();
                getCouponData(mSkirtSelectTypeData.getInventory_id());
                break;
            case R.id.rl_library:
                dataPointSkirtDetail("product_conf");
                // The parameter dialog gets its data only when it is first created, so later taps
                // show the attributes from that first load.
                if (mParameterDialog == null) {
                    mParameterDialog = new SkirtParameterDialog();
                    mParameterDialog.setData(mSkirtDetailBean.getAttr());
                }
                if (!dialogFragmentIsAdd(mParameterDialog, TAG_DIALOG_PARAMETER)) {
                    mParameterDialog.show(getSupportFragmentManager(), TAG_DIALOG_PARAMETER);
                }
                break;
            case R.id.rl_size_color:

                dataPointSkirtDetail("sku");
                // The size row opens the same buy dialog as the buy button, but only when price
                // data has loaded.
                if (mSkirtPriceData != null) {
                    initBuySkuDialog();
                    buySkirtDialog.setSkuData(mSkirtPriceData);
                    if (mSkirtDetailBean.getImages() != null &&
                            !mSkirtDetailBean.getImages().isEmpty()) {
                        buySkirtDialog.setDefaultPic(mSkirtDetailBean.getImages().get(0));
                    }
                    if (!dialogFragmentIsAdd(buySkirtDialog, "DIALOG_BUY")) {
                        buySkirtDialog.show(getSupportFragmentManager(), "DIALOG_BUY");
                    }
                }


                break;
            case R.id.tv_store:
            case R.id.tv_brand_detail:
            case R.id.tv_brand_name:
                //裙子所属品牌
                dataPointSkirtDetail("go_brand");
                // All three brand views open the brand page from the detail's brand, which must be
                // non-null here.
                startBrandDetail(mSkirtDetailBean.getBrand().getBrand_name(),
                        mSkirtDetailBean.getBrand().getBrand_id());
                break;
            case R.id.title_back:

                dataPointSkirtDetail("return");
                finish();
                break;
            case R.id.title_share:
                dataPointSkirtDetail("share");

                share();
                break;
            case R.id.tv_replay:
                //发起评论
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if (UserAnswerUtils.getInstance().canComment(this)) {

                    Intent intent = new Intent(this, SendCommentActivityNew.class);
                    intent.putExtra("FROM_TYPE", 5);
                    intent.putExtra("skirt_id", mId);
                    startActivityForResult(intent, SENDCOMMENT);
                }
                break;
            case R.id.tv_comment_more:
                //评论跳转到裙子讨论列表
                Intent intent1 = new Intent(this, SkirtCommentListActivity.class);
                intent1.putExtra("bundle_skirt_brand", mSkirtDetailBean.getBrand_name());
                intent1.putExtra("bundle_skirt_name", mSkirtDetailBean.getTitle());
                intent1.putExtra("bundle_skirt_id", mId);

                startActivity(intent1);
                break;
            case R.id.tv_comment_sort:
                //评论排序
                DetailsCommentPopup popup = new DetailsCommentPopup(this, mType != 1 ? 1 : 2)
                        .anchorView(tv_comment_sort).offset(-10f, 5f).gravity(Gravity.BOTTOM);
                popup.setPopupCommentListener(sortType -> {
                    if (sortType == 2) {
                        tv_comment_sort.setText("按热度");
                        mType = 1;
                    } else {
                        tv_comment_sort.setText("按时间");
                        mType = 2;
                    }
                    // Changing the sort reloads from page 1, with 10 comments per page.
                    mCommentPage = 1;
                    mLoadingDialog.show();
                    mPresenter.getSkirtCommentList(mId, mType, mCommentPage, 10);
                });
                popup.show();
                break;


            case R.id.tv_tab1:
                clickTab(1);
                scrollToLocation(true, 1);
                // Tab 1 scrolls to the very top and sets the header state for scroll 0
                // immediately.
                titleAlph(0);
                break;
            case R.id.tv_tab2:
                clickTab(2);
                //精彩出片
                scrollToLocation(false, 2);

                break;
            case R.id.tv_tab3:
                clickTab(3);
                //推荐
                scrollToLocation(false, 3);
                break;
            case R.id.tv_tab4:
                //商品详情
                clickTab(4);
                // Tab 4 scrolls only while the detail-pictures card is visible; otherwise only the
                // indicator moves.
                if(ll_skirt_details_pic.getVisibility()==View.VISIBLE){
                    scrollToLocation(false, 4);
                }
                break;


            case R.id.tv_zc:
                //种草
                likeSkirt();
                break;
            case R.id.tv_but_out:
                buyTaobao();
                break;
            case R.id.tv_operate:
                buyDialog();
                break;


            case R.id.tv_jryc:
                //入衣橱
                addWardrobe();
                break;


            case R.id.tv_dynamic_all:
                Intent intent = new Intent(this, SkirtDynamicActivity.class);
                intent.putExtra(SkirtDynamicActivity.ID,mSkirtDetailBean.getId());

                startActivity(intent);
                break;
            case R.id.iv_buy_out_tips:
                if (mSkirtDetailBean.getDate_list() == null || mSkirtDetailBean.getDate_list().isEmpty()) {
                    return;
                }
                if (mPreSaleDialog == null) {
                    mPreSaleDialog = new SkirtPreSaleDetailsDialog();
                    mPreSaleDialog.setData(mSkirtDetailBean.getDate_list());

                }
                if (!dialogFragmentIsAdd(mPreSaleDialog, TAG_DIALOG_PRE_SALE)) {
                    mPreSaleDialog.show(getSupportFragmentManager(), TAG_DIALOG_PRE_SALE);
                }
                break;

            case R.id.tv_cross_more:
                Intent intent4 = new Intent(this, SkirtDetailsImgActivity.class);
                intent4.putExtra(ID, mId);
                intent4.putExtra("TYPE", 1);
                intent4.putExtra("TITLE", mSkirtDetailBean.getTitle());
                if (mIntentSkirtBean != null) {
                    intent4.putExtra("SKIRT", mIntentSkirtBean);
                }
                startActivity(intent4);
                break;
            case R.id.tv_cross_add:
                dataPointSkirtDetail("add_post");
                // Posting from this button attaches the first related product. When there are no
                // related goods, the tap does nothing beyond the data point.
                if(mAboutGoodsAdapter.getData()!=null && !mAboutGoodsAdapter.getData().isEmpty()) {
                    GoodsAboutGoodsBean goodsAboutGoodsBean = mAboutGoodsAdapter.getData().get(0);
                    IssuedSkirtBean data = new IssuedSkirtBean();
                    data.setId(goodsAboutGoodsBean.getProduct_id());
                    if(!TextUtils.isEmpty(goodsAboutGoodsBean.getImage())) {
                        data.setImg(goodsAboutGoodsBean.getImage());
                    } else {
                        data.setImg("");
                    }
                    data.setTitle(goodsAboutGoodsBean.getProduct_name());
                    data.setDesc(goodsAboutGoodsBean.getBrand_name());
                    if (UserAnswerUtils.getInstance().canPost(this)) {
                        Intent intent3 = new Intent(this, IssuedActivity.class);
                        intent3.putExtra("SKIRT", data);
                        startActivity(intent3);
                        SystemUtil.setActivityPushIn(this);
                    }
                }
                break;
            case R.id.tv_used_more:
                if (mSkirtDetailBean == null) {
                    return;
                }
                Intent intent2 = new Intent(this, SkirtDetailsImgActivity.class);
                intent2.putExtra(ID, mId);
                intent2.putExtra("TYPE", 2);
                intent2.putExtra("TITLE", mSkirtDetailBean.getTitle());
                if (mIntentSkirtBean != null) {
                    intent2.putExtra("SKIRT", mIntentSkirtBean);
                }
                startActivity(intent2);
                break;
            case R.id.tv_used_add:

                if (mIntentSkirtBean != null) {
                    dataPointSkirtDetail("secondhand");
                    Intent intent3 = new Intent(this, IssuedSkirtBuyActivity.class);
                    intent3.putExtra("TYPE", 1);
                    intent3.putExtra("SKIRT", mIntentSkirtBean);
                    startActivity(intent3);
                    SystemUtil.setActivityPushIn(this);
                }
                break;

            case R.id.tv_kefu:
                kefuChat();
                break;

            //上传图片发帖子
            case R.id.tv_show_pic:
            case R.id.tv_show_pic_empty:

                // The picker offers two routes. An in-app post attaches the first related product
                // when one exists and otherwise goes ahead without one. The other route passes the
                // product title and id plus the first related product's name and id, or "" and 0
                // when there is none.
                SelectReturnPicDialogNew selectReturnPicDialogNew = new SelectReturnPicDialogNew();
                selectReturnPicDialogNew.setItemClick(new SelectReturnPicDialogNew.ItemClick() {
                    @Override
                    public void clickPostShowPic() {

                        dataPointSkirtDetail("add_post");

                        IssuedSkirtBean data = null;
                        if(mAboutGoodsAdapter.getData()!=null && !mAboutGoodsAdapter.getData().isEmpty()) {
                            GoodsAboutGoodsBean goodsAboutGoodsBean = mAboutGoodsAdapter.getData().get(0);
                            data = new IssuedSkirtBean();
                            data.setId(goodsAboutGoodsBean.getProduct_id());
                            if(!TextUtils.isEmpty(goodsAboutGoodsBean.getImage())) {
                                data.setImg(goodsAboutGoodsBean.getImage());
                            } else {
                                data.setImg("");
                            }
                            data.setTitle(goodsAboutGoodsBean.getProduct_name());
                            data.setDesc(goodsAboutGoodsBean.getBrand_name());
                        }
                        //尝试匹配数据
                        if (UserAnswerUtils.getInstance().canPost(SkirtDetailsActivityNew.this)) {
                            Intent intent3 = new Intent(SkirtDetailsActivityNew.this, IssuedActivity.class);
                            if (data != null) {
                                intent3.putExtra("SKIRT", data);
                            }
                            startActivity(intent3);
                            SystemUtil.setActivityPushIn(SkirtDetailsActivityNew.this);
                        }


                    }

                    @Override
                    public void clickWbShowPic() {


                        if(mAboutGoodsAdapter.getData()!=null && !mAboutGoodsAdapter.getData().isEmpty()) {

                            startReturnPic(mSkirtDetailBean.getTitle(),mId,mAboutGoodsAdapter.getData().get(0).getProduct_name(),mAboutGoodsAdapter.getData().get(0).getProduct_id());
                        }else{
                            startReturnPic(mSkirtDetailBean.getTitle(),mId,"",0);
                        }

                    }
                });

                selectReturnPicDialogNew.show(getSupportFragmentManager(),"");

                break;

        }
    }




    /**
     * Maps tab numbers 1 to 4 to selected indices 0 to 3. It only moves the indicator when the
     * selection changes, so the stream of scroll callbacks does not restart the animation.
     */
    private synchronized void clickTab(int index) {

        switch (index) {
            case 1:
                if (tab_select_index != 0) {
                    tab_select_index = 0;
                    scrollIndicator(tv_tab1);
                }
                break;
            case 2:
                if (tab_select_index != 1) {
                    tab_select_index = 1;
                    scrollIndicator(tv_tab2);
                }
                break;
            case 3:
                if (tab_select_index != 2) {
                    tab_select_index = 2;
                    scrollIndicator(tv_tab3);
                }
                break;
            case 4:
                if (tab_select_index != 3) {
                    tab_select_index = 3;
                    scrollIndicator(tv_tab4);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 滑动到指定位置
     */
    public void scrollToLocation(boolean b, int index) {
        if (b) {
            nScroll.fullScroll(View.FOCUS_UP);
        } else {
            int y = 0;
            switch (index) {
                case 3:
                    y = cardViewRecomment.getTop();
                    break;
                case 4:
                    if (ll_skirt_details_pic.getVisibility() == View.VISIBLE){
                        y = ll_skirt_details_pic.getTop();
                    }
                    break;
                case 2:
                    y = cardViewEvaluatePic.getTop();
                    break;
            }
            if (y!= 0) {
                Log.i("onScrollChange", "scrollToAppbar: "+(y-SizeUtils.dp2px(46)-BarUtils.getStatusBarHeight()));
                nScroll.smoothScrollTo(0, y-SizeUtils.dp2px(46)-BarUtils.getStatusBarHeight());
            }
        }
    }

    //指示器移动到选中的tab下并加粗选中tab
    private synchronized void scrollIndicator(TextView textView) {
        float x = view_indicator.getX();
        int dx = (int) (textView.getX() - x);
        int offset = SizeUtils.dp2px(2);
        if (dx != -offset) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view_indicator, "translationX", x, x + dx + offset);
            animator.setDuration(100);
            animator.setAutoCancel(false);
            animator.start();
            tv_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_tab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_tab4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Creates the coupon dialog once. A claim in it records the row position and requests that
     * coupon by id. Each call then reloads the dialog with the current entry's coupon list before
     * showing it.
     */
    private void showCouponDialog() {
        if (couponsDialog == null) {
            couponsDialog = SkirtOrderCouponsDialog.newInstance();
            couponsDialog.setFromType(1);
            couponsDialog.setReceiveCouponListener(new ConfirmOrderActivity.IReceiveCoupon() {
                @Override
                public void receiveCoupon(SkirtDetailBeanNew.ListBean.AvailableCouponsBean couponsBean, int position) {

                    mSelectCouponPosition = position;
                    mPresenter.getReceiveCoupon(mSkirtSelectTypeData.getAvailable_coupons().get(position).getId());
                }

                @Override
                public void finalSelectCouponID(int couponID) {
                }
            });
        }
        couponsDialog.setCouponData(mSkirtSelectTypeData.getAvailable_coupons());
        if (!dialogFragmentIsAdd(couponsDialog, "DIALOG_COUPON")) {
            couponsDialog.show(getSupportFragmentManager(), "DIALOG_COUPON");
        }
    }

    /**
     * With price data, it opens the SKU buy dialog, using the first banner image as the default
     * picture. Without price data, it goes to buyTaobao.
     */
    private void buyDialog() {

        if (mSkirtPriceData != null) {
            dataPointSkirtDetail("buy_btn");
            initBuySkuDialog();
            buySkirtDialog.setSkuData(mSkirtPriceData);
            //这里把缺省图放入详情介绍第一张图；

            if (mSkirtDetailBean.getImages() != null &&
                    !mSkirtDetailBean.getImages().isEmpty()) {
                buySkirtDialog.setDefaultPic(mSkirtDetailBean.getImages().get(0));
            }
            if (!dialogFragmentIsAdd(buySkirtDialog, "DIALOG_BUY")) {
                buySkirtDialog.show(getSupportFragmentManager(), "DIALOG_BUY");
            }
        } else {
            buyTaobao();
        }
    }


    /**
     * Either check being true blocks a second show, whether the dialog is this same instance
     * already added or another fragment holding the tag.
     */
    private boolean dialogFragmentIsAdd(DialogFragment fragment, String tag) {
        return fragment.isAdded() || getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * With a Taobao link, it records the link through the presenter and opens it through the
     * Baichuan trade SDK, but only when the Taobao client package is installed; otherwise it shows
     * a toast. Without a link, it opens the buy screen with TYPE 2 and the product summary.
     */
    private void buyTaobao() {

        if (!TextUtils.isEmpty(mSkirtDetailBean.getTblink())) {
            dataPointSkirtDetail("taobao");
            TCAgent.onEvent(this,"裙子详情页-直达淘宝","裙子详情页-直达淘宝");
            mPresenter.addTbLinkLog(mSkirtDetailBean.getTblink(), mId, "0");
            if (SystemUtil.isPkgInstalled(this,"com.taobao.taobao")){
                baichuanTaobao(mSkirtDetailBean.getTblink());
            }else{
                ToastUtils.showShort("您还没有安装淘宝客户端！");
            }

        } else {
            dataPointSkirtDetail("buy_btn");
            Intent intent = new Intent(this, IssuedSkirtBuyActivity.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("SKIRT", mIntentSkirtBean);
            startActivity(intent);
            SystemUtil.setActivityPushIn(this);
        }
    }

    @Override
    public void onPraiseSuc(PostLikeBean data) {

    }

    @Override
    public void onAddTbLinkLog() {

    }

    /**
     * Asks for a Taobao login first, but both success and failure go on to open the link, so the
     * login does not gate the purchase.
     */
    private void baichuanTaobao(String link){
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                shopTaobao(link);
            }

            @Override
            public void onFailure(int i, String s) {
                shopTaobao(link);
            }
        });
    }

    /**
     * Opens the link with the Auto open type for the Taobao client. If the native open fails, it
     * falls back to the web page. A failure with code −1 shows its message as a toast.
     */
    private void shopTaobao(String link){
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        alibcTaokeParams.setExtraParams(new HashMap<>());
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        HashMap<String, String> trackParams = new HashMap<>();

        AlibcTrade.openByUrl(this, "", link, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        AlibcLogger.i("baichuan", "request success");
                        Log.i("baichuan", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("baichuan", "code=" + code + ", msg=" + msg);
                        Log.i("baichuan", "code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            Toast.makeText(SkirtDetailsActivityNew.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * For status 0, it opens the add screen, and a successful result comes back under YICHU. For
     * any other status, it asks for confirmation and then requests removal with status 0;
     * setWardrobe updates the button once the presenter reports success.
     */
    private void addWardrobe() {
        if (mSkirtDetailBean.getWardrobe_status() == 0) {
            dataPointSkirtDetail("closet");
            Intent intent = new Intent(this, AddWardrobeActivity.class);
            intent.putExtra("BRANDNAME", mSkirtDetailBean.getBrand_name());
            intent.putExtra("PRODUCTNAME", mSkirtDetailBean.getTitle());
            intent.putExtra("MAINIMG", mSkirtDetailBean.getMain_img());
            intent.putExtra(ID, mSkirtDetailBean.getId());
            startActivityForResult(intent, YICHU);
            return;
        }

        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.isTitleShow(false).content("确定从衣橱中删去这条裙子吗？")
                .widthScale(0.7f).cornerRadius(10).contentGravity(
                Gravity.CENTER).btnText("取消", "确定")
                .btnTextColor(ContextCompat.getColor(this, R.color.black_3b),
                        ContextCompat.getColor(this, R.color.color_app_main)).show();
        normalDialog.setOnBtnClickL(() -> normalDialog.dismiss(), () -> {
            normalDialog.dismiss();
            mLoadingDialog.show();
            mPresenter.getWardrobe(mId, 0, "");
        });
    }

    //种草或者已阅
    //1为种草  2为已阅  0为初始化状态
    private void likeSkirt() {

        if (mSkirtDetailBean.getIs_favor() == 1) {
            mSkirtDetailBean.setIs_favor(2);
            tvZc.setText("已阅");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_already_like);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        } else if (mSkirtDetailBean.getIs_favor() == 0) {
            mSkirtDetailBean.setIs_favor(1);
            tvZc.setText("已种草");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_skirt_detail_dislike);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));

        } else if (mSkirtDetailBean.getIs_favor() == 2){
            mSkirtDetailBean.setIs_favor(1);
            tvZc.setText("已种草");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_skirt_detail_dislike);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        }

        mPresenter.getZcFavorit(mSkirtDetailBean.getId(), mSkirtDetailBean.getIs_favor());
    }

    /**
     * Only RESULT_OK results are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //发表评论
                case SENDCOMMENT:
                    //拿到评论内容，处理ui
                    SkirtCommentBean bean = (SkirtCommentBean) data.getSerializableExtra("comment");
                    // The new comment goes to the top. The list is then capped at 10 by switching
                    // to a subList view, and "more" is shown. Example: 10 existing comments plus 1
                    // new give 11, so the first 10 are kept and "more" is shown.
                    if (bean != null) {
                        mCommentList.add(0, bean);
                        if (mCommentList.size() > 10) {
                            mCommentList = mCommentList.subList(0, 10);
                            tvCommentMore.setVisibility(View.VISIBLE);
                        } else {
                            tvCommentMore.setVisibility(View.GONE);
                        }
                        commentAdapter.setNewData(mCommentList);
                    }

                    break;
                //回复评论
                case REPLYCOMMENT:
                    //拿到回复内容，插入对应评论的回复列表
                    SkirtCommentBean replayBean = (SkirtCommentBean) data.getSerializableExtra("comment");


                    // The reply goes to the top of its parent's reply list, and reply_num is set
                    // to that list's new size. The return stops at the first match, so only one
                    // comment is updated.
                    for (int i = 0; i < mCommentList.size(); i++) {
                        if (mCommentList.get(i).getId() == replayBean.getComment_id()) {
                            List<SkirtCommentBean> list = mCommentList.get(i).getReply_list();
                            list.add(0, replayBean);
                            mCommentList.get(i).setReply_num(list.size());
                            commentAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    break;
                case YICHU:
                    mSkirtDetailBean.setWardrobe_status(1);
                    tvJryc.setText("已入衣橱");
                    SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_skirt_detail_in_yichu);
                    tvJryc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends one analytics point. It does nothing before initView creates the presenter, for
     * example during initLoadBefore.
     */
    public void dataPointSkirtDetail(String name) {
        if (mPresenter != null) {
            mPresenter.getSkirtDetailDataPoint(name, mDataPointPageName, mDataPointFromName, mId);
        }
    }

    /**
     * The empty state also hides the bottom action bar, so no buy or like buttons are shown
     * without data.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        rlBtm.setVisibility(View.GONE);
    }

    /**
     * Ends the page timer started in initData, then stops the pre-sale countdown.
     */
    @Override
    protected void onDestroy() {
        TCAgent.onPageEnd(this,"裙子详情页停留时长");

        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    /**
     * Only the close-detail message, read from the first array element, finishes this screen.
     */
    @Override
    public void onMessageEvent(String[] str) {
        super.onMessageEvent(str);
        if(str[0].equals("关闭裙子详情")){
            finish();
        }
    }

    /**
     * The hardware back key records the same "return" point as the title back button, then follows
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dataPointSkirtDetail("return");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Callback contract between BuySkirtDialogNew and this screen; positions refer to indexes in
     * mSkirtPriceData.
     */
    public interface IBuySku {
        //跳转购买
        void buy(SkirtDetailBeanNew.ListBean.SkusBean sku, int buyNum);

        //列表点击，展示当前item的数据
        void selectTopTypePosition(int position);

        void selectedSku(SkirtDetailBeanNew.ListBean.SkusBean selectSku);
    }

    public interface IReceiveCoupon {
        void receiveCoupon(SkirtDetailBeanNew.ListBean.AvailableCouponsBean couponsBean,
                           int couponsPosition);
    }

    private void initAboutSkirt() {

    }

    private void initLibraryParams() {
    }

    private void initRecentActivity() {

    }

    /**
     * Registration with EventBus is needed for the sticky subscriber below to receive the entry
     * source.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The sticky event is removed once read, so a detail screen opened later does not pick up this
     * source. Only a non-empty source replaces the default.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataPointSkirtDetailBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        if (!TextUtils.isEmpty(bean.getFrom())) {
            mDataPointFromName = bean.getFrom();
        }
    }

    private void initTab() {

    }
}
