/*
 * Builds the intelligence home screen from a presenter result whose items each carry a section
 * type from 1 to 8, inflating one section per item into llLoading in the order the list gives.
 * Type 1 shows today's unprocessed skirts in a ViewPager that a Handler message loop advances on a
 * timer. Type 5 shows a hot-skirt list that grows on load-more, using a comma-joined string of the
 * IDs already shown. Event-bus string messages either update today's progress locally or set
 * isUpdateProgress, so the next presenter result patches only types 6 and 8 instead of rebuilding.
 * Pull-to-refresh clears the shown IDs and fetches again, and onPause and onResume stop and
 * restart the banner loop.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceItemBean;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceListBean;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.main.intelligence.contract.IMainHomeIntelligenceContract;
import com.mivonia.lolita.main.intelligence.presenter.MainHomeIntelligencePresent;
import com.mivonia.lolita.main.intelligence.ui.activity.BruchSkirtResultActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceDetailActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceResultActivity;
import com.mivonia.lolita.main.intelligence.ui.adapter.BannerVPAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligenceHotSkirtAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligencePaileiAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligencePicAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligenceTopAdapter;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.ui.activity.CheckStoreDetailActivity;
import com.mivonia.lolita.ui.activity.CheckStoreSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtNewCalendarActivity;
import com.mivonia.lolita.ui.adapter.MainHomeType8Adapter;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.MyPageTransformer;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements the contract's View callbacks, which the presenter calls back with results:
 * setOrRefreshData, isLikeSkirt, onComplete and setIntelligenceLoadMoreSkirt.
 */
public class MainHomeIntelligenceFragment extends BaseFragment<MainHomeIntelligencePresent> implements IMainHomeIntelligenceContract.View {
    /**
     * Root views bound by ButterKnife through the base class; every section builder below adds its
     * view to llLoading.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Receives the loading view in initView, and is emptied by removeAllViews at the start of each
     * full rebuild before the sections are added back.
     */
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Gets top padding equal to the status bar height in initView, so the title sits below the
     * bar.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private LayoutInflater mLayoutInflater;
    /**
     * Null until the first type-1 section is built; the Handler checks it before moving the
     * banner.
     */
    private ViewHoldType1 viewHoldType1;
    /**
     * Set only by pull-to-refresh, so the next full result knows to close the refresh indicator.
     */
    private boolean isAutoRefresh;
    /**
     * Interval between banner advances in milliseconds; 1500 gives one page step every 1.5
     * seconds.
     */
    private int delayMillis = 1500;
    /**
     * Banner pages for the type-1 section, rebuilt on each build; every branch in
     * initType1TodayNewGoods leaves it with exactly five entries.
     */
    private ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mBannerData;
    /**
     * Latest presenter result, stored on both the full and the partial update path.
     */
    private MainHomeIntelligenceListBean mHomeListBean;

    /**
     * Backing list shared with mHotSkirtAdapter; load-more appends to it and isLikeSkirt changes
     * entries by position, so both must use the same list.
     */
    private List<SkirtItemBean> mHotSkirListData;
    /**
     * Holders for sections that later events update in place; a null value means that section was
     * never built.
     */
    private ViewHoldType7 viewHoldType7;
    private ViewHoldType6 viewHoldType6;
    private ViewHoldType8 viewHoldType8;

    /**
     * 今日上新未处理的裙子
     */
    private ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mTodaySkirtNoLikeList;
    /**
     * 总情报的个数
     */
    private int mSkirtAllNum;
    /**
     * 处理情报 喜欢裙子个数
     */
    private int mSkirtLikeNum;
    /**
     * 总情报 未处理个数
     */
    private int mSkirtNoLookNum;
    /**
     * Reset to null on every full rebuild, so load-more results are dropped when the new layout
     * has no type-5 section.
     */
    private ViewHoldType5 viewHoldType5;
    /**
     * Adapter over mHotSkirListData; it is redrawn with notifyDataSetChanged after likes and after
     * load-more.
     */
    private HomeIntelligenceHotSkirtAdapter mHotSkirtAdapter;
    /**
     * Set just before a like request is sent, and read back in isLikeSkirt to find the row the
     * reply applies to.
     */
    private int mHotSkirtPosition;//种草下架点击裙子的位置
    /**
     * Wraps mListDataCheckList, so the partial update refills that list in place and then only
     * notifies.
     */
    private MainHomeType8Adapter mType8Adapter;
    /**
     * Comma-joined IDs of hot skirts already shown, each followed by a comma, e.g. "12,15,"; it
     * stays empty when no type-5 content was built, and then load-more reports no more data.
     */
    private String mExceptIDs = "";
    /**
     * AspectJ static join-point descriptor for newInstance, filled once by initJoinPoints.
     */
    private static JoinPoint.StaticPart newInstanceJoinPoint;


    static {
        // Runs once when the class loads, so newInstance can build its join point without setting
        // anything up.
        initJoinPoints();
    }

