/*
 * Shows one brand's goods as a paged two-column feed, with a strip of recommendations in an app
 * bar above it. Each load first requests the recommendations. Both the success and the failure
 * callbacks of that request then request the current goods page. mPage, isLoadMore and mAllList
 * are shared by the pull-to-refresh, load-more and scroll triggers. Both factory methods pass
 * their arguments to MethodParamsAspect through a join point built in the static initializer, then
 * store them in the fragment's argument Bundle.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.StoreGoodsNewAdapter;
import com.mivonia.lolita.ui.adapter.StoreNativeAdapter;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class StoreGoodsNewFragmentNew2 extends BaseFragment {

    /**
     * Bundle keys written by the factory methods; initView reads back only B_ID and NAME.
     */
    private static final String TYPE = "type";
    private static final String CATE_ID = "cate_id";
    private static final String SORT_KEY = "sort_key";
    private static final String KEYWORD = "keyword";
    private static final String B_ID = "b_id";
    private static final String SORT_ORDER = "sort_order";
    private static final String NAME = "name";

    /**
     * Filled once by initJoinPoints, one per newInstance overload, and reused on every call to
     * build the JoinPoint handed to MethodParamsAspect.
     */
    private static JoinPoint.StaticPart NEW_INSTANCE_PART = null;
    private static JoinPoint.StaticPart NEW_INSTANCE_BRAND_PART = null;

    static {
        // Runs at class load, so both static parts are set before either factory method can use
        // them.
        initJoinPoints();
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.tv_list_title)
    TextView tv_list_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts with no data; initRecommendAd fills it through setNewData.
     */
    private StoreNativeAdapter mStoreNativeAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Next goods page to request. It starts at 1, a refresh resets it to 1, and it advances only
     * after a successful, non-empty page.
     */
    private int mPage = 1;
    /**
     * Set by getMoreList and cleared in onNext and onError of the goods request, so overlapping
     * load triggers do not start a second chain.
     */
    private boolean isLoadMore;
    private StoreGoodsNewAdapter mStoreRvAdapter;
    /**
     * Backing list shared with StoreGoodsNewAdapter; the click handlers index into it by adapter
     * position, so every change must be followed by a matching notify call.
     */
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Brand id sent to both requests; it stays 0 when the fragment has no arguments.
     */
    private int mBId;
    private String mName;

    public StoreGoodsNewFragmentNew2() {
    }

    //创建newInstance方法的切面连接点信息
    private static void initJoinPoints() {
        // Each signature string lists parameter types and names separated by colons, in the same
        // order the matching newInstance boxes its arguments for makeJP.
        Factory factory = new Factory("StoreGoodsNewFragmentNew2.java", StoreGoodsNewFragmentNew2.class);
        NEW_INSTANCE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.StoreGoodsNewFragmentNew2",
                        "int:int:java.lang.String:java.lang.String:int:int:java.lang.String",
                        "type:cate_id:sort_key:keyword:b_id:sort_order:cate_name", "",
                        "com.mivonia.lolita.ui.fragment.StoreGoodsNewFragmentNew2"), 99);
        NEW_INSTANCE_BRAND_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.StoreGoodsNewFragmentNew2",
                        "int:java.lang.String", "id:name", "", "com.mivonia.lolita.ui.fragment.StoreGoodsNewFragmentNew2"), 113);
    }

    /**
     * @param type        搜索分类
     * @param cate_id     分类id
     * @param sort_key    排序字段
     * @param keyword     关键词
     * @param b_id        品牌id
     * @param sort_order  排序
     * @param cate_name   分类名或品牌名
     */
    public static StoreGoodsNewFragmentNew2 newInstance(int type, int cate_id, String sort_key,
                                                        String keyword, int b_id, int sort_order, String cate_name) {
        // Arguments are boxed in declaration order so the aspect sees them under the names given
        // in the signature; the aspect runs before the fragment is built.
        JoinPoint point = Factory.makeJP(NEW_INSTANCE_PART, null, null,
                new Object[]{Conversions.intObject(type), Conversions.intObject(cate_id), sort_key, keyword,
                        Conversions.intObject(b_id), Conversions.intObject(sort_order), cate_name});
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        StoreGoodsNewFragmentNew2 fragment = new StoreGoodsNewFragmentNew2();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(CATE_ID, cate_id);
        args.putString(SORT_KEY, sort_key);
        args.putString(KEYWORD, keyword);
        args.putInt(B_ID, b_id);
        args.putInt(SORT_ORDER, sort_order);
        args.putString(NAME, cate_name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 品牌用的
     */
    public static StoreGoodsNewFragmentNew2 newInstance(int id, String name) {
        JoinPoint point = Factory.makeJP(NEW_INSTANCE_BRAND_PART, null, null, Conversions.intObject(id), name);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        StoreGoodsNewFragmentNew2 fragment = new StoreGoodsNewFragmentNew2();
        Bundle args = new Bundle();
        // The brand overload stores only B_ID and NAME, which are the only two keys initView
        // reads.
        args.putInt(B_ID, id);
        args.putString(NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        // The goods list shows its loading state until the first goods response calls showSuccess
        // or showError.
        showLoading(recyclerView);

        if (getArguments() != null) {
            mBId = getArguments().getInt(B_ID);
            mName = getArguments().getString(NAME, "");
        }

        // rvContent shows the recommendations, with 15dp transparent gaps that include one above
        // the first item.
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        RvVerticalDivider rvVerticalDivider = new RvVerticalDivider(mContext,
                SizeUtils.dp2px(15), R.color.transparent_00);
        rvVerticalDivider.setShowTopDiv(true);
        rvContent.addItemDecoration(rvVerticalDivider);
        mStoreNativeAdapter = new StoreNativeAdapter(null);
        rvContent.setAdapter(mStoreNativeAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Goes through the isLoadMore guard and leaves mPage as it is, so the next page is
                // requested.
                getMoreList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before initData so that the goods request asks for page 1 and
                // onNext replaces mAllList instead of appending to it.
                mPage = 1;
                initData();
                TCAgent.onEvent(mContext, "剁手页加载-剁手", "剁手页加载-剁手");
            }
        });

        initGoodsRv();
    }


    private void initGoodsRv() {
        // The null check makes this setup run only once per adapter, so the divider and listeners
        // are not added twice.
        if (mStoreRvAdapter == null) {
            StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE keeps items from being moved between columns after layout.
            mgr.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(mgr);
            //关闭item变化动画
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.getItemAnimator().setChangeDuration(0);
            //去掉item动画
            recyclerView.setItemAnimator(null);
            // 10-unit spacing for 2 spans, with spacing above the first row as well.
            RvStaggeredGrideDividerItemDecoration divider = new RvStaggeredGrideDividerItemDecoration(
                    mContext, 10f, 10f, 2);
            divider.setShowTopInterval(true);
            recyclerView.addItemDecoration(divider);
            mStoreRvAdapter = new StoreGoodsNewAdapter(mAllList);
            recyclerView.setAdapter(mStoreRvAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Both arrays hold one entry per span; reading index 1 relies on the span
                        // count of 2 set above.
                        int[] position = layoutManager.findFirstVisibleItemPositions(null);
                        int position1 = position[0];//第一列第一个可见的position
                        int position2 = layoutManager.findLastVisibleItemPositions(null)[1];//第二列最后一个可见的position

                        int itemCount = recyclerView.getAdapter().getItemCount();//获取item的总数量

                        Log.i("TAG", "position1: " + position1 + "____position2: " + position2 + "____itemCount: " + itemCount);

                        //向下滑动且任一列最后可见的是倒数第6个时加载更多
                        if (dy > 0 && (layoutManager.findLastVisibleItemPositions(null)[0]
                                == recyclerView.getAdapter().getItemCount() - 6
                                || layoutManager.findLastVisibleItemPositions(null)[1]
                                == recyclerView.getAdapter().getItemCount() - 6)) {
                            getMoreList();
                        }
                    }
                }
            });
            mStoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The sticky event is retained by EventBus, so the detail screen can read the
                    // "index" source even if it subscribes after this post.
                    DataPointSkirtDetailBean event = new DataPointSkirtDetailBean();
                    event.setFrom("index");
                    EventBus.getDefault().postSticky(event);
                    startProductDetailActivity(mAllList.get(position).getId());
                    TCAgent.onEvent(mContext, "剁手页-" + mName + "-内容点击",
                            "剁手页-" + mName + "-内容点击");
                }
            });

            mStoreRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on a child view inside an item opens brand detail with that item's
                    // brand name and id.
                    startBrandDetail(mAllList.get(position).getBrand_name(),mAllList.get(position).getBrand_id() );
                }
            });
        }
    }

    private void getMoreList() {
        // The first trigger sets the flag and runs the whole chain (recommendations, then goods)
        // for the current mPage. A trigger that arrives while a chain is running only closes a
        // visible load-more footer, and the pending request fills the list when it returns.
        if (!isLoadMore) {
            isLoadMore = true;
            initData();
            TCAgent.onEvent(mContext, "剁手页信息流上拉加载", "剁手页信息流上拉加载");
        } else {
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void initData() {
        // Every refresh and every load-more requests the recommendations again, because goods are
        // only requested from within that request's callbacks.
        getRecommendList();
    }

    //获取剁手商品列表
    @SuppressLint("AutoDispose")
    private void getGoodsList() {
        ServerApi.getHomeStoreGoods(mBId, mPage).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<StoreGoodsNewBean> response) {
                        // Called for any response, including a non-success code, so the loading
                        // state always ends here.
                        showSuccess();
                        if (response.getCode() == Constant.CODE_SUC) {
                            // A null result or an empty list ends paging: the footer shows that
                            // there is no more data, and mPage is not advanced.
                            if (response.getResult() == null || response.getResult().getList().isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // The title is set once, from the first response with a non-empty
                                // rec_title, which also shows the app bar. Later titles keep the
                                // existing text, and a response without a title hides it.
                                if (TextUtils.isEmpty(tv_list_title.getText()) && !TextUtils.isEmpty(response.getResult().getRec_title())) {
                                    appbar_layout.setVisibility(View.VISIBLE);
                                    tv_list_title.setVisibility(View.VISIBLE);
                                    tv_list_title.setText(response.getResult().getRec_title());
                                } else if (TextUtils.isEmpty(response.getResult().getRec_title())) {
                                    tv_list_title.setVisibility(View.GONE);
                                }
                                List<StoreGoodsNewBean.ListBean> list = response.getResult().getList();
                                // Page 1 replaces the list. Later pages append and notify only the
                                // new range; for example, 20 existing items and 10 new ones give
                                // notifyItemRangeInserted(20, 10).
                                if (mPage == 1) {
                                    mAllList.clear();
                                    mAllList.addAll(list);
                                    mStoreRvAdapter.notifyDataSetChanged();
                                } else {
                                    int oldSize = mAllList.size();
                                    mAllList.addAll(list);
                                    mStoreRvAdapter.notifyItemRangeInserted(oldSize, list.size());
                                }
                                // Advanced only here, so a failed or empty response leads to the
                                // same page being requested again next time.
                                mPage++;
                            }
                        } else {
                            // On a non-success code the existing items stay on screen; the error
                            // view appears only when there is nothing to show.
                            if (mAllList.isEmpty())
                                showError();
                        }
                        // Cleared so that the next scroll or load-more trigger can start a new
                        // request.
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the flag is cleared and both indicators are closed here,
                        // because onComplete is not called after onError.
                        isLoadMore = false;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (mAllList.isEmpty())
                            showError();
                    }

                    @Override
                    public void onComplete() {
                        // Closes whichever indicator, refresh or load-more, started this request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    //获取剁手推荐广告
    @SuppressLint("AutoDispose")
    private void getRecommendList() {
        ServerApi.getStoreRecommend(mBId).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<StoreNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<StoreNewBean> response) {
                        // A non-success code only hides the app bar; the goods are requested on
                        // every path.
                        if (response.getCode() == Constant.CODE_SUC) {
                            initRecommendAd(response.getResult());
                        } else {
                            appbar_layout.setVisibility(View.GONE);
                        }
                        getGoodsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        appbar_layout.setVisibility(View.GONE);
                        // Errors also continue to the goods request, so a recommendations failure
                        // never blocks the main list.
                        getGoodsList();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initRecommendAd(StoreNewBean result) {
        // The app bar is hidden when the result, its list or the list's contents are missing;
        // otherwise the adapter's data is replaced.
        boolean can = result != null && (result.getList() != null);
        if (!can || result.getList().isEmpty()) {
            appbar_layout.setVisibility(View.GONE);
            return;
        }
        appbar_layout.setVisibility(View.VISIBLE);
        mStoreNativeAdapter.setNewData(result.getList());
    }

    @Override
    protected int getLayoutId() {
        // Must contain every id bound by the view binding below.
        return R.layout.fragment_store_goods_new2;
    }
}
