/*
 * A settings screen for a logged-in user. It shows the nickname, avatar, optional frame and auth
 * badge over a blurred crop of the avatar, and sends each tapped row to an order list, coupons,
 * addresses, feedback, a web page, a version check, account security, the watermark toggle or
 * logout. initLoadBefore reads the entry type from the intent, initView fills the header and the
 * watermark state, and onViewClicked dispatches the taps. The watermark toggle keeps the saved
 * preference, the "开/关" label and the single sheet entry in step. Closing goes through back(),
 * which reopens the main screen first when the screen was entered from the order list.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.VersionBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.db.DaoDbHelper;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UpdateApkUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;

public class SettingOrderActivity extends BaseActivtiy {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_final_pay)
    TextView tvOrderFinalPay;
    @BindView(R.id.tv_order_nosend_product)
    TextView tvOrderNosendProduct;
    @BindView(R.id.tv_order_send)
    TextView tvOrderSend;
    @BindView(R.id.tv_order_complete)
    TextView tvOrderComplete;
    @BindView(R.id.tv_address_manager)
    TextView tvAddressManager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;

    /**
     * Entry type read from BUNDLE_FROM_TYPE. It is 0 when the extra is absent, and only
     * FROM_TYPE_ORDER_LIST changes what back() does.
     */
    private int mFromType;
    public final static int FROM_TYPE_ORDER_LIST = 10;
    // 开启/关闭水印的选项
    private String[] stringItems = new String[1];
    /**
     * Intent extra key whose int value becomes mFromType. Callers opening this screen from the
     * order list pass FROM_TYPE_ORDER_LIST under it.
     */
    public static final String BUNDLE_FROM_TYPE = "bundle_from_type";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_layout;
    }

    @Override
    protected void initLoadBefore() {
        // Makes the status bar translucent over rlTop so the header image draws beneath it.
        // initView then sizes ivBg to cover that bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, rlTop);
        tvTitle.setText("设置");
        mFromType = getIntent().getIntExtra(BUNDLE_FROM_TYPE, 0);
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // The background height is 248dp plus the status bar height, so the image still fills the
        // header under the translucent bar. For example, at 3x density with a 72px bar, the height
        // is 744 + 72 = 816px.
        layoutParams.height = SizeUtils.dp2px(248) + BarUtils.getStatusBarHeight();
        ivBg.setLayoutParams(layoutParams);

        // All header data comes from App.mUserBean. Without a login the screen closes and returns
        // before the watermark state is read.
        if (App.isLogin()) {
            tvName.setText(App.mUserBean.getMember_nickname());
            GlideAppUtil.loadImage(this, App.mUserBean.getMember_avatar(), R.mipmap.default_head, rivHead);
            if (!TextUtils.isEmpty(App.mUserBean.getFrame_image())) {
                ivFrame.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(this, App.mUserBean.getFrame_image(), 0, ivFrame);
            } else {
                ivFrame.setVisibility(View.GONE);
            }
            UserUtil.setUserAuth(this, App.mUserBean.getMember_auth(), App.mUserBean.getAuth_image(), ivItemAuth);
            // Draws a semi-transparent color over the background image so the text on top stays
            // readable.
            ivBg.setColorFilter(ContextCompat.getColor(this, R.color.transparent_66), PorterDuff.Mode.SRC_OVER);
            GlideApp.with(this).asBitmap().load(App.mUserBean.getMember_avatar()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Crops the middle half of the avatar in each dimension before blurring. For a
                    // 400x400 bitmap the clip starts at (100,100) and is 200x200, so the blurred
                    // background shows the center of the picture.
                    Bitmap bitmap = ImageUtils.clip(resource, resource.getWidth() / 4, resource.getHeight() / 4, resource.getWidth() / 2, resource.getHeight() / 2);
                    GlideAppUtil.loadBlurRoundImage(SettingOrderActivity.this, bitmap, ivBg);
                }
            });
        } else {
            finish();
            return;
        }

        // With the default true, a user who never toggled sees the watermark as on. stringItems[0]
        // always holds the action opposite to the current state, so the sheet offers one choice.
        if (SPUtils.getInstance().getBoolean(Constant.SP_SY_STATE, true)) {//true 为开启水印，false为关闭水印
            stringItems[0] = "关闭水印";
            tvState.setText("开");
        } else {
            stringItems[0] = "开启水印";
            tvState.setText("关");
        }

    }

    @OnClick({R.id.iv_close, R.id.tv_all_order, R.id.tv_yjfk, R.id.tv_gywm, R.id.tv_jcgx, R.id.tv_sfrz,
            R.id.tv_zhaq, R.id.rl_sy, R.id.tv_quit_login, R.id.tv_wdes,
            R.id.tv_order_pay, R.id.tv_my_coupon, R.id.tv_order_final_pay, R.id.tv_address_manager,
            R.id.tv_order_nosend_product, R.id.tv_order_send, R.id.tv_order_complete})
    public void onViewClicked(View view) {
        // The five order-status rows open the same list activity with bundle_list_type 1 to 5. The
        // all-orders row passes no extra.
        switch (view.getId()) {
            case R.id.tv_all_order:
                startActivity(new Intent(this, MyOrderListActivity.class));
                break;
            case R.id.tv_my_coupon:
                startActivity(new Intent(this, MyCouponListActivity.class));
                break;
            case R.id.tv_order_pay:
                Intent payIntent = new Intent(this, MyOrderListActivity.class);
                payIntent.putExtra("bundle_list_type", 1);
                startActivity(payIntent);
                break;
            case R.id.tv_order_final_pay:
                Intent finalPayIntent = new Intent(this, MyOrderListActivity.class);
                finalPayIntent.putExtra("bundle_list_type", 2);
                startActivity(finalPayIntent);
                break;
            case R.id.tv_order_nosend_product:
                Intent noSendIntent = new Intent(this, MyOrderListActivity.class);
                noSendIntent.putExtra("bundle_list_type", 3);
                startActivity(noSendIntent);
                break;
            case R.id.tv_order_send:
                Intent orderSendIntent = new Intent(this, MyOrderListActivity.class);
                orderSendIntent.putExtra("bundle_list_type", 4);
                startActivity(orderSendIntent);
                break;
            case R.id.tv_order_complete:
                Intent completeIntent = new Intent(this, MyOrderListActivity.class);
                completeIntent.putExtra("bundle_list_type", 5);
                startActivity(completeIntent);
                break;
            case R.id.tv_address_manager:
                startActivity(new Intent(this, ShippingAddressListActivity.class));
                break;
            case R.id.tv_wdes:
                startActivity(new Intent(this, UsedMyActivity.class));
                break;
            case R.id.tv_yjfk:
                //意见反馈
                startActivity(new Intent(this, IdeaActivity.class));
                break;
            case R.id.tv_gywm:
                //关于我们
                startWeb(URLConstans.ABOUTUS);
                break;
            case R.id.tv_jcgx:
                //检查更新
                getCheckVersion();
                break;
            case R.id.tv_sfrz:
                //身份认证
                startWeb(URLConstans.COMMUNITYVIP);
                break;
            case R.id.tv_zhaq://账号安全
                // Account security needs a user. Without one, the login screen opens instead and
                // the method returns without starting the activity.
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                startActivity(new Intent(this, AccountSafetyActivity.class));
                break;
            case R.id.rl_sy:
                //水印
                final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL((parent, view1, position, id) -> {
                    // The direction is chosen by comparing the label text. Each branch updates the
                    // preference, the "开/关" label and stringItems[0] together, so the next time
                    // the sheet opens it offers the reverse action.
                    if (stringItems[position].equals("关闭水印")) {
                        tvState.setText("关");
                        SPUtils.getInstance().put(Constant.SP_SY_STATE, false);
                        stringItems[0] = "开启水印";
                    } else {
                        SPUtils.getInstance().put(Constant.SP_SY_STATE, true);
                        tvState.setText("开");
                        stringItems[0] = "关闭水印";
                    }
                    dialog.dismiss();
                });
                break;
            case R.id.tv_quit_login:
                //退出登录
                loginOut();
                break;
            case R.id.iv_close:
                back();
                break;

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down goes through back(), so the order-list entry case also reopens the main
        // screen. The event is then still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        if (mFromType == FROM_TYPE_ORDER_LIST) {
            //从订单列表进入时，回到主页第一个tab
            startActivity(new Intent(this, MainActivity.class));
            // The event is a two-element string array, a key and then the tab index as text. It is
            // posted after MainActivity has been started.
            EventBusUtil.post(new String[]{"主页tab选中_new", "0"});
            finish();
        } else {
            finish();
        }
    }


    @SuppressLint("AutoDispose")
    private void getCheckVersion() {
        // bindToLife() from the base activity is composed in before subscribing. onSubscribe,
        // onError and onComplete do nothing, so a failed request shows no message.
        ServerApi.getVersionCheck().compose(bindToLife())
                .subscribe(new Observer<HttpResponse<VersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<VersionBean> value) {
                        // Only a success code hands the returned VersionBean to UpdateApkUtil,
                        // which decides what update prompt to show.
                        if (value.getCode() == Constant.CODE_SUC) {
                            VersionBean bean = value.getResult();
                            UpdateApkUtil.initMustUpdateApp(SettingOrderActivity.this, bean);
                        }
                        // Runs for any response code, so a non-success reply still shows the
                        // server's message as a toast.
                        ToastUtils.showShort(value.getMessage());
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
     * 退出登录
     */
    private void loginOut() {
        NormalDialog dialog = new NormalDialog(this);
        // The left "取消" button only dismisses the dialog. The right "确定" button runs the logout
        // steps below.
        dialog.isTitleShow(false).content("确定退出登录吗？").widthScale(0.7f).cornerRadius(10).contentGravity(Gravity.CENTER)
                .btnText("取消", "确定").btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main)).show();
        // Logout order: push bindings are removed first, while App.getLoginUserId() can still read the
        // user, and only then is the user cleared from memory and from storage.
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            pushUnRegistered();
            // Resets the guide flag on MainActivity before the user data is cleared.
            MainActivity.isShowGuide = false;
            App.mUserBean = null;
            // Removes the saved user under the "sp_user" key, so the stored copy goes along with
            // the in-memory one cleared just above.
            SPUtils.getInstance().remove("sp_user");
            // Takes MainActivity out of App's activity list before the login screen is started.
            App.removeActivity(MainActivity.class);
            //清空DB数据库
            DaoDbHelper.getInstance().removeHelper();
            // Cancels every pending OkGo request, so no reply arrives after the user has been
            // cleared.
            OkGo.getInstance().cancelAll();
            startLogin();
            // The login screen is started first and this screen then finishes, so the user lands
            // on login.
            finish();
        });
    }

    private void pushUnRegistered() {
        //极光 清空id tag
        JPushInterface.deleteAlias(this, App.getLoginUserId());
        HashSet<String> tags = new HashSet<>();
        // The tag set holds only the phone type from App. Sequence number 1000 identifies this
        // delete-tags operation in JPush's result callbacks.
        tags.add(App.getInstance().getmPhontType());
        JPushInterface.deleteTags(this, 1000, tags);
        //vivo 清空推送id
        if (RomUtils.isVivo()) {
            // On vivo devices the alias is unbound using the user id converted to a string. The
            // listener only logs the returned state code.
            PushClient.getInstance(getApplicationContext()).unBindAlias(App.getLoginUserId() + "", new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    Log.i("push", "onStateChanged: " + state);
                }
            });

        }
        if (RomUtils.isXiaomi()) {
        }
        if (RomUtils.isOppo()) {
        }
        if (RomUtils.isHuawei()) {

        }
    }
}
