/*
 * Runs the launch screen: it restores cached init data, the cached user and a device id from
 * SharedPreferences into static fields, checks the two storage permissions, and then either shows
 * a timed ad image or moves on to the main or login screen. If permissions are missing, initView
 * requests them, and navigation waits for a grant or for a return from the settings screen.
 * initData fetches fresh init data in parallel and saves it, but only starts navigation when no
 * cached copy existed. The ad image load, a 2-second fallback on mHandler and a 5-second countdown
 * compete, and whichever fires first reaches startMain, which finishes the activity.
 */
package com.mivonia.lolita.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.InitBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.UniAppBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.CountDownTimerUtils;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.utils.launchinit.launchutils.LogHelper;
import com.noober.background.view.BLTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivtiy {

    /**
     * Request code for the app-settings screen, matched in onActivityResult to recheck
     * permissions.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    /**
     * Built lazily by noPermissionDialog and reused on later denials.
     */
    private MaterialDialog dialog;

    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;

    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;

    @BindView(R.id.tv_ad_skip)
    BLTextView tvAdSkip;

    private CountDownTimerUtils mCountDownTimer;//广告时间计数器

    /**
     * Every permission check here asks for both entries together, so granting only one counts as
     * missing.
     */
    private String[] perStr = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLoadBefore() {

        // A relaunch that only brings an existing task forward must not run the splash again.
        // initView and initData repeat this check because returning here only leaves this method.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        //缓存赋值
        String sp_init = SPUtils.getInstance().getString("sp_init", null);
        // A missing cache leaves App.mInitBean null, so initView shows nothing and waits for the
        // network response to navigate.
        if (!TextUtils.isEmpty(sp_init)) {
            App.mInitBean = JSON.parseObject(sp_init, InitBean.class);
        }

        //用户登录缓存信息
        String sp_user = SPUtils.getInstance().getString("sp_user", null);
        if (!TextUtils.isEmpty(sp_user)) {
            App.mUserBean = JSON.parseObject(sp_user, UserBean.class);
        }

        //uuid
        String sp_uuid = SPUtils.getInstance().getString("sp_uuid", "");
        // A missing stored id is replaced by a fresh random UUID, which is saved in its place.
        if (!TextUtils.isEmpty(sp_uuid)) {
            // Reads the key a second time without a default; it is known to be non-empty here.
            Constant.MIMEI = SPUtils.getInstance().getString("sp_uuid");
        } else {
            Constant.MIMEI = UUID.randomUUID().toString();
            SPUtils.getInstance().put("sp_uuid", Constant.MIMEI);
        }


        // Lets the layout draw behind the status bar so the ad image can fill the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (XXPermissions.isHasPermission(this, perStr)) {
            // With no init data, neither the ad nor startMain runs here; the onNext handler in
            // initData starts navigation once the server answers.
            if (App.mInitBean != null) {
                InitBean.InitImgBean mInitImgBean = App.mInitBean.getInit_img();
                // The ad is shown only if the image has a non-zero id and a non-empty URL;
                // otherwise it goes straight on.
                if (mInitImgBean != null && mInitImgBean.getId() != 0 && !TextUtils.isEmpty(mInitImgBean.getAndroid_img())) {
                    // Decodes at full screen size so the bitmap matches the full-screen view.
                    GlideApp.with(this).asBitmap().load(mInitImgBean.getAndroid_img())
                            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                            .addListener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    LogHelper.i("");
                                    // A failed load leaves the image hidden, so the 2-second
                                    // fallback below is what moves on.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Once the image is ready, the countdown in initAd decides
                                    // when to leave, so the fallback is cancelled. Nulling the
                                    // field also stops the fallback from being posted at all if
                                    // the image arrives before that point.
                                    if (mHandler != null) {
                                        mHandler.removeCallbacksAndMessages(null);
                                        mHandler = null;
                                    }
                                    initAd();
                                    return false;
                                }
                            }).into(ivAdImg);
                    if (mHandler != null){
                        // Fallback if the image is slow. For example, if the image needs 3 s, at
                        // 2000 ms the view is still not visible, startMain runs and the activity
                        // finishes without the ad.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The view only becomes visible once initAd has run. This check
                                // keeps the fallback from cutting a shown ad short.
                                if (ivAdImg.getVisibility() != View.VISIBLE){
                                    startMain();
                                }
                            }
                        }, 2000);
                    }
                } else {
                    startMain();
                }
            }
        } else {
            initPermissions();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ServerApi.getInit().subscribe(new Observer<HttpResponse<InitBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<InitBean> httpResponse) {
                // Non-success codes do nothing: no toast and no finish. If there is no cache, the
                // screen just stays.
                if (httpResponse.getCode() == Constant.CODE_SUC) {
                    InitBean mInitBean = httpResponse.getResult();
                    if (App.mUserBean != null) {
                        // Copies the posting role from the fresh init data into the cached user
                        // and saves it again, so the stored user stays in step.
                        App.mUserBean.setSend_post_role(mInitBean.getSend_post_role());
                        //用户登录缓存信息
                        SPUtils.getInstance().put("sp_user", JSON.toJSONString(App.mUserBean));
                    }
                    SPUtils.getInstance().put("sp_init", JSON.toJSONString(mInitBean));
                    // Both branches store the response. Only an empty cache triggers navigation,
                    // because with a cache initView has already chosen the ad or startMain.
                    if (App.mInitBean != null) {
                        App.mInitBean = mInitBean;
                    } else {
                        App.mInitBean = mInitBean;
                        startMain();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("网络异常！请检查您的网络");
                // Without cached init data startMain can never go on, and back is blocked here.
                if (App.mInitBean == null) {
                    finish();
                }
            }

            @Override
            public void onComplete() {
                Log.i("TAG", "onComplete: ");
            }
        });
    }

    @OnClick({R.id.iv_ad_img, R.id.tv_ad_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_img:
                // Disabled at once so a second tap can't start the target twice.
                ivAdImg.setEnabled(false);
                //广告点击次数
                TCAgent.onEvent(this, "开屏_" + App.mInitBean.getInit_img().getId() + "_" + App.mInitBean.getInit_img().getTitle(), "广告点击跳过次数");
                // The alert is a JSON push payload. A web_h5 target opens login and then the page
                // without any login check. Other targets need a logged-in user, otherwise only
                // login opens. A parse or type error falls back to startMain. With an empty alert,
                // the activity only finishes.
                if (!TextUtils.isEmpty(App.mInitBean.getInit_img().getAlert())) {
                    PushBean mPushBean;
                    try {
                        mPushBean = JSON.parseObject(App.mInitBean.getInit_img().getAlert(), PushBean.class);
                        if (mPushBean.getType().equals("web_h5")) {
                            startLogin();
                            IntentSkipUtil.startSkipIntent(SplashActivity.this, mPushBean, new Intent());
                        } else {
                            if (App.isLogin()) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                IntentSkipUtil.startSkipIntent(SplashActivity.this, mPushBean, new Intent());
                            } else {
                                startLogin();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        startMain();
                    }
                }
                finish();
                break;
            case R.id.tv_ad_skip:
                //广告点击次数
                tvAdSkip.setEnabled(false);
                TCAgent.onEvent(this, "开屏_" + App.mInitBean.getInit_img().getId() + "_" + App.mInitBean.getInit_img().getTitle(), "广告点击次数");
                startMain();
                break;
        }
    }


    /**
     * Does nothing unless both permissions are held and init data exists, so callers may reach it
     * from the fallback, countdown, skip, permission grant or network response. Only a passing
     * call finishes the activity.
     */
    private void startMain() {
        if (XXPermissions.isHasPermission(this, perStr) && App.mInitBean != null) {
            if (App.isLogin()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startLogin();
            }
            finish();
        }
    }

    private void initPermissions() {
        XXPermissions.with(this)
                .permission(perStr)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant does nothing here; the denied part arrives through
                        // noPermission.
                        if (all) {
                            startMain();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        noPermissionDialog();
                    }
                });
    }

    private void noPermissionDialog() {
        // Built once, but the button listeners are set again on each show.
        if (dialog == null) {
            dialog = new MaterialDialog(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("为保证软件的正常使用,请您打开本app所需权限")
                    .btnText("退出", "去打开");
        }
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Opens this app's system details page; the return lands in onActivityResult with
                // REQUEST_PERMISSIONS.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_PERMISSIONS);
            }
        });
        dialog.show();
    }

    /**
     * Created with the activity on the main thread; set to null once the ad is ready and again in
     * onDestroy.
     */
    Handler mHandler = new Handler();


    /*初始化ad*/
    private void initAd() {
        //第一步添加要显示的view，到屏幕上

        ivAdImg.setVisibility(View.VISIBLE);
        tvAdSkip.setVisibility(View.VISIBLE);
        //广告显示次数
        TCAgent.onEvent(SplashActivity.this, "开屏_" + App.mInitBean.getInit_img().getId() + "_" + App.mInitBean.getInit_img().getTitle(), "广告显示次数");
        // The timer object is kept and reconfigured each time: 5000 ms total at 1000 ms ticks. For
        // example, a tick at 4999 ms shows "4s｜跳过" because of integer division.
        if (mCountDownTimer == null) {
            mCountDownTimer = CountDownTimerUtils.getCountDownTimer();
        }
        mCountDownTimer.setCountDownInterval(1000);//设置间隔
        mCountDownTimer.setMillisInFuture(5000);//设置总时间
        //设置tick
        mCountDownTimer.setTickDelegate(millisUntilFinished -> tvAdSkip.setText((millisUntilFinished / 1000) + "s｜跳过"));
        //设置完成的监听
        mCountDownTimer.setFinishDelegate(() -> {
            // 跳转
            tvAdSkip.setEnabled(false);
            startMain();

        });
        //开始吧。
        mCountDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSIONS) {
            // If permissions are still missing after the settings screen, the dialog stays open
            // and nothing else happens.
            if (XXPermissions.isHasPermission(this, perStr)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startMain();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Clears the pending fallback so it can't call startMain after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //启动页屏蔽返回键
    }

    /**
     * 通过EventBus发送uniapp地址
     */
    private void downloadUniapp (String uniapp_url) {
        UniAppBean bean = new UniAppBean();
        bean.setUniAppUrl(uniapp_url);
        // Sent as a sticky event so a subscriber that registers later still receives the last URL.
        EventBus.getDefault().postSticky(bean);
    }
}
