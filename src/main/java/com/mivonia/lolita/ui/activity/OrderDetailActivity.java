/*
 * Shows a single order's details and drives its one action button. The presenter loads the order
 * by the id taken from the Intent and hands it back through setOrderDetailBean, which resets
 * shared views and then fills them according to the button's status string. Later, buttonClicl
 * uses that same status string to decide what a tap does. One CountDownTimer, rebuilt on each
 * render, shows time left for unpaid orders; when it runs out it marks the held bean CLOSED and
 * renders it again. Confirming receipt posts an EventBus message that this screen also listens
 * for, and that message reloads the order.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.OrderDetailBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.mode.contract.OrderDetailContract;
import com.mivonia.lolita.mode.presenter.OrderDetailPresenter;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SpannableStringUtils;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

public class OrderDetailActivity extends BaseActivtiy<OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Mode flags for countDown and countDownTimePay. They pick the deadline source and the wording
     * of the ticking text.
     */
    private static final int PAY_START = 1;
    private static final int PAY_FINAL = 2;

    /**
     * Intent extra keys that callers must set. The order id is required for every load, and the
     * from-type decides where backActivity goes.
     */
    public static final String BUNDLE_ORDER_ID = "bundle_order_id";
    public static final String BUNDLE_FROM_TYPE = "bundle_from_type";

    /**
     * Values for BUNDLE_FROM_TYPE. Only FROM_TYPE_PAY changes back behaviour; any other value,
     * including the default 0, just finishes.
     */
    public static final int FROM_TYPE_PAY = 10;
    public static final int FROM_TYPE_ORDER_LIST = 11;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl_selected_adress)
    BLRelativeLayout rlSelectedAdress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_wuliu_name)
    TextView tvWuliuName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tracking_num)
    TextView tvTrackingNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rl_wuliu)
    BLRelativeLayout rlWuliu;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_num_copy)
    TextView tvOrderNumCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_progress_dingjin)
    TextView tvProgressDingjin;
    @BindView(R.id.tv_progress_point1)
    TextView tvProgressPoint1;
    @BindView(R.id.tv_progress_weikuan)
    TextView tvProgressWeikuan;
    @BindView(R.id.tv_progress_point2)
    TextView tvProgressPoint2;
    @BindView(R.id.tv_progress_weikuan_start)
    TextView tvProgressWeikuanStart;
    @BindView(R.id.tv_progress_yunfei)
    TextView tvProgressYunfei;
    @BindView(R.id.rl_weikuan_tips)
    BLRelativeLayout rlWeikuanTips;
    @BindView(R.id.tv_weikuan_tips_phone)
    TextView tv_weikuan_tips_phone;
    @BindView(R.id.ll_pay_time_countdown)
    BLLinearLayout llPayTimeCountdown;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.rl_deal_time)
    RelativeLayout rlDealTime;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_buy_skirt_base_info)
    BLRelativeLayout rlBuySkirtBaseInfo;
    @BindView(R.id.iv_skirt_pic)
    ImageView ivSkirtPic;
    @BindView(R.id.tv_skirt_name)
    TextView tvSkirtName;
    @BindView(R.id.tv_skirt_brand)
    TextView tvSkirtBrand;
    @BindView(R.id.tv_skirt_select_type)
    TextView tvSkirtSelectType;
    @BindView(R.id.tv_skirt_info_price)
    TextView tvSkirtInfoPrice;
    @BindView(R.id.tv_skirt_num)
    TextView tvSkirtNum;
    @BindView(R.id.rl_price1)
    RelativeLayout rlPrice1;
    @BindView(R.id.tv_price1_name)
    TextView tvPrice1Name;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.rl_price2)
    RelativeLayout rlPrice2;
    @BindView(R.id.tv_price2_name)
    TextView tvPrice2Name;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.rl_price3)
    RelativeLayout rlPrice3;
    @BindView(R.id.tv_price3_name)
    TextView tvPrice3Name;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.view_price_line)
    View viewPriceLine;
    @BindView(R.id.rl_price_total)
    RelativeLayout rlPriceTotal;
    @BindView(R.id.tv_price_total_name)
    TextView tvPriceTotalName;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_to_address)
    ImageView ivToAddress;

    /**
     * Read once from the Intent and reused by the initial load, by the EventBus reload and by the
     * receipt confirmation.
     */
    private String mOrderID;
    private int mFromType;

    /**
     * The most recently rendered order. Click handlers and the timer callback read it instead of
     * the views.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * At most one live timer. Every path that creates or renders cancels the old one first, so two
     * timers never write tvTopDesc at the same time.
     */
    private CountDownTimer mTimer;
    /**
     * 15 minutes: 60 × 1000 × 15 = 900000 ms, the payment window for a WAIT_FOR_PAY order, counted
     * from its creation time.
     */
    private static final long PAY_LIMIT_TIME = 60 * 1000L * 15;
    /**
     * Created once on first countdown and shared by every tick, so SystemUtil can reuse it each
     * second.
     */
    private StringBuilder mStringBuilder;

    /**
     * Shows the loading state on the root layout and pulls the order id and from-type out of the
     * launching Intent.
     */
    @Override
    protected void initLoadBefore() {
        showLoading(ll_root);

        mOrderID = getIntent().getStringExtra(BUNDLE_ORDER_ID);
        mFromType = getIntent().getIntExtra(BUNDLE_FROM_TYPE,0);
    }

    @Override
    protected void initView() {
        mPresenter = new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_layout;
    }

    /**
     * Starts the fetch; the presenter answers through setOrderDetailBean.
     */
    @Override
    protected void initData() {
        mPresenter.getOrderDetail(mOrderID);
    }

    /**
     * Returning true subscribes this screen, which is how onMessageEvent receives the reload
     * message.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Contract callback that renders a whole order. It runs again on each reload and from the
     * timer's onFinish, so it first resets state a previous render may have left. It expects
     * getButton(), getPrices() and getProduct_info() to be non-null because they are dereferenced
     * without checks.
     */
    @Override
    public void setOrderDetailBean(OrderDetailBean orderDetailBean) {

        // Drops the countdown of the previous render; a countdown needed for the new status is
        // started again further down.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Must be stored before initProductBaseInfo and countDownTimePay run, because both read
        // this field rather than the parameter.
        mOrderDetailBean = orderDetailBean;

        // 顶部
        titleInfo.setText(orderDetailBean.getTitle());

        // 基本信息
        tvOrderNum.setText(orderDetailBean.getOrder_id());
        tvOrderTime.setText(orderDetailBean.getCreated_at());

        // 按钮
        tvButton.setText(orderDetailBean.getButton().getBtn_name());
        // Restores the default button look on every render so that greyed states such as
        // DONE_WAITFINAL do not carry over to a later status.
        tvButton.setBackgroundResource(R.drawable.shape_order_button_bg1);
        tvButton.setTextColor(ContextCompat.getColor(this,R.color.white));

        // 商品信息
        initProductBaseInfo();
        // 初始化默认状态
        tv1.setVisibility(View.GONE);
        // Hides the optional sections. Only the status branch below, or the address check, turns
        // them back on.
        rlWeikuanTips.setVisibility(View.GONE);
        tvProgressWeikuanStart.setVisibility(View.GONE);
        tvProgressYunfei.setVisibility(View.GONE);
        rlSelectedAdress.setVisibility(View.GONE);
        rlWuliu.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        // 支付方式
        if (orderDetailBean.getPay_info() != null) {
            // Payment row appears only when pay info exists. The deal-time line additionally needs
            // a non-empty pay_at.
            ll_pay_way.setVisibility(View.VISIBLE);
            tvPayWay.setText(orderDetailBean.getPay_info().getPay_channel());
            tvPayTime.setText(orderDetailBean.getPay_info().getCreated_at());
            if (TextUtils.isEmpty(orderDetailBean.getPay_info().getPay_at())) {
                rlDealTime.setVisibility(View.GONE);
            } else {
                rlDealTime.setVisibility(View.VISIBLE);
                tvDealTime.setText(orderDetailBean.getPay_info().getPay_at());
            }
        } else {
            ll_pay_way.setVisibility(View.GONE);
        }

        // 配送信息
        if (orderDetailBean.getAddress_array() != null) {
            // Address is display-only here, so both arrow/edit icons stay hidden.
            rlSelectedAdress.setVisibility(View.VISIBLE);
            ivToAddress.setVisibility(View.GONE);
            ivAddress.setVisibility(View.GONE);
            // Name and phone share one line, separated by four spaces.
            tvName.setText(orderDetailBean.getAddress_array().getRealname() + "    " + orderDetailBean.getAddress_array().getPhone());
            tvAddress.setText("地址：" + orderDetailBean.getAddress_array().getAddress());
            // Shipping-provider row shows only once a provider name is present. It also holds the
            // tracking number copied by tv_copy.
            if (TextUtils.isEmpty(orderDetailBean.getAddress_array().getProvider())) {
                rlWuliu.setVisibility(View.GONE);
            } else {
                rlWuliu.setVisibility(View.VISIBLE);
                tvWuliuName.setText(orderDetailBean.getAddress_array().getProvider());
                tvTrackingNum.setText(orderDetailBean.getAddress_array().getSn());
            }
        } else {
            rlSelectedAdress.setVisibility(View.GONE);
            rlWuliu.setVisibility(View.GONE);
        }

        // Status string from the button decides layout. Unknown values hit default and keep only
        // the reset defaults set above.
        switch (orderDetailBean.getButton().getStatus()) {

            case "WAIT_FOR_PAY":
                tv1.setVisibility(View.VISIBLE);
                tv1.setText("等待买家付款");
                // Starts the 15-minute payment countdown; it writes tvTopDesc.
                countDownTimePay(PAY_START);
                // For a DOWNPAY order, price row 1 shows the total and row 2 is reused for the
                // actual price. The coupon, express and total rows stay hidden.
                if (orderDetailBean.getType().equals("DOWNPAY")) {
                    // 定金购买
                    rlWeikuanTips.setVisibility(View.VISIBLE);
                    tv_weikuan_tips_phone.setText(orderDetailBean.getNotice_mobile());
                    rlProgress.setVisibility(View.VISIBLE);
                    tvProgressDingjin.setText("定金阶段    ¥" + orderDetailBean.getDownpay_info().getDownpay_price());
                    tvProgressWeikuan.setText("尾款阶段    ¥" + orderDetailBean.getDownpay_info().getFinalpay_price() + "    " + orderDetailBean.getDownpay_info().getFinalpay_start());
                    tvProgressWeikuanStart.setVisibility(View.GONE);
                    tvProgressYunfei.setVisibility(View.GONE);

                    // 价格信息
                    rlPrice1.setVisibility(View.VISIBLE);
                    rlPrice2.setVisibility(View.VISIBLE);
                    rlPrice3.setVisibility(View.GONE);
                    viewPriceLine.setVisibility(View.GONE);
                    rlPriceTotal.setVisibility(View.GONE);

                    tvPrice1Name.setText(orderDetailBean.getPrices().getTotal_price_name());
                    tvPrice1.setText("¥" + orderDetailBean.getPrices().getTotal_price());
                    tvPrice2Name.setText(orderDetailBean.getPrices().getActual_price_name());
                    tvPrice2.setText("¥" + orderDetailBean.getPrices().getActual_price());
                } else {
                    // 全款 总金额 跟活动优惠 邮费
                    tvPrice1Name.setText(orderDetailBean.getPrices().getTotal_price_name());
                    // Full-payment path: the names and values are set here, then initTotalPrice
                    // rewrites rows 1–3 and the total and hides any whose value is empty.
                    tvPrice2Name.setText(orderDetailBean.getPrices().getCoupon_price_name());
                    tvPrice3Name.setText(orderDetailBean.getPrices().getExpress_price_name());
                    tvPriceTotalName.setText(orderDetailBean.getPrices().getActual_price_name());

                    tvPrice1.setText("¥" + orderDetailBean.getPrices().getTotal_price());
                    tvPrice2.setText("-¥" + orderDetailBean.getPrices().getCoupon_price());
                    tvPrice3.setText("¥" + orderDetailBean.getPrices().getExpress_price());
                    tvPriceTotal.setText("¥" + orderDetailBean.getPrices().getActual_price());

                    initTotalPrice(orderDetailBean);
                }
                break;
            case "FINALPAY_WAIT_FOR_PAY":
                // Counts down to the FINALPAY end time from the order's downpay info instead of
                // the 15-minute window.
                countDownTimePay(PAY_FINAL);
                // 等待支付尾款
                rlProgress.setVisibility(View.VISIBLE);
                tvProgressDingjin.setText("定金阶段    ¥" + orderDetailBean.getDownpay_info().getDownpay_price());
                // Greys the first stage and darkens the second, so the progress shows the first
                // stage as passed.
                tvProgressDingjin.setTextColor(ContextCompat.getColor(this,R.color.black_89));
                tvProgressPoint1.setTextColor(ContextCompat.getColor(this,R.color.black_89));
                tvProgressWeikuan.setText("尾款阶段    ¥" + orderDetailBean.getDownpay_info().getFinalpay_price() + "    " + orderDetailBean.getDownpay_info().getFinalpay_start());
                tvProgressWeikuan.setTextColor(ContextCompat.getColor(this,R.color.black_3b));
                tvProgressPoint2.setTextColor(ContextCompat.getColor(this,R.color.black_3b));
                tvProgressWeikuanStart.setVisibility(View.GONE);
                tvProgressYunfei.setVisibility(View.GONE);
                // Price rows follow the empty-value rules in initTotalPrice.
                initTotalPrice(orderDetailBean);
                break;


            case "WAIT_FOR_DELIVER":
                // 等待卖家发货
                tvButton.setBackgroundResource(R.drawable.shape_order_button_bg2);
                // The server note replaces the countdown text, since no timer is started in this
                // status.
                tvTopDesc.setText(orderDetailBean.getNote());
                initTotalPrice(orderDetailBean);
                break;

            case "WAIT_FOR_CHECK":
                // 等待收货
                tvTopDesc.setText(orderDetailBean.getNote());
                initTotalPrice(orderDetailBean);
                break;
            case "DONE":
                // 已签收
                tvTopDesc.setText(orderDetailBean.getNote());
                initTotalPrice(orderDetailBean);
                break;
            case "DONE_WAITFINAL":
                // Grey text and background mark the button as inactive; buttonClicl also has no
                // case for this status.
                tvButton.setBackgroundResource(R.drawable.shape_order_button_bg2);
                tvButton.setTextColor(ContextCompat.getColor(this,R.color.white_B8B8B8));
                tvTopDesc.setText("已支付定金，请关注尾款提醒和短信，等待补款通知");
                rlWeikuanTips.setVisibility(View.VISIBLE);
                tv_weikuan_tips_phone.setText(orderDetailBean.getNotice_mobile());
                rlProgress.setVisibility(View.VISIBLE);
                tvProgressDingjin.setText("定金阶段    ¥" + orderDetailBean.getDownpay_info().getDownpay_price());
                tvProgressWeikuan.setText("尾款阶段    ¥" + orderDetailBean.getDownpay_info().getFinalpay_price() + "    " + orderDetailBean.getDownpay_info().getFinalpay_start());
                tvProgressWeikuanStart.setVisibility(View.GONE);
                tvProgressYunfei.setVisibility(View.GONE);

                // 金额
                rlPrice1.setVisibility(View.VISIBLE);
                // Only the total row may show. Example: a total of "199" shows row 1 as "￥199",
                // while an empty total hides every price row.
                rlPrice2.setVisibility(View.GONE);
                rlPrice3.setVisibility(View.GONE);
                viewPriceLine.setVisibility(View.GONE);
                rlPriceTotal.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(orderDetailBean.getPrices().getTotal_price())) {
                    rlPrice1.setVisibility(View.VISIBLE);
                    tvPrice1Name.setText(orderDetailBean.getPrices().getTotal_price_name());
                    tvPrice1.setText("￥" + orderDetailBean.getPrices().getTotal_price());
                } else {
                    rlPrice1.setVisibility(View.GONE);
                }
                break;
            case "CLOSED":
                // 交易关闭
                tvTopDesc.setText(orderDetailBean.getNote());
                initTotalPrice(orderDetailBean);
                tvButton.setBackgroundResource(R.drawable.shape_order_button_bg2);
                break;

            // Unknown statuses leave the reset defaults and run no countdown.
            default:
                break;
        }

    }

    @Override
    public void onReceiveProductSuc() {
        // Posts the same message that onMessageEvent matches, so confirming receipt causes this
        // screen to reload its order.
        EventBusUtil.post(new String[]{"裙子订单支付成功"});
    }

    /**
     * Shows each price row only when its value string is non-empty. For example, coupon "" hides
     * row 2, while coupon "10" shows it as "-￥10". The divider goes with the total row.
     */
    private void initTotalPrice(OrderDetailBean orderDetailBean) {

        if (!TextUtils.isEmpty(orderDetailBean.getPrices().getActual_price())) {
            viewPriceLine.setVisibility(View.VISIBLE);
            rlPriceTotal.setVisibility(View.VISIBLE);
            tvPriceTotalName.setText(orderDetailBean.getPrices().getActual_price_name());
            tvPriceTotal.setText("¥" + orderDetailBean.getPrices().getActual_price());
        } else {
            viewPriceLine.setVisibility(View.GONE);
            rlPriceTotal.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetailBean.getPrices().getTotal_price())) {
            rlPrice1.setVisibility(View.VISIBLE);
            tvPrice1Name.setText(orderDetailBean.getPrices().getTotal_price_name());
            tvPrice1.setText("￥" + orderDetailBean.getPrices().getTotal_price());
        } else {
            rlPrice1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetailBean.getPrices().getCoupon_price())) {
            rlPrice2.setVisibility(View.VISIBLE);
            tvPrice2Name.setText(orderDetailBean.getPrices().getCoupon_price_name());
            tvPrice2.setText("-￥" + orderDetailBean.getPrices().getCoupon_price());
        } else {
            rlPrice2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetailBean.getPrices().getExpress_price())) {
            rlPrice3.setVisibility(View.VISIBLE);
            tvPrice3Name.setText(orderDetailBean.getPrices().getExpress_price_name());
            tvPrice3.setText("￥" + orderDetailBean.getPrices().getExpress_price());
        } else {
            rlPrice3.setVisibility(View.GONE);
        }

    }

    /**
     * Works out how long the countdown should run, then starts it through countDown.
     */
    private void countDownTimePay(int pay_status) {

        if (pay_status == PAY_FINAL) {  // 定金尾款
            // Dots in the end time are turned into dashes before parsing with TimeUtils' default
            // pattern. The remaining time is the end minus now.
            long times = TimeUtils.string2Millis(mOrderDetailBean.getDownpay_info().getFinalpay_end().replace(".","-"));
            long showTime = TimeUtils.string2Millis(mOrderDetailBean.getCreated_at());
            countDown(times - System.currentTimeMillis(), pay_status);
        } else {
            // Remaining time = PAY_LIMIT_TIME − (now − created). Example: an order created 4
            // minutes (240000 ms) ago gets 900000 − 240000 = 660000 ms, which is 11 minutes.
            long showTime = TimeUtils.string2Millis(mOrderDetailBean.getCreated_at());
            long now = System.currentTimeMillis();
            // No timer starts when the creation time is not in the past, or when 15 minutes or
            // more have already passed.
            if (now > showTime) {
                long subtract = now - showTime;
                if (PAY_LIMIT_TIME > subtract) {
                    countDown(PAY_LIMIT_TIME - subtract, pay_status);
                }
            }
            // Clears any stale text; a started timer's first tick arrives later on the main thread
            // and fills it in.
            tvTopDesc.setText("");
        }
    }

    /**
     * Starts a one-second CountDownTimer. The mode is captured by the anonymous class and chooses
     * both the text and the second argument passed to millis2FitTimeSpan.
     */
    private void countDown(long time, int pay_status) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mStringBuilder == null) {
            mStringBuilder = new StringBuilder();
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Stops ticking once the activity is finishing, so no text is set on a closing
                // screen.
                if (isFinishing()) {
                    cancel();
                    return;
                }

                // PAY_START passes 4 and PAY_FINAL passes 3 to millis2FitTimeSpan, and each mode
                // uses its own message around the time span.
                switch (pay_status) {
                    case PAY_START:
                        String start = SystemUtil.millis2FitTimeSpan(millisUntilFinished, 4, mStringBuilder);
                        tvTopDesc.setText("剩" + start + "交易自动关闭");
                        break;
                    case PAY_FINAL:
                        String end = SystemUtil.millis2FitTimeSpan(millisUntilFinished, 3, mStringBuilder);
                        tvTopDesc.setText("请在" + end + "内完成补款，超时将无法补款");
                        break;
                }

            }

            // On expiry the held bean is marked CLOSED locally, with no server call, and rendered
            // again. That render cancels the timer and takes the CLOSED layout.
            @Override
            public void onFinish() {
                this.cancel();
                mOrderDetailBean.getButton().setStatus("CLOSED");
                setOrderDetailBean(mOrderDetailBean);
            }
        }.start();
    }

    /**
     * Fills the product card from mOrderDetailBean, so it must run after that field is assigned.
     */
    private void initProductBaseInfo() {
        OrderDetailBean.ProductInfoBean product_info = mOrderDetailBean.getProduct_info();

        // Loads the image center-cropped with 5 dp rounded corners.
        GlideAppUtil.loadCenterCropAndRoundCornerImg(this, product_info.getImg(), ivSkirtPic, SizeUtils.dp2px(5),0);
        tvSkirtName.setText(product_info.getProduct_title());
        tvSkirtBrand.setText(product_info.getBrand_title());
        tvSkirtSelectType.setText(product_info.getSku_str());
        tvSkirtInfoPrice.setText(SpannableStringUtils.getBuilder("¥").append(product_info.getProduct_price()).setProportion(1.5f).create());
        // Quantity is shown as "X" followed by two spaces and the count.
        tvSkirtNum.setText("X  " + mOrderDetailBean.getNum());
    }

    /**
     * ButterKnife routes the listed views here. The product card needs a numeric inventory id,
     * because Integer.parseInt is applied to it.
     */
    @OnClick({R.id.title_back, R.id.tv_copy, R.id.tv_order_num_copy, R.id.tv_button, R.id.rl_buy_skirt_base_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                backActivity();
                break;
            // Copies the tracking number; this relies on address info being present, which is the
            // same condition that shows the shipping row.
            case R.id.tv_copy:
                // 复制运单号
                SystemUtil.copyContent(mOrderDetailBean.getAddress_array().getSn());
                break;
            case R.id.tv_order_num_copy:
                // 复制订单号
                SystemUtil.copyContent(mOrderDetailBean.getOrder_id());
                break;
            case R.id.tv_button:
                buttonClicl();
                break;
            case R.id.rl_buy_skirt_base_info:
                startProductDetailActivity(Integer.parseInt(mOrderDetailBean.getProduct_info().getInventory_id()));
                break;
        }
    }

    /**
     * Dispatches on the same status string as the render. WAIT_FOR_DELIVER, DONE_WAITFINAL and
     * CLOSED have no case, so a tap does nothing.
     */
    private void buttonClicl() {
        switch (mOrderDetailBean.getButton().getStatus()) {
            case "WAIT_FOR_PAY":
                pay();
                break;
            case "FINALPAY_WAIT_FOR_PAY":
                // 尾款支付
                Intent intent1 = new Intent(this, PayFinalBalanceActivity.class);
                // Hands the order id and this screen's from-type to the final-payment screen.
                intent1.putExtra(PayFinalBalanceActivity.BUNDLE_ORDER_ID, mOrderDetailBean.getOrder_id());
                intent1.putExtra(PayFinalBalanceActivity.BUNDLE_FROM_TYPE, PayFinalBalanceActivity.FROM_TYPE_ORDER_DETAIL);
                startActivity(intent1);
                break;
            // Uses the id from the Intent rather than the bean; the presenter calls
            // onReceiveProductSuc when it succeeds.
            case "WAIT_FOR_CHECK":
                // 确认收货
                mPresenter.receiveProductSuc(mOrderID);
                break;

            case "DONE":
                // Only users allowed by UserAnswerUtils reach the post screen. The product is sent
                // as an IssuedSkirtBean under the "SKIRT" key.
                if (UserAnswerUtils.getInstance().canPost(this)) {
                    IssuedSkirtBean issuedSkirtBean = new IssuedSkirtBean();
                    // The bean takes the brand as its title and the product title as its
                    // description.
                    issuedSkirtBean.setId(Integer.parseInt(mOrderDetailBean.getProduct_info().getInventory_id()));
                    issuedSkirtBean.setTitle(mOrderDetailBean.getProduct_info().getBrand_title());
                    issuedSkirtBean.setDesc(mOrderDetailBean.getProduct_info().getProduct_title());
                    issuedSkirtBean.setImg(mOrderDetailBean.getProduct_info().getImg());
                    Intent intent = new Intent(OrderDetailActivity.this, IssuedActivity.class);
                    intent.putExtra("SKIRT", issuedSkirtBean);
                    startActivity(intent);
                    SystemUtil.setActivityPushIn(OrderDetailActivity.this);
                }
                break;

        }
    }

    /**
     * Opens PayActivity with a payment bean and the pay type that matches the order type.
     */
    private void pay() {
        SkirtCreateOrderBean skirtCreateOrderBean = new SkirtCreateOrderBean();
        // The order id must be numeric, because it is parsed as a long.
        skirtCreateOrderBean.setOrder_id(Long.parseLong(mOrderDetailBean.getOrder_id()));

        Bundle bundle = new Bundle();
        // DOWNPAY charges the downpay price. NOW and PLAN both charge the actual price but send
        // different pay types. Any other type sends no price and no pay type.
        switch (mOrderDetailBean.getType()) {
            case "DOWNPAY":
                // 定金
                skirtCreateOrderBean.setPrice(mOrderDetailBean.getDownpay_info().getDownpay_price());
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_DINGJIN);
                break;
            case "NOW":
                // 全款购买
                skirtCreateOrderBean.setPrice(mOrderDetailBean.getPrices().getActual_price());

                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_XIANHUO);
                break;
            case "PLAN":
                skirtCreateOrderBean.setPrice(mOrderDetailBean.getPrices().getActual_price());

                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_QUANKUAN);
                break;
            default:
                break;
        }
        bundle.putInt(PayActivity.FROM_TYPE, PayActivity.FROM_TYPE_ORDER_DETAIL);
        // The creation time is passed on so that PayActivity receives the same timestamp used for
        // the local 15-minute countdown.
        bundle.putString(PayActivity.ORDER_CREATE_TIME, mOrderDetailBean.getCreated_at());
        bundle.putSerializable(PayActivity.PAY_ORDER_BEAN, skirtCreateOrderBean);

        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks cannot run after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onMessageEvent(String[] messageEvent) {
        super.onMessageEvent(messageEvent);
        // Reads only the first element, so the array must contain at least one element; only the
        // matching message reloads the order.
        switch (messageEvent[0]) {
            case "裙子订单支付成功":
                mPresenter.getOrderDetail(mOrderID);
                break;
        }
    }

    /**
     * On back press this routes through backActivity and then still passes the event to the base
     * implementation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When opened from payment, this goes to the order list with this screen's from-type before
     * finishing; otherwise it only finishes.
     */
    private void backActivity() {
        if (mFromType == FROM_TYPE_PAY) {
            // 从支付进入的 支付完成 直接返回到自己的订单界面
            Intent intent = new Intent(this, MyOrderListActivity.class);
            intent.putExtra(MyOrderListActivity.BUNDLE_FROM_TYPE, MyOrderListActivity.FROM_TYPE_ORDER_DETAIL);
            startActivity(intent);
            finish();
        } else {
            OrderDetailActivity.this.finish();
        }
    }
}
