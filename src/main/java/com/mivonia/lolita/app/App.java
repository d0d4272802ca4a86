/*
 * Starts the Android application and holds process-wide state for the rest of the program. Loading
 * the class builds the join-point descriptor and installs default pull-to-refresh headers and
 * footers. onCreate is timed through onCreateAroundAdvice, which runs onCreateBody; only in the
 * main process does that set the singleton, configure HTTP and WebView, queue SDK setup on
 * ThreadPoolUtils, track activity lifecycles and start push for the detected ROM. Static fields
 * hold the logged-in user and an activity list used by the close and lookup helpers, and
 * mCurActivity lets the two dialog methods show on whatever screen is in front.
 */
package com.mivonia.lolita.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.InitBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.callback.EmptyCallbackBrandIntroduction;
import com.mivonia.lolita.mode.callback.ErrorCallback;
import com.mivonia.lolita.mode.callback.LoadingCallback;
import com.mivonia.lolita.ui.deeplike.MiddleActivity;
import com.mivonia.lolita.ui.dialog.ApplyJxDialog;
import com.mivonia.lolita.ui.dialog.TipsFirstLikeSkirtDialog;
import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.ThreadPoolUtils;
import com.mivonia.lolita.utils.aop.MethodTimeAspect;
import com.mivonia.lolita.utils.launchinit.launchutils.LogHelper;
import com.mivonia.lolita.utils.launchinit.launchutils.ProcessUtils;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.microquation.linkedme.android.LinkedME;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @describe app入口
 */
public class App extends Application
{
    /**
     * Built once in the static block by initJoinPoints; onCreate needs it non-null, so
     * initJoinPoints must stay the first statement of the static block.
     */
    private static JoinPoint.StaticPart  onCreateJoinPoint;
    /**
     * Read by closeAll, removeActivity, isActivityExist and closeMainAll; none of the lifecycle
     * callbacks here add to it.
     */
    public static List<Activity> activityList = new ArrayList();
    /**
     * Set in attachBaseContext, which runs before onCreate and in every process, unlike instance.
     */
    public static Context mContext;
    /**
     * Login state rests only on this being non-null; see isLogin and getLoginUserId.
     */
    public static UserBean mUserBean = null;
    public static InitBean mInitBean = null;
    /**
     * One of "huawei", "xiaomi", "oppo", "vivo" or "others", chosen by initPush.
     */
    private String mPhontType;
    /**
     * Local class names of activities created but not yet destroyed, kept by registerActivityLife.
     */
    private ArrayList<String> mActivityNameList;
    /**
     * Started-minus-stopped activity count that drives mAppIsShow.
     */
    private int mAppShowCount = 0;
    private boolean mAppIsShow;

    /**
     * Assigned only in the main process, so getInstance returns null in any other process.
     */
    private static App instance = null;
    /**
     * Written by the push-registration callback; the setters let other code overwrite it.
     */
    private boolean pushRegIsSuccess;
    private String pushRegisterID = "";


