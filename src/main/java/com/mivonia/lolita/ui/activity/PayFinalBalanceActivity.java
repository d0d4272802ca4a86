/*
 * Runs a checkout screen for paying the final balance of an order, with a delivery address, an
 * optional coupon and a choice of Alipay or WeChat. At startup the order id from the Intent goes
 * to the presenter, and the returned order info fills the address, product, deposit/final-stage,
 * freight and amount rows; the coupon list is then fetched. Changing the address or coupon
 * re-requests the order info, which redraws the screen and resets the stored coupon id. Paying
 * runs confirm, then the payment launch, then repeated status checks spaced one second apart
 * through MyHandler. A SUCCESS status posts an event and leaves the screen.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.FinalPaymentOrderInfoBean;
import com.mivonia.lolita.mode.bean.PayInfoBean;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.callback.LoadingCallback;
import com.mivonia.lolita.mode.contract.PayTheBalanceContract;
import com.mivonia.lolita.mode.presenter.PayTheBalancePresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.SkirtOrderCouponsDialog;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.PayResult;
import com.mivonia.lolita.utils.SpannableStringUtils;
import com.kingja.loadsir.core.LoadService;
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

public class PayFinalBalanceActivity extends BaseActivtiy<PayTheBalancePresenter> implements PayTheBalanceContract.View {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.rl_empty_address)
    RelativeLayout rlEmptyAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_to_address)
    ImageView ivToAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_selected_adress)
    BLRelativeLayout rlSelectedAdress;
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
    @BindView(R.id.rl_buy_skirt_base_info)
    BLRelativeLayout rlBuySkirtBaseInfo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_progress_yunfei)
    TextView tvProgressYunfei;
    @BindView(R.id.tv_progress_point1)
    TextView tvProgressPoint1;
    @BindView(R.id.tv_progress_dingjin)
    TextView tvProgressDingjin;
    @BindView(R.id.tv_progress_point2)
    TextView tvProgressPoint2;
    @BindView(R.id.tv_progress_weikuan)
    TextView tvProgressWeikuan;
    @BindView(R.id.tv_progress_weikuan_start)
    TextView tvProgressWeikuanStart;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.view_dingjin_line)
    View viewDingjinLine;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_item2_name)
    TextView tvItem2Name;
    @BindView(R.id.tv_yushou_desc)
    TextView tvYushouDesc;
    @BindView(R.id.tv_yushou_line)
    TextView tvYushouLine;
    @BindView(R.id.tv_item2_desc)
    TextView tvItem2Desc;
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.tv_item3_name)
    TextView tvItem3Name;
    @BindView(R.id.tv_item3_desc)
    TextView tvItem3Desc;
    @BindView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @BindView(R.id.ll_address_root)
    BLLinearLayout llAddressRoot;
    @BindView(R.id.rl_coupon_select)
    RelativeLayout rlCouponSelect;
    @BindView(R.id.rl_botton_pay)
    RelativeLayout rlBottonPay;
    @BindView(R.id.tv_pay_final_now)
    BLTextView tvPayFinalNow;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_pay_select)
    BLLinearLayout llPaySelect;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_weixin_pay)
    ImageView ivWeixinPay;
    @BindView(R.id.rl_pay_wx)
    RelativeLayout rlPayWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.rl_pay_ali)
    RelativeLayout rlPayAli;
    @BindView(R.id.tv_coupon_select_price)
    TextView tvCouponSelectPrice;

    /**
     * Loading placeholder wrapped around llRoot; address and coupon reloads switch it back to
     * LoadingCallback while the order info is fetched again.
     */
    private LoadService mLoadService;
    private String mOrderID;
    private FinalPaymentOrderInfoBean mOrderInfoBean;
    private SkirtOrderCouponsDialog couponsDialog;
    private CouponListBean mCouponListBean;
    /**
     * Coupon and address ids use 0 for "none". They are sent with each order-info and confirm
     * request, and a 0 address blocks the pay button.
     */
    private int mCouponID = 0;
    private int mAddressID = 0;
    /**
     * Index into mCouponListBean of the coupon the user last asked to claim in the dialog; -1
     * until a claim is made, which setReceiveCoupon checks before touching the list.
     */
    private int mSelectCouponPosition = -1;
    private LoadingDialog mLoadingDialog;
    private int mFromType;
    private static final String PAY_WAY_WX = "wxpayapp";
    private static final String PAY_WAY_ALI = "alipayapp";
    private String mPayWay;

    public final static String BUNDLE_ORDER_ID = "bundle_order_id";
    public final static String BUNDLE_FROM_TYPE = "from_type";
    public final static int FROM_TYPE_ORDER_DETAIL = 50;
    public final static int FROM_TYPE_ORDER_LIST = 51;
    private static final int REQUEST_CODE_PAY_ALI = 99;
    /**
     * Set just before the WeChat mini program is launched so that the next onResume, after the
     * user comes back, starts one status check.
     */
    private boolean PAY_START_WX_MINI_PROGRAM;
    private MyHandler myHandler;
    private static final int MESSGE_WHAT_REQUEST_PAY_STATUS = 50;


    /**
     * Receives the Alipay SDK result map that startAliPay posts from its worker thread, so the
     * outcome is handled on the thread that built the handler rather than on the payment thread.
     * Success starts status polling; any other status closes the loading dialog and shows a
     * failure toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000为支付成功。
            if (TextUtils.equals(resultStatus, "9000")) {
                getPaySatatus();
            } else {
                mLoadingDialog.dismiss();
                ToastUtils.showLong("支付失败");
            }
        }
    };
    /**
     * Counts status requests in the current polling run; getPaySatatus stops and resets it once it
     * reaches 5.
     */
    private int mRequestPayStatusNum = 0;

    @Override
    protected void initLoadBefore() {
        mLoadService = showLoading(llRoot);
        titleInfo.setText("收银台");
        getBundle();
        mLoadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be dismissed with back, so the user cannot interact with the
        // screen while a confirm, payment or status request is pending.
        mLoadingDialog.setBackCancelable(false);
    }

    private void getBundle() {
        mOrderID = getIntent().getStringExtra(BUNDLE_ORDER_ID);
        mFromType = getIntent().getIntExtra(BUNDLE_FROM_TYPE, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_the_balance_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        myHandler = new MyHandler(this);
        // Alipay is the default method; the icon selection and mPayWay must stay in step because
        // setConfirmPay and setPayResult branch only on mPayWay.
        ivAliPay.setSelected(true);
        ivWeixinPay.setSelected(false);
        mPayWay = PAY_WAY_ALI;
        mPresenter = new PayTheBalancePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PAY_START_WX_MINI_PROGRAM) {
            // The flag is cleared before polling so that later resumes, such as returning from
            // another screen, do not start a second polling run.
            PAY_START_WX_MINI_PROGRAM = false;
            getPaySatatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed status check still queued so it cannot fire after the screen is gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        // On first load both ids are still 0, their initial values; later reloads pass the ids the
        // user picked.
        mPresenter.getSkirtOrderInfo(mOrderID, mCouponID, mAddressID);
    }

    @Override
    public void setSkirtOrderCouponList(CouponListBean listBean) {
        // The list is cached only when it is non-null, and selectCouponDialog then reuses the
        // cache instead of fetching again; a null result leaves the cache empty so the next tap
        // fetches again.
        if (listBean != null && listBean.getList() != null) {
            rlCouponSelect.setVisibility(View.VISIBLE);
            mCouponListBean = listBean;
            if (mCouponListBean != null) {
                rlCouponSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSkirtOrderCouponListComplete() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setReceiveCoupon() {
        // Called after the presenter claims the coupon chosen in the dialog: the entry at the
        // stored position is marked as owned and the dialog redraws that row.
        if (mSelectCouponPosition != -1) {
            mCouponListBean.getList().get(mSelectCouponPosition).setHave(true);
            couponsDialog.updateCouponData(mCouponListBean.getList(), mSelectCouponPosition);
        }
    }

    @Override
    public void setReceiveComplete() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setReceiveError() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setSkirtOrderInfo(FinalPaymentOrderInfoBean infoBean) {
        // The stored bean supplies the order id to toPay, getPaySatatus and startWxMiniProgram.
        // Each order-info load, including reloads after an address or coupon change, also fetches
        // the coupon list again.
        mOrderInfoBean = infoBean;
        initFinalPaymentUI(infoBean);
        mPresenter.getSkirtOrderCouponList(infoBean.getInventory_id());
    }

    private void initFinalPaymentUI(FinalPaymentOrderInfoBean infoBean) {
        if (infoBean.getAddress() != null) {
            // Saving the address id here is what later lets the pay button through. With no
            // address only the empty-address row is shown, and mAddressID keeps whatever value it
            // already had.
            mAddressID = infoBean.getAddress().getId();
            rlEmptyAddress.setVisibility(View.GONE);
            rlSelectedAdress.setVisibility(View.VISIBLE);
            ivToAddress.setVisibility(View.VISIBLE);
            ivName.setImageResource(R.mipmap.ic_address_name);
            ivAddress.setImageResource(R.mipmap.ic_address);
            tvName.setText("收件人：" + infoBean.getAddress().getRealname() + "    " + infoBean.getAddress().getPhone());
            tvAddress.setText("地址：" + infoBean.getAddress().getProvince() + "  " + infoBean.getAddress().getCity() + "  " + infoBean.getAddress().getAddress());
        } else {
            rlEmptyAddress.setVisibility(View.VISIBLE);
            rlSelectedAdress.setVisibility(View.GONE);
        }

        initSkirBeasInfo(infoBean);
        //支付流程顶部
        tvProgressDingjin.setText("定金阶段    ¥" + infoBean.getDownpay_info().getDownpay_price());
        tvProgressWeikuan.setText("尾款阶段    ¥" + infoBean.getDownpay_info().getFinalpay_price() + "    " + infoBean.getDownpay_info().getFinalpay_start());
        tvProgressWeikuanStart.setVisibility(View.GONE);
        tvProgressYunfei.setVisibility(View.GONE);

        // do 优惠
        if (!TextUtils.isEmpty(infoBean.getCoupon_money())) {
            rlCouponSelect.setVisibility(View.VISIBLE);
            mCouponID = infoBean.getCoupon_id();
            tvCouponSelectPrice.setText(SpannableStringUtils.getBuilder("-¥")
                    .append(infoBean.getCoupon_money())
                    .setProportion(1.5f)
                    .create());
        } else {
            mCouponID = 0;
            tvCouponSelectPrice.setText("");
        }
        // Freight and paid-amount rows are hidden when their strings are empty; the paid amount is
        // also copied into the bottom pay bar, which is blanked in the same case.
        if (!TextUtils.isEmpty(infoBean.getExpress_price())) {
            rlItem2.setVisibility(View.VISIBLE);
            tvItem2Name.setText("运费：");
            tvItem2Desc.setText(SpannableStringUtils.getBuilder("¥")
                    .append(infoBean.getExpress_price())
                    .setProportion(1.5f)
                    .create());
        } else {
            rlItem2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(infoBean.getActual_price())) {
            rlItem3.setVisibility(View.VISIBLE);
            tvItem3Name.setText("实付款：");
            tvItem3Desc.setText(SpannableStringUtils.getBuilder("¥")
                    .append(infoBean.getActual_price())
                    .setProportion(1.5f)
                    .create());
            tvPriceBottom.setText(SpannableStringUtils.getBuilder("¥")
                    .append(infoBean.getActual_price())
                    .setProportion(1.5f)
                    .create());
        } else {
            rlItem3.setVisibility(View.GONE);
            tvPriceBottom.setText("");
        }
    }

    /**
     * Fills the product card: a centre-cropped image with a 5 dp corner radius, title, brand, SKU
     * text, price with an enlarged number, and the quantity after "X".
     */
    private void initSkirBeasInfo(FinalPaymentOrderInfoBean orderInfoBean) {
        FinalPaymentOrderInfoBean.ProductInfoBean productInfoBean = orderInfoBean.getProduct_info();
        GlideAppUtil.loadCenterCropAndRoundCornerImg(this,
                productInfoBean.getImg(),
                ivSkirtPic, SizeUtils.dp2px(5), 0);
        tvSkirtName.setText(productInfoBean.getProduct_title());
        tvSkirtBrand.setText(productInfoBean.getBrand_title());
        tvSkirtSelectType.setText(productInfoBean.getSku_str());
        tvSkirtInfoPrice.setText(SpannableStringUtils.getBuilder("¥")
                .append(productInfoBean.getProduct_price())
                .setProportion(1.5f)
                .create());

        tvSkirtNum.setText("X  " + orderInfoBean.getNum());
    }


    @Override
    public void setConfirmPay() {
        // Runs after the presenter accepts the confirm request. Alipay asks the presenter for
        // payment parameters, which come back through setPayResult; WeChat skips that step and
        // opens the mini program with the order id. Long.parseLong throws NumberFormatException if
        // the order id is not numeric.
        switch (mPayWay) {
            case PAY_WAY_ALI:
                mPresenter.getPay(Long.parseLong(mOrderInfoBean.getOrder_id()), mPayWay);
                break;
            case PAY_WAY_WX:
                startWxMiniProgram();
                break;
        }
    }

    @Override
    public void setConfirmPayError() {
        mLoadingDialog.dismiss();
        ToastUtils.showLong("网络错误");
    }

    @Override
    public void setConfirmPayComplete() {

    }

    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread
     * and only the resulting map crosses back through mHandler.
     */
    private void startAliPay(final String orderStr) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayFinalBalanceActivity.this);
            Map<String, String> result = alipay.payV2(orderStr, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startWeiXin(PayInfoBean.InfoBean.WxPayApp wxPayApp) {
        // The app id from the payment info is registered before the install check. If WeChat is
        // missing the method returns after a toast and leaves the loading dialog as it was.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayApp.getAppid(), false);
        api.registerApp(wxPayApp.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
            return;
        }
        PayReq request = new PayReq();
        request.appId = wxPayApp.getAppid();
        request.partnerId = wxPayApp.getMch_id();
        request.prepayId = wxPayApp.getPrepay_id();
        request.packageValue = wxPayApp.getPackageX();
        request.nonceStr = wxPayApp.getNonce_str();
        // PayReq expects a string timestamp, so the numeric time is turned into a string by
        // concatenation.
        request.timeStamp = wxPayApp.getTime() + "";
        request.sign = wxPayApp.getSign();
        api.sendReq(request);
    }

    @Override
    public void onMessageEvent(String[] msg) {
        // Only the first element of the string-array event is compared. A WeChat payment-success
        // event starts polling, a failure event closes the dialog, and an all-addresses-removed
        // event reloads the order with address 0.
        super.onMessageEvent(msg);
        if (msg[0].equals("微信充值成功")) {
            getPaySatatus();
        } else if (msg[0].equals("微信充值失败")) {
            mLoadingDialog.dismiss();
            ToastUtils.showLong("支付失败");
        } else if (msg[0].equals("确认订单移除所有地址")) {
            mLoadService.showCallback(LoadingCallback.class);
            mPresenter.getSkirtOrderInfo(mOrderID, mCouponID, 0);
        }
    }

    /**
     * Runs on the main thread when the address list screen posts a chosen address; the order is
     * reloaded with that address and the current coupon, and the reload stores the new address id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddress(ShippingAddressListBean.ShippingAddressBean shippingAddressBean) {
        if (shippingAddressBean != null) {
            mLoadService.showCallback(LoadingCallback.class);
            mPresenter.getSkirtOrderInfo(mOrderID, mCouponID, shippingAddressBean.getId());
        }
    }

    @Override
    public void setPayStatusResult(CheckPayStatus checkPayStatus) {
        // The status is compared to SUCCESS ignoring case; anything else queues another check one
        // second later.
        if (checkPayStatus.getStatus().equalsIgnoreCase("SUCCESS")) {
            paySuccess();
        } else {
            myHandler.sendEmptyMessageDelayed(MESSGE_WHAT_REQUEST_PAY_STATUS, 1000);
        }
    }

    private void paySuccess() {
        EventBusUtil.post(new String[]{"裙子订单支付成功"});
        back2Activity();
    }

    @Override
    public void setPayStatusResultComplete() {
        // Each finished status request also queues a check one second later, so every status
        // response is followed by another check unless the screen finishes or the attempt cap is
        // reached.
        myHandler.sendEmptyMessageDelayed(MESSGE_WHAT_REQUEST_PAY_STATUS, 1000);
    }

    @Override
    public void setPayStatusResultError() {
        ToastUtils.showLong("网络异常");
        // Network errors do not end polling; they show a toast and retry after one second.
        myHandler.sendEmptyMessageDelayed(MESSGE_WHAT_REQUEST_PAY_STATUS, 1000);
    }

    public void getPaySatatus() {

        // Caps a polling run at five requests. Example: calls one to five raise the counter from 0
        // to 5 and each sends a status request; the sixth call sees 5, closes the dialog, resets
        // the counter to 0 and reports the payment as cancelled. The dialog is shown only if it is
        // not already visible, so repeated checks do not stack dialogs.
        if (mRequestPayStatusNum != 5) {
            ++mRequestPayStatusNum;
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            mPresenter.getPayStatus(Long.parseLong(mOrderInfoBean.getOrder_id()));
        } else {
            mLoadingDialog.dismiss();
            mRequestPayStatusNum = 0;
            ToastUtils.showLong("支付取消");
        }
    }

    @Override
    public void setPayResult(PayInfoBean bean) {
        // A null response is ignored, and the loading dialog stays as it was.
        if (bean == null) {
            return;
        }
        switch (mPayWay) {
            case PAY_WAY_ALI:
                // Alipay continues in WebH5Activity, which receives the alipayapp string as its
                // URL plus the ali_pay flag. It is started for a result so that onActivityResult
                // can begin status polling when it closes.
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

    }

    @Override
    public void setPayResultError() {
        // Closes the dialog only if it is showing, so this is harmless when the dialog was never
        // opened or was already dismissed.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    @OnClick({R.id.rl_coupon_select, R.id.rl_empty_address, R.id.tv_pay_final_now,
            R.id.rl_selected_adress, R.id.title_back, R.id.rl_pay_ali, R.id.rl_pay_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon_select:
                selectCouponDialog();
                break;
            case R.id.rl_empty_address:
            case R.id.rl_selected_adress:
                selectAdress();
                break;
            case R.id.tv_pay_final_now:
                // Paying needs a delivery address; with the id still 0 the user is prompted and
                // nothing is sent.
                if (mAddressID == 0) {
                    ToastUtils.showShort("选择收货地址");
                    return;
                }
                toPay();
                break;
            case R.id.title_back:
                back2Activity();
                break;
            case R.id.rl_pay_wx:
                // Switching the method only updates the selection state; nothing is requested
                // until the pay button is tapped.
                ivAliPay.setSelected(false);
                ivWeixinPay.setSelected(true);
                mPayWay = PAY_WAY_WX;
                break;

            case R.id.rl_pay_ali:
                ivAliPay.setSelected(true);
                ivWeixinPay.setSelected(false);
                mPayWay = PAY_WAY_ALI;
                break;


        }
    }

    private void startWxMiniProgram() {
        // The flag is set before the request is sent, so the onResume that follows the return from
        // WeChat finds it set.
        PAY_START_WX_MINI_PROGRAM = true;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The order id is put into the mini program page path so the payment page there opens on
        // this order.
        req.path = "/pages/pay/main?orderId=" + mOrderInfoBean.getOrder_id();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }

    private void selectAdress() {
        Intent intent = new Intent(this, ShippingAddressListActivity.class);
        // The address list is started as a normal activity; the chosen address returns through
        // onEventAddress on the event bus rather than through an activity result.
        intent.putExtra("type_from", 10);
        startActivity(intent);
    }

    private void toPay() {
        // The dialog opened here is closed by the confirm error callback, by a failed payment, or
        // at the end of status polling.
        mLoadingDialog.show();
        mPresenter.getConfirmPayInfo(Long.parseLong(mOrderInfoBean.getOrder_id()), mAddressID, mCouponID);
    }

    private void selectCouponDialog() {
        // With no cached list the tap only starts a fetch under the loading dialog;
        // setSkirtOrderCouponList caches the result, and the user taps again to open the dialog.
        if (mCouponListBean != null) {
            showCouponListDialog();
        } else {
            mLoadingDialog.show();
            mPresenter.getSkirtOrderCouponList(mOrderInfoBean.getInventory_id());
        }
    }

    private void showCouponListDialog() {
        // The dialog and its listener are built once and reused, while the coupon data is reset on
        // every open so it reflects the latest claims.
        if (couponsDialog == null) {
            couponsDialog = SkirtOrderCouponsDialog.newInstance();
            couponsDialog.setFromType(2);
            couponsDialog.setReceiveCouponListener(new ConfirmOrderActivity.IReceiveCoupon() {
                @Override
                public void receiveCoupon(SkirtDetailBeanNew.ListBean.AvailableCouponsBean couponsBean, int position) {
                    mLoadingDialog.show();
                    mSelectCouponPosition = position;
                    mPresenter.getCoupon(mCouponListBean.getList().get(position).getId());
                }

                @Override
                public void finalSelectCouponID(int couponID) {
                    mLoadingDialog.show();
                    if (couponID != 0) {
                        mPresenter.getSkirtOrderInfo(mOrderID, couponID, mAddressID);
                    } else {
                        mPresenter.getSkirtOrderInfo(mOrderID, 0, mAddressID);
                    }
                }
            });
        }
        couponsDialog.setCouponData(mCouponListBean.getList());
        // Checking the tag as well as isAdded covers a show that has been committed but not yet
        // attached, so a fast double tap cannot add the dialog twice.
        if (!dialogFragmentIsAdd(couponsDialog, "DIALOG_ORDER_COUPON")) {
            couponsDialog.show(getSupportFragmentManager(),
                    "DIALOG_ORDER_COUPON");
        }
    }

    private boolean dialogFragmentIsAdd(DialogFragment dialog, String tag) {
        return dialog.isAdded() || getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs the same exit path as the title back button, but only on key down
            // so one press does not trigger it twice; the event still goes on to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                back2Activity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back2Activity() {
        // When opened from the order detail screen, finishing returns there. Otherwise a new order
        // detail screen is opened for this order with FROM_TYPE_PAY, and this screen finishes so
        // it is not left in the back stack.
        if (mFromType == FROM_TYPE_ORDER_DETAIL) {
            finish();
        } else {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.BUNDLE_ORDER_ID, mOrderID);
            intent.putExtra(OrderDetailActivity.BUNDLE_FROM_TYPE, OrderDetailActivity.FROM_TYPE_PAY);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Status polling starts whenever the Alipay web screen returns, whatever its result code,
        // because the payment outcome is read from the status request rather than from that
        // screen.
        if (requestCode == REQUEST_CODE_PAY_ALI) {
            getPaySatatus();
        }
    }

    /**
     * Static handler that holds the activity only through a WeakReference, so delayed status
     * checks do not keep a finished activity in memory; a message that arrives after the activity
     * has been collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<PayFinalBalanceActivity> mActivity;

        public MyHandler(PayFinalBalanceActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSGE_WHAT_REQUEST_PAY_STATUS:
                    PayFinalBalanceActivity activity = mActivity.get();
                    if (activity != null) {
                        activity.getPaySatatus();
                    }
                    break;
            }
        }
    }
}
