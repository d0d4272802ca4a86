/*
 * Shows the settings screen and sends every row tap through one onClick switch. Identity and about
 * rows open web pages, account safety requires login, and the watermark row flips a stored boolean
 * through a one-item action sheet. The version row asks the server, and logout removes push
 * registration, user state and pending requests before it opens login. The watermark label array
 * and the on/off text are kept in step with the stored preference. mFromType comes from the
 * launching intent, and backActivity uses it to decide whether leaving returns to MainActivity or
 * just finishes; the title back button and the hardware back key both go through backActivity.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.VersionBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.db.DaoDbHelper;
import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.UpdateApkUtil;
import com.mivonia.lolita.utils.WeakReferenceHandlerUtils;
import com.lzy.okgo.OkGo;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class SettingActivity extends BaseActivtiy {
    /**
     * A caller puts this value under BUNDLE_FROM_TYPE when it opens this screen from the order
     * list; backActivity compares mFromType with it.
     */
    public static final int FROM_TYPE_ORDER_LIST = 10;
    public static final String BUNDLE_FROM_TYPE = "bundle_from_type";
    public static final String USERBEAN = "userBean";
    private int mFromType;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_brand_manager)
    TextView tvBrandManager;
    @BindView(R.id.view_brand_manager)
    View viewBrandManager;
    /**
     * Holds the only action-sheet label. It is rewritten in place after each choice, so the next
     * sheet offers the opposite action.
     */
    private String[] stringItems = new String[1];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("更多设置");
    }

    @Override
    protected void initView() {
        // The preference defaults to true, so with nothing stored the watermark counts as on: the
        // label reads "关闭水印" (turn off) and the state text reads "开".
        if (SPUtils.getInstance().getBoolean(Constant.SP_SY_STATE,true)){
            stringItems[0] = "关闭水印";
            tvState.setText("开");
        }else {
            stringItems[0] = "开启水印";
            tvState.setText("关");
        }

        // This code only ever makes the brand-manager row and viewBrandManager visible, and it
        // never hides them. That happens only when the user is logged in, the init bean is loaded
        // and is_seller is 1.
        if (App.isLogin() && App.mInitBean != null && App.mInitBean.getIs_seller() == 1) {
            tvBrandManager.setVisibility(View.VISIBLE);
            viewBrandManager.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        // A missing extra gives 0, which is not FROM_TYPE_ORDER_LIST, so backActivity just
        // finishes.
        mFromType = intent.getIntExtra(BUNDLE_FROM_TYPE, 0);
    }

    @Override
    protected void initData() {
        initUniapp();
        WeakReferenceHandlerUtils handlerUtils = new WeakReferenceHandlerUtils(this);
        // The listener acts only on what == 1 and casts obj to String, so a message sent with what
        // 1 must carry a String or the cast throws.
        handlerUtils.setListener(new WeakReferenceHandlerUtils.HandleMessageListener() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1){
                    String msg1 = (String) msg.obj;
                }
            }
        });
        handlerUtils.sendMsg(1,"test");
    }

    @OnClick({R.id.title_back, R.id.tv_sfrz, R.id.tv_zhaq, R.id.rl_sy, R.id.tv_yjfk, R.id.tv_gywm, R.id.tv_jcgx, R.id.tv_quit_login, R.id.tv_wdes, R.id.tv_brand_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                backActivity();
                break;
            case R.id.tv_sfrz:
                startWeb(URLConstans.COMMUNITYVIP);
                break;
            case R.id.tv_zhaq:
                // Without a login, the login screen opens instead and the switch returns early.
                if (!App.isLogin()){
                    startLogin();
                    return;
                }
                startActivity(new Intent(SettingActivity.this, AccountSafetyActivity.class));
                break;
            case R.id.rl_sy:
                ActionSheetDialog dialog = new ActionSheetDialog(SettingActivity.this, stringItems,null);
                dialog.isTitleShow(false).show();
                // The list has one item, so position is always 0, and the listener branches on the
                // label text. For example, with the watermark on it stores false, shows "关" and
                // changes the label to "开启水印" for the next sheet.
                dialog.setOnOperItemClickL((parent, view1, position, id) -> {
                    if (stringItems[position].equals("关闭水印")){
                        tvState.setText("关");
                        SPUtils.getInstance().put(Constant.SP_SY_STATE,false);
                        stringItems[0] = "开启水印";
                    }else {
                        SPUtils.getInstance().put(Constant.SP_SY_STATE,true);
                        tvState.setText("开");
                        stringItems[0] = "关闭水印";
                    }
                    dialog.dismiss();
                });
                break;
            case R.id.tv_yjfk:
                startActivity(new Intent(SettingActivity.this, IdeaActivity.class));
                break;
            case R.id.tv_gywm:
                startWeb(URLConstans.ABOUTUS);
                break;
            case R.id.tv_jcgx:
                getCheckVersion();
                break;
            case R.id.tv_quit_login:
                //退出登录
                loginOut();
                break;
            case R.id.tv_wdes:
                //我的二手
                startActivity(new Intent(SettingActivity.this, UsedMyActivity.class));
                break;
            default:
                break;
        }
    }

    private void loginOut() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .content("确定退出登录吗？")
                .widthScale(0.7f)
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .btnText("取消", "确定")
                .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                .show();
        // The first button only dismisses the dialog; the second one performs the logout.
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
        }, () -> {
            dialog.dismiss();
            // Push unregistration runs first, while App.mUserBean is still set, so the user id it
            // reads for the alias is taken before the user state is cleared.
            pushUnRegistered();
            App.mUserBean = null;
            SPUtils.getInstance().remove("sp_user");
            App.removeActivity(MainActivity.class);
            DaoDbHelper.getInstance().removeHelper();
            // Pending OkGo requests are cancelled before the login screen opens, so requests from
            // the old session stop.
            OkGo.getInstance().cancelAll();
            startLogin();
            finish();
        });
    }
    /**
     * Deletes the push alias keyed by the login user id and the tag set that holds the phone type,
     * with 1000 as the request sequence number. On vivo devices the same id is also unbound from
     * vivo push, and that callback only logs its state code.
     */
    private void pushUnRegistered(){
        JPushInterface.deleteAlias(this,App.getLoginUserId());
        Set<String> tags = new HashSet<>();
        tags.add(App.getInstance().getmPhontType());
        JPushInterface.deleteTags(this,1000,tags);


        if (RomUtils.isVivo()){
            PushClient.getInstance(getApplicationContext()).unBindAlias("" + App.getLoginUserId(), new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    Log.i("push", "onStateChanged: " + i);

                }
            });
        }
        if (RomUtils.isXiaomi()) {
            //TODO 小米推送查阅
        } else if (RomUtils.isOppo()) {
            //TODO OPPO推送查阅
        } else if (RomUtils.isHuawei()) {
            //TODO 华为推送查阅
        }
    }

    private void initUniapp() {
    }

    /**
     * Launches the mini app only if it is installed. It passes a JSON object with the device id,
     * version, device type, channel and current time in whole seconds (for example, 123456789 ms
     * becomes "123456"), and it adds the token and uid only when the user is logged in. Any
     * exception while building or launching is caught and logged.
     */
    private void startUniApp() {
        if (DCUniMPSDK.getInstance().isExistsApp("__UNI__XXXXXXX")) {
            try {
                JSONObject object = new JSONObject();
                if (App.isLogin()) {
                    object.put("token", App.mUserBean.getToken());
                    object.put("uid", App.getLoginUserId() + "");
                }
                object.put("device_id", Constant.MIMEI);
                object.put("version", AppUtils.getAppVersionName());
                object.put("device_type", "android");
                object.put("channel_system", ChannelUtil.getChannel(App.mContext));
                object.put("time", System.currentTimeMillis() / 1000 + "");
                DCUniMPSDK.getInstance().startApp(SettingActivity.this, "__UNI__XXXXXXX", object);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("uniapp", "startUniApp: " + e);
            }
        } else {
            //不存在，不可启动uniapp，
            Log.i("uniapp", "startUniApp: uniapp不存在");
        }
    }

    private void getCheckVersion() {
        // The base activity's bindToLife() is composed in before subscribing. onNext hands the
        // result to UpdateApkUtil only when the code equals Constant.CODE_SUC, but it shows the
        // server message as a toast in either case.
        ServerApi.getVersionCheck()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<VersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<VersionBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            VersionBean bean = response.getResult();
                            UpdateApkUtil.initMustUpdateApp(SettingActivity.this, bean);
                        }
                        ToastUtils.showShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key goes through backActivity; the event is still
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backActivity(){
        // When the screen was opened from the order list, MainActivity is started and a String[]
        // event whose second element is "0" is posted before finishing, so subscribers must accept
        // a String array.
        if (mFromType == FROM_TYPE_ORDER_LIST) {//从订单列表页面过来
            startActivity(new Intent(SettingActivity.this, MainActivity.class));
            EventBusUtil.post(new String[]{"主页tab选中_new", "0"});
            finish();
        }else {
            finish();
        }
    }

}