    static {
        // Runs before the refresh defaults so onCreateJoinPoint exists before any instance can
        // call onCreate.
        initJoinPoints();
        // Set at class load so every SmartRefreshLayout created later picks up these factories
        // without its own setup.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator()
        {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout)
            {
                // The primary color paints the header and white its foreground.
                layout.setPrimaryColorsId(com.mivonia.lolita.R.color.colorPrimary, android.R.color.white);
                return new MaterialHeader(context);
            }
        });

        // Footers follow content when loading ends, scroll in newly loaded rows, and can load more
        // even when the list does not fill the screen.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                layout.setEnableFooterFollowWhenLoadFinished(true);
                layout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
                layout.setEnableLoadMoreWhenContentNotFull(true);
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Builds a join point for this call and hands it to onCreateAroundAdvice, which does the real
     * work in onCreateBody and logs the elapsed time.
     */
    @Override
    public void onCreate()
    {
        JoinPoint makeJP = Factory.makeJP(onCreateJoinPoint, this, this);

        onCreateAroundAdvice(this, makeJP, MethodTimeAspect.aspectOf(), (ProceedingJoinPoint) makeJP);

    }

    public static App getInstance()
    {
        return instance;
    }

    /**
     * Sizes a pool between 2 and 4: eight cores give min(7, 4) = 4, two cores give max(2, min(1,
     * 4)) = 2.
     */
    private final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private CountDownLatch mCountDownLatch = new CountDownLatch(1);

    /**
     * super.onCreate must run first; the rest is skipped outside the main process, so helper
     * processes get no SDKs, push or lifecycle tracking.
     */
    private void onCreateBody(JoinPoint joinPoint)
    {
        super.onCreate();
        //只在主进程中初始化
        if (ProcessUtils.isMainProcess(this)) {
            LogHelper.i("aop_time", "1");
            // Must be set before init, because the queued runnables read the static instance
            // rather than this.
            instance = this;
            init();
            registerActivityLife();
            initPush();
        }

    }

    private void init()
    {
        // HTTP and WebView setup run inline, and the eight numbered tasks below are only submitted
        // to ThreadPoolUtils, so no SDK they set up should be assumed ready when onCreate returns;
        // the Jzvd flag at the end is also set inline.
        initNetInfo();
        initWebView();
        //第一
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //加载提示界面信息
                initLoadingSir();
            }
        });
        //第二
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                ZXingLibrary.initDisplayOpinion(instance);
            }
        });
        //第三
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //1.统计分析 appId渠道
                TCAgent.LOG_ON = true;
                // Attributes analytics to the channel from ChannelUtil, so the same channel value
                // goes to each analytics SDK below.
                TCAgent.init(instance, "YOUR_TALKINGDATA_APP_ID", ChannelUtil.getChannel(instance));
                TCAgent.setReportUncaughtExceptions(true);
            }
        });

        //第四
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //2.U-MENG 统计分析 appd-id -- 渠道
                UMConfigure.setLogEnabled(false);
                UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(instance), UMConfigure.DEVICE_TYPE_PHONE, "");
            }
        });

        //第五
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //3.U-MENG -- 页面统计
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                MobSDK.init(instance);

            }
        });

        //第六
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //4.JPUSH
                JPushInterface.setDebugMode(false);
                JPushInterface.init(instance);
            }
        });
        //第七
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //5.深度链接
                LinkedME.getInstance(instance, "YOUR_LINKEDME_APP_KEY");
                LinkedME.getInstance().setImmediate(false);
                LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());
            }
        });
        //第八
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //6.初始化百川
                initBaiChuan();
            }
        });

        //7.视频播放全局设置
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;

    }

    /**
     * From Android P on, WebView data cannot be shared between processes, so any process not named
     * like the package gets its own data-directory suffix.
     */
    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!"com.mivonia.lolita".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Scans running processes for one whose pid matches this one; returns null for a null context
     * or when none matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    /**
     * Picks one push provider by ROM check order; Huawei only records the type, and unmatched ROMs
     * get "others" and no push setup.
     */
    private void initPush()
    {
        if (RomUtils.isHuawei())
        {
            mPhontType = "huawei";
            System.out.println("");
        } else if (RomUtils.isXiaomi())
        {
            mPhontType = "xiaomi";
            //初始化推送
            initXiaoMiPush();
        } else if (RomUtils.isOppo())
        {
            mPhontType = "oppo";
            //初始化推送
            initOppoPush();
        } else if (RomUtils.isVivo())
        {
            mPhontType = "vivo";
            //初始化推送
            initVivoPush();
        } else
        {
            mPhontType = "others";
        }
    }

    /**
     * initialize must come before turnOnPush on the same client; the alliance registration
     * follows.
     */
    private void initVivoPush()
    {
        PushClient.getInstance(getApplicationContext()).initialize();
        PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                if (state != 0) {
                    //打开失败
                    Log.i("push", "onStateChanged: ");
                } else {
                    //打开成功
                    Log.i("push", "onStateChanged: ");
                }
            }
        });
        initPushAlliance();
    }

    /**
     * Both callbacks treat return code 0 as success and only log; the registered token goes only
     * to the log and is not stored.
     */
    private void initPushAlliance()
    {
        VUpsManager.getInstance().turnOnPush(this, new UPSTurnCallback() { //UPSTurnCallback：UPS推送turn状态回调
            @Override
            public void onResult(CodeResult codeResult) {
                if (codeResult.getReturnCode() == 0) {
                    Log.d("PUSH", "初始化成功");
                } else {
                    Log.d("PUSH", "初始化失败");
                }
            }
        });

        // The token is requested right after turnOnPush, without waiting for its result callback.
        VUpsManager.getInstance().registerToken(this, "YOUR_VIVO_APP_ID", "YOUR_VIVO_APP_KEY", "YOUR_VIVO_APP_SECRET", new UPSRegisterCallback() {
            @Override
            public void onResult(TokenResult tokenResult) {
                if (tokenResult.getReturnCode() ==  0) {
                    Log.d("PUSH", "注册成功 regID = " + tokenResult.getToken());
                } else {
                    Log.d("PUSH", "注册失败");
                }
            }
        });
    }

    /**
     * mPushOppoCallback is an instance field initializer, so it already exists when onCreate
     * reaches this method.
     */
    private void initOppoPush()
    {
        HeytapPushManager.init(this, true);
        HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mPushOppoCallback);
    }

    /**
     * Only onRegister acts; the other callbacks are left empty.
     */
    private ICallBackResultService mPushOppoCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int responseCode, String registerId)
        {
            // Response code 0 stores the registration ID and marks success; anything else calls
            // getRegister and marks failure.
            if (responseCode == 0)
            {
                pushRegIsSuccess = true;
                pushRegisterID = registerId;
            } else
                {
                HeytapPushManager.getRegister();
                pushRegIsSuccess = false;
            }

        }

        @Override
        public void onUnRegister(int responseCode)
        {


        }

        @Override
        public void onSetPushTime(int responseCode, String pushTime)
        {

        }

        @Override
        public void onGetPushStatus(int responseCode, int status)
        {

        }

        @Override
        public void onGetNotificationStatus(int responseCode, int status)
        {

        }

    };

    /**
     * Registration is gated by shouldInit, but the logger is installed in either case and sends
     * SDK messages to Log.d under "push_xiaomi".
     */
    private void initXiaoMiPush()
    {
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        }
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("push_xiaomi", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("push_xiaomi", content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    /**
     * True only when a running process has this pid and carries the manifest's main process name.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the name list and keeps mCurActivity and the visibility count current from lifecycle
     * events.
     */
    private void registerActivityLife()
    {
        mActivityNameList = new ArrayList<>();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
            {
                // Duplicates are kept: two live instances of one activity give two entries, and
                // each destroy removes one.
                mActivityNameList.add(activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity)
            {
                if (activity instanceof FragmentActivity)
                {
                    // Kept until another FragmentActivity starts or resumes; plain Activity
                    // instances never replace it.
                    mCurActivity = (FragmentActivity) activity;
                }

                // When A opens B, B starts (count 2) before A stops (count 1), so the app stays
                // shown across the switch.
                mAppShowCount++;
                if ( mAppShowCount > 0) {
                    mAppIsShow = true;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity)
            {
                if (activity instanceof FragmentActivity)
                {
                    mCurActivity = (FragmentActivity) activity;
                }


                // mAppShowCount is incremented on start and decremented on stop, so it counts
                // started-minus-stopped activities. mAppIsShow is true from the first start until
                // the count falls back to exactly 0.
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity)
            {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity)
            {
                // Leaving the only visible activity takes the count from 1 to 0 and marks the app
                // hidden.
                mAppShowCount--;
                if ( mAppShowCount == 0) {
                    mAppIsShow = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
            {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity)
            {
                mActivityNameList.remove(activity.getLocalClassName());
            }


        });
    }


    /**
     * Initialises asynchronously; the result is only logged, so failure does not stop startup.
     */
    private void initBaiChuan()
    {
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback()
        {
            @Override
            public void onSuccess()
            {
                Log.i("baichuan", "onSuccess: 初始化");
            }

            @Override
            public void onFailure(int code, String msg)
            {
                Log.i("baichuan", "code=" + code + "onFailure: 百川初始化" + msg);
            }
        });
    }

    /**
     * Builds a three-item capsule menu, each item a label plus the action id the SDK passes back,
     * then initialises the mini-program SDK and logs whether it succeeded.
     */
    private void initUniAp()
    {
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        MenuActionSheetItem item2 = new MenuActionSheetItem("获取当前页面url", "hqdqym");
        MenuActionSheetItem item3 = new MenuActionSheetItem("跳转到宿主原生测试页面", "gotoTestPage");
        List<MenuActionSheetItem> sheetItems = new ArrayList();
        sheetItems.add(item);
        sheetItems.add(item2);
        sheetItems.add(item3);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(sheetItems)
                .build();
        //初始化 SDK
        DCUniMPSDK.getInstance().initialize(this, config,
                new DCUniMPSDK.IDCUNIMPPreInitCallback() {
                    @Override
                    public void onInitFinished(boolean success) {
                        Log.i("unimp", "onInitFinished----" + success);

                    }
                });
    }

    /**
     * LoadingCallback is the default, so a registered view shows loading until another callback is
     * chosen.
     */
    private void initLoadingSir()
    {
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptyCallbackBrandIntroduction())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();

    }


    /**
     * All three timeouts are 60 s; OkGo gets no cache and two retries, and body logging is
     * attached only in debuggable builds.
     */
    private void initNetInfo()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //默认超时
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OKGO-");
        // BODY level logs full request and response bodies for every OkGo call in debuggable builds.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }

        // init(this) ties OkGo to the application context before the custom client is installed.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(2);
    }

    /**
     * 判断App是否登陆
     */
    public static boolean isLogin()
    {
        // Depends only on mUserBean, so clearing that field is what logs the user out here.
        if (mUserBean == null) return false;
        return true;
    }

    // not getUserId(): a static method of that name would clash with the hidden Context.getUserId()
    public static int getLoginUserId()
    {
        // Returns 0 when nobody is logged in, otherwise the member id cast to int.
        if (mUserBean == null) return 0;
        return (int) mUserBean.getMember_id();
    }

    public String getmPhontType()
    {
        return mPhontType;
    }

    public void setmPhontType(String mPhontType)
    {
        this.mPhontType = mPhontType;
    }

    public boolean isPushRegIsSuccess()
    {
        return pushRegIsSuccess;
    }

    public void setPushRegIsSuccess(boolean pushRegIsSuccess)
    {
        this.pushRegIsSuccess = pushRegIsSuccess;
    }

    public String getPushRegisterID()
    {
        return pushRegisterID;
    }

    public void setPushRegisterID(String pushRegisterID)
    {
        this.pushRegisterID = pushRegisterID;
    }

    public ArrayList<String> getmActivityNameList()
    {
        return mActivityNameList;
    }


    //关闭所有activity
    public static void closeAll()
    {
        // Finishes every listed activity and then kills this process, so no code after a call to
        // closeAll runs.
        for (Activity activity : activityList)
        {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 根据className关闭Activity
    public static void removeActivity(Class activityCls)
    {
        // Matches the exact class only, so subclasses are kept; after a removal i is stepped back
        // so the element shifted into slot i is checked too, e.g. [A,B,B,C] minus B leaves [A,C].
        for (int i = 0; i < activityList.size(); i++)
        {
            //判断
            if (activityList.get(i).getClass() == activityCls)
            {
                Activity activity = activityList.remove(i);
                activity.finish();
                i--;
            }
        }
    }

    // 根据className判断Activity是否存在
    public static boolean isActivityExist(Class activityCls)
    {
        // Exact class match, as in removeActivity.
        for (int i = 0; i < activityList.size(); i++)
        {
            //判断
            if (activityList.get(i).getClass() == activityCls)
            {
                return true;
            }
        }
        return false;
    }

    // 关闭除指定class外的所有Activity
    public static void closeMainAll(Class<?> cls)
    {
        // Finishes the others but leaves them all in activityList.
        for (Activity activity : activityList)
        {
            if (!activity.getClass().equals(cls))
            {
                activity.finish();
            }
        }
    }

    public boolean ismAppIsShow()
    {
        return mAppIsShow;
    }

    /**
     * Earliest hook with a context, so mContext is usable before onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        mContext = base;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 切面：统计onCreate耗时
     */
    private static final void  onCreateAroundAdvice(App target, JoinPoint itJoinPoint, MethodTimeAspect timeAspect, ProceedingJoinPoint joinPoint)
    {
        // Keys the log line by the join point's short signature; 1000 ms at start and 1250 ms at
        // end log a cost of 250.
        String key = joinPoint.getSignature().toShortString();
        long beginTime = System.currentTimeMillis();

        // The timed body; everything onCreate does happens inside this call.
        target.onCreateBody(joinPoint);

        long costTime = System.currentTimeMillis() - beginTime;
        LogHelper.i(timeAspect.TAG, key + " 花费 " + costTime + " 毫秒");
    }

    /**
     * Describes the execution of the public void onCreate of App, used to build each per-call join
     * point.
     */
    private static void initJoinPoints()
    {
        Factory factory = new Factory("App.java", App.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.mivonia.lolita.app.App", "", "", "", "void"), 127);
    }

    /**
     * Shared target for showTipsDialog and showPostPicDialog; null until the first
     * FragmentActivity starts.
     */
    private FragmentActivity mCurActivity;
    public FragmentActivity getmCurActivity()
    {
        return mCurActivity;
    }

    //第一次点赞 显示穿品味乐提示弹窗
    public void showTipsDialog() {
        // Does nothing without a front activity or a logged-in user.
        if (mCurActivity != null) {
            if (!isLogin()) {
                return;
            }
            // One key for the whole install: the first call finds 0, stores the member id (say
            // 1024) and shows the dialog; later calls read 1024 and skip, whoever is logged in.
            long spTime = SPUtils.getInstance().getLong("sp_first_like_skirt", 0l);
            if (spTime == 0) {
                SPUtils.getInstance().put("sp_first_like_skirt", App.mUserBean.getMember_id());
                TipsFirstLikeSkirtDialog.newInstance().show(mCurActivity.getSupportFragmentManager(), "");
            }
        }
    }

    //弹出申请精选图片窗口
    public void showPostPicDialog(PostUploadProgressBean bean) {
        // Reads nickname, avatar and auth fields from mUserBean, so it expects a logged-in user;
        // type is always 0.
        ApplyChoicenessBean bean2 = new ApplyChoicenessBean();
        bean2.setType(0);
        bean2.setPostId(bean.getPostId());
        bean2.setName(mUserBean.getMember_nickname());
        bean2.setDesc(bean.getContent());
        bean2.setHead(mUserBean.getMember_avatar());
        bean2.setMember_auth(mUserBean.getMember_auth());
        bean2.setAuth_image(mUserBean.getAuth_image());
        bean2.setAuth_desc(mUserBean.getAuth_desc());
        // Only the first selected item is used; with a null or empty list no image or size is set.
        if (bean.getSelectList() != null && !bean.getSelectList().isEmpty()) {
            if (bean.getSelectList().get(0).isCompressed()){
                bean2.setImgUrl(bean.getSelectList().get(0).getCompressPath());
            } else if (bean.getSelectList().get(0).getPath().contains("content://")){
                // A content URI is turned into a file path; if that gives null, the raw URI string
                // is kept.
                File file = UriUtils.uri2File(Uri.parse(bean.getSelectList().get(0).getPath()));
                bean2.setImgUrl(file != null ? file.getAbsolutePath() : bean.getSelectList().get(0).getPath());
            } else{
                bean2.setImgUrl(bean.getSelectList().get(0).getPath());
            }
            // A missing size falls back to 640 per side, e.g. width 0 and height 960 give 640x960.
            if (bean.getSelectList().get(0).getWidth() == 0) {
                bean2.setWidth(640);
            } else {
                bean2.setWidth(bean.getSelectList().get(0).getWidth());
            }
            if (bean.getSelectList().get(0).getHeight() == 0) {
                bean2.setHeight(640);
            } else {
                bean2.setHeight(bean.getSelectList().get(0).getHeight());
            }
        }
        bean2.setUrl(bean.getShareUrl());
        ApplyJxDialog dialog = new ApplyJxDialog(mCurActivity, bean2);
        // Confirming posts the tab-switch and refresh events before dismissing the dialog.
        dialog.setDialogApplyJxListener(() -> {
            //切换到发帖记录
            EventBusUtil.post(new String[]{"主页tab选中", "1"});
            //刷新帖子
            EventBusUtil.post(new String[]{"发帖"});
            dialog.dismiss();
        });
        dialog.show();
    }

}
