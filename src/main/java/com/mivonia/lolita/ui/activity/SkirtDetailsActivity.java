/*
 * Shows the detail page for one skirt, whose id comes from the launching intent. initView wires up
 * the price-range tabs, the title bar that fades in as the page scrolls, and the paged
 * recommendation grid. initData asks SkirtDetailsPresenter for the detail, the related outfit and
 * used-item posts, and the price history. The presenter answers through the
 * SkirtDetailsContract.View callbacks, which fill the views. mSkirtDetailBean, stored by
 * setSkirtDetail, is the state that the click handlers and onActivityResult read and change, so
 * most clicks expect the detail to have arrived first. Child screens for reminders and the
 * wardrobe report back through request codes, and onActivityResult updates the matching flag and
 * view locally instead of refetching.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtDetailUserBean;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.contract.SkirtDetailsContract;
import com.mivonia.lolita.mode.presenter.SkirtDetailsPresenter;
import com.mivonia.lolita.ui.adapter.MoreSkirtAdapter;
import com.mivonia.lolita.ui.adapter.NineImageAdapter;
import com.mivonia.lolita.ui.adapter.SkirtDetailPicVpAdapter;
import com.mivonia.lolita.ui.adapter.SkirtDynamicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.dialog.SkirtParameterDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.mivonia.lolita.view.charts.LineChartView;
import com.noober.background.drawable.DrawableCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 裙子详情
 */
