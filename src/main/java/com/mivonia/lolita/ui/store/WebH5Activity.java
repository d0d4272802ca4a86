/*
 * Hosts a web page in a JavaScript-bridge WebView and turns the page's messages into native
 * actions. Intent extras are read in initLoadBefore to set the URL, the title, pull-to-refresh and
 * whether the title bar shows; initView then attaches a progress bar and chrome client and loads
 * the URL. Each "ToApp" message is parsed into a StoreWebBean and dispatched by type and route: it
 * can open screens, start payments, set the title, store or show share data, or close other
 * instances of this page. The latest bridge callback is kept so that payment outcomes and login
 * info can be sent back to the page. Alipay results reach the main thread through mHandler, and
 * WeChat results arrive as EventBus string events.
 */
package com.mivonia.lolita.ui.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gzsll.jsbridge.WVJBWebView;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.StoreWebBean;
import com.mivonia.lolita.mode.bean.UserAnswerBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.ConfirmOrderActivity;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.MyInviteCodeActivity;
import com.mivonia.lolita.ui.activity.SkirtRankingListActivity;
import com.mivonia.lolita.ui.activity.StoreSearchResultActivity;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.PayResult;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initView dereferences mWebView, which is only created in initLoadBefore, so the base class must
 * call initLoadBefore first.
 */
