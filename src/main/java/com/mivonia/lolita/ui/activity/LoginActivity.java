/*
 * Runs the phone-number login screen: a looping background video, a phone and verification-code
 * form with a country code, an agreement checkbox with two tappable links, and Wechat, Weibo and
 * QQ login buttons. Taps go through onClick to LoginPresenter, which answers through the
 * LoginContract.View callbacks below (setSendCode, setSendCodeError, setLogin, setUserInvite,
 * onComplete). The loading dialog is shown before each presenter or third-party request. It is
 * dismissed by onComplete, setSendCodeError or the third-party listener. mCountryCodeBean starts
 * as code 86 in initData, is replaced by the result of CountryAreaCodeActivity, and its code goes
 * with every code and login request.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;
import com.mivonia.lolita.mode.contract.LoginContract;
import com.mivonia.lolita.mode.presenter.LoginPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.CountDownTimerUtils;
import com.mivonia.lolita.utils.CustomMedia.JZMediaSystemAssertFolder;
import com.mivonia.lolita.utils.CustomMedia.JzvdStdAssert;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.CustomLinkMovementMethod;
import com.mivonia.lolita.view.ZAList.CountryBean;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

public class LoginActivity extends BaseActivtiy<LoginPresenter> implements LoginContract.View {

    /**
     * Extras key under which the country picker's result carries the chosen CountryAreaCodeBean;
     * onActivityResult reads it with getSerializable.
     */
    public static final String COUNTRY_CODE_BEAN = "country_code_bean";
    /**
     * Request code passed to startActivityForResult for the country picker and matched again in
     * onActivityResult.
     */
    private static final int RESULT_COUNTRY_AREA_CODE = 10;
    @BindView(R.id.videoplayer)
    JzvdStdAssert videoplayer;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_country_num)
    TextView tvCountryNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    BLTextView tvCode;
    @BindView(R.id.et_invitation)
    EditText etInvitation;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.v_invite)
    View Invite;
    @BindView(R.id.riv_logo)
    ImageView riv_logo;

    /**
     * Country in use for requests; set in initData and swapped for the picker's result, so it is
     * never null once initData has run.
     */
    private CountryBean.CountryAreaCodeBean mCountryCodeBean;
    /**
     * Assigned by setSendCode and cancelled in onDestroy so the countdown stops once the screen is
     * gone.
     */
    private CountDownTimerUtils mCountDownTimer;
    /**
     * Created in initLoadBefore; shown by every request path and dismissed only by onComplete,
     * setSendCodeError, onError or onCancel.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was sent, hence the null check before cancelling.
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Stops the background player so the video does not outlive the screen.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void initLoadBefore() {

        // Makes the status bar translucent with alpha 0 and offsets rl_root so content is not
        // drawn under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_root);
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        GlideAppUtil.loadImgResId(this, R.mipmap.ic_launcher,riv_logo,10);

        loadVideo();

        mPresenter = new LoginPresenter();

       // Builds the checkbox label from five pieces; the second and fourth get a ClickableSpan
       // that opens the agreement or policy page and draws in the app's main color with no
       // underline.
       SpanUtils.with(checkBox)
                .append("登录即表明同意")
                .append("用户协议")
                .setClickSpan(new ClickableSpan() {//设置点击字体的监听
                    @Override
                    public void onClick(View view) {
                        startWeb(URLConstans.AGREEMENT);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_app_main));
                        /**去除超链接的下划线**/
                        ds.setUnderlineText(false);

                    }
                })
                .append("和")
                .append("隐私政策")
                .setClickSpan(new ClickableSpan() {//设置点击字体的监听
                    @Override
                    public void onClick(View view) {
                        startWeb(URLConstans.POLICY);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_app_main));
                        /**去除超链接的下划线**/
                        ds.setUnderlineText(false);

                    }
                })
                .create();

        // A TextView's ClickableSpans only react to taps through a movement method, so without
        // this line neither link would open.
        checkBox.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // A transparent highlight hides the colored background a tapped link would otherwise show.
        checkBox.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    private void loadVideo(){

        // The source is a bare file name with an empty second argument; the media class given to
        // setUp decides how it is opened.
        JZDataSource jzDataSource = new JZDataSource("video_login_bg.mp4","");
        // Looping restarts the background video each time it ends.
        jzDataSource.looping =true;
        videoplayer.setUp(jzDataSource, 0, JZMediaSystemAssertFolder.class);

        videoplayer.startVideo();

    }

    @Override
    protected void initData() {
        // Default country, so requests work before the picker is ever opened; a code request with
        // no pick sends "86".
        mCountryCodeBean= new CountryBean.CountryAreaCodeBean();
        mCountryCodeBean.setCode("86");
        mCountryCodeBean.setCountry("中国");
        mCountryCodeBean.setLetter("A");
    }

    @OnClick({R.id.iv_qq, R.id.iv_wb, R.id.tv_code, R.id.iv_wx, R.id.tv_country_num, R.id.tv_login, R.id.tv_no_code, R.id.tv_bangzhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The check trims, so "   " counts as empty, but the request below sends the
                // untrimmed text.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                loadingDialog.show();
                // tvCode stays disabled until setSendCodeError re-enables it or the countdown from
                // setSendCode takes over, so one tap sends one request.
                tvCode.setEnabled(false);

                // Appending "" turns the code into a String whatever type getCode returns.
                mPresenter.getSendCode(etPhone.getText().toString(), mCountryCodeBean.getCode() + "");
                break;
            case R.id.tv_login:

                // Checks run phone, code, agreement; the first failure shows its toast and stops.
                // The invitation code may be left empty.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if(!checkBox.isChecked()){
                    ToastUtils.showShort("请勾选用户协议");
                    return;
                }

                loadingDialog.show();

                mPresenter.getLogin(etPhone.getText().toString(), etCode.getText().toString(), etInvitation.getText().toString(),mCountryCodeBean.getCode() + "");
                break;
            case R.id.tv_country_num:
                // The picker's answer comes back in onActivityResult under
                // RESULT_COUNTRY_AREA_CODE.
                Intent intent = new Intent(this, CountryAreaCodeActivity.class);
                startActivityForResult(intent, RESULT_COUNTRY_AREA_CODE);
                break;
            // Both ids fall through to the same invitation-code help page.
            case R.id.tv_no_code:
            case R.id.tv_bangzhu:
                //邀请码帮助中心
                startWeb(URLConstans.INVITATION_CODE);
                break;
            case R.id.iv_wx:
                // All three platform cases use one sequence: check that the client app is
                // installed, show the dialog, drop any stored account so a fresh authorization
                // happens, register a new listener, then call showUser(null), whose result reaches
                // MyPlatformActionListener.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (!wechat.isClientValid()) {
                    ToastUtils.showShort("请安装微信客户端");
                    return;
                }

                loadingDialog.show();

                wechat.removeAccount(true);
                wechat.SSOSetting(false);
                wechat.setPlatformActionListener(new MyPlatformActionListener());
                wechat.showUser(null);
                break;
            case R.id.iv_wb:
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (!weibo.isClientValid()) {
                    ToastUtils.showShort("请安装微博客户端");
                    return;
                }

                loadingDialog.show();

                weibo.removeAccount(true);
                weibo.SSOSetting(false);
                weibo.setPlatformActionListener(new MyPlatformActionListener());
                weibo.showUser(null);
                break;
            case R.id.iv_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (!qq.isClientValid()) {
                    ToastUtils.showShort("请安装QQ客户端");
                    return;
                }

                loadingDialog.show();

                qq.removeAccount(true);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(new MyPlatformActionListener());
                qq.showUser(null);
                break;
        }
    }

    @Override
    public void setLogin(LoginBean loginBean) {
        // The token arrives beside the user info, so it is copied into that object before it
        // becomes the app-wide App.mUserBean.
        loginBean.getInfo().setToken(loginBean.getToken());

        App.mUserBean = loginBean.getInfo();

        // is_bind_phone 0 opens UpdatePhoneActivity with TYPE 0 and keeps this screen; any other
        // value saves the user and leaves through setUserInfo.
        if (loginBean.getIs_bind_phone() == 0) {
            Intent intent = new Intent(this, UpdatePhoneActivity.class);
            intent.putExtra("TYPE", 0);
            startActivity(intent);
        } else {
            setUserInfo(loginBean);
        }
    }

    /**
     * 保存用户信息，用户是否为新用户跳转到引导页
     * @param loginBean
     */
    private void setUserInfo(LoginBean loginBean) {
        if(loginBean==null)return;

        // The info object, token included, is stored as JSON under "sp_user".
        SPUtils.getInstance().put("sp_user", JSON.toJSONString(loginBean.getInfo()));

        //新用户跳转到引导页
        if(loginBean.getIs_new()==1){
            startActivity(new Intent(LoginActivity.this, PerfectDataActivity.class));
        }else{
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        // Finishing removes the login screen, so going back from the next screen does not return
        // here.
        finish();
    }

    @Override
    public void setSendCode() {
        //开启倒计时
        mCountDownTimer = SystemUtil.sendCode(tvCode);
    }

    @Override
    public void setSendCodeError() {
        // Failure path: dismisses the dialog and re-enables tvCode so the user can ask again.
        loadingDialog.dismiss();
        tvCode.setEnabled(true);
    }

    @Override
    public void setUserInvite(UserInviteBean userInviteBean) {
        // When is_invite is 1 the invitation field is emptied, so the next login sends an empty
        // invitation code.
        if (userInviteBean.getIs_invite() == 1) {
            etInvitation.setText("");
        }
    }

    @Override
    public void onComplete() {
        // Called by the presenter when a request ends; the usual place the dialog goes away.
        loadingDialog.dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs the keyboard helper on every touch, then dispatches normally and returns the usual
        // result.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives the showUser result for whichever platform was tapped and turns the profile kept in
     * that platform's local store into a getOtherLogin request.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            String userId = plat.getDb().getUserId();
            String userGender = plat.getDb().getUserGender();
            String userIcon = plat.getDb().getUserIcon();
            String userName = plat.getDb().getUserName();
            // The whole result map is serialized to JSON and passed as the unionid argument.
            String unionid = JSON.toJSONString(res);

            // Only "m" maps to "1"; "f", an empty value or null all map to "2".
            String gender = !TextUtils.isEmpty(userGender) && userGender.equals("m") ? "1" : "2";
            // The platform name picks the type string "wechat", "qq" or "weibo"; a name matching
            // none of them sends no request.
            String platformNname = plat.getDb().getPlatformNname();
            if (platformNname.equals(Wechat.NAME)) {
                mPresenter.getOtherLogin(userId, userName, userIcon, gender, "wechat", unionid);
            } else if (platformNname.equals(QQ.NAME)) {
                mPresenter.getOtherLogin(userId, userName, userIcon, gender, "qq", unionid);
            } else if (platformNname.equals(SinaWeibo.NAME)) {
                mPresenter.getOtherLogin(userId, userName, userIcon, gender, "weibo", unionid);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Shows the error's message to the user, then dismisses the dialog.
            ToastUtils.showShort(throwable.getMessage());
            loadingDialog.dismiss();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            loadingDialog.dismiss();

        }
    }

    /**
     * The empty body makes the back key do nothing, so this screen is left only through a login
     * that reaches another screen.
     */
    @Override
    public void onBackPressed() {
        //登录页屏蔽返回键
    }

    @Override
    protected void onResume() {

        // Page tracking starts before super.onResume and ends in onPause, pairing each visit under
        // TdConstant.LOGIN.
        TCAgent.onPageStart(this, TdConstant.LOGIN);

        super.onResume();
        // Resumes the video that onPause paused.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {

        TCAgent.onPageEnd(this, TdConstant.LOGIN);

        // Pauses the background video before super.onPause.
        Jzvd.goOnPlayOnPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESULT_COUNTRY_AREA_CODE:
                // A cancelled pick keeps the previous country; on OK the bean is replaced and
                // shown with a plus sign, so code 1 shows "+1".
                if (resultCode == Activity.RESULT_OK) {
                    mCountryCodeBean = (CountryBean.CountryAreaCodeBean) data.getExtras().getSerializable(COUNTRY_CODE_BEAN);
                    tvCountryNum.setText("+" + mCountryCodeBean.getCode());
                }
                break;
            default:
        }
    }

}
