/*
 * Drives a checkout screen that shows an order's price, lets the user pick Alipay or WeChat, and
 * then confirms payment by polling the server. The order bean, origin type and creation time come
 * from the launching intent. Unless the launch came from an activity payment, the creation time
 * sets a 15-minute countdown whose expiry leaves the screen. Alipay starts with a server request
 * through PayPresenter whose answer opens a web page for result, while WeChat launches a mini
 * program directly. The page result, the resume after the mini program and the EventBus success
 * message all end in getPaySatatus, which polls the order status and leaves through back2OrderList
 * on success.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.PayInfoBean;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.mode.contract.PayContract;
import com.mivonia.lolita.mode.presenter.PayPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.PayResult;
import com.mivonia.lolita.utils.SpannableStringUtils;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivtiy<PayPresenter> implements PayContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_time_countdown)
    TextView tvTimeCountdown;
    @BindView(R.id.ll_pay_time_countdown)
    BLLinearLayout llPayTimeCountdown;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_pay_ali)
    RelativeLayout rlPayAli;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_pay_wx)
    RelativeLayout rlPayWx;
    @BindView(R.id.ll_pay_select)
    BLLinearLayout llPaySelect;
    @BindView(R.id.rl_botton_pay)
    RelativeLayout rlBottonPay;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_to_address)
    ImageView ivToAddress;
    @BindView(R.id.tv_pay_now)
    BLTextView tvPayNow;
    @BindView(R.id.rl_selected_adress)
    BLRelativeLayout rlSelectedAdress;
    @BindView(R.id.rl_empty_address)
    RelativeLayout rlEmptyAddress;
    @BindView(R.id.ll_address_root)
    BLLinearLayout llAddressRoot;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.iv_weixin_pay)
    ImageView ivWeixinPay;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.title_line)
    View titleLine;

    /**
     * Order passed in the intent; it supplies the price and the order id used in every server
     * request and in the exit intent.
     */
    private SkirtCreateOrderBean mPayOrderBean;
    private LoadingDialog mLoadingDialog;
    public static final String PAY_ORDER_BEAN = "PAY_ORDER_BEAN";
    public static final String PAY_TYPE = "pay_type";
    public static final String FROM_TYPE = "from_type";
    public static final String ACTIVITY_ID = "activity_id";
    public static final String ORDER_CREATE_TIME = "order_create_time";
    /**
     * Origin of the launch, compared against the FROM_TYPE_* values; back2OrderList uses it to
     * choose between simply finishing and opening the order detail.
     */
    private int mFromType;
    private int mPayOrderType;
    private int mActivityId;

    public static final int FROM_TYPE_ORDER_DETAIL = 0x32;//从订单详情跳转过来的
    public static final int FROM_TYPE_CONFIRM_ORDER = 0x33;//从确认订单页跳转过来的
    public static final int FROM_TYPE_ORDER_LIST = 0x34;
    public static final int FROM_TYPE_ACTIVITY_PAY = 0x35;

    public static final int PAY_TYPE_DINGJIN = 10; //定金
    public static final int PAY_TYPE_QUANKUAN = 11; //全款
    public static final int PAY_TYPE_XIANHUO = 12; //现货
    /**
     * Order creation time as a string; initTime parses it with TimeUtils.string2Millis to work out
     * what is left of the payment window.
     */
    private String mCreateTime;
    private static final int REQUEST_CODE_PAY_ALI = 99;

    private static final String PAY_WAY_WX = "wxpayapp";
    private static final String PAY_WAY_ALI = "alipayapp";
    /**
     * Holds PAY_WAY_ALI or PAY_WAY_WX; it is both the value sent to the server and the key that
     * the pay button and setPayResult switch on.
     */
    private String mPayWay;

    /**
     * 1000 * 60 * 15 = 900000 ms, a 15-minute payment window.
     */
    public static long PAY_LIMIT_TIME_MILLIS = 1000 * 60 * 15;
    /**
     * Reused by every tick of the countdown, so the formatter gets the same builder each second.
     */
    private StringBuilder mStringBuilder;
    private CountDownTimer mTimer;
    private MyHandler myHandler;
    /**
     * 0x32 is 50, the same what value that the status callbacks pass to sendEmptyMessageDelayed,
     * so those delayed messages reach getPaySatatus through MyHandler.
     */
    private static final int MESSGE_WHAT_REQUEST_PAY_STATUS = 0x32;
    /**
     * Receives the result map that startAliPay's worker thread posts, bringing the SDK result back
     * to the main thread where the dialog and navigation are touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                //轮询请求看是否支付成功
                getPaySatatus();
            } else {
                // Any other status is treated as not paid: the dialog is closed and the screen
                // exits without polling.
                mLoadingDialog.dismiss();
                back2OrderList();
            }
        }
    };
    /**
     * Number of status requests made in the current polling round; getPaySatatus resets it to 0
     * only after the fifth.
     */
    private int mRequestPayStatusNum = 0;
    /**
     * Set when the mini program is launched and read in onResume, so the status is checked once
     * the user comes back from WeChat.
     */
    private boolean PAY_START_WX_MINI_PROGRAM;//是否调起来微信小程序支付

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_layout;
    }

    @Override
    protected void initLoadBefore() {
        // Shows the loading state on the root until initData calls showSuccess or showEmpty.
        showLoading(llRoot);
        mLoadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed with back, so it stays up for the whole request or
        // polling sequence.
        mLoadingDialog.setBackCancelable(false);

        getBundle();

        titleInfo.setText("收银台");
    }

    private void getBundle() {
        // Missing int extras default to 0, which matches none of the FROM_TYPE_* values, so such a
        // launch takes the order detail route in back2OrderList.
        mActivityId = getIntent().getIntExtra(ACTIVITY_ID, 0);
        mPayOrderType = getIntent().getIntExtra(PAY_TYPE, 0);
        mFromType = getIntent().getIntExtra(FROM_TYPE, 0);
        mCreateTime = getIntent().getStringExtra(ORDER_CREATE_TIME);
        // Null when the extra is absent; initData checks for that only outside the activity-pay
        // branch.
        mPayOrderBean = (SkirtCreateOrderBean) getIntent().getSerializableExtra(PAY_ORDER_BEAN);
    }

    @Override
    protected void initView() {
        myHandler=new MyHandler(this);
        mPresenter = new PayPresenter();
    }

    @Override
    protected void initData() {
        // Activity payments show the address section, hide the countdown and start no timer; the
        // price is drawn with the symbol at 15sp and the amount at 20sp.
        if (mFromType == FROM_TYPE_ACTIVITY_PAY) {
            SpanUtils.with(tvPayPrice)
                    .append("¥")
                    .setFontSize(15, true)
                    .append(mPayOrderBean.getPrice())
                    .setFontSize(20, true)
                    .setVerticalAlign(0)
                    .create();
            llAddressRoot.setVisibility(View.VISIBLE);
            tvTimeCountdown.setVisibility(View.GONE);
            showSuccess();

            ivAliPay.setSelected(true);
            ivWeixinPay.setSelected(false);
            mPayWay = PAY_WAY_ALI;
        } else {
            // Without an order there is no price or id, so the screen shows its empty state and
            // skips initUI.
            if (mPayOrderBean == null) {
                showEmpty();
                ToastUtils.showLong("数据异常");
                return;
            }
            initUI();
            showSuccess();
        }
    }

    private void initUI() {
        llAddressRoot.setVisibility(View.GONE);
        tvPayPrice.setText(SpannableStringUtils.getBuilder("¥").append(mPayOrderBean.getPrice()).setProportion(1.5f).create());

        initTime();

        // Alipay is the default choice here, as in the activity-pay branch.
        ivAliPay.setSelected(true);
        ivWeixinPay.setSelected(false);
        mPayWay = PAY_WAY_ALI;

    }

    private void initTime() {
        // With no creation time the full 900000 ms window is used.
        if (TextUtils.isEmpty(mCreateTime)) {
            timeCountdown(PAY_LIMIT_TIME_MILLIS);
        } else {
            long todayMillis = TimeUtils.string2Millis(mCreateTime);
            long nowMillis = System.currentTimeMillis();

            // Example: an order created 10 minutes ago gives l = 600000, below 900000, so the
            // countdown runs for 300000 ms. An order created 20 minutes ago (l = 1200000), or a
            // creation time not earlier than now, falls through to the exit below.
            if (nowMillis > todayMillis) {
                long mHourMillis = PAY_LIMIT_TIME_MILLIS;
                long l = nowMillis - todayMillis;
                if (mHourMillis > l) {
                    timeCountdown(mHourMillis - l);
                    return;
                }
            }
            // Once the window has passed, the same event string as in
            // paySuccess2OrderDetailActivity is posted before leaving.
            EventBusUtil.post(new String[]{"裙子订单支付成功"});
            back2OrderList();
        }

    }

    private void timeCountdown(long l) {
        // Cancels any running timer first, so two timers never write the label or both call
        // back2OrderList.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mStringBuilder == null) {
            mStringBuilder = new StringBuilder();
        }
        // Ticks once per second until l runs out; onFinish then marks the timeout and leaves the
        // screen.
        mTimer = new CountDownTimer(l, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops ticking once the activity is finishing, so the label of a closing screen
                // is no longer updated.
                if (isFinishing()) {
                    cancel();
                    return;
                }

                Log.i("todo1", "onTick: millis" + millisUntilFinished);
                String timeSpan = SystemUtil.millis2FitTimeSpan(millisUntilFinished, 4, mStringBuilder);
                Log.i("todo1", "onTick: timeSpan" + timeSpan);
                tvTimeCountdown.setText("请在" + timeSpan + "内支付");
            }

            @Override
            public void onFinish() {
                Log.i("todo1", "onTick: finish");
                tvTimeCountdown.setText("支付超时");
                mTimeOut = true;
                cancel();
                back2OrderList();

            }
        }.start();
    }

    private boolean mTimeOut = false;


    @OnClick({R.id.title_back, R.id.rl_pay_ali, R.id.rl_pay_wx, R.id.tv_pay_now, R.id.rl_selected_adress, R.id.rl_empty_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                back2OrderList();
                break;
            case R.id.tv_pay_now:
                // Alipay goes to the server first for the pay data; WeChat opens the mini program
                // straight away, with the order id in its path.
                switch (mPayWay) {
                    case PAY_WAY_ALI:
                        payNow();
                        break;
                    case PAY_WAY_WX:
                        startWxMiniProgram();
                        break;
                }
                break;
            case R.id.rl_pay_ali:
                mPayWay = PAY_WAY_ALI;
                ivAliPay.setSelected(true);
                ivWeixinPay.setSelected(false);

                break;
            case R.id.rl_pay_wx:
                mPayWay = PAY_WAY_WX;
                ivAliPay.setSelected(false);
                ivWeixinPay.setSelected(true);

                break;
            case R.id.rl_empty_address:
            case R.id.rl_selected_adress:
                // Both the empty and the filled address rows open the address list.
                selectAdress();
                break;
        }
    }

    private void selectAdress() {
        Intent intent = new Intent(this, ShippingAddressListActivity.class);
        startActivity(intent);
    }


    /**
     * 支付成功后发送通知并返回
     */
    private void paySuccess2OrderDetailActivity() {
        EventBusUtil.post(new String[]{"裙子订单支付成功"});//支付成功
        back2OrderList();
    }

    private void back2OrderList() {
        // These two origins return to the screen they came from by simply finishing; the other
        // origins get a new OrderDetailActivity, opened with the order id as a string and
        // FROM_TYPE_PAY, before finishing.
        if (mFromType == FROM_TYPE_ORDER_DETAIL || mFromType == FROM_TYPE_ACTIVITY_PAY) {
            finish();
            return;
        }
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.BUNDLE_ORDER_ID, mPayOrderBean.getOrder_id() + "");
        intent.putExtra(OrderDetailActivity.BUNDLE_FROM_TYPE, OrderDetailActivity.FROM_TYPE_PAY);
        startActivity(intent);
        finish();
    }

    private void payNow() {
        // The dialog stays up until setPayResultComplete or setPayResultError dismisses it.
        mLoadingDialog.show();
        mPresenter.getPay(mPayOrderBean.getOrder_id(), mPayWay);
    }


    /**
     * 支付宝支付
     */
    private void startAliPay(final String orderInfo) {
        // payV2 blocks until the SDK returns, so it runs on its own thread and hands the result
        // map to mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void startWeiXin(PayInfoBean.InfoBean.WxPayApp alipayapp) {
        // Registers the app id from the server data, then stops with a toast if WeChat is not
        // installed.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(PayActivity.this, alipayapp.getAppid(), false);
        iwxapi.registerApp(alipayapp.getAppid());
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
            return;
        }
        // Every field comes from the server response, with the time turned into a string;
        // onMessageEvent reacts to the WeChat success and failure strings by polling or leaving.
        PayReq req = new PayReq();
        //微信appId
        req.appId = alipayapp.getAppid();
        //商户号
        req.partnerId = alipayapp.getMch_id();
        //预支付码
        req.prepayId = alipayapp.getPrepay_id();
        req.packageValue = alipayapp.getPackageX();
        //随机字符串
        req.nonceStr = alipayapp.getNonce_str();
        //时间戳
        req.timeStamp = alipayapp.getTime() + "";
        //签名
        req.sign = alipayapp.getSign();

        iwxapi.sendReq(req);
    }

    /**
     * 跳转微信小程序支付页面
     */
    private void startWxMiniProgram() {
        // Raised before the launch so that onResume, on the user's return, starts the status
        // check.
        PAY_START_WX_MINI_PROGRAM = true;
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = "/pages/pay/main?orderId=" + mPayOrderBean.getOrder_id();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }


    @Override
    public void setPayResult(PayInfoBean bean) {
        if (bean == null) return;
        switch (mPayWay) {
            case PAY_WAY_ALI:
                // Opens the returned Alipay data as a page in WebH5Activity for result;
                // onActivityResult then starts polling.
                Intent intent = new Intent(this, WebH5Activity.class);
                intent.putExtra(WebH5Activity.URL, bean.getInfo().getAlipayapp());
                intent.putExtra("ali_pay", true);
                startActivityForResult(intent, REQUEST_CODE_PAY_ALI);

                break;
            case PAY_WAY_WX:
                startWeiXin(bean.getInfo().getWxpayapp());
                break;
        }
    }

    @Override
    public void setPayResultComplete() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setPayResultError() {
        mLoadingDialog.dismiss();
        ToastUtils.showLong("网络错误");
    }

    @Override
    public void setPayStatusResult(CheckPayStatus bean) {
        // Success ends polling; any other status schedules another getPaySatatus call one second
        // later through MyHandler.
        if (bean.getStatus().equalsIgnoreCase("SUCCESS")) {
            paySuccess2OrderDetailActivity();
        } else {
            myHandler.sendEmptyMessageDelayed(50,1000);
        }
    }

    @Override
    public void setPayStatusResultComplete() {
        // Also schedules a poll one second later.
        myHandler.sendEmptyMessageDelayed(50,1000);
    }

    @Override
    public void setPayStatusResultError() {
        // A failed status request still counts toward the five attempts, since the retry goes
        // through getPaySatatus again.
        ToastUtils.showLong("网络异常");
        myHandler.sendEmptyMessageDelayed(50,1000);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending poll messages so no status request is made after destruction, and stops
        // the countdown.
        myHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        // Success from WeChat starts polling; failure closes the dialog and leaves without
        // polling.
        if (event[0].equals("微信充值成功")) {
            getPaySatatus();
        } else if (event[0].equals("微信充值失败")) {
            mLoadingDialog.dismiss();
            back2OrderList();
        } else if (event[0].equals("微信小程序支付返回")) {

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddress(ShippingAddressListBean.ShippingAddressBean event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PAY_START_WX_MINI_PROGRAM) {
            // The flag is cleared before polling, so a later resume does not poll again for the
            // same launch.
            PAY_START_WX_MINI_PROGRAM = false;
            getPaySatatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Polls whatever resultCode the page returns; the server status decides the outcome.
        if (requestCode == REQUEST_CODE_PAY_ALI) {
            getPaySatatus();
        }
    }

    /**
     * Each call up to the fifth increments the counter, keeps the dialog up and asks the
     * presenter, whose callbacks schedule the next call after 1000 ms. Example: calls 1 to 5 send
     * requests; call 6 finds the counter at 5, dismisses the dialog, resets the counter to 0 and
     * shows a toast.
     */
    public void getPaySatatus() {
        //最多查询5次支付状态，超过后视为支付取消
        if (mRequestPayStatusNum != 5) {
            mRequestPayStatusNum++;
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            mPresenter.getPayStatus(mPayOrderBean.getOrder_id());
        } else {
            mLoadingDialog.dismiss();
            mRequestPayStatusNum = 0;
            ToastUtils.showLong("支付取消");
            toOtherActivity();
        }
    }

    private void toOtherActivity() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves through back2OrderList before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back2OrderList();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the activity weakly so queued delayed poll messages do not keep it reachable; messages
     * that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler{
        private WeakReference<PayActivity> mActivity;

        public MyHandler(PayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mActivity.get()!=null){
                switch (msg.what){
                    // Only what 0x32 (50) is handled; other values are ignored.
                    case MESSGE_WHAT_REQUEST_PAY_STATUS:
                        mActivity.get().getPaySatatus();
                        break;
                }
            }
        }
    }
}