    /**
     * Describes newInstance as a method-execution join point; the modifier string "9" is public
     * (1) plus static (8), with no parameters and the fragment as the return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MainHomeIntelligenceFragment.java", MainHomeIntelligenceFragment.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragment", "", "", "", "com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragment"), 122);
    }

    /**
     * Hands a join point with no target and no arguments to MethodParamsAspect before creating the
     * fragment, so the aspect's before-advice runs on every creation.
     */
    public static MainHomeIntelligenceFragment newInstance() {
        JoinPoint makeJP = Factory.makeJP(newInstanceJoinPoint, null, null);
        MethodParamsAspect methodParamsAspect = MethodParamsAspect.aspectOf();
        methodParamsAspect.onActivityMethodBefore(makeJP);
        MainHomeIntelligenceFragment mainHomeNewFragment = new MainHomeIntelligenceFragment();
        return mainHomeNewFragment;
    }

    /**
     * Message 1 moves the banner one page forward with animation and then posts itself again after
     * delayMillis. This forms a loop that lasts until removeMessages(1) is called. The no-argument
     * Handler uses the Looper of the thread that creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Returns without posting again, so the loop ends quietly when no type-1
                    // section exists.
                    if (viewHoldType1 == null) {
                        return;
                    }
                    // Steps from the page onPageSelected last recorded, e.g. 50 to 51.
                    viewHoldType1.banner.setCurrentItem(mVpCurrentPage + 1, true);
                    handler.sendEmptyMessageDelayed(1, delayMillis);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * First page the banner is set to; from then on onPageSelected keeps it equal to the selected
     * page, so a rebuilt banner starts where the old one stopped.
     */
    private int mVpCurrentPage = 50;


