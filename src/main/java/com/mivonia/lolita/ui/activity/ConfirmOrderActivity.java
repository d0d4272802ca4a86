/*
 * Shows an order-confirmation screen for one SKU and quantity, then turns it into a created order
 * and opens PayActivity. Intent extras supply the inventory, SKU and quantity. Every order-info
 * request goes to the presenter, and setSkirtOrderInfo redraws the screen according to the
 * returned sale type. Choosing a coupon, picking an address or removing all addresses sends a
 * fresh order-info request with the new id. For full-payment types the response then resets
 * mCouponID and mAddressID. A loading dialog is shown before most presenter calls, and the
 * matching view callbacks below dismiss it.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.callback.LoadingCallback;
import com.mivonia.lolita.mode.contract.SkirtConfirmOrderContract;
import com.mivonia.lolita.mode.presenter.SkirtConfirmOrderPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.SkirtOrderCouponsDialog;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SpannableStringUtils;
import com.kingja.loadsir.core.LoadService;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivtiy<SkirtConfirmOrderPresenter> implements SkirtConfirmOrderContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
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
    @BindView(R.id.title_line)
    View titleLine;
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
    @BindView(R.id.tv_yushou_desc)
    TextView tvYushouDesc;
    @BindView(R.id.tv_yushou_line)
    TextView tvYushouLine;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_progress_dingjin)
    TextView tvProgressDingjin;
    @BindView(R.id.tv_progress_weikuan)
    TextView tvProgressWeikuan;
    @BindView(R.id.tv_progress_weikuan_start)
    TextView tvProgressWeikuanStart;
    @BindView(R.id.tv_progress_yunfei)
    TextView tvProgressYunfei;
    @BindView(R.id.view_dingjin_line)
    View viewDingjinLine;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_progress_point1)
    TextView tvProgressPoint1;
    @BindView(R.id.tv_progress_point2)
    TextView tvProgressPoint2;
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.tv_item2_name)
    TextView tvItem2Name;
    @BindView(R.id.tv_item2_desc)
    TextView tvItem2Desc;
    @BindView(R.id.iv_to_address)
    ImageView iv_to_address;
    @BindView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @BindView(R.id.tv_item3_name)
    TextView tvItem3Name;
    @BindView(R.id.tv_item3_desc)
    TextView tvItem3Desc;
    @BindView(R.id.tv_coupon_select_price)
    TextView tvCouponSelectPrice;
    @BindView(R.id.rl_coupon_select)
    RelativeLayout rlCouponSelect;
    @BindView(R.id.tv_commit_order)
    BLTextView tvCommitOrder;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.rl_selected_adress)
    BLRelativeLayout rlSelectedAdress;
    @BindView(R.id.rl_empty_address)
    RelativeLayout rlEmptyAddress;
    @BindView(R.id.ll_address_root)
    LinearLayout llAddressRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.iv_address)
    ImageView iv_address;

    /**
     * Keys for the int extras the caller must supply; an absent extra is read as 0 by getBundle.
     */
    public static final String BUNDLE_INVENTORY_ID = "bundle_inventory_id";
    public static final String BUNDLE_SKU_ID = "bundle_sku_id";
    public static final String BUNDLE_BUYNUM = "bundle_buynum_id";

    /**
     * Comes from showLoading(llRoot), so the content area can be put back into its loading state
     * before an address-driven reload.
     */
    private LoadService mLoadService;
    /**
     * 库存id
     */
    private int mInventoryID;
    /**
     * sku_id
     */
    private int mSkuID;
    /**
     * 购买数量
     */
    private int mBuyNum;
    /**
     * 优惠券id
     */
    private int mCouponID = 0;
    /**
     * 地址id
     */
    private int mAddressID = 0;

    /**
     * Modal spinner shown around presenter calls; created in initLoadBefore.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created lazily on the first coupon list and reused afterwards, so its listener is attached
     * only once.
     */
    private SkirtOrderCouponsDialog couponsDialog;

    /**
     * Index into mCouponListBean of the coupon the user last asked to claim; -1 means none, and
     * setCouponStatus then does nothing.
     */
    private int mSelectCouponPosition = -1;

    @Override
    protected void initLoadBefore() {
        // Reads the ids before the first order-info request, which sends them unchanged.
        getBundle();
        titleInfo.setText("确认订单");
        titleInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The LoadService wraps llRoot, and onMessageEvent and onEventAddress later switch it back
        // to LoadingCallback.
        mLoadService = showLoading(llRoot);
        mLoadingDialog = new LoadingDialog(this);
    }

    private void getBundle() {
        // getIntExtra falls back to 0 when the extra is missing, so a caller that omits one sends
        // 0 to the presenter.
        mInventoryID = getIntent().getIntExtra(BUNDLE_INVENTORY_ID, 0);
        mSkuID = getIntent().getIntExtra(BUNDLE_SKU_ID, 0);
        mBuyNum = getIntent().getIntExtra(BUNDLE_BUYNUM, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // mPresenter must exist before any request method below runs.
        mPresenter = new SkirtConfirmOrderPresenter();
    }

    @Override
    protected void initData() {
        // The first request sends coupon and address ids of 0; a full-payment response then fills
        // both fields from the server's defaults.
        mPresenter.getSkirtOrderInfo(mInventoryID, mSkuID, mBuyNum, mCouponID, mAddressID);
    }

    /**
     * The empty and the filled address rows both open the same address list.
     */
    @OnClick({R.id.title_back, R.id.rl_coupon_select, R.id.tv_commit_order, R.id.rl_empty_address, R.id.rl_selected_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_coupon_select:
                selectCouponDialog();
                break;
            case R.id.tv_commit_order:
                commitOrderTopPay();
                break;
            case R.id.rl_empty_address:
                selectAdress();
                break;
            case R.id.rl_selected_adress:
                selectAdress();
                break;
        }
    }

    /**
     * The list is started without a result request; a chosen address comes back only through
     * onEventAddress.
     */
    private void selectAdress() {
        Intent intent = new Intent(this, ShippingAddressListActivity.class);
        intent.putExtra("type_from", 10);
        startActivity(intent);
    }

    private void commitOrderTopPay() {
        // The address block is visible only after initQuankuan_xianhuo, so deposit orders skip
        // this check. For a PLAN or NOW order with no address, mAddressID is 0 and submission
        // stops here.
        if (llAddressRoot.getVisibility() == View.VISIBLE && mAddressID == 0) {
            ToastUtils.showLong("请选择收货地址");
            return;
        }
        // Dismissed again by setCreatOrderIDComplete or setCreatOrderIDError.
        mLoadingDialog.show();
        mPresenter.getCreatOrderID(mInventoryID, mSkuID, mBuyNum, mCouponID, mAddressID);
    }

    /**
     * 选择优惠券
     */

    private void selectCouponDialog() {
        // The list arrives in setSkirtOrderCouponList, which opens the dialog;
        // setSkirtOrderCouponListComplete hides the spinner.
        mLoadingDialog.show();
        mPresenter.getSkirtOrderCouponList(mInventoryID);
    }

    /**
     * Coupon list shared with the dialog: refilled by setSkirtOrderCouponList, and indexed by
     * position in receiveCoupon and setCouponStatus.
     */
    List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> mCouponListBean = new ArrayList<>();

    private void showCouponListDialog() {
        if (couponsDialog == null) {
            couponsDialog = SkirtOrderCouponsDialog.newInstance();
            couponsDialog.setFromType(2);
            couponsDialog.setReceiveCouponListener(new IReceiveCoupon() {
                @Override
                public void receiveCoupon(SkirtDetailBeanNew.ListBean.AvailableCouponsBean couponBean, int position) {
                    mSelectCouponPosition = position;
                    // The position is remembered so setCouponStatus can mark the same entry once
                    // the presenter reports the claim.
                    mPresenter.getCoupon(mCouponListBean.get(position).getId());
                }

                @Override
                public void finalSelectCouponID(int couponID) {
                    mLoadingDialog.show();
                    // A couponID of 0 asks for order info with no coupon; the reply's coupon_money
                    // decides what mCouponID becomes.
                    if (couponID != 0) {
                        mPresenter.getSkirtOrderInfo(mInventoryID, mSkuID, mBuyNum, couponID, mAddressID);
                    } else {
                        mPresenter.getSkirtOrderInfo(mInventoryID, mSkuID, mBuyNum, 0, mAddressID);
                    }
                }
            });
        }
        // The list is pushed on every opening so the dialog shows the latest server data.
        couponsDialog.setCouponData(mCouponListBean);
        // Both the isAdded flag and a tag lookup are checked, so a second tap while the dialog is
        // still attached does not show it twice.
        if (!dialogFragmentIsAdd(couponsDialog, "DIALOG_ORDER_COUPON")) {
            couponsDialog.show(getSupportFragmentManager(), "DIALOG_ORDER_COUPON");
        }
    }

    private boolean dialogFragmentIsAdd(DialogFragment xpopup, String tag) {
        // True if this fragment instance is attached, or if any fragment is already registered
        // under the tag.
        return xpopup.isAdded() || getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Callbacks handed to the coupons dialog and implemented in showCouponListDialog: one claims
     * the coupon at a list position, the other reports the final choice, with 0 meaning no coupon.
     */
    public interface IReceiveCoupon {
        void receiveCoupon(SkirtDetailBeanNew.ListBean.AvailableCouponsBean couponBean, int position);

        void finalSelectCouponID(int couponID);
    }

    /**
     * Kept so setCreatOrderID can map the sale type to a pay type; stays null if the last response
     * was null.
     */
    private SkirtConfirmOrderInfoBean mOrderInfoBean;

    @Override
    public void setSkirtOrderInfo(SkirtConfirmOrderInfoBean orderInfoBean) {
        mOrderInfoBean = orderInfoBean;
        // A null response leaves the current screen contents untouched.
        if (orderInfoBean != null) {
            initUI(orderInfoBean);
        }
    }


    private void initUI(SkirtConfirmOrderInfoBean orderInfoBean) {
        tvPriceBottom.setText(SpannableStringUtils.getBuilder("¥").append(orderInfoBean.getTotal_price()).setProportion(1.1f).create());
        initSkirBeasInfo(orderInfoBean);
        String sale_type = orderInfoBean.getSale_type();
        // DOWNPAY gets the deposit layout, while PLAN and NOW share the full-payment layout. Any
        // other value leaves those sections as they were, and a null sale_type throws
        // NullPointerException in the string switch.
        switch (sale_type) {
            case "DOWNPAY":
                initDingjin(orderInfoBean);//定金预售
                break;
            case "PLAN":
                initQuankuan_xianhuo(orderInfoBean);//全款预售
                break;
            case "NOW":
                initQuankuan_xianhuo(orderInfoBean);//全款现货
                break;
        }
    }


    private void initSkirBeasInfo(SkirtConfirmOrderInfoBean orderInfoBean) {
        SkirtConfirmOrderInfoBean.ProductInfoBean productInfoBean = orderInfoBean.getProduct_info();
        // Image is center-cropped with 5dp rounded corners.
        GlideAppUtil.loadCenterCropAndRoundCornerImg(this, productInfoBean.getImg(), ivSkirtPic, SizeUtils.dp2px(5), 0);
        tvSkirtName.setText(productInfoBean.getProduct_title());
        tvSkirtBrand.setText(productInfoBean.getBrand_title());
        tvSkirtSelectType.setText(productInfoBean.getSku_str());
        tvSkirtInfoPrice.setText(SpannableStringUtils.getBuilder("¥").append(orderInfoBean.getSku_price()).setProportion(1.1f).create());
        // Shows the quantity as, for a quantity of 2, "x 2".
        tvSkirtNum.setText("x " + orderInfoBean.getNum());
    }

    /**
     * 定金
     *
     * @param orderInfoBean
     */
    private void initDingjin(SkirtConfirmOrderInfoBean orderInfoBean) {
        // Deposit orders hide the address and coupon rows, so commitOrderTopPay skips the address
        // check and mCouponID keeps whatever value it already had.
        llAddressRoot.setVisibility(View.GONE);
        tvYushouDesc.setVisibility(View.VISIBLE);
        tvYushouLine.setVisibility(View.VISIBLE);
        rlProgress.setVisibility(View.VISIBLE);
        // All four progress lines read from downpay_info, which must be non-null for DOWNPAY
        // responses.
        tvProgressDingjin.setText("定金阶段    ¥" + orderInfoBean.getDownpay_info().getDownpay_price());
        tvProgressWeikuan.setText("尾款阶段    ¥" + orderInfoBean.getDownpay_info().getFinalpay_price());
        tvProgressWeikuanStart.setText("尾款开始：  " + orderInfoBean.getDownpay_info().getFinalpay_start());
        tvProgressYunfei.setText("预估运费：  ¥" + orderInfoBean.getDownpay_info().getFinalpay_express());
        viewDingjinLine.setVisibility(View.VISIBLE);
        rlCouponSelect.setVisibility(View.GONE);

        rlItem2.setVisibility(View.VISIBLE);
        rlItem3.setVisibility(View.VISIBLE);
        tvItem2Name.setText("尾款提醒：");
        tvItem3Name.setText("实付款：");

        // Set to 13sp because this row holds a phone number rather than a price.
        tvItem2Desc.setTextSize(13);
        tvItem2Desc.setText(orderInfoBean.getNotice_mobile());
        tvItem3Desc.setText(SpannableStringUtils.getBuilder("¥").append(orderInfoBean.getTotal_price()).setProportion(1.5f).create());

    }

    /**
     * 全款（预售/现货）
     *
     * @param orderInfoBean
     */
    private void initQuankuan_xianhuo(SkirtConfirmOrderInfoBean orderInfoBean) {
        llAddressRoot.setVisibility(View.VISIBLE);
        if (orderInfoBean.getAddress() != null) {
            // The server-supplied address becomes the id sent with later reloads and with the
            // create-order request.
            mAddressID = orderInfoBean.getAddress().getId();
            rlEmptyAddress.setVisibility(View.GONE);
            rlSelectedAdress.setVisibility(View.VISIBLE);
            iv_to_address.setVisibility(View.VISIBLE);
            iv_name.setImageResource(R.mipmap.ic_address_name);
            iv_address.setImageResource(R.mipmap.ic_address);
            tvName.setText("收件人：" + orderInfoBean.getAddress().getRealname() + "    " + orderInfoBean.getAddress().getPhone());
            tvAddress.setText("地址：" + orderInfoBean.getAddress().getProvince() + "  " + orderInfoBean.getAddress().getCity() + "  " + orderInfoBean.getAddress().getAddress());
        } else {
            // Zero marks "no address", which makes commitOrderTopPay refuse to submit.
            mAddressID = 0;
            rlEmptyAddress.setVisibility(View.VISIBLE);
            rlSelectedAdress.setVisibility(View.GONE);
        }

        tvYushouDesc.setVisibility(View.GONE);
        tvYushouLine.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        viewDingjinLine.setVisibility(View.GONE);
        rlItem2.setVisibility(View.VISIBLE);
        rlItem3.setVisibility(View.VISIBLE);
        tvItem2Name.setText("运费：");
        tvItem3Name.setText("实付款：");
        tvItem2Desc.setText(SpannableStringUtils.getBuilder("¥").append(orderInfoBean.getExpress_price()).setProportion(1.5f).create());
        tvItem3Desc.setText(SpannableStringUtils.getBuilder("¥").append(orderInfoBean.getTotal_price()).setProportion(1.5f).create());

        // A non-empty coupon_money means the server applied a coupon. Its id is stored so later
        // reloads keep it; for a coupon_money of "20" the row reads "-¥20".
        if (!TextUtils.isEmpty(orderInfoBean.getCoupon_money())) {
            mCouponID = orderInfoBean.getCoupon_id();
            tvCouponSelectPrice.setText(SpannableStringUtils.getBuilder("-¥").append(orderInfoBean.getCoupon_money()).setProportion(1.5f).create());
        } else {
            mCouponID = 0;
            tvCouponSelectPrice.setText("");
        }
    }

    @Override
    public void setSkirtOrderCouponList(CouponListBean couponListBean) {
        // Cleared first, so a null response or a null list opens the dialog with no coupons
        // instead of stale ones.
        mCouponListBean.clear();
        if (couponListBean != null && couponListBean.getList() != null) {
            mCouponListBean.addAll(couponListBean.getList());
        }
        showCouponListDialog();
    }

    @Override
    public void setSkirtOrderCouponListComplete() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setCreatOrderID(SkirtCreateOrderBean createOrderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PayActivity.PAY_ORDER_BEAN, createOrderBean);
        // Maps the sale type to PayActivity's pay type; an unknown value leaves PAY_TYPE out of
        // the bundle.
        switch (mOrderInfoBean.getSale_type()) {
            case "NOW":
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_XIANHUO);
                break;
            case "DOWNPAY":
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_DINGJIN);
                break;
            case "PLAN":
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_QUANKUAN);
                break;
        }

        bundle.putInt(PayActivity.FROM_TYPE, PayActivity.FROM_TYPE_CONFIRM_ORDER);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        EventBusUtil.post(new String[]{"关闭裙子详情"});//通知商品详情界面结束
        // Finishing removes this screen, so going back from the pay screen does not return to a
        // confirmation for an order that already exists.
        finish();
    }

    @Override
    public void setCreatOrderIDComplete() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setCreatOrderIDError() {
        mLoadingDialog.dismiss();
        ToastUtils.showLong("网络异常，提交订单失败");
    }

    @Override
    public void setCouponStatus() {
        // The check skips the update when no claim was started from this screen.
        if (mSelectCouponPosition != -1) {
            // Marks the claimed coupon through setHave(true), then asks the dialog to refresh just
            // that row.
            mCouponListBean.get(mSelectCouponPosition).setHave(true);
            couponsDialog.updateCouponData(mCouponListBean, mSelectCouponPosition);
        }
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
        // The spinner is also hidden here because order-info reloads started from the coupon
        // dialog show it.
        mLoadingDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        mLoadingDialog.dismiss();
    }

    /**
     * The base class handles the event first; the reload below then keeps the current coupon but
     * forces the address id to 0.
     */
    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        // Reads event[0] without a length check, so an empty array would throw.
        if (event[0].equals("确认订单移除所有地址")) {//移除所有地址
            mLoadService.showCallback(LoadingCallback.class);
            mPresenter.getSkirtOrderInfo(mInventoryID, mSkuID, mBuyNum, mCouponID, 0);
        }
    }

    /**
     * Receives an address bean posted on the bus and reloads order info with its id;
     * initQuankuan_xianhuo then stores that id in mAddressID. A null bean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddress(ShippingAddressListBean.ShippingAddressBean addressBean) {
        if (addressBean != null) {
            mLoadService.showCallback(LoadingCallback.class);
            mPresenter.getSkirtOrderInfo(mInventoryID, mSkuID, mBuyNum, mCouponID, addressBean.getId());
        }
    }
}