public class SkirtDetailsActivity extends BaseActivtiy<SkirtDetailsPresenter> implements SkirtDetailsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_today_price)
    TextView tvToDayPrice;
    @BindView(R.id.ll_charts)
    LinearLayout llCharts;
    @BindView(R.id.iv_charts_top)
    ImageView ivChartsTop;
    @BindView(R.id.chartView)
    LineChartView chartView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_price_chart)
    LinearLayout llPriceChart;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.v_chart_line)
    View vChartLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.bltv_ruzhu)
    TextView bltvRuzhu;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_jryc)
    TextView tvJryc;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_dj_time)
    TextView tvDjTime;
    @BindView(R.id.tv_dj_tx)
    TextView tvDjTx;
    @BindView(R.id.tv_wk)
    TextView tvWk;
    @BindView(R.id.tv_wk_time)
    TextView tvWkTime;
    @BindView(R.id.tv_wk_tx)
    TextView tvWkTx;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    /**
     * Title of the recent-activity section; setSkirtDetail writes the number of log entries into
     * it.
     */
    @BindView(R.id.tv_dynamic_num)
    TextView tvDyNum;
    @BindView(R.id.ll_zjdt)
    LinearLayout llZjdt;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;
    @BindView(R.id.ll_cross)
    LinearLayout llCross;
    @BindView(R.id.ll_used)
    LinearLayout llUsed;
    @BindView(R.id.tv_cross_title)
    TextView tvCrossTitle;
    @BindView(R.id.nine_cross)
    SkirtNineGridLayout nineCross;
    @BindView(R.id.nine_used)
    SkirtNineGridLayout nineUsed;
    /**
     * The label written here in setSkirtDetail is also the value that onClick reads to choose the
     * action, so the label text acts as the button's mode.
     */
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_used_title)
    TextView tvUsedTitle;
    /**
     * Shows the banner page as a one-based "current/total" pair, for example "3/5" when the third
     * of five images is selected.
     */
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;

    /**
     * Shown just before the remove-from-wardrobe and cancel-reminder requests, and dismissed in
     * onComplete.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Null until setSkirtDetail runs. Only the share handler and the more-picture handlers check
     * it for null; the other handlers expect the detail to be loaded already.
     */
    private SkirtDetailBean mSkirtDetailBean;

    /**
     * Labels of the four price-history range tabs. A tab's index is passed to
     * getProductPriceHistory as the range, so index 0 is the range that initData requests first.
     */
    private String[] mStrings = new String[]{"近7天", "近1月", "近3月", "近1年"};
    /**
     * Skirt id from the ID extra, or 0 when the extra is absent. Every presenter request in this
     * class uses it.
     */
    private int mId;
    public static final String ID = "ID";
    public static final String PIC_POSITION = "pic_position";
    private SkirtParameterDialog mParameterDialog;
    /**
     * Banner page to open first, taken from PIC_POSITION. The value 0 leaves the pager on its
     * first page.
     */
    private int mBannerPicPosition;

    /**
     * Request codes used with startActivityForResult and matched in onActivityResult.
     */
    private static final int DJMONEY = 100;
    private static final int WKMONEY = 101;
    private static final int YICHU = 102;
    private static final int SKIRT_INFO_BACK = 103;

    /**
     * Backing list of the recommendation adapter. onRecommendSkirtList only appends pages to it,
     * so an adapter position indexes straight into this list in the item click handler.
     */
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();
    private MoreSkirtAdapter mMoreSkirtAdapter;
    /**
     * Next recommendation page to request. It starts at 1 and advances only after a non-empty page
     * arrives.
     */
    private int mPage = 1;

    /**
     * Short summary of this skirt, built in setSkirtDetail and passed as the "SKIRT" extra to the
     * posting and picture screens. It is null until the detail loads.
     */
    private IssuedSkirtBean mIntentSkirtBean;

    /**
     * Reads the intent extras and shows the base-class loading state over rl_root. The
     * LoadingDialog created here is separate from that state and covers user-triggered requests. A
     * TCAgent event records each display of the page.
     */
    @Override
    protected void initLoadBefore() {
        mId = getIntent().getIntExtra(ID, 0);
        mBannerPicPosition = getIntent().getIntExtra(PIC_POSITION, 0);
        showLoading(rl_root);
        mLoadingDialog = new LoadingDialog(this);
        TCAgent.onEvent(this, "裙子详情页展示", "裙子详情页展示");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_details;
    }

    @Override
    protected void initView() {
        mPresenter = new SkirtDetailsPresenter();
        // Width of one range tab: the screen width minus 30dp, split four ways, one share per
        // mStrings entry. For example, a 1080 px screen at 3x density gives (1080 - 90) / 4 = 247
        // px. ivChartsTop gets this width so the indicator spans exactly one tab.
        final int size = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 4;

        ViewGroup.LayoutParams layoutParams = ivChartsTop.getLayoutParams();
        layoutParams.width = size;
        ivChartsTop.setLayoutParams(layoutParams);
        // 历史价格时间tab
        for (int i = 0; i < mStrings.length; i++) {
            // The loop index is copied into a final local so that the click listener can capture
            // it.
            final int finalI = i;
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(mStrings[i]);
            textView.setTextSize(15);
            textView.setTextColor(ContextCompat.getColor(this, R.color.black_89));
            // Weight 1 on every tab makes the four tabs share the row equally, which matches the
            // size used for the indicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            textView.setLayoutParams(params);
            // 点击事件
            textView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重置 textview 颜色
                    for (int j = 0; j < llCharts.getChildCount(); j++) {
                        ((TextView) llCharts.getChildAt(j)).setTextColor(ContextCompat.getColor(SkirtDetailsActivity.this, R.color.black_89));
                    }
                    // Slides the indicator under the tapped tab. For example, tab 2 moves it by 2
                    // * size pixels from the left edge.
                    ivChartsTop.setTranslationX(size * finalI);
                    ((TextView) llCharts.getChildAt(finalI)).setTextColor(ContextCompat.getColor(SkirtDetailsActivity.this, R.color.color_app_main));
                    // 获取对应时间的价格数据
                    mPresenter.getProductPriceHistory(mId, finalI);
                }
            }));

            // Tabs are added in mStrings order, so child index j in llCharts is also the range
            // index j.
            llCharts.addView(textView);
        }
        ((TextView) llCharts.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.color_app_main));

        // 标题栏根滚动修改透明度
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.i("aaa", "onScrollChange: " + scrollY + "=" + oldScrollY);
            // Opacity rises in proportion to scroll distance and is capped at 1 after 46dp. At 3x
            // density, 46dp is 138 px, so scrollY 69 gives 0.5 and anything past 138 gives 1.
            float alpha = (float) (scrollY * 1.0 / SizeUtils.dp2px(46));
            if (alpha > 1) {
                alpha = 1;
            }
            // The title bar background becomes white at that opacity, and the title text fades in
            // by the same amount.
            rlTitle.setBackgroundColor(SystemUtil.changeAlphaToColor(0xFFFFFFFF, alpha));
            titleTxt.setAlpha(alpha);
        });

        // 更多裙子
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mMoreSkirtAdapter = new MoreSkirtAdapter(mAllList);
        // Tapping a recommendation opens a new instance of this same activity for that skirt. No
        // PIC_POSITION is passed, so its banner starts on page 0.
        mMoreSkirtAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreGoodsNewBean.ListBean skirtBean = mAllList.get(position);
            Intent intent = new Intent(this, SkirtDetailsActivity.class);
            intent.putExtra(ID, skirtBean.getId());
            startActivity(intent);
        });
        rvRecommend.setAdapter(mMoreSkirtAdapter);
        // Each load-more gesture requests page mPage. Because mPage changes only in
        // onRecommendSkirtList, pulling again before a response arrives requests the same page
        // again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getRecommendSkirtList(mId, mPage);
            }
        });
    }

    /**
     * Starts three independent requests; none of them waits for another. The first recommendation
     * page is not requested here; the load-more listener fetches it.
     */
    @Override
    protected void initData() {
        // 裙子信息
        mPresenter.getSkirtDetail(mId);
        // 相关穿搭和二手
        mPresenter.getProductRelation(mId, 0, 1, 8);
        // 历史价格
        mPresenter.getProductPriceHistory(mId, 0);

        // Starts the TCAgent dwell-time timer, which onDestroy ends under the same label.
        TCAgent.onPageStart(this, "裙子详情页停留时长");
    }


    /**
     * Stores the bean and renders every section of the page from it. The bottom action bar becomes
     * visible only at this point. onActivityResult calls it again for SKIRT_INFO_BACK through a
     * new getSkirtDetail request.
     */
    @Override
    public void setSkirtDetail(SkirtDetailBean skirtBean) {
        mSkirtDetailBean = skirtBean;
        rlBtm.setVisibility(View.VISIBLE);
        //标题返回跳转的页面需要的数据
        titleTxt.setText(skirtBean.getBrand_name() + "\n" + skirtBean.getTitle());
        // The summary passed to child screens puts the brand name in its title and the product
        // title in its description.
        mIntentSkirtBean = new IssuedSkirtBean();
        mIntentSkirtBean.setId(mSkirtDetailBean.getId());
        mIntentSkirtBean.setImg(mSkirtDetailBean.getMain_img());
        mIntentSkirtBean.setTitle(mSkirtDetailBean.getBrand_name());
        mIntentSkirtBean.setDesc(mSkirtDetailBean.getTitle());

        // banner
        if (skirtBean.getImages() == null || skirtBean.getImages().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            // The indicator starts at "1/N". The page listener is added before setCurrentItem, so
            // a start position other than 0 also updates the indicator through onPageSelected.
            tv_indicator.setText(1 + "/" + skirtBean.getImages().size());
            // Makes the banner square, with the screen width on both sides; the adapter receives
            // the same width for its images.
            ViewGroup.LayoutParams bannerLayout = banner.getLayoutParams();
            bannerLayout.width = ScreenUtils.getScreenWidth();
            bannerLayout.height = ScreenUtils.getScreenWidth();
            banner.setLayoutParams(bannerLayout);
            SkirtDetailPicVpAdapter skirtDetailPicVpAdapter = new SkirtDetailPicVpAdapter();
            skirtDetailPicVpAdapter.setData(skirtBean.getImages(), ScreenUtils.getScreenWidth());
            banner.setAdapter(skirtDetailPicVpAdapter);
            banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    tv_indicator.setText((position + 1) + "/" + skirtBean.getImages().size());
                }
            });

            // Page 0 is already the pager's default, so only other positions need to be set.
            if (mBannerPicPosition != 0) {
                banner.setCurrentItem(mBannerPicPosition);
            }
        }

        // 品牌名称 + 裙子名称
        tvBrandName.setText(skirtBean.getBrand_name());
        tvProductName.setText(skirtBean.getTitle());

        // 入驻 & 申请入驻
        if (skirtBean.getIs_relation_brand() == 1) {
            bltvRuzhu.setText("已入驻");
            bltvRuzhu.setTextColor(ContextCompat.getColor(this, R.color.blue_5C87FF));
            bltvRuzhu.setBackgroundResource(R.drawable.shape_skirt_detail_ruzhu);
        } else {
            bltvRuzhu.setText("申请入驻");
            bltvRuzhu.setTextColor(ContextCompat.getColor(this, R.color.yellow_F8BA02));
            bltvRuzhu.setBackgroundResource(R.drawable.shape_skirt_detail_ruzhu_apply);
        }

        // 种草 & 加入衣橱
        if (skirtBean.getIs_favor() == 1) {
            tvZc.setText("已种草");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.skirt_detail_zc_opt);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        } else if (skirtBean.getIs_favor() == 0) {
            tvZc.setText("种草");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.skirt_detail_zc);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        } else if (skirtBean.getIs_favor() == 2) {
            tvZc.setText("已阅");
            SystemUtil.setTextViewTopDrawable(tvZc, R.mipmap.ic_already_like);
            tvZc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        }
        // A wardrobe status of 0 means the skirt is not in the wardrobe; any other value shows it
        // as added.
        if (skirtBean.getWardrobe_status() == 0) {
            tvJryc.setText("加入衣橱");
            SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_add_skirt_yc);
            tvJryc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        } else {
            tvJryc.setText("已入衣橱");
            SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_skirt_detail_in_yichu);
            tvJryc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        }

        // 定金提醒
        if (skirtBean.getOrder_status() == 0) {
            tvDjTx.setText("添加提醒");
            tvDjTx.setSelected(false);
        } else {
            tvDjTx.setText("已添加提醒");
            tvDjTx.setSelected(true);
        }

        // 尾款提醒
        if (skirtBean.getFinal_status() == 0) {
            tvWkTx.setText("添加提醒");
            tvWkTx.setSelected(false);
        } else {
            tvWkTx.setText("已添加提醒");
            tvWkTx.setSelected(true);
        }

        // 总金额
        if (skirtBean.getAll_money() < 0) {
            SpanUtils.with(tvAllMoney)
                    .append("总¥ ")
                    .append("暂未确定")
                    .setFontSize(27, true)
                    .create();
        } else {
            tvAllMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            SpanUtils.with(tvAllMoney)
                    .append("总¥")
                    .append(skirtBean.getAll_money() + "")
                    .setFontSize(27, true)
                    .create();
        }

        // 定金
        if (skirtBean.getOrder_pay_money() < 0) {
            SpanUtils.with(tvDj)
                    .append("定金：")
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .append("无")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.black_89))
                    .create();
        } else {
            tvDj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvDj.setText("定金：¥" + skirtBean.getOrder_pay_money());
        }
        // Builds the deposit period text. When both start and end are present they are joined with
        // "  |  "; otherwise whichever one exists is used. For example, start "A" and end "B" give
        // "A  |  B", an empty start and end "B" give "B", and start "A" with an empty end gives
        // "A".
        String dj_time = "";
        if (!TextUtils.isEmpty(skirtBean.getOrder_pay_start())) {
            dj_time = skirtBean.getOrder_pay_start();
        }
        if (!TextUtils.isEmpty(dj_time) && !TextUtils.isEmpty(skirtBean.getOrder_pay_end())) {
            dj_time = dj_time + "  |  " + skirtBean.getOrder_pay_end();
        } else if (TextUtils.isEmpty(dj_time)) {
            dj_time = skirtBean.getOrder_pay_end();
        }
        // When neither date exists, dj_time is empty or null, and TextUtils.isEmpty treats both as
        // empty, so the line is hidden.
        if (TextUtils.isEmpty(dj_time)) {
            tvDjTime.setVisibility(View.GONE);
        } else {
            tvDjTime.setVisibility(View.VISIBLE);
            tvDjTime.setText(dj_time);
        }
        // 尾款
        if (skirtBean.getFinal_pay_money() < 0) {
            SpanUtils.with(tvWk)
                    .append("尾款：")
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .append("无")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.black_89))
                    .create();
        } else {
            tvWk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvWk.setText("尾款：¥" + skirtBean.getFinal_pay_money());
        }
        // Builds the final-payment period with the same joining rule as the deposit period above.
        String wk_time = "";
        if (!TextUtils.isEmpty(skirtBean.getFinal_pay_start())) {
            wk_time = skirtBean.getFinal_pay_start();
        }
        if (!TextUtils.isEmpty(wk_time) && !TextUtils.isEmpty(skirtBean.getFinal_pay_end())) {
            wk_time = wk_time + "  |  " + skirtBean.getFinal_pay_end();
        } else if (TextUtils.isEmpty(wk_time)) {
            wk_time = skirtBean.getFinal_pay_end();
        }
        if (TextUtils.isEmpty(wk_time)) {
            tvWkTime.setVisibility(View.GONE);
        } else {
            tvWkTime.setVisibility(View.VISIBLE);
            tvWkTime.setText(wk_time);
        }
        // 现货价格
        if (skirtBean.getSale_money() == 0) {
            SpanUtils.with(tvSaleMoney)
                    .append("现货：")
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .append("无")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.black_89))
                    .create();
        } else {
            tvSaleMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSaleMoney.setText("现货：¥" + skirtBean.getSale_money());
        }
        if (TextUtils.isEmpty(skirtBean.getSale_time())) {
            tvSaleTime.setVisibility(View.GONE);
        } else {
            tvSaleTime.setVisibility(View.VISIBLE);
            tvSaleTime.setText(skirtBean.getSale_time());
        }

        // 最近动态
        if (skirtBean.getLog() != null && !skirtBean.getLog().isEmpty()) {
            llZjdt.setVisibility(View.VISIBLE);
            tvDyNum.setText("最近动态 (" + skirtBean.getLog().size() + ")");
            List<SkirtDetailUserBean> logBeanList = skirtBean.getLog();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            SkirtDynamicAdapter dynamicInfoAdapter = new SkirtDynamicAdapter(logBeanList);
            recyclerView.setAdapter(dynamicInfoAdapter);
        }

        //按钮
        if (mSkirtDetailBean.getGoods_id() != 0) {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2))
                                                             .setSolidColor(ContextCompat.getColor(this, R.color.color_app_main))
                                                             .build();
            tvOperate.setBackground(drawable);
            tvOperate.setText("立即购买");
        } else if (mSkirtDetailBean.getGoods_id() == 0 && !TextUtils.isEmpty(mSkirtDetailBean.getTblink())) {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2))
                                                             .setSolidColor(ContextCompat.getColor(this, R.color.orange_ed))
                                                             .build();
            tvOperate.setBackground(drawable);
            tvOperate.setText("直达TB");
        } else if (mSkirtDetailBean.getGoods_id() == 0 && TextUtils.isEmpty(mSkirtDetailBean.getTblink()) && (mSkirtDetailBean.getUsed_post_id() != 0 || mSkirtDetailBean.getIs_user_used() == 1)) {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2))
                                                             .setSolidColor(ContextCompat.getColor(this, R.color.yellow_f8))
                                                             .build();
            tvOperate.setBackground(drawable);
            tvOperate.setText("相关二手");
        } else {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2))
                                                             .setSolidColor(ContextCompat.getColor(this, R.color.white_c4))
                                                             .build();
            tvOperate.setBackground(drawable);
            tvOperate.setText("暂无链接");
            tvOperate.setEnabled(false);
        }
    }

    /**
     * Presenter callback after the remove-from-wardrobe request. It resets both the bean flag and
     * the button to the not-in-wardrobe state.
     */
    @Override
    public void setWardrobe() {
        mSkirtDetailBean.setWardrobe_status(0);
        tvJryc.setText("加入衣橱");
        SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.skirt_detail_yc);
        tvJryc.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
    }

    /**
     * Called when a request finishes. It dismisses the loading dialog and ends the load-more
     * footer only if a load-more is in progress.
     */
    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A status of 1 clears the deposit reminder and any other value clears the final-payment
     * reminder. This matches the second argument that onClick passes to getRemind.
     */
    @Override
    public void setRemind(int status) {
        if (status == 1) {
            mSkirtDetailBean.setOrder_status(0);
            tvDjTx.setText("添加提醒");
            tvDjTx.setSelected(false);
        } else {
            mSkirtDetailBean.setFinal_status(0);
            tvWkTx.setText("添加提醒");
            tvWkTx.setSelected(false);
        }
    }

    /**
     * Each section appears only when its count is above zero. The adapter receives the image URLs
     * plus the full count, and that count may exceed the number of images delivered (initData asks
     * for 8).
     */
    @Override
    public void setProductRelation(SkirtProductRelationBean skirtProductRelationBean) {

        // 相关穿搭
        if (skirtProductRelationBean.getWear_num() > 0) {
            llCross.setVisibility(View.VISIBLE);
            tvCrossTitle.setText("相关穿搭 (" + skirtProductRelationBean.getWear_num() + ")");

            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < skirtProductRelationBean.getWear().size(); i++) {
                urlList.add(skirtProductRelationBean.getWear().get(i).getImage());
            }

            NineImageAdapter imageAdapter = new NineImageAdapter(this, urlList, skirtProductRelationBean.getWear_num());
            imageAdapter.setOnItemClickListener(position -> {
                // Tapping tile 5 opens the full picture list instead of a post. The null check is
                // needed because this callback may run before setSkirtDetail has stored the bean.
                if (position == 5 && mSkirtDetailBean != null) {
                    Intent intent = new Intent(this, SkirtDetailsImgActivity.class);
                    intent.putExtra("ID", mId);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("TITLE", mSkirtDetailBean.getTitle());
                    intent.putExtra("SKIRT", mIntentSkirtBean);
                    startActivity(intent);
                } else {
                    // Any other tile opens the outfit post at the same index in getWear().
                    startPostDetail(skirtProductRelationBean.getWear().get(position).getPost_id());
                }
            });

            nineCross.setNineGridAdapter(imageAdapter);
        }

        // 相关二手
        if (skirtProductRelationBean.getUsed_num() > 0) {
            llUsed.setVisibility(View.VISIBLE);
            tvUsedTitle.setText("相关二手 (" + skirtProductRelationBean.getUsed_num() + ")");

            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < skirtProductRelationBean.getUsed().size(); i++) {
                urlList.add(skirtProductRelationBean.getUsed().get(i).getImage());
            }

            NineImageAdapter imageAdapter = new NineImageAdapter(this, urlList, skirtProductRelationBean.getUsed_num());
            imageAdapter.setOnItemClickListener(position -> {
                // Same tile-5 rule as the outfit grid. The other tiles open used-item detail pages
                // instead of post pages.
                if (position == 5 && mSkirtDetailBean != null) {
                    Intent intent = new Intent(this, SkirtDetailsImgActivity.class);
                    intent.putExtra("ID", mId);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("TITLE", mSkirtDetailBean.getTitle());
                    intent.putExtra("SKIRT", mIntentSkirtBean);
                    startActivity(intent);
                } else {
                    startUsedDetail(skirtProductRelationBean.getUsed().get(position).getPost_id());
                }
            });
            nineUsed.setNineGridAdapter(imageAdapter);
        }
    }

    /**
     * Runs for the initial load and for each range-tab tap, replacing the chart data and its
     * listener each time. The last entry of the list is treated as today's price.
     */
    @Override
    public void setProductPriceHistory(final List<SkirtProductPirceHistoryBean.ListBean> listBeanList) {
        llPriceChart.setVisibility(View.VISIBLE);
        tvTodayTime.setText("今日价格");
        // Uses the final element as today's price. For example, a 7-entry list shows the price at
        // index 6.
        tvToDayPrice.setText("¥" + listBeanList.get(listBeanList.size() - 1).getPrice());
        // 图
        chartView.setData(listBeanList);
        chartView.setOnClickListener(new LineChartView.OnClickListener() {
            @Override
            public void onClick(float x, String time, int y) {
                // x is the touch position the chart reports, and it places the vertical guide
                // line. The header then shows the touched point's date and price in the accent
                // color.
                vChartLine.setVisibility(View.VISIBLE);
                vChartLine.setTranslationX(x);
                tvToDayPrice.setText("¥" + y);
                tvTodayTime.setText(time);
                tvTodayTime.setTextColor(ContextCompat.getColor(SkirtDetailsActivity.this, R.color.color_app_main));
                tvToDayPrice.setTextColor(ContextCompat.getColor(SkirtDetailsActivity.this, R.color.color_app_main));
            }

            @Override
            public void onUp() {
                // When the finger lifts, the guide line is hidden and the header returns to
                // today's price in the normal color.
                vChartLine.setVisibility(View.GONE);
                tvTodayTime.setText("今日价格");
                tvToDayPrice.setText("¥" + listBeanList.get(listBeanList.size() - 1).getPrice());
                tvTodayTime.setTextColor(ContextCompat.getColor(SkirtDetailsActivity.this, R.color.black_3b));
                tvToDayPrice.setTextColor(ContextCompat.getColor(SkirtDetailsActivity.this, R.color.black_3b));
            }
        });
    }

    /**
     * Callback for addTbLinkLog. No view changes here after the log request.
     */
    @Override
    public void onAddTbLinkLog() {
        System.out.println("");
    }

    /**
     * A null or empty page ends loading for good through finishLoadMoreWithNoMoreData and leaves
     * mPage unchanged. Otherwise the page is appended and mPage advances. For example, mPage 1
     * plus a 10-item reply gives mPage 2 and a 10-item list.
     */
    @Override
    public void onRecommendSkirtList(StoreGoodsNewBean storeGoodsNewBean) {
        if (storeGoodsNewBean == null || storeGoodsNewBean.getList() == null || storeGoodsNewBean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        mPage++;
        mAllList.addAll(storeGoodsNewBean.getList());
        mMoreSkirtAdapter.notifyDataSetChanged();
    }

    /**
     * Butter Knife routes the clicks of all listed views here. Most branches read mSkirtDetailBean
     * directly.
     */
    @OnClick({R.id.rl_product_info, R.id.bltv_ruzhu, R.id.tv_zc, R.id.tv_jryc, R.id.title_share,
            R.id.tv_dj_tx, R.id.tv_wk_tx, R.id.tv_dynamic_all, R.id.tv_cd, R.id.tv_cross_add,
            R.id.tv_operate, R.id.tv_cross_more, R.id.tv_used_add, R.id.tv_used_more,
            R.id.title_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.bltv_ruzhu:                       // 入驻
                // The badge acts only in the apply state, opening the join page in the web view.
                if (mSkirtDetailBean.getIs_relation_brand() == 0) {
                    startWeb(mSkirtDetailBean.getSeller_join_url());
                }
                break;
            case R.id.tv_zc:                            // 种草
                // Cycles the favor state: 0 becomes 1, 1 becomes 2, and 2 becomes 1. The view is
                // updated first, and the presenter then receives the new state. For example, a tap
                // at 0 sends 1.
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
            case R.id.tv_jryc:                          // 加入衣橱
                // When the skirt is not in the wardrobe, AddWardrobeActivity opens for result
                // YICHU. Otherwise a confirm dialog leads to getWardrobe, whose callback
                // setWardrobe resets the button.
                if (mSkirtDetailBean.getWardrobe_status() == 0) {
                    Intent intent = new Intent(this, AddWardrobeActivity.class);
                    intent.putExtra("BRANDNAME", mSkirtDetailBean.getBrand_name());
                    intent.putExtra("PRODUCTNAME", mSkirtDetailBean.getTitle());
                    intent.putExtra("MAINIMG", mSkirtDetailBean.getMain_img());
                    intent.putExtra("ID", mSkirtDetailBean.getId());
                    startActivityForResult(intent, YICHU);
                } else {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.isTitleShow(false)
                            .content("确定从衣橱中删去这条裙子吗？")
                            .widthScale(0.7f)
                            .cornerRadius(10)
                            .contentGravity(Gravity.CENTER)
                            .btnText("取消", "确定")
                            .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                            .show();
                    // The first listener belongs to the left "cancel" button, which only closes
                    // the dialog. The second belongs to "confirm", which shows the loading dialog
                    // and sends the removal.
                    dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                        dialog.dismiss();
                        mLoadingDialog.show();
                        mPresenter.getWardrobe(mId, 0, "");
                    });
                }
                break;
            case R.id.tv_cross_add:                     // 发动态-穿搭

                // Posting an outfit is gated by UserAnswerUtils.canPost. The skirt summary is
                // attached so the new post refers to this skirt.
                if (UserAnswerUtils.getInstance().canPost(this)) {
                    Intent intent = new Intent(this, IssuedActivity.class);
                    intent.putExtra("SKIRT", mIntentSkirtBean);
                    startActivity(intent);
                    SystemUtil.setActivityPushIn(this);
                }

                break;
            case R.id.tv_used_add:                      // 发动态-二手


                // Opens the used-item posting screen with TYPE 1 and the skirt summary attached.
                Intent intent = new Intent(this, IssuedSkirtBuyActivity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("SKIRT", mIntentSkirtBean);
                startActivity(intent);
                SystemUtil.setActivityPushIn(this);

                break;

            case R.id.tv_dj_tx:                         // 定金提醒
                // With no reminder set, SkirtMoneyRemindActivity opens with TYPE 1 and request
                // code DJMONEY. It receives both the deposit and the final-payment amounts, and
                // the period texts are read back from the views as setSkirtDetail rendered them.
                if (mSkirtDetailBean.getOrder_status() == 0) {
                    Intent intent1 = new Intent(this, SkirtMoneyRemindActivity.class);
                    intent1.putExtra("TYPE", 1);
                    intent1.putExtra("BRANDNAME", mSkirtDetailBean.getBrand_name());
                    intent1.putExtra("PRODUCTNAME", mSkirtDetailBean.getTitle());
                    intent1.putExtra("MAINIMG", mSkirtDetailBean.getMain_img());
                    intent1.putExtra("ID", mSkirtDetailBean.getId());
                    intent1.putExtra("dj", mSkirtDetailBean.getOrder_pay_money());
                    intent1.putExtra("dj_time", tvDjTime.getText().toString());
                    intent1.putExtra("wk", mSkirtDetailBean.getFinal_pay_money());
                    intent1.putExtra("wk_time", tvWkTime.getText().toString());
                    startActivityForResult(intent1, DJMONEY);
                } else {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.isTitleShow(false)
                            .content("确定取消这条定金提醒吗？")
                            .widthScale(0.7f)
                            .cornerRadius(10)
                            .contentGravity(Gravity.CENTER)
                            .btnText("取消", "确定")
                            .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                            .show();
                    dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                        dialog.dismiss();
                        mLoadingDialog.show();
                        // A second argument of 1 selects the deposit reminder, which matches
                        // status 1 in setRemind.
                        mPresenter.getRemind(mId, 1, 2);
                    });
                }

                break;
            case R.id.tv_wk_tx:                         // 尾款提醒
                // Mirror of the deposit case with TYPE 2 and request code WKMONEY.
                if (mSkirtDetailBean.getFinal_status() == 0) {
                    Intent intent2 = new Intent(this, SkirtMoneyRemindActivity.class);
                    intent2.putExtra("TYPE", 2);
                    intent2.putExtra("BRANDNAME", mSkirtDetailBean.getBrand_name());
                    intent2.putExtra("PRODUCTNAME", mSkirtDetailBean.getTitle());
                    intent2.putExtra("MAINIMG", mSkirtDetailBean.getMain_img());
                    intent2.putExtra("ID", mSkirtDetailBean.getId());
                    intent2.putExtra("dj", mSkirtDetailBean.getOrder_pay_money());
                    intent2.putExtra("dj_time", tvDjTime.getText().toString());
                    intent2.putExtra("wk", mSkirtDetailBean.getFinal_pay_money());
                    intent2.putExtra("wk_time", tvWkTime.getText().toString());
                    startActivityForResult(intent2, WKMONEY);
                } else {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.isTitleShow(false)
                            .content("确定取消这条尾款提醒吗？")
                            .widthScale(0.7f)
                            .cornerRadius(10)
                            .contentGravity(Gravity.CENTER)
                            .btnText("取消", "确定")
                            .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                            .show();
                    dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                        dialog.dismiss();
                        mLoadingDialog.show();
                        // A second argument of 2 selects the final-payment reminder, which
                        // setRemind handles in its else branch.
                        mPresenter.getRemind(mId, 2, 2);
                    });
                }

                break;
            case R.id.tv_dynamic_all:                   // 更多的动态
                Intent intentMore = new Intent(this, SkirtDynamicActivity.class);
                intentMore.putExtra(SkirtDynamicActivity.ID, mSkirtDetailBean.getId());
                startActivity(intentMore);
                break;
            case R.id.title_share:                      // 分享
                // 弹出分享框
                if (mSkirtDetailBean == null || mSkirtDetailBean.getShare() == null) {
                    return;
                }
                ShareInfoBean shareInfoBean = new ShareInfoBean();
                shareInfoBean.setTitle(mSkirtDetailBean.getShare().getTitle());
                shareInfoBean.setContent(mSkirtDetailBean.getShare().getContent());
                shareInfoBean.setImage(mSkirtDetailBean.getShare().getImage());
                shareInfoBean.setLink(mSkirtDetailBean.getShare().getLink());
                shareInfoBean.setType(1);
                new ShareDialog(this, shareInfoBean).show();
                break;
            case R.id.rl_product_info:

                // The dialog is created once and reused. Its attributes come from the bean at the
                // first tap, so a later detail reload does not change what it shows.
                if (mParameterDialog == null) {
                    mParameterDialog = new SkirtParameterDialog();
                    mParameterDialog.setData(mSkirtDetailBean.getAttr());
                }
                mParameterDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_cd:
                // Same canPost gate as tv_cross_add, but no skirt summary is attached here.
                if (UserAnswerUtils.getInstance().canPost(this)) {
                    startActivity(new Intent(this, IssuedActivity.class));
                    SystemUtil.setActivityPushIn(this);
                }
                break;
            case R.id.tv_operate:                       // 立即购买 + 直达tb
                // Acts according to the label chosen in setSkirtDetail. For example, goods id 42
                // opens URLConstans.HOMEGOODSDETAIL followed by "goods_id=42" in the web view.
                if (tvOperate.getText().toString().contains("立即购买")) {
                    startWeb(URLConstans.HOMEGOODSDETAIL + "goods_id=" + mSkirtDetailBean.getGoods_id());
                } else if (tvOperate.getText().toString().contains("直达TB")) {
                    TCAgent.onEvent(this, "裙子详情页-直达淘宝", "裙子详情页-直达淘宝");
                    // 打开百川
                    mPresenter.addTbLinkLog(mSkirtDetailBean.getTblink(), mId, "0");
                    if (SystemUtil.isPkgInstalled(this, "com.taobao.taobao")) {
                        baichuanTaobao(mSkirtDetailBean.getTblink());
                    } else {
                        ToastUtils.showShort("您还没有安装淘宝客户端！");
                    }
                } else if (tvOperate.getText().toString().contains("相关二手")) {
                    // A used post id opens that post directly. Otherwise the used-item search
                    // opens with TYPE 0, filtered by this skirt's id.
                    if (mSkirtDetailBean.getUsed_post_id() != 0) {
                        startUsedDetail(mSkirtDetailBean.getUsed_post_id());
                    } else {
                        Intent intent1 = new Intent(this, UsedSearchActivity.class);
                        intent1.putExtra("TYPE", 0);
                        intent1.putExtra("SKIRT_ID", mSkirtDetailBean.getId());
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.tv_cross_more:                    // 更多穿搭图片
                if (mSkirtDetailBean == null) {
                    return;
                }
                // Opens the picture list with TYPE 1 from the outfit section's more link.
                Intent intent2 = new Intent(this, SkirtDetailsImgActivity.class);
                intent2.putExtra("ID", mId);
                intent2.putExtra("TYPE", 1);
                intent2.putExtra("TITLE", mSkirtDetailBean.getTitle());
                intent2.putExtra("SKIRT", mIntentSkirtBean);
                startActivity(intent2);
                break;
            case R.id.tv_used_more:                     // 更多二手图片
                if (mSkirtDetailBean == null) {
                    return;
                }
                // Opens the picture list with TYPE 2 from the used section's more link, the same
                // extras the tile-5 tap in the grids sends.
                Intent intent3 = new Intent(this, SkirtDetailsImgActivity.class);
                intent3.putExtra("ID", mId);
                intent3.putExtra("TYPE", 2);
                intent3.putExtra("TITLE", mSkirtDetailBean.getTitle());
                intent3.putExtra("SKIRT", mIntentSkirtBean);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Shows the Baichuan login first and then opens the link from both the success and failure
     * callbacks, so the login result does not stop the link from opening.
     */
    private void baichuanTaobao(final String url) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();

        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickname) {
                shopTaobao(url);
            }

            @Override
            public void onFailure(int code, String msg) {
                shopTaobao(url);
            }
        });
    }

    /**
     * Configures how the Baichuan trade SDK opens the link. OpenType.Auto lets the SDK pick the
     * target, and a failed native open falls back to an H5 page.
     */
    private void shopTaobao(String url) {

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        // 点击页面右上角按钮，返回的URL
        alibcShowParams.setBackUrl("");
        // 失败模式
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        // 淘客参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");

        // The Taoke parameters carry a pid and an adzone id, and the app key goes into extraParams
        // under "taokeAppkey".
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        //淘宝appkey
        alibcTaokeParams.setExtraParams(new HashMap<String, String>());
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        //预留字段map
        Map<String, String> exParams = new HashMap<>();
        // Opens the link with plain WebViewClient and WebChromeClient instances and an empty extra
        // map. Success is only logged; on failure, code -1 also shows the SDK's message as a
        // toast.
        AlibcTrade.openByUrl(this, "", url, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("baichuan", "request success");
                        Log.i("baichuan", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("baichuan", "code=" + code + ", msg=" + msg);
                        Log.i("baichuan", "code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            Toast.makeText(SkirtDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Results other than RESULT_OK are ignored, so backing out of a child screen leaves the bean
     * and views as they were. Each handled code sets the bean flag and the view to what
     * setSkirtDetail would render for that flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case DJMONEY:                           // 添加定金提醒
                mSkirtDetailBean.setOrder_status(1);
                tvDjTx.setText("已添加提醒");
                tvDjTx.setSelected(true);
                break;
            case WKMONEY:                           // 添加尾款提醒
                mSkirtDetailBean.setFinal_status(1);
                tvWkTx.setText("已添加提醒");
                tvWkTx.setSelected(true);
                break;
            case YICHU:                             // 添加衣橱
                mSkirtDetailBean.setWardrobe_status(1);
                tvJryc.setText("已入衣橱");
                SystemUtil.setTextViewTopDrawable(tvJryc, R.mipmap.ic_skirt_detail_in_yichu);
                tvJryc.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                break;
            // Requests the full detail again, so setSkirtDetail redraws the whole page from the
            // fresh bean.
            case SKIRT_INFO_BACK:                   // 裙子信息
                mPresenter.getSkirtDetail(mId);
                break;
        }
    }

    /**
     * Ends the dwell-time timer started in initData before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        TCAgent.onPageEnd(this, "裙子详情页停留时长");
        super.onDestroy();
    }
}
