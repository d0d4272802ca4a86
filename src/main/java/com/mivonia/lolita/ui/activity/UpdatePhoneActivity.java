/*
 * Lets the user verify an existing phone number or bind a new one with an SMS code. The TYPE extra
 * picks the mode: 1 checks the original number, 2 binds a new number after a confirm dialog, and
 * any other value binds directly. Clicks check the inputs and then call the presenter, which
 * reports back through setSendCode, setSendCodeError, setCheckPhone, setBindPhone, setUserInvite
 * and onComplete. A successful check in mode 1 opens a second instance of this screen in mode 2,
 * so changing a number takes two screens. The country code starts as 86 and is replaced by
 * whatever the area code picker returns.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;
import com.mivonia.lolita.mode.contract.UpdatePhoneContract;
import com.mivonia.lolita.mode.presenter.UpdatePhonePresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.CountDownTimerUtils;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.aop.LifeCycle;
import com.mivonia.lolita.view.ZAList.CountryBean;
import com.noober.background.view.BLTextView;

public class UpdatePhoneActivity extends BaseActivtiy<UpdatePhonePresenter> implements UpdatePhoneContract.View {

    public static final String PHONE = "phone";
    public static final String TYPE = "TYPE";

    /**
     * Request code for the country picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int RESULT_COUNTRY_AREA_CODE = 10;

    @BindView(R.id.tv_country_num)
    TextView                        tvCountryNum;
    @BindView(R.id.title_info)
    TextView                        titileInfo;
    @BindView(R.id.tv_title)
    TextView                        tvTitle;
    @BindView(R.id.et_phone)
    EditText                        etPhone;
    @BindView(R.id.et_code)
    EditText                        etCode;
    @BindView(R.id.tv_code)
    BLTextView                      tvCode;
    @BindView(R.id.ll_invite)
    RelativeLayout                  llInvite;
    @BindView(R.id.et_invite)
    EditText                        etInvite;
    @BindView(R.id.tv_login)
    BLTextView                      tvLogin;
    /**
     * Kept from SystemUtil.sendCode so that onDestroy can cancel the countdown; it stays null
     * until a code has been sent.
     */
    private CountDownTimerUtils      mCountDownTimerUtils;
    private LoadingDialog           mLoadingDialog;
    /**
     * Read from the TYPE extra; a launch without that extra gets 0, which takes the plain bind
     * path everywhere.
     */
    private int                     mType;
    private String                  mPhone;
    /**
     * Passed with every code request: "check" in mode 1 and "bind" in every other mode.
     */
    private String                  mSendType;
    /**
     * Set in initData and replaced by the picker result; its code goes with every presenter
     * request.
     */
    private CountryBean.CountryAreaCodeBean mCountryCodeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        mType = getIntent().getIntExtra(TYPE, 0);
        if (mType == 1) {
            mSendType = "check";
            mPhone = getIntent().getStringExtra(PHONE);
            titileInfo.setText("验证原手机号");
            tvTitle.setText("为了您的信息安全，需验证原手机号");
            etPhone.setText(mPhone);
            // In mode 1 the number comes from the PHONE extra and cannot be edited, so only that
            // number can be verified.
            etPhone.setEnabled(false);
            tvLogin.setText("下一步");

        } else if (mType == 2) {
            mSendType = "bind";
            titileInfo.setText("绑定新手机号");
            tvTitle.setText("绑定新手机号");
            tvLogin.setText("绑定新手机号");
        } else {
            mSendType = "bind";
            titileInfo.setText("绑定手机号");

        }
    }

    @Override
    protected void initView() {
        mPresenter = new UpdatePhonePresenter();
    }

    @Override
    protected void initData() {
        // Default country (+86) used until the user picks another one.
        mCountryCodeBean = new CountryBean.CountryAreaCodeBean();
        mCountryCodeBean.setCode("86");
        mCountryCodeBean.setCountry("中国");
        mCountryCodeBean.setLetter("A");
    }

    @OnClick({R.id.tv_country_num, R.id.title_back, R.id.tv_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_country_num:
                startActivityForResult(new Intent(this, CountryAreaCodeActivity.class), RESULT_COUNTRY_AREA_CODE);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_code:
                // An empty number stops here, so no code request is made.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                mPresenter.getSendCode(etPhone.getText().toString(), mSendType, mCountryCodeBean.getCode() + "");
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Mode 1 only verifies; when it succeeds the presenter calls setCheckPhone.
                if (mType == 1) {
                    mPresenter.getCheckPhone(etPhone.getText().toString(), etCode.getText().toString(),  mCountryCodeBean.getCode());
                } else if (mType == 2) {
                    // Mode 2 asks for confirmation first; the first button ("取消") only closes the
                    // dialog and the second ("确定更换") binds.
                    NormalDialog dialog = new NormalDialog(this);
                    dialog.isTitleShow(false)
                            .content("确定更换手机号吗？")
                            .widthScale(0.7f)
                            .cornerRadius(10)
                            .contentGravity(Gravity.CENTER)
                            .btnText("取消", "确定更换")
                            .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                            .show();
                    // The lambda reads the fields when the button is pressed, so any edits made
                    // while the dialog is open are sent.
                    dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                        mPresenter.getBindPhone(etPhone.getText().toString(), etCode.getText().toString(),
                                etInvite.getText().toString(), mType,  mCountryCodeBean.getCode());
                        dialog.dismiss();
                    });
                } else {
                    // Other modes bind at once with no confirmation.
                    mPresenter.getBindPhone(etPhone.getText().toString(), etCode.getText().toString(),
                            etInvite.getText().toString(), mType,  mCountryCodeBean.getCode());
                }
                break;
        }
    }

    @Override
    public void setSendCode() {
        // Starts the countdown on tvCode and keeps the timer so that onDestroy can stop it.
        mCountDownTimerUtils = SystemUtil.sendCode(tvCode);
    }

    @Override
    public void setSendCodeError() {
        mLoadingDialog.dismiss();
        // Turns tvCode back on so another code can be requested after a failure.
        tvCode.setEnabled(true);
    }

    @Override
    public void setBindPhone(LoginBean data) {
        // Mode 2 opens MainActivity and leaves this screen open; other modes store the user and go
        // on to set-up screens.
        if (mType == 2) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // The token is copied into the info object before it is stored, so both App.mUserBean
            // and the "sp_user" JSON carry it.
            data.getInfo().setToken(data.getToken());
            App.mUserBean = data.getInfo();
            SPUtils.getInstance().put("sp_user", JSON.toJSONString(data.getInfo()));
            if (data.getIs_new() == 1) {
                //跳转完善信息界面
                startActivity(new Intent(this, PerfectDataActivity.class));
            } else {
                //选择标签
                startActivity(new Intent(this, LabelActivity.class));
            }
            finish();
        }

    }

    @Override
    public void setCheckPhone() {
        // Opens a new instance of this screen in mode 2 to bind the new number; this instance is
        // not finished.
        Intent intent = new Intent(this, UpdatePhoneActivity.class);
        intent.putExtra(TYPE, 2);
        startActivity(intent);
    }

    @Override
    public void setUserInvite(UserInviteBean data) {
        // When is_invite is 1, any invite code already typed is cleared.
        if (data.getIs_invite() == 1) {
            etInvite.setText("");
        }
    }

    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes to the keyboard helper, and then goes through normal dispatch.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @LifeCycle
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that it no longer drives tvCode once the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    @LifeCycle
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK replaces the country; if the picker is cancelled the
        // old code stays. For example, a code of "852" is shown as "+852".
        if (requestCode == RESULT_COUNTRY_AREA_CODE && resultCode == RESULT_OK) {
            mCountryCodeBean = (CountryBean.CountryAreaCodeBean) data.getExtras().getSerializable("country_code_bean");
            tvCountryNum.setText("+" + mCountryCodeBean.getCode());
        }
    }
}
