/*
 * Shows one skirt's details, taken from a serialized SkirtDetailBean in the launching intent, and
 * fills the title, main image, attribute list and three status buttons from it. The bean is the
 * screen's working state. Clicks on tvZc and tvJryc change its fields, redraw the matching
 * TextView, and then either report to SkirtDetailsPresenter or open AddWardrobeActivity. Presenter
 * callbacks setWardrobe and onComplete finish a removal. The operate button's label is chosen once
 * in initData and read back on click to pick a goods page, an external link through the Alibc
 * trade SDK, or used-item screens.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtInfoBean;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.contract.SkirtDetailsContract;
import com.mivonia.lolita.mode.presenter.SkirtDetailsPresenter;
import com.mivonia.lolita.ui.adapter.SkirtInfoAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkirtInfoActivity extends BaseActivtiy<SkirtDetailsPresenter> implements SkirtDetailsContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.jianshu_appbar_layout)
    AppBarLayout jianshuAppbarLayout;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;
    @BindView(R.id.iv_skirt_main)
    ImageView ivSkirtMain;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_jryc)
    TextView tvJryc;
    @BindView(R.id.tv_cd)
    TextView tvCd;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_operate)
    BLTextView tvOperate;
    @BindView(R.id.ll_btn_left)
    LinearLayout llBtnLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Intent extra key under which the caller must put a Serializable SkirtDetailBean. If it is
     * missing, initData shows the empty state.
     */
    public static final String BUNDLE_BEAN = "bundle_bean";

    /**
     * Backing list handed to SkirtInfoAdapter by reference. initData fills this list and then
     * calls notifyDataSetChanged; it never replaces the list.
     */
    private List<SkirtInfoBean> mAdapterList = new ArrayList<>();
    private SkirtInfoAdapter mAdapter;
    /**
     * Read from the intent and then mutated in place by clicks and result callbacks, so is_favor
     * and wardrobe_status always match what tvZc and tvJryc show.
     */
    private SkirtDetailBean mSkirtDetailBean;
    /**
     * Shown just before a wardrobe removal request and dismissed in onComplete.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        Intent intent = getIntent();
        // Null when the extra is absent or is not a SkirtDetailBean key match. initData checks for
        // null, but the click handlers for tvZc, tvJryc and tvOperate do not.
        mSkirtDetailBean = (SkirtDetailBean) intent.getSerializableExtra(BUNDLE_BEAN);
        mLoadingDialog = new LoadingDialog(SkirtInfoActivity.this);
    }


    @Override
    protected void initView() {
        // Puts rl_root into the loading state until initData calls showSuccess or showEmpty.
        showLoading(rl_root);
        mPresenter = new SkirtDetailsPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyRVItemDivider myRVItemDivider = new MyRVItemDivider(this, LinearLayoutManager.VERTICAL);
        myRVItemDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_v_line));
        recyclerView.addItemDecoration(myRVItemDivider);
        // initData relies on this adapter and the bean from initLoadBefore both existing before it
        // runs.
        mAdapter = new SkirtInfoAdapter(mAdapterList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (mSkirtDetailBean != null) {
            showSuccess();
            // Attributes are added only when the list is non-null and non-empty. Otherwise the
            // list stays empty and no refresh is sent.
            if (mSkirtDetailBean.getAttr() != null && !mSkirtDetailBean.getAttr().isEmpty()) {
                mAdapterList.addAll(mSkirtDetailBean.getAttr());
                mAdapter.notifyDataSetChanged();
            }

            // Brand and title share one TextView on two lines. For example, brand "A" and title
            // "B" display as "A" above "B".
            titleTxt.setText(mSkirtDetailBean.getBrand_name() + "\n" + mSkirtDetailBean.getTitle());
            GlideAppUtil.loadImage(this, mSkirtDetailBean.getMain_img(), R.mipmap.default_img, ivSkirtMain);
            // is_favor has three handled states: 1 and 2 use the app's main colour, and 0 uses
            // black_3b. Any other value leaves tvZc as laid out.
            if (mSkirtDetailBean.getIs_favor() == 1) {
                tvZc.setText("已种草");
                SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_skirt_detail_dislike);
                tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
            } else if (mSkirtDetailBean.getIs_favor() == 0) {
                tvZc.setText("种草");
                SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_skirt_detail_like);
                tvZc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
            } else if (mSkirtDetailBean.getIs_favor() == 2) {
                tvZc.setText("已阅");
                SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_already_like);
                tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
            }
            // Any non-zero wardrobe_status counts as already in the wardrobe.
            if (mSkirtDetailBean.getWardrobe_status() == 0) {
                tvJryc.setText("加入衣橱");
                SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_add_skirt_yc);
                tvJryc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
            } else {
                tvJryc.setText("已入衣橱");
                SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_skirt_detail_in_yichu);
                tvJryc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
            }

            // The branches are checked in order, and the first match sets the label that
            // onViewClicked later matches with contains(). A non-zero goods_id wins even when a
            // link also exists. For example, goods_id 0, an empty tblink, used_post_id 0 and
            // is_user_used 1 reach the third branch.
            if (mSkirtDetailBean.getGoods_id() != 0) {
                //店铺商品
                Drawable background = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2))
                        .setSolidColor(ContextCompat.getColor(this, R.color.color_app_main))
                        .build();
                tvOperate.setBackground(background);
                tvOperate.setText("立即购买");
            } else if (mSkirtDetailBean.getGoods_id() == 0 && !TextUtils.isEmpty(mSkirtDetailBean.getTblink())) {
                //淘宝商品
                Drawable background = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2))
                        .setSolidColor(ContextCompat.getColor(this, R.color.orange_ed))
                        .build();
                tvOperate.setBackground(background);
                tvOperate.setText("直达TB");
            } else if (mSkirtDetailBean.getGoods_id() == 0 && TextUtils.isEmpty(mSkirtDetailBean.getTblink()) && (mSkirtDetailBean.getUsed_post_id() != 0 || mSkirtDetailBean.getIs_user_used() == 1)) {
                //无淘宝链接，有相关二手
                Drawable background = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2))
                        .setSolidColor(ContextCompat.getColor(this, R.color.yellow_f8))
                        .build();
                tvOperate.setBackground(background);
                tvOperate.setText("相关二手");
            } else {
                Drawable background = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2))
                        .setSolidColor(ContextCompat.getColor(this, R.color.white_c4))
                        .build();
                tvOperate.setBackground(background);
                tvOperate.setText("暂无链接");
                // Only this fallback disables the button, so a click cannot reach onViewClicked
                // with this label.
                tvOperate.setEnabled(false);
            }

        } else {
            showEmpty();
        }

    }

    @Override
    public void onRecommendSkirtList(StoreGoodsNewBean storeGoodsNewBean) {

    }

    @OnClick({R.id.title_back, R.id.title_share, R.id.tv_zc, R.id.tv_jryc, R.id.tv_cd, R.id.tv_operate, R.id.ll_btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back: {
                // Returns RESULT_OK, the same result the back key gives, so the caller sees the
                // same result whichever way the user leaves.
                setResult(RESULT_OK);
                finish();
                break;
            }
            case R.id.title_share: {
                // Sharing is skipped silently when the bean or its share block is null. Otherwise
                // the four share fields are copied into a new ShareInfoBean tagged as a skirt
                // share with this skirt's id.
                if (mSkirtDetailBean != null && mSkirtDetailBean.getShare() != null) {
                    ShareInfoBean shareInfoBean = new ShareInfoBean();
                    shareInfoBean.setTitle(mSkirtDetailBean.getShare().getTitle());
                    shareInfoBean.setContent(mSkirtDetailBean.getShare().getContent());
                    shareInfoBean.setImage(mSkirtDetailBean.getShare().getImage());
                    shareInfoBean.setLink(mSkirtDetailBean.getShare().getLink());
                    shareInfoBean.setType(1);
                    shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_SKIRT);
                    shareInfoBean.setId(mSkirtDetailBean.getId());
                    new ShareDialog(SkirtInfoActivity.this, shareInfoBean).show();
                }
                break;
            }
            // The transitions are 0 to 1, 1 to 2, and 2 to 1. The presenter receives the new value
            // after the switch. For example, a bean at 0 sends getZcFavorit(id, 1). An unhandled
            // value is sent unchanged.
            case R.id.tv_zc: {
                if (mSkirtDetailBean.getIs_favor() == 1) {
                    mSkirtDetailBean.setIs_favor(2);
                    tvZc.setText("已阅");
                    SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_already_like);
                    tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                } else if (mSkirtDetailBean.getIs_favor() == 0) {
                    mSkirtDetailBean.setIs_favor(1);
                    tvZc.setText("已种草");
                    SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.skirt_detail_zc_opt);
                    tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                } else if (mSkirtDetailBean.getIs_favor() == 2) {
                    mSkirtDetailBean.setIs_favor(1);
                    tvZc.setText("已种草");
                    SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.skirt_detail_zc_opt);
                    tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                }
                mPresenter.getZcFavorit(mSkirtDetailBean.getId(), mSkirtDetailBean.getIs_favor());
                break;
            }
            case R.id.tv_jryc: {
                // Adding goes through AddWardrobeActivity, and onActivityResult marks the item as
                // in the wardrobe. Removing asks for confirmation first.
                if (mSkirtDetailBean.getWardrobe_status() == 0) {
                    Intent intent = new Intent(this, AddWardrobeActivity.class);
                    intent.putExtra("BRANDNAME", mSkirtDetailBean.getBrand_name());
                    intent.putExtra("PRODUCTNAME", mSkirtDetailBean.getTitle());
                    intent.putExtra("MAINIMG", mSkirtDetailBean.getMain_img());
                    intent.putExtra("ID", mSkirtDetailBean.getId());
                    startActivityForResult(intent, YICHU);
                } else {
                    NormalDialog dialog = new NormalDialog(SkirtInfoActivity.this);
                    dialog.isTitleShow(false)
                            .content("确定从衣橱中删去这条裙子吗？")
                            .widthScale(0.7f)
                            .cornerRadius(10)
                            .contentGravity(Gravity.CENTER)
                            .btnText("取消", "确定")
                            .btnTextColor(ContextCompat.getColor(SkirtInfoActivity.this, R.color.black_3b), ContextCompat.getColor(SkirtInfoActivity.this, R.color.color_app_main))
                            .show();
                    // The first lambda is the cancel button and the second is the confirm button,
                    // matching the btnText order. Only confirm shows the loading dialog and calls
                    // getWardrobe; setWardrobe then resets the state.
                    dialog.setOnBtnClickL(() -> {
                        dialog.dismiss();
                    }, () -> {
                        dialog.dismiss();
                        mLoadingDialog.show();
                        mPresenter.getWardrobe(mSkirtDetailBean.getId(), 0, "");
                    });
                }
                break;
            }
            case R.id.tv_operate: {
                // The action is chosen from the label set in initData, so changing those strings
                // there requires changing them here as well.
                if (tvOperate.getText().toString().contains("立即购买")) {
                    startWeb(URLConstans.HOMEGOODSDETAIL + "goods_id=" + mSkirtDetailBean.getGoods_id());
                } else if (tvOperate.getText().toString().contains("直达TB")) {
                    TCAgent.onEvent(this, "裙子详情页-直达淘宝", "裙子详情页-直达淘宝");
                    // The link click is logged through the presenter before the installed-package
                    // check, so it is recorded even when the user only sees the toast.
                    mPresenter.addTbLinkLog(mSkirtDetailBean.getTblink(), mSkirtDetailBean.getId(), "0");
                    if (SystemUtil.isPkgInstalled(SkirtInfoActivity.this, "com.taobao.taobao")) {
                        baichuanTaobao(mSkirtDetailBean.getTblink());
                    } else {
                        ToastUtils.showShort("您还没有安装淘宝客户端！");
                    }
                } else if (tvOperate.getText().toString().contains("相关二手")) {
                    // If a specific used post id exists, it opens that post. Otherwise it opens
                    // UsedSearchActivity with TYPE 0 and this skirt's id.
                    if (mSkirtDetailBean.getUsed_post_id() != 0) {
                        startUsedDetail(mSkirtDetailBean.getUsed_post_id());
                    } else {
                        Intent intent1 = new Intent(SkirtInfoActivity.this, UsedSearchActivity.class);
                        intent1.putExtra("TYPE", 0);
                        intent1.putExtra("SKIRT_ID", mSkirtDetailBean.getId());
                        startActivity(intent1);
                    }
                }
                break;
            }
            case R.id.tv_cd: {
                // IssuedActivity opens only when canPost allows it. Otherwise nothing happens
                // here.
                if (UserAnswerUtils.getInstance().canPost(SkirtInfoActivity.this)) {
                    startActivity(new Intent(SkirtInfoActivity.this, IssuedActivity.class));
                    SystemUtil.setActivityPushIn(SkirtInfoActivity.this);
                }
                break;
            }
        }
    }

    /**
     * 唤起指定appUrl
     */
    private void baichuanTaobao(String url) {
        // 尝试进入“百川”三方登录：
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Both login outcomes go on to shopTaobao, so a failed or cancelled login never blocks
        // opening the link.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                shopTaobao(url);
            }

            @Override
            public void onFailure(int i, String s) {
                shopTaobao(url);
            }
        });
    }

    /**
     * Builds display and taoke parameters and hands the link to AlibcTrade.openByUrl with plain
     * WebView clients. OpenType.Auto and the JumpH5 native-fail mode are the settings that govern
     * how the link opens when the native client cannot.
     */
    private void shopTaobao(String url) {
        //如果需要拉起手淘客户端：
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // 淘客参数组装
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        Map<String, String> exParams = new HashMap<String, String>();
        alibcTaokeParams.setExtraParams(exParams);

        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");

        Map<String, String> trackParam = new HashMap<>();
        // The result is reported only through the callback below, which logs it. No screen state
        // changes on success.
        AlibcTrade.openByUrl(this, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                //打开电商组件，用户操作中成功信息回调
                AlibcLogger.i("baichuan", "request success");
                Log.i("baichuan", "request success");
            }

            @Override
            public void onFailure(int i, String s) {
                //打开电商组件，用户操作中错误信息回调
                AlibcLogger.e("baichuan", "code=" + i + ", msg=" + s);
                Log.i("baichuan", "code=" + i + ", msg=" + s);
                // Only code -1 shows its message to the user. Every other failure code is only
                // logged.
                if (i == -1) {
                    Toast.makeText(SkirtInfoActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 移出衣橱成功
     */
    @Override
    public void setWardrobe() {
        // Called after a successful removal request. It resets the bean and tvJryc to the
        // not-in-wardrobe state so the next click offers adding again.
        mSkirtDetailBean.setWardrobe_status(0);
        tvJryc.setText("加入衣橱");
        SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.skirt_detail_yc);
        tvJryc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
    }

    @Override
    public void setSkirtDetail(SkirtDetailBean skirtDetailBean) {

    }

    @Override
    public void setRemind(int is_remind) {

    }

    @Override
    public void setProductPriceHistory(List<SkirtProductPirceHistoryBean.ListBean> list) {

    }

    @Override
    public void setProductRelation(SkirtProductRelationBean skirtProductRelationBean) {

    }

    @Override
    public void onComplete() {
        // Dismisses the dialog shown before a wardrobe removal. It also runs for other presenter
        // calls, such as the favor and link-log requests, which never showed it.
        mLoadingDialog.dismiss();
    }

    @Override
    public void onAddTbLinkLog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_info_layout;
    }

    /**
     * Request code that pairs the AddWardrobeActivity launch with onActivityResult.
     */
    private static final int YICHU = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the YICHU request marks the item as added. A cancelled add
        // leaves wardrobe_status at 0.
        if (resultCode == RESULT_OK && requestCode == YICHU) {
            mSkirtDetailBean.setWardrobe_status(1);
            tvJryc.setText("已入衣橱");
            SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_skirt_detail_in_yichu);
            tvJryc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key sets RESULT_OK and finishes. The event is still
        // passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