    /**
     * When true, the next setOrRefreshData only updates type-6 progress and the type-8 list, and
     * is cleared at once; the event handler sets it.
     */
    private boolean isUpdateProgress = false;
    /**
     * Backing list of mType8Adapter; it is only cleared and refilled, never replaced, so the
     * adapter always holds the same reference.
     */
    private List<MainHomeIntelligenceItemBean.IntelligenceHomeContentBean> mListDataCheckList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_intelligence_layout;
    }

    /**
     * Shows loading, pads the title, creates the presenter, wires refresh and load-more, and
     * caches the inflater that every section builder uses.
     */
    @Override
    protected void initView(View view) {
        showLoading(llLoading);
        llTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mPresenter = new MainHomeIntelligencePresent();
        initBannerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the refresh so setOrRefreshData closes the indicator, and empties
                // mExceptIDs because the rebuilt type-5 section appends its IDs again.
                isAutoRefresh = true;
                mExceptIDs = "";
                initData();
                TCAgent.onEvent(mContext, "情报页加载", "情报页加载");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Drops the trailing comma before the request, e.g. "12,15," becomes "12,15";
                // setIntelligenceLoadMoreSkirt puts it back before adding new IDs.
                if (!mExceptIDs.isEmpty()) {
                    mExceptIDs = mExceptIDs.substring(0, mExceptIDs.length() - 1);
                    mPresenter.getIntelligenceLoadMoreSkirt(mExceptIDs);
                } else {
                    // An empty string means no hot skirts were shown, so there is nothing to
                    // exclude and paging ends at once.
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mLayoutInflater = getLayoutInflater();
    }

    private void initBannerView() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int dp2px = SizeUtils.dp2px(84);
    }

    /**
     * Asks the presenter for the full home list; the result comes back through setOrRefreshData.
     */
    @Override
    protected void initData() {
        mPresenter.getOrRefreshData();
    }

    /**
     * Uses two modes: a partial update while isUpdateProgress is set, otherwise a full rebuild of
     * every section from the returned list. Types with no matching case are skipped.
     */
    @Override
    public void setOrRefreshData(MainHomeIntelligenceListBean bean) {
        mHomeListBean = bean;
        if (isUpdateProgress) {
            isUpdateProgress = false;
            List<MainHomeIntelligenceItemBean> data = bean.getList();
            for (MainHomeIntelligenceItemBean mainHomeNewItemBean : data) {
                int type = mainHomeNewItemBean.getType();
                switch (type) {
                    // Recomputes week progress in the existing holder, with no new inflation.
                    case 6:
                        //周刊更新
                        if (null != viewHoldType6) {
                            initType6Progress(mainHomeNewItemBean);
                        }
                        break;

                    case 8:
                        //清单刷裙子
                        if (viewHoldType8 == null) {
                            break;
                        }
                        // Refills the shared list in place so the existing adapter shows the new
                        // items.
                        mListDataCheckList.clear();
                        mListDataCheckList.addAll(mainHomeNewItemBean.getContent());
                        mType8Adapter.notifyDataSetChanged();
                        break;
                }

            }
        } else {


            // The refresh indicator is closed before the null check, so it also stops when the
            // result is empty.
            if (isAutoRefresh) {
                isAutoRefresh = false;
                refreshLayout.finishRefresh();
            }
            if (null == bean || null == bean.getList()) return;

            List<MainHomeIntelligenceItemBean> data = bean.getList();
            // Removes every previous section, and clears viewHoldType5, before the list is rebuilt
            // in server order.
            llLoading.removeAllViews();
            viewHoldType5 = null;
            for (MainHomeIntelligenceItemBean mainHomeNewItemBean : data) {
                int type = mainHomeNewItemBean.getType();
                switch (type) {
                    case 1:
                        initType1TodayNewGoods(mainHomeNewItemBean);
                        break;
                    case 2:
                        initType2RV(mainHomeNewItemBean);
                        break;
                    case 3:
                        initType3PaiLei(mainHomeNewItemBean);
                        break;
                    case 4:
                        initType4Top(mainHomeNewItemBean);
                        break;
                    case 5:
                        initType5RecentHot(mainHomeNewItemBean);
                        break;
                    case 6:
                        initType6WeekEnd(mainHomeNewItemBean);
                        break;
                    case 7:
                        initType7Image(mainHomeNewItemBean);
                        break;
                    case 8:
                        initType8New(mainHomeNewItemBean);
                        break;
                }


            }
        }
    }

    /**
     * 平台清单刷裙子
     *
     * @param mainHomeNewItemBean
     */
    private void initType8New(MainHomeIntelligenceItemBean mainHomeNewItemBean) {
        // Builds a horizontal list with a transparent divider. A tap parses the item's content
        // string as PushBean JSON. A 100 percent item opens the result screen with its list ID,
        // and any other item goes through IntentSkipUtil.
        View inflate = mLayoutInflater.inflate(R.layout.fragment_main_home_type8_layout, llLoading, false);
        viewHoldType8 = new ViewHoldType8(inflate);
        viewHoldType8.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MyRVItemDivider myRVItemDivider = new MyRVItemDivider(mContext, 0);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent);
        myRVItemDivider.setDrawable(drawable);
        viewHoldType8.rv.addItemDecoration(myRVItemDivider);
        mListDataCheckList.clear();
        mListDataCheckList.addAll(mainHomeNewItemBean.getContent());
        mType8Adapter = new MainHomeType8Adapter(mListDataCheckList);
        mType8Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "清单刷裙子点击");
                PushBean bean = JSON.parseObject(mListDataCheckList.get(position).getContent(), PushBean.class);
                // Only a fully processed list (percent 100) goes to the result screen; anything
                // lower reopens the list through the push target.
                if (mListDataCheckList.get(position).getPercent() == 100) {
                    Intent intent = new Intent(mContext, BruchSkirtResultActivity.class);
                    intent.putExtra("check_list_position_id", bean.getList_id());
                    startActivity(intent);
                } else {
                    IntentSkipUtil.startSkipIntent(mContext, bean, new Intent());
                }

            }
        });
        viewHoldType8.rv.setAdapter(mType8Adapter);
        llLoading.addView(inflate);
    }

    /**
     * 首页轮播图
     *
     * @param mainHomeNewItemBean
     */
    private void initType7Image(MainHomeIntelligenceItemBean mainHomeNewItemBean) {
        // Uses only the first content item. Height is the width divided by 4.3875; e.g. a 1080 px
        // screen at density 3 gives 1080 - 72 = 1008 and 1008 / 4.3875 = 229 px after truncation.
        View inflate = mLayoutInflater.inflate(R.layout.fragment_main_home_type7_layout, llLoading, false);
        viewHoldType7 = new ViewHoldType7(inflate);
        int screenWidth = ScreenUtils.getScreenWidth();
        int imgWidth = screenWidth - SizeUtils.dp2px(24);
        int imgHeight = (int) (imgWidth / 4.3875);
        ViewGroup.LayoutParams layoutParams = viewHoldType7.iv.getLayoutParams();
        layoutParams.height = imgHeight;
        viewHoldType7.iv.setLayoutParams(layoutParams);
        GlideAppUtil.loadCenterCropAndRoundCornerImg(mContext, mainHomeNewItemBean.getContent().get(0).getImage(), viewHoldType7.iv, 35, R.mipmap.default_img);
        viewHoldType7.iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //轮播图统计
                TCAgent.onEvent(mContext, "情报首页Banner点击");
                //轮播图跳转
                PushBean bean = JSON.parseObject(mainHomeNewItemBean.getContent().get(0).getContent(), PushBean.class);
                // A null parse result (e.g. a null content string) skips navigation, so the tap
                // only records the event.
                if (null != bean) {
                    IntentSkipUtil.startSkipIntent(mContext, bean, new Intent());
                }
            }
        }));
        llLoading.addView(inflate);
    }

    /**
     * 周刊上新
     *
     * @param bean
     */
    private void initType6WeekEnd(MainHomeIntelligenceItemBean bean) {
        // Box height is (screen - 44dp) / 2.06875; e.g. (1080 - 132) / 2.06875 = 458 px at density
        // 3. It reads intel images 0 to 2, so the item needs at least three, and it takes the date
        // from the first content entry.
        View inflate = mLayoutInflater.inflate(R.layout.fragment_main_home_type6_layout, llLoading, false);
        viewHoldType6 = new ViewHoldType6(inflate);
        int screenWidth = ScreenUtils.getScreenWidth();
        int imgWidth = screenWidth - SizeUtils.dp2px(44);
        int imgHeight = (int) (imgWidth / 2.06875);
        ViewGroup.LayoutParams layoutParams = viewHoldType6.blll.getLayoutParams();
        layoutParams.height = imgHeight;
        viewHoldType6.blll.setLayoutParams(layoutParams);
        GlideAppUtil.loadCenterCropWidthColorBorder(mContext, bean.getIntel_image().get(0), viewHoldType6.iv1, 12, 0, 0, 0, 9);
        GlideAppUtil.loadImage(mContext, bean.getIntel_image().get(1), 0, viewHoldType6.iv2);
        GlideAppUtil.loadCenterCropWidthColorBorder(mContext, bean.getIntel_image().get(2), viewHoldType6.iv3, 12, 0, 0, 0, 6);
        viewHoldType6.tv.setText(bean.getName());
        viewHoldType6.tvTime.setText("(" + bean.getContent().get(0).getDate() + ")");
        initType6Progress(bean);
        llLoading.addView(inflate);
    }

    /**
     * Computes percent as intel_num / all_num * 100 in floating point and truncates it; e.g. 7 of
     * 20 gives 35, where integer division would give 0. The label depends on whether percent is 0,
     * below 100 or otherwise. The point marker is shifted by (screen - 44dp) * percent / 100 +
     * 3dp; e.g. 948 * 0.35 + 9 = 340 px.
     */
    private void initType6Progress(MainHomeIntelligenceItemBean mainHomeNewItemBean) {
        int intelNum = mainHomeNewItemBean.getContent().get(0).getIntel_num();
        int allNum = mainHomeNewItemBean.getContent().get(0).getAll_num();
        double rate = 1.0 * intelNum / allNum * 100;
        int percent = (int) rate;
        viewHoldType6.pb.setProgress(percent);
        if (percent == 0) {
            viewHoldType6.bltvDealwith.setText("开始处理");
        } else if (percent < 100) {
            viewHoldType6.bltvDealwith.setText("继续处理");
        } else {
            viewHoldType6.bltvDealwith.setText("查看情报");
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int pb = screenWidth - SizeUtils.dp2px(44);
        int processValue = (int) (pb * (percent / 100.0) + SizeUtils.dp2px(3));
        viewHoldType6.tvPbPoint.setTranslationX(processValue);
        // Re-registered on every call, so a partial update replaces the listener with one that
        // captures the latest item. The progress is read when the tap happens.
        viewHoldType6.bltvDealwith.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(mContext, "周日补刷点击");
                PushBean bean = JSON.parseObject(mainHomeNewItemBean.getContent().get(0).getContent(), PushBean.class);
                if (viewHoldType6.pb.getProgress() == 100) {
                    startActivity(new Intent(mContext, BruchSkirtResultActivity.class));
                } else {
                    IntentSkipUtil.startSkipIntent(mContext, bean, new Intent());
                }

            }
        }));
        // The pending count is all_num - intel_num, e.g. 20 - 7 = 13, followed by "7/20".
        viewHoldType6.tvDesc.setText("本周仍有" + (mainHomeNewItemBean.getContent().get(0).getAll_num() - mainHomeNewItemBean.getContent().get(0).getIntel_num()) + "条情报尚未处理" + mainHomeNewItemBean.getContent().get(0).getIntel_num() + "/" + mainHomeNewItemBean.getContent().get(0).getAll_num());
    }

    /**
     * 近期衣橱热门抢穿
     *
     * @param mainHomeNewItemBean
     */
    private void initType5RecentHot(MainHomeIntelligenceItemBean mainHomeNewItemBean) {
        // Fills the hot list, which is reached only through the skirt-calendar link and a list of
        // skirts. Each ID is appended to mExceptIDs for paging. Child taps send like (1) or
        // dislike (2) with the source "index". A row tap opens the product detail screen.
        View inflate = mLayoutInflater.inflate(R.layout.fragment_main_home_type5_layout, llLoading, false);
        viewHoldType5 = new ViewHoldType5(inflate);
        //上新日历
        viewHoldType5.tvShangxin.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上新日历
                startActivity(new Intent(mContext, SkirtNewCalendarActivity.class));
            }
        }));
        // A fresh list on every build, so load-more and likes only touch the current section's
        // data.
        mHotSkirListData = new ArrayList<>();
        if (null != mainHomeNewItemBean.getContent()) {
            viewHoldType5.rvHot.setLayoutManager(new LinearLayoutManager(mContext));
            MyRVItemDivider myRVItemDivider = new MyRVItemDivider(mContext, 1);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_rv_item_decoration_line);
            myRVItemDivider.setDrawable(drawable);
            viewHoldType5.rvHot.addItemDecoration(myRVItemDivider);
            // Appends "id," for each skirt, e.g. IDs 12 and 15 give "12,15,".
            for (SkirtItemBean skirtItemBean : mainHomeNewItemBean.getContent()) {
                mExceptIDs += skirtItemBean.getId() + ",";
            }
            mHotSkirListData.addAll(mainHomeNewItemBean.getContent());
            mHotSkirtAdapter = new HomeIntelligenceHotSkirtAdapter(mHotSkirListData, 1);
            mHotSkirtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_item_no_zhongcao:
                            //不种草
                            mHotSkirtPosition = position;
                            // The position is stored before the request because the reply in
                            // isLikeSkirt carries only the like value.
                            mPresenter.isLikeSkirt(mHotSkirListData.get(position).getId(), 2, "index");
                            break;
                        case R.id.tv_item_zhongcao:
                            //种草
                            mHotSkirtPosition = position;
                            mPresenter.isLikeSkirt(mHotSkirListData.get(position).getId(), 1, "index");
                            break;
                    }
                }
            });
            mHotSkirtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startSingleProductDetail(mHotSkirListData.get(position).getId());
                }
            });
            viewHoldType5.rvHot.setAdapter(mHotSkirtAdapter);
        }
        llLoading.addView(inflate);
    }

    /**
     * Builds the RecyclerView in code. imgHeight is (width - 40dp) / 3 and the row is imgHeight /
     * 1.5857... tall; e.g. (1080 - 120) / 3 = 320 and 320 / 1.5857 = 201 px. Nothing is added when
     * the content is null.
     */
    private void initType4Top(MainHomeIntelligenceItemBean bean) {
        if (null != bean.getContent()) {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int imgWidth = screenWidth - SizeUtils.dp2px(40);
            int imgHeight = (int) (imgWidth / 3.0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (imgHeight / 1.5857142857142856));
            layoutParams.setMargins(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            HomeIntelligenceTopAdapter adapter = new HomeIntelligenceTopAdapter(bean.getContent(), imgHeight);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The name and subtitle overwrite the parsed title fields. Any exception, e.g.
                    // bad JSON giving a null bean, is printed and the tap does nothing.
                    try {
                        PushBean pushBean = JSON.parseObject(bean.getContent().get(position).getContent(), PushBean.class);
                        pushBean.setTitle(bean.getContent().get(position).getName());
                        pushBean.setTitle_desc(bean.getContent().get(position).getSubtitle());
                        IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            llLoading.addView(recyclerView);
        }
    }

    /**
     * 清单拍雷
     *
     * @param bean
     */
    private void initType3PaiLei(MainHomeIntelligenceItemBean bean) {
        // Sets the header texts. The side link opens store search, and each row opens the store
        // detail screen with its ID. The event name uses a 1-based position, so row 0 logs
        // "article_click_1".
        View inflate = mLayoutInflater.inflate(R.layout.fragment_main_home_type3_layout, llLoading, false);
        ViewHoldType3 viewHoldType3 = new ViewHoldType3(inflate);
        viewHoldType3.tv1.setText(bean.getName());
        viewHoldType3.tv2.setText(bean.getSubtitle());
        viewHoldType3.tvLeiqu.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(mContext, "black_more", "black_more");
                startActivity(new Intent(mContext, CheckStoreSearchActivity.class));
            }
        }));
        if (null != bean.getContent()) {
            viewHoldType3.rvLeiqu.setLayoutManager(new LinearLayoutManager(mContext));
            HomeIntelligencePaileiAdapter adapter = new HomeIntelligencePaileiAdapter(bean.getContent());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("black_id", bean.getContent().get(position).getId());
                    TCAgent.onEvent(mContext, "article_click_" + (position + 1), "" + (position + 1), map);
                    Intent intent = new Intent();
                    intent.putExtra("ID", bean.getContent().get(position).getId());
                    intent.setClass(mContext, CheckStoreDetailActivity.class);
                    startActivity(intent);
                }
            });
            viewHoldType3.rvLeiqu.setAdapter(adapter);
        }
        llLoading.addView(inflate);
    }

    /**
     * 今日上新图书馆
     *
     * @param bean
     */
    private void initType2RV(MainHomeIntelligenceItemBean bean) {
        // Builds a two-column horizontal strip: the width is (screen - 32dp) / 2 and the height is
        // width / 1.71; e.g. (1080 - 96) / 2 = 492 and 492 / 1.71 = 287 px. Nothing is added when
        // the content is null.
        if (null != bean.getContent()) {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int imgWidth = (screenWidth - SizeUtils.dp2px(32)) / 2;
            int imgHeight = (int) (imgWidth / 1.71);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight);
            layoutParams.setMargins(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            HomeIntelligencePicAdapter adapter = new HomeIntelligencePicAdapter(bean.getContent(), imgWidth);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        PushBean pushBean = JSON.parseObject(bean.getContent().get(position).getContent(), PushBean.class);
                        // Push type "newlist" decides which event is logged; a null type or bad
                        // JSON ends in the catch, and no navigation happens.
                        if (pushBean.getType().equals("newlist")) {
                            TCAgent.onEvent(mContext, "上新日历点击", "上新日历点击");
                        } else {
                            TCAgent.onEvent(mContext, "裙子图书馆点击", "裙子图书馆点击");
                        }
                        IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            llLoading.addView(recyclerView);
        }
    }

    /**
     * 今日新品情报，status 为 0 的裙子算作未处理
     */
    private void initType1TodayNewGoods(MainHomeIntelligenceItemBean bean) {
        // The pending list is created once and kept for the fragment's life; each build clears and
        // refills it, because the event handler also removes items from it.
        if (mTodaySkirtNoLikeList == null) {
            mTodaySkirtNoLikeList = new ArrayList<>();
        }
        View inflate = mLayoutInflater.inflate(R.layout.fragment_main_home_type1_layout, llLoading, false);
        llLoading.addView(inflate);
        viewHoldType1 = new ViewHoldType1(inflate);
        viewHoldType1.tvStartDealwith.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 100 percent it opens the result screen; otherwise it opens the detail screen
                // with the total count and the pending list, and does nothing when nothing is
                // pending.
                if (viewHoldType1.pb.getProgress() == 100) {
                    startActivity(new Intent(mContext, IntelligenceResultActivity.class));
                } else {
                    if (mTodaySkirtNoLikeList.size() == 0) {

                    } else {
                        TCAgent.onEvent(mContext, "intel_page_view", "intel_page_view");
                        Intent intent1 = new Intent(mContext, IntelligenceDetailActivity.class);
                        intent1.putExtra("all_skirt_num", bean.getContent().size());
                        intent1.putExtra("data_list", mTodaySkirtNoLikeList);
                        startActivity(intent1);
                    }
                }
            }
        }));
        viewHoldType1.tv.setText(bean.getName());
        viewHoldType1.tvQingbao.setText("情报处理: " + bean.getIntel_num());
        viewHoldType1.tvZhongcao.setText("种草: " + bean.getFavorit_num());
        viewHoldType1.tvYichu.setText("衣橱: " + bean.getWardrobe_num());
        // Only items with status 0 are copied, as detail beans with the listed fields, into the
        // pending list.
        if (bean.getContent() != null) {
            mTodaySkirtNoLikeList.clear();
            for (MainHomeIntelligenceItemBean.IntelligenceHomeContentBean intelligenceHomeContentBean : bean.getContent()) {
                if (intelligenceHomeContentBean.getStatus() == 0) {
                    IntelligenceDetailBean.IntelligenceItemBean newBean = new IntelligenceDetailBean.IntelligenceItemBean();
                    newBean.setBrand_name(intelligenceHomeContentBean.getBrand_name());
                    newBean.setId(intelligenceHomeContentBean.getId());
                    newBean.setImg_num(intelligenceHomeContentBean.getImg_num());
                    newBean.setMain_img(intelligenceHomeContentBean.getMain_img());
                    newBean.setProduct_name(intelligenceHomeContentBean.getProduct_name());
                    newBean.setStatus(intelligenceHomeContentBean.getStatus());
                    mTodaySkirtNoLikeList.add(newBean);
                }
            }
            // Processed count = total - pending; e.g. 10 items with 4 pending gives 6, shown as
            // 6/10 and 60 percent.
            mSkirtNoLookNum = mTodaySkirtNoLikeList.size();
            mSkirtAllNum = bean.getContent().size();
            mSkirtLikeNum = mSkirtAllNum - mSkirtNoLookNum;
            progressTodaySkirt(mSkirtLikeNum, mSkirtAllNum);
            // Pending skirts come first and are padded with intel images up to five pages; e.g. 2
            // pending plus images 0 to 2. Zero pending uses images 0 to 4 and more than five takes
            // the first five, so up to five intel images may be read.
            mBannerData = new ArrayList<>();
            if (mTodaySkirtNoLikeList.size() == 1) {
                mBannerData.addAll(mTodaySkirtNoLikeList);
                for (int i = 0; i < 4; i++) {
                    IntelligenceDetailBean.IntelligenceItemBean newBean = new IntelligenceDetailBean.IntelligenceItemBean();
                    newBean.setMain_img(bean.getIntel_image().get(i));
                    mBannerData.add(newBean);
                }
            } else if (mTodaySkirtNoLikeList.size() == 2) {
                mBannerData.addAll(mTodaySkirtNoLikeList);
                for (int i = 0; i < 3; i++) {
                    IntelligenceDetailBean.IntelligenceItemBean newBean = new IntelligenceDetailBean.IntelligenceItemBean();
                    newBean.setMain_img(bean.getIntel_image().get(i));
                    mBannerData.add(newBean);
                }
            } else if (mTodaySkirtNoLikeList.size() == 3) {
                mBannerData.addAll(mTodaySkirtNoLikeList);
                for (int i = 0; i < 2; i++) {
                    IntelligenceDetailBean.IntelligenceItemBean newBean = new IntelligenceDetailBean.IntelligenceItemBean();
                    newBean.setMain_img(bean.getIntel_image().get(i));
                    mBannerData.add(newBean);
                }
            } else if (mTodaySkirtNoLikeList.size() == 4) {
                mBannerData.addAll(mTodaySkirtNoLikeList);
                IntelligenceDetailBean.IntelligenceItemBean newBean = new IntelligenceDetailBean.IntelligenceItemBean();
                newBean.setMain_img(bean.getIntel_image().get(0));
                mBannerData.add(newBean);
            } else if (mTodaySkirtNoLikeList.size() >= 5) {
                for (int i = 0; i < 5; i++) {
                    mBannerData.add(mTodaySkirtNoLikeList.get(i));
                }
            } else if (mTodaySkirtNoLikeList.size() == 0) {
                for (int i = 0; i < 5; i++) {
                    IntelligenceDetailBean.IntelligenceItemBean newBean = new IntelligenceDetailBean.IntelligenceItemBean();
                    newBean.setMain_img(bean.getIntel_image().get(i));
                    mBannerData.add(newBean);
                }
            }
            // Keeps three pages on each side, attaches the page transformer and jumps to
            // mVpCurrentPage. removeMessages(1) comes before the new post, so a rebuild does not
            // start a second chain of ticks next to the running one.
            viewHoldType1.banner.setOffscreenPageLimit(3);
            viewHoldType1.banner.setPageTransformer(false, new MyPageTransformer(SizeUtils.dp2px(30)));
            BannerVPAdapter bannerVPAdapter = new BannerVPAdapter(mContext, mBannerData);
            viewHoldType1.banner.setAdapter(bannerVPAdapter);
            viewHoldType1.banner.setCurrentItem(mVpCurrentPage, true);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, delayMillis);
            // A banner page tap follows the same rules as the start button, but always logs the
            // page-view event first.
            bannerVPAdapter.setViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TCAgent.onEvent(mContext, "intel_page_view", "intel_page_view");
                    if (viewHoldType1.pb.getProgress() == 100) {
                        startActivity(new Intent(mContext, IntelligenceResultActivity.class));
                    } else {
                        if (mTodaySkirtNoLikeList.size() == 0) {

                        } else {
                            Intent intent1 = new Intent(mContext, IntelligenceDetailActivity.class);
                            intent1.putExtra("all_skirt_num", bean.getContent().size());
                            intent1.putExtra("data_list", mTodaySkirtNoLikeList);
                            startActivity(intent1);
                        }
                    }
                }
            });
            // Records each selected page, whether swiped or automatic, so the Handler's next step
            // starts from it.
            viewHoldType1.banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mVpCurrentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // When is_intel is 1 and skirts are pending, the detail screen opens by itself on each
            // full build.
            if (bean.getIs_intel() == 1) {
                if (mTodaySkirtNoLikeList.size() == 0) {

                } else {
                    TCAgent.onEvent(mContext, "intel_page_pop", "intel_page_pop");
                    Intent intent = new Intent(mContext, IntelligenceDetailActivity.class);
                    intent.putExtra("all_skirt_num", bean.getContent().size());
                    intent.putExtra("data_list", mTodaySkirtNoLikeList);
                    startActivity(intent);
                }
            }

        }

    }

    /**
     * 今日裙子处理
     * progressValue 共有多少喜欢的裙子,多少条处理了
     * allSkirtValue 共有多少条裙子
     */
    private void progressTodaySkirt(int progressValue, int allSkirtValue) {
        // Same rule as week progress: e.g. 6 of 10 gives 60, the label for a partial state, and a
        // marker at (1080 - 192) * 0.6 + 9 = 541 px at density 3. It writes to viewHoldType1, so a
        // type-1 section must already exist.
        double rate = 1.0 * progressValue / allSkirtValue * 100;
        int percent = (int) rate;
        viewHoldType1.tvJindu.setText(progressValue + "/" + allSkirtValue);
        viewHoldType1.pb.setProgress(percent);
        if (percent == 0) {
            viewHoldType1.tvStartDealwith.setText("开始处理");
        } else if (percent < 100) {
            viewHoldType1.tvStartDealwith.setText("继续处理");
        } else {
            viewHoldType1.tvStartDealwith.setText("查看情报");
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int pbWidth = screenWidth - SizeUtils.dp2px(64);
        int processValue = (int) (pbWidth * (percent / 100.0) + SizeUtils.dp2px(3));
        viewHoldType1.tvPbPoint.setTranslationX(processValue);
    }

    /**
     * Applies the presenter's reply to the row stored in mHotSkirtPosition: 1 sets the row as
     * liked and any other value stores 2. The whole list is then redrawn.
     */
    @Override
    public void isLikeSkirt(int isLike) {
        if (isLike == 1) {
            mHotSkirListData.get(mHotSkirtPosition).setIs_favor(1);
        } else {
            mHotSkirListData.get(mHotSkirtPosition).setIs_favor(2);
        }
        mHotSkirtAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the load-more indicator when the presenter signals the request has finished.
     */
    @Override
    public void onComplete() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends paging when there is no type-5 section, no result or an empty list. Otherwise it
     * restores the comma stripped in onLoadMore and adds the new IDs; e.g. "12,15" becomes
     * "12,15," and then "12,15,20,".
     */
    @Override
    public void setIntelligenceLoadMoreSkirt(RankListSkirtTopBean bean) {
        if (viewHoldType5 == null || bean == null || bean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mExceptIDs = mExceptIDs + ",";
            for (SkirtItemBean skirtItemBean : bean.getList()) {
                mExceptIDs += skirtItemBean.getId() + ",";
            }
            mHotSkirListData.addAll(bean.getList());
            mHotSkirtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restarts the banner loop after onPause removed it, and logs a page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.sendEmptyMessageDelayed(1, delayMillis);
        TCAgent.onEvent(mContext, "情报页展现", "情报页展现");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Logs the same page-view event when the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            TCAgent.onEvent(mContext, "情报页展现", "情报页展现");
        }
    }

    public void refreshData() {

    }

    /**
     * Removing message 1 ends the loop, because only handleMessage posts the next tick.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(1);
    }

    /**
     * Opts in to the base class's event-bus registration, so onMessageEvent receives messages.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * message[0] is a tag and message[1] a payload. For the first tag the payload is
     * underscore-joined liked IDs; e.g. "31_42" adds 2 to the processed count, redraws progress
     * and removes both IDs from the pending list. The two progress tags set isUpdateProgress and
     * refetch, so the reply only patches types 6 and 8.
     */
    @Override
    public void onMessageEvent(String[] message) {
        super.onMessageEvent(message);
        if (message[0].equals("今日上新喜欢的裙子个数-左右滑")) {
            String[] split = message[1].split("_");
            mSkirtLikeNum = mSkirtLikeNum + split.length;
            progressTodaySkirt(mSkirtLikeNum, mSkirtAllNum);
            updateTodaySkirtNoLikeList(split);
        } else if (message[0].equals("周末补刷进度")) {
            isUpdateProgress = true;
            mPresenter.getOrRefreshData();
        } else if (message[0].equals("清单补刷进度")) {
            isUpdateProgress = true;
            mPresenter.getOrRefreshData();
        }
    }

    /**
     * 更新mTodaySkirtNoLikeList
     */
    private void updateTodaySkirtNoLikeList(String[] split) {
        //裙子全部刷完 mTodaySkirtNoLikeList 集合是为 0
        for (int i = 0; i < split.length; i++) {
            // Scans the whole pending list once per ID with an iterator, so entries can be removed
            // during the scan; a non-numeric ID makes Integer.parseInt throw
            // NumberFormatException.
            Iterator<IntelligenceDetailBean.IntelligenceItemBean> iterator = mTodaySkirtNoLikeList.iterator();
            while (iterator.hasNext()) {
                IntelligenceDetailBean.IntelligenceItemBean next = iterator.next();
                if (next.getId() == Integer.parseInt(split[i])) {
                    iterator.remove();
                }
            }
        }
    }


    static class ViewHoldType1 {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_qingbaojindu)
        TextView tvQingbaojindu;
        @BindView(R.id.tv_jindu)
        TextView tvJindu;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.tv_pb_point)
        TextView tvPbPoint;
        @BindView(R.id.tv_start_dealwith)
        BLTextView tvStartDealwith;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_qingbao)
        TextView tvQingbao;
        @BindView(R.id.tv_zhongcao)
        TextView tvZhongcao;
        @BindView(R.id.tv_yichu)
        TextView tvYichu;
        @BindView(R.id.banner)
        ViewPager banner;

        public ViewHoldType1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the store-search section: title, subtitle, a more link and the row list.
     */
    static class ViewHoldType3 {
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_leiqu)
        TextView tvLeiqu;
        @BindView(R.id.rv_leiqu)
        RecyclerView rvLeiqu;

        public ViewHoldType3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the hot-skirt section: the calendar link and the hot list.
     */
    static class ViewHoldType5 {
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_shangxin)
        TextView tvShangxin;
        @BindView(R.id.rv_hot)
        RecyclerView rvHot;

        public ViewHoldType5(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the week section: three images, texts, the progress bar with its marker, the
     * action button and the box whose height is set at build time.
     */
    static class ViewHoldType6 {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.tv_pb_point)
        TextView tvPbPoint;
        @BindView(R.id.bltv_dealwith)
        BLTextView bltvDealwith;
        @BindView(R.id.blll)
        BLLinearLayout blll;

        public ViewHoldType6(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single banner image whose height is set from the screen width.
     */
    static class ViewHoldType7 {
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHoldType7(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the horizontal check-list strip.
     */
    static class ViewHoldType8 {
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHoldType8(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
