package com.mivonia.lolita.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivonia.lolita.utils.EventBusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 * WeChat opens this screen (its fixed name wxapi.WXPayEntryActivity) with the result of a PayReq
 * or of a mini-program launch. The result goes out as an EventBus event and the screen closes:
 * "微信充值成功" / "微信充值失败" for a payment (PayActivity, PayFinalBalanceActivity and
 * WebH5Activity then ask the server for the order's status), "微信小程序支付返回" when the pay
 * mini program returns to the app.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The same app id placeholder that PayFinalBalanceActivity registers for the mini program.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the result to onReq or onResp, and both of them finish. A false
        // return means nothing was passed on.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // An intent that is not from WeChat carries nothing to report.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest result when WeChat returns to this screen
        // while it is still open.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay and mini-program responses post an event. Any other type posts nothing, but the
        // screen still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusUtil.post(new String[]{"微信充值成功"});
            } else {
                // A cancel counts as a failure too.
                EventBusUtil.post(new String[]{"微信充值失败"});
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            EventBusUtil.post(new String[]{"微信小程序支付返回"});
        }
        finish();
    }
}