public class WebH5Activity extends BaseActivtiy {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_more)
    ImageView title_more;
    @BindView(R.id.title_line)
    View titleLine;
    /**
     * 网页链接URL
     */
    public static String URL = "url";
    /**
     * Int extra; only the value 1 turns pull-to-refresh on in initLoadBefore, and any other value
     * leaves the layout's own setting.
     */
    public static String REFRESH = "refresh";
    /**
     * Int extra; the value 2 hides the title bar and makes the status bar translucent, while any
     * other value keeps the bar and pushes the content 46dp down below it.
     */
    public static String NAVIGATION = "navigation";
    /**
     * Initial title text. Because onReceivedTitle only fills the title while it is empty, a
     * non-empty value here keeps the page's own title from replacing it.
     */
    public static String TITLEMSG = "title_msg";

    /**
     * 是否是支付宝
     */
    private boolean mAliPay;
    /**
     * Boolean extra copied into mAliPay; when it is true, onStop sets PAY_TO_ALI and the following
     * onResume finishes the activity.
     */
    public final static String ALI_PAY = "ali_pay";

    /**
     * Int extra copied into mUerAnswer. A nonzero value makes the "backreload" route call
     * answerResult instead of finishing and posting a store refresh; POST and CHAT are the values
     * answerResult compares against.
     */
    public static String BUNDLE_USER_ANSWER = "user_answer";
    public static int BUNDLE_ANSWER_POST = 1;
    public static int BUNDLE_ANSWER_CHAT = 2;
    /**
     * Taken from the URL extra. It is loaded in initView and is also the link used when sharing
     * without page-supplied data.
     */
    private String mUrl;
    /**
     * Built in code rather than in the layout and placed inside llWebview; onDestroy detaches and
     * destroys it.
     */
    private WVJBWebView mWebView;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;

    /**
     * Defaults to 0 when the extra is absent, which selects the plain finish-and-refresh path for
     * "backreload".
     */
    private int mUerAnswer;
    /**
     * Share data pushed by the page through the "share" notification. It is cleared on every
     * received title and on the popup's refresh item, so data from an earlier page is not reused;
     * null makes share() fall back to the title and mUrl.
     */
    private StoreWebBean.ParamBean mShareBean;
    /**
     * Response callback of the most recent ToApp message. Every message overwrites it, so a later
     * payment result is answered on whichever call arrived last.
     */
    private WVJBWebView.WVJBResponseCallback mCallback;
    /**
     * Built once in initPopuwindow; showPopuwindow only toggles the share row before showing it.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout mItemShare;
    private LinearLayout mItemRefresh;
    private View mLine;
    private LoadService mLoadService;

    /**
     * The field is initialised while the activity is constructed on the main thread, so this
     * no-argument Handler dispatches on the main looper; startAliPay's worker thread posts the
     * payment result map here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by PayTask.payV2 in startAliPay.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            JSONObject data = new JSONObject();
            // Both branches send the page the same shape, {payWay: "alipay_h5", payResult:
            // boolean}; only the boolean differs.
            if (TextUtils.equals(resultInfo, "9000")) {
                // 该笔支付的订单信息返回给h5，通知用户支付结果，result 值为true表示支付成功，结果可通知用户。
                try {
                    data.put("payWay", "alipay_h5");
                    data.put("payResult", true);
                    mCallback.callback(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // 该笔支付的订单信息返回给h5，通知用户支付结果，result 值为false表示支付失败，结果可通知用户。
                try {
                    data.put("payWay", "alipay_h5");
                    data.put("payResult", false);
                    mCallback.callback(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Set in onStop when mAliPay is true and consumed by the next onResume, which clears it and
     * finishes. For example, when the page goes fully into the background and then returns, it
     * closes.
     */
    private boolean PAY_TO_ALI = false;

    /**
     * Layout that supplies the title bar views, refreshLayout and the llWebview container bound
     * above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sotre;
    }

    /**
     * Reads the extras, sets up the title bar and refresh, creates the WebView and registers the
     * bridge handler; it does not load the URL, which initView does.
     */
    @Override
    protected void initLoadBefore() {
        mUrl = getIntent().getStringExtra(URL);
        mAliPay = getIntent().getBooleanExtra(ALI_PAY, false);
        mUerAnswer = getIntent().getIntExtra(BUNDLE_USER_ANSWER, 0);
        if (getIntent().getIntExtra(REFRESH, 0) == 1) {
            refreshLayout.setEnableRefresh(true);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TITLEMSG))) {
            setTitleMsg(getIntent().getStringExtra(TITLEMSG));
        }
        // A value of 2 gives a full-screen page with no native title bar.
        if (getIntent().getIntExtra(NAVIGATION, 0) == 2) {
            StatusBarUtil.setTranslucentForImageView(WebH5Activity.this, 30, null);
            titleBar.setVisibility(View.GONE);
        } else {
            StatusBarUtil.setColor(WebH5Activity.this, ContextCompat.getColor(this, R.color.white), 30);
            // -1 is MATCH_PARENT for both sides. The 46dp top margin keeps the refresh layout
            // under the visible title bar; for example, 46dp is 138px at density 3.
            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(-1, -1);
            ll.topMargin = SizeUtils.dp2px(46);
            refreshLayout.setLayoutParams(ll);
            titleBack.setImageResource(R.mipmap.title_back);
            titleLine.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh reloads whichever page the WebView currently shows. The lambda parameter
        // shadows the field of the same name.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mWebView != null) {
                mWebView.reload();
            }
        });
        Log.i("webview", "initWebview: " + System.currentTimeMillis());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Match-parent params make the WebView fill llWebview, which onDestroy later removes it
        // from.
        mWebView = new WVJBWebView(this);
        mWebView.setLayoutParams(params);
        llWebview.addView(mWebView);
        // isStorePage compares only the host with the host of STOREURL. A JSONException from
        // building the data is logged, and the ToApp handler below is still registered.
        try {
            // The call is queued for the first page that loads, so it is made only for a store URL.
            if (isStorePage(mUrl)) {
                JSONObject sendToWebData = StoreWebUtil.getSendToWebData();
                mWebView.callHandler("ToWeb", sendToWebData);
            }
        } catch (JSONException e) {
            Log.i("todo2", "4: ");
            e.printStackTrace();
        }
        // Every message the page sends on "ToApp" goes to initRegisterHandler together with the
        // callback that answers it.
        mWebView.registerHandler("ToApp", (data, callback) -> initRegisterHandler(data, callback));
        title_more.setVisibility(View.VISIBLE);
        title_more.setImageResource(R.mipmap.ic_web_more_item);

        // The popup is created here once and reused for every tap on the more icon.
        initPopuwindow();
    }

    /**
     * Builds the more menu with two rows: share, which sends the current mShareBean to share(),
     * and refresh, which reloads the page.
     */
    private void initPopuwindow() {
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View popuView = LayoutInflater.from(this).inflate(R.layout.view_share_popuwindow_layout, null);
        mItemShare = (LinearLayout) popuView.findViewById(R.id.ll_share);
        mItemRefresh = (LinearLayout) popuView.findViewById(R.id.ll_service);
        TextView tvItem1 = (TextView) popuView.findViewById(R.id.tv_item1);
        TextView tvItem2 = (TextView) popuView.findViewById(R.id.tv_item2);
        tvItem1.setText("分享");
        tvItem2.setText("刷新");
        mLine = popuView.findViewById(R.id.view_line);
        mItemShare.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                share(mShareBean);
                mPopupWindow.dismiss();
            }
        }));
        mItemRefresh.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // mShareBean is cleared before the reload so the reloaded page starts with no
                // share data until it sends a new "share" notification.
                mShareBean = null;
                mPopupWindow.dismiss();
                mWebView.reload();
            }
        }));
        mPopupWindow.setContentView(popuView);
        // A fully transparent ColorDrawable (color 0) is set as the popup background, so only the
        // inflated layout is drawn.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
    }

    /**
     * Builds a ShareInfoBean of type 1 and opens ShareDialog. Page-supplied data fills the title,
     * content, icon, link and mini-program fields and marks the bean as SHARE_TYPE_H5.
     */
    private void share(StoreWebBean.ParamBean bean) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setType(1);
        if (bean != null) {
            shareInfoBean.setTitle(bean.getTitle());
            shareInfoBean.setContent(bean.getContent());
            shareInfoBean.setImage(bean.getIcon());
            shareInfoBean.setLink(bean.getUrl());
            shareInfoBean.setWxMpId(bean.getWxMpId());
            shareInfoBean.setQqMpId(bean.getQqMpId());
            shareInfoBean.setMpPath(bean.getMpPath());
            shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_H5);
        } else {
            shareInfoBean.setTitle(titleInfo.getText().toString());
            mWebView.getUrl();
            shareInfoBean.setLink(mUrl);
        }
        new ShareDialog(this, shareInfoBean).show();
    }

    /**
     * Adds a loading bar, applies the shared WebView settings, installs the chrome client and then
     * starts loading mUrl.
     */
    @Override
    protected void initView() {
        ProgressBar progressBar = new ProgressBar(mWebView.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_webview_progress_bg));
        // The progress bar is a child of the WebView itself, as wide as the screen and 5dp tall.
        mWebView.addView(progressBar, ScreenUtils.getScreenWidth(), SizeUtils.dp2px(5));
        StoreWebUtil.setWebViewSetting(this, mWebView, refreshLayout, null);
        // This is set after setWebViewSetting, so this client is the one in effect even if the
        // helper installs one of its own.
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Each new page title clears mShareBean. The title bar is only filled while it is
            // still empty, and a title containing "http" is skipped, so the first readable title
            // stays for the life of the activity.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mShareBean = null;
                if (TextUtils.isEmpty(titleInfo.getText().toString())) {
                    if (!TextUtils.isEmpty(title)) {
                        if (!title.contains("http")) {
                            setTitleMsg(title);
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 hides the bar. Any other value, for example 40, shows it filled
                // to 40 of its default maximum of 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
        System.out.println("webViewUrl-" + mUrl);
        // Loading starts only here, after the bridge and chrome client are in place.
        mWebView.loadUrl(mUrl);
        Log.i("webview", "loadUrl: " + System.currentTimeMillis());
    }

    /**
     * No data is fetched; all setup happens in initLoadBefore and initView.
     */
    @Override
    protected void initData() {
        Log.i("todo2", "3: ");
    }

    /**
     * EventBus delivers a String array whose first element is the event key. The two WeChat pay
     * results are passed to the last bridge callback as {payWay: "wxpay_h5", payResult}, and any
     * exception is printed and dropped.
     */
    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        if (event[0].equals("微信充值成功")) {
            try {
                JSONObject data = new JSONObject();
                data.put("payWay", "wxpay_h5");
                data.put("payResult", true);
                mCallback.callback(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event[0].equals("微信充值失败")) {
            try {
                JSONObject data = new JSONObject();
                data.put("payWay", "wxpay_h5");
                data.put("payResult", false);
                mCallback.callback(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event[0].equals("商城界面刷新")) {
            // Only the instance at the top of the activity stack reloads; instances further back
            // ignore the store refresh event.
            if (ActivityUtils.getTopActivity() == this) {
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        }
    }

    /**
     * 通用跳转
     *
     * @param data
     * @param responseCallback
     */
    private void initRegisterHandler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
        // The callback is stored before parsing, so even a message that fails to parse replaces
        // the previous one. Dispatch is on the type ("skip", "notification", "interaction",
        // "getLoginInfo") and then on param.route. Any exception, such as a null param or
        // NumberFormatException from Integer.parseInt on an id, is caught at the end, and the
        // message is dropped.
        mCallback = responseCallback;
        try {
            System.out.println("webViewdata-at-" + data);
            StoreWebBean bean = JSON.parseObject(data.toString(), StoreWebBean.class);
            if (bean.getType().equals("skip")) {
                // "push" treats the page's url as a path relative to the store: for a url "a", the
                // new page opens STOREURL + "a". "link" below uses the url as given and passes msg
                // on as the title.
                if (bean.getParam().getRoute().equals("push")) {
                    Intent intent = new Intent(this, WebH5Activity.class);
                    intent.putExtra(URL, URLConstans.STOREURL + bean.getUrl());
                    intent.putExtra(REFRESH, bean.getParam().getRefresh());
                    intent.putExtra(NAVIGATION, bean.getParam().getNavigation());
                    startActivity(intent);
                } else if (bean.getParam().getRoute().equals("link")) {
                    Intent intent = new Intent(this, WebH5Activity.class);
                    intent.putExtra(URL, bean.getUrl());
                    intent.putExtra(REFRESH, bean.getParam().getRefresh());
                    intent.putExtra(NAVIGATION, bean.getParam().getNavigation());
                    intent.putExtra(TITLEMSG, bean.getParam().getMsg());
                    startActivity(intent);
                } else if (bean.getParam().getRoute().equals("search")) {
                    StoreWebBean.ParamBean.BrandInfoBean brandInfoBean = bean.getParam().getBrandInfo();
                    // A bid of 0 means no brand was sent, and nothing opens.
                    if (brandInfoBean.getBid() != 0) {
                        Intent intent = new Intent(this, StoreSearchResultActivity.class);
                        intent.putExtra("title", brandInfoBean.getBrand_name());
                        intent.putExtra("bid", brandInfoBean.getBid());
                        startActivity(intent);
                    }
                } else if (bean.getParam().getRoute().equals("back")) {
                    // Closes this page, then shows the optional msg as a short toast.
                    finish();
                    if (!TextUtils.isEmpty(bean.getParam().getMsg()))
                        ToastUtils.showShort(bean.getParam().getMsg());
                } else if (bean.getParam().getRoute().equals("backreload")) {
                    // With no user-answer extra, the page closes and a store refresh event is
                    // posted, which the instance left on top reloads on; otherwise answerResult
                    // decides when to close.
                    if (mUerAnswer != 0) {
                        answerResult();
                    } else {
                        finish();
                        EventBusUtil.post(new String[]{"商城界面刷新"});
                    }
                } else if (bean.getParam().getRoute().equals("my_invite")) {
                    startActivity(new Intent(this, MyInviteCodeActivity.class));
                } else if (bean.getParam().getRoute().equals("skirt_detail")) {
                    startSingleProductDetail(bean.getParam().getSkirt_id());
                } else if (bean.getParam().getRoute().equals("native_browser")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bean.getUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (bean.getParam().getRoute().equals("person_homepage")) {
                    // Ids arrive as strings. A non-numeric id throws during parsing, and the route
                    // is then skipped by the catch at the end.
                    startPersonHome(Integer.parseInt(bean.getParam().getUser_id()));
                } else if (bean.getParam().getRoute().equals("post_detail")) {
                    startPostDetail(Integer.parseInt(bean.getParam().getPost_id()));
                } else if (bean.getParam().getRoute().equals("video_detail")) {
                    startVideoDetail(Integer.parseInt(bean.getParam().getVideo_id()), "");
                } else if (bean.getParam().getRoute().equals("plant_rank")) {
                    // The ranking screen needs a signed-in user; otherwise the login flow starts.
                    if (App.isLogin()) {
                        startActivity(new Intent(this, SkirtRankingListActivity.class));
                    } else {
                        startLogin();
                    }
                } else if (bean.getParam().getRoute().equals("send_post")) {
                    /*发表动态判断权限*/
                    if (UserAnswerUtils.getInstance().canPost(this)) {
                        Intent intent = new Intent();
                        intent.setClass(this, IssuedActivity.class);
                        intent.putExtra("content", bean.getParam().getText());
                        intent.putExtra("topics", bean.getParam().getTopic());
                        startActivity(intent);
                    }
                } else if (bean.getParam().getRoute().equals("home_post")) {
                    // "home_post" and "home_store" post the tab-select event with index "1" or "0"
                    // respectively, then bring up MainActivity and close this page.
                    EventBusUtil.post(new String[]{"主页tab选中_new", "1"});
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else if (bean.getParam().getRoute().equals("home_store")) {
                    EventBusUtil.post(new String[]{"主页tab选中_new", "0"});
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else if (bean.getParam().getRoute().equals("brand")) {
                    startBrandDetail("", Integer.parseInt(bean.getParam().getBrand_id()));
                } else if (bean.getParam().getRoute().equals("inventory")) {
                    startProductDetailActivity(Integer.parseInt(bean.getParam().getInventory_id()));
                } else if (bean.getParam().getRoute().equals("pay")) {
                    // Opens order confirmation for one item of the given inventory and SKU; the
                    // quantity is fixed at 1.
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_inventory_id", Integer.parseInt(bean.getParam().getInventory_id()));
                    bundle.putInt("bundle_sku_id", Integer.parseInt(bean.getParam().getSku_id()));
                    bundle.putInt("bundle_buynum_id", 1);
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (bean.getType().equals("notification")) {
                // Notification routes either start a payment whose result is sent back later
                // through mCallback, or change local state such as the title or share data.
                if (bean.getParam().getRoute().equals("alipay_h5")) {
                    startAliPay(bean);
                } else if (bean.getParam().getRoute().equals("wxpay_h5")) {
                    startWeiXin(bean);
                } else if (bean.getParam().getRoute().equals("title")) {
                    if (!TextUtils.isEmpty(bean.getParam().getMsg())) {
                        setTitleMsg(bean.getParam().getMsg());
                    }
                } else if (bean.getParam().getRoute().equals("share")) {
                    // Data is only stored here; nothing is shown until the user taps share in the
                    // popup. Its show flag decides whether that row appears.
                    mShareBean = new StoreWebBean.ParamBean();
                    mShareBean.setTitle(bean.getParam().getTitle());
                    mShareBean.setContent(bean.getParam().getContent());
                    mShareBean.setUrl(bean.getParam().getUrl());
                    mShareBean.setIcon(bean.getParam().getIcon());
                    mShareBean.setShow(bean.getParam().isShow());
                    mShareBean.setWxMpId(bean.getParam().getWxMpId());
                    mShareBean.setQqMpId(bean.getParam().getQqMpId());
                    mShareBean.setMpPath(bean.getParam().getMpPath());
                } else if (bean.getParam().getRoute().equals("share_layer")) {
                    // Unlike "share", this opens the share dialog at once and leaves mShareBean
                    // unchanged.
                    StoreWebBean.ParamBean shareBean = new StoreWebBean.ParamBean();
                    shareBean.setTitle(bean.getParam().getTitle());
                    shareBean.setContent(bean.getParam().getContent());
                    shareBean.setUrl(bean.getParam().getUrl());
                    shareBean.setIcon(bean.getParam().getIcon());
                    shareBean.setWxMpId(bean.getParam().getWxMpId());
                    shareBean.setQqMpId(bean.getParam().getQqMpId());
                    shareBean.setMpPath(bean.getParam().getMpPath());
                    share(shareBean);
                }
            } else if (bean.getType().equals("interaction")) {
                // "browser" opens an image preview of imageArray starting at imageIndex.
                if (bean.getParam().getRoute().equals("browser")) {
                    SystemUtil.GPreviewBuilder(this, bean.getParam().getImageIndex(), bean.getParam().getImageArray());
                } else if (bean.getParam().getRoute().equals("destroy")) {
                    // For each URL fragment, the inner loop finishes the first WebH5Activity whose
                    // URL extra contains it and then breaks, so at most one activity is finished
                    // per fragment. This instance can also match.
                    for (int i = 0; i < bean.getParam().getUrlArray().size(); i++) {
                        for (int j = 0; j < ActivityUtils.getActivityList().size(); j++) {
                            String activityUrl = ActivityUtils.getActivityList().get(j).getIntent().getStringExtra(WebH5Activity.URL);
                            if (ActivityUtils.getActivityList().get(j) instanceof WebH5Activity
                                    && !TextUtils.isEmpty(activityUrl)
                                    && activityUrl.contains(bean.getParam().getUrlArray().get(i))) {
                                ActivityUtils.getActivityList().get(j).finish();
                                break;
                            }
                        }
                    }
                }
            } else if (bean.getType().equals("getLoginInfo")) {
                // The login data is only given when the page now shown is on the store host; for
                // any other host the page gets no response.
                if (!isStorePage(mWebView.getUrl())) {
                    return;
                }
                JSONObject sendToWebData = StoreWebUtil.getSendToWebData();
                mCallback.callback(sendToWebData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's answer status and saves it both into App.mUserBean.send_post_role and, as
     * JSON, under "sp_user". Every onNext ends with finish(), while onError does nothing, so after
     * a network error the page stays open.
     */
    private void answerResult() {
        ServerApi.getAnswerStatus()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<UserAnswerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserAnswerBean> response) {
                        int code = response.getCode();
                        // On success, status 3 shows the server message; a non-success code always
                        // shows it.
                        if (code == Constant.CODE_SUC) {
                            App.mUserBean.setSend_post_role(response.getResult().getStatus());
                            SPUtils.getInstance().put("sp_user", JSON.toJSONString(App.mUserBean));
                            if (response.getResult().getStatus() == 1) {
                                if (mUerAnswer != BUNDLE_ANSWER_POST) {
                                    if (mUerAnswer == BUNDLE_ANSWER_CHAT) {
                                    }
                                }
                            } else if (response.getResult().getStatus() == 3) {
                                ToastUtils.showLong(response.getMessage());
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Also read by onReceivedTitle and share(), so text set here blocks later page titles and
     * becomes the fallback share title.
     */
    private void setTitleMsg(String msg) {
        titleInfo.setText(msg);
    }

    /**
     * Compares only hosts, case-insensitively, so scheme, path and query are ignored. An empty
     * input returns false, and a URL without a host parses to a null host, which equalsIgnoreCase
     * treats as not equal.
     */
    private boolean isStorePage(String current) {
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        String storeHost = Uri.parse(URLConstans.STOREURL).getHost();
        return storeHost != null && storeHost.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * Builds a PayReq from the page's wxpay_h5 fields and hands it to the WeChat SDK. If the
     * client is missing, it shows a toast and returns without answering the page. onMessageEvent
     * handles the success and failure events that report the result back to the page.
     */
    private void startWeiXin(StoreWebBean bean) {
        StoreWebBean.WxpayH5Bean wxPayH5 = bean.getWxpay_h5();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebH5Activity.this, wxPayH5.getAppid(), false);
        iwxapi.registerApp(wxPayH5.getAppid());
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = wxPayH5.getAppid();
        payReq.partnerId = wxPayH5.getMch_id();
        payReq.prepayId = wxPayH5.getPrepay_id();
        payReq.packageValue = wxPayH5.getPackageX();
        payReq.nonceStr = wxPayH5.getNonce_str();
        // PayReq takes the timestamp as a string, so the numeric time is concatenated with "".
        payReq.timeStamp = wxPayH5.getTime() + "";
        payReq.sign = wxPayH5.getSign();
        iwxapi.sendReq(payReq);
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread, and its result map
     * is handed to mHandler to be processed on the main thread.
     */
    private void startAliPay(StoreWebBean bean) {
        String aliPayH5Order = bean.getAlipay_h5();
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(WebH5Activity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(aliPayH5Order, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Back goes through onBackPressed rather than WebView history; more opens the popup with the
     * current share data.
     */
    @OnClick({R.id.title_more, R.id.title_back})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.title_more:
                showPopuwindow(mShareBean);
                break;
        }
    }

    /**
     * The share row and its divider are hidden only when the page sent share data with show set to
     * false. With no page data, or with show set to true, both are visible.
     */
    private void showPopuwindow(StoreWebBean.ParamBean bean) {
        if (bean == null) {
            mLine.setVisibility(View.VISIBLE);
            mItemShare.setVisibility(View.VISIBLE);
        } else {
            if (bean.isShow()) {
                mLine.setVisibility(View.VISIBLE);
                mItemShare.setVisibility(View.VISIBLE);
            } else {
                mLine.setVisibility(View.GONE);
                mItemShare.setVisibility(View.GONE);
            }
        }
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(title_more);
        }
    }

    /**
     * The WebView is detached from its parent, stopped, has JavaScript switched off and is cleared
     * before destroy(); super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Completes the PAY_TO_ALI handshake: the flag is reset before finish(), so a later onResume
     * does not act on it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PAY_TO_ALI) {
            PAY_TO_ALI = false;
            finish();
        }
    }

    /**
     * Only logs; payment state is tracked in onStop instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("aaa", "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("aaa", "onStop: ");
        // Set only for activities opened with ALI_PAY true; others never finish on resume.
        if (mAliPay) {
            PAY_TO_ALI = true;
        }
    }

    /**
     * Returning true opts this activity into the EventBus events handled in onMessageEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
