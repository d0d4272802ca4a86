/*
 * Shows a paged list of the user's coupons, filtered by the tab label passed to newInstance.
 * initView turns that label into a status code and sets up pull-to-refresh and load-more. initData
 * asks the presenter for the current page, and the presenter answers through setCouponListBean or
 * showEmpty. Those methods end the running refresh or load-more animation, update the shared
 * mListData list and mPage counter, and call initRv. initRv builds the RecyclerView and adapter on
 * the first answer and only notifies the adapter after that, so nothing is attached to the list
 * until a first response arrives.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.contract.MyCouponListContract;
import com.mivonia.lolita.mode.presenter.MyCouponListPresenter;
import com.mivonia.lolita.ui.adapter.SkirtBuyCouponsAdapter;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的优惠券列表
 */
public class MyCouponListFragment extends BaseFragment<MyCouponListPresenter> implements MyCouponListContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created by initRv on the first presenter response. Null until then, which is how initRv
     * chooses between first-time setup and a redraw.
     */
    private SkirtBuyCouponsAdapter mAdapter;
    public static final String TYPE = "type";
    private static JoinPoint.StaticPart newInstanceStaticPart = null;
    private RankListSkirtTopBean mData;
    /**
     * Status code sent to the presenter. Stays null for any label other than the three handled in
     * initStatus.
     */
    private String mStatus;
    private int mZhongCaoPosition;
    private String mType;
    /**
     * Next page to request, counting from 1. Refresh resets it to 1, and it advances only when a
     * non-empty page arrives.
     */
    private int mPage = 1;

    /**
     * Handed to the adapter by reference, so clearing and appending here, then calling
     * notifyDataSetChanged, is how new pages reach the screen.
     */
    List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> mListData = new ArrayList<>();

    static {
        // Built once at class load. The static part records newInstance's signature so that each
        // call can build a join point without recomputing it.
        Factory factory = new Factory("MyCouponListFragment.java", MyCouponListFragment.class);
        newInstanceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.MyCouponListFragment",
                "java.lang.String", "titleName", "", "com.mivonia.lolita.ui.fragment.MyCouponListFragment"), 56);
    }

    /**
     * 工厂方法
     */
    public static MyCouponListFragment newInstance(String type) {
        // 参数交给切面处理
        JoinPoint point = Factory.makeJP(newInstanceStaticPart, null, null, type);
        // The aspect receives the join point, with type as its only argument, before the fragment
        // is created.
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        MyCouponListFragment fragment = new MyCouponListFragment();
        Bundle bundle = new Bundle();
        // The label travels in the arguments bundle so it is still there when the system recreates
        // the fragment.
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_list_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Falls back to "全部" when the key is absent. That label matches no case in initStatus,
            // so mStatus stays null and the presenter is asked without a status.
            mType = getArguments().getString(TYPE,"全部");
        }
        refreshLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The presenter exists only from this point on, and initData dereferences it.
        mPresenter = new MyCouponListPresenter();
        initStatus();
        // This listener serves only until the first response, when initRv replaces it with one
        // that also clears the no-more-data flag on refresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 1;
                initData();
            }
        });
    }

    private void initStatus() {
        switch (mType) {
            case "未使用":
                mStatus = "AVAILABLE";
                break;
            case "已使用":
                mStatus = "USED";
                break;
            case "已失效":
                mStatus = "EXPIRED";
                break;
            default:
                break;
        }

    }

    private void initRv() {
        if(mAdapter == null){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new RvVerticalDivider(mContext, SizeUtils.dp2px(5), R.color.transparent));
            mAdapter = new SkirtBuyCouponsAdapter(mListData);

            // Chooses the adapter's UI type from the label: "未使用" gives 3, "已失效" gives 4 and "已使用"
            // gives 5. Any other label leaves the adapter's own setting untouched.
            switch (mType) {
                case "未使用":
                    mAdapter.setmUiType(3);
                    break;
                case "已使用":
                    mAdapter.setmUiType(5);
                    break;
                case "已失效":
                    mAdapter.setmUiType(4);
                    break;
                default:
                    break;
            }

            switch (mType) {
                case "未使用":
                    mAdapter.setmUiType(3);
                    break;
                case "已使用":
                    mAdapter.setmUiType(5);
                    break;
                case "已失效":
                    mAdapter.setmUiType(4);
                    break;
                default:
                    break;
            }

            // Layout the adapter uses as its empty view, attached to the RecyclerView's parent.
            mAdapter.setEmptyView(R.layout.view_empty_coupon_layout, (ViewGroup) recyclerView.getParent());

            recyclerView.setAdapter(mAdapter);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    initData();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Clearing the no-more-data flag lets load-more work again after an earlier
                    // page came back empty. Page 1 is then requested afresh.
                    refreshlayout.resetNoMoreData();
                    mPage = 1;
                    refreshlayout.resetNoMoreData();
                    initData();
                }
            });
        }else{
            // Later responses only need a redraw, because mListData is the list the adapter
            // already holds.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initData() {
        mPresenter.getCouponList(mStatus,mPage);
    }

    @Override
    public void setCouponListBean(CouponListBean bean) {
        // A pull-to-refresh in progress is ended whatever the response contains.
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
        }

        if (bean != null && bean.getList() != null) {

            // An empty page means there is no more data, and mPage is not advanced. On page 1 the
            // list is cleared, so no stale coupons stay on screen.
            if (bean.getList().isEmpty()) {
                switch (refreshLayout.getState()) {
                    case Loading:
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                }
                if(mPage == 1){
                    mListData.clear();
                }
            } else {
                switch (refreshLayout.getState()) {
                    case Loading:
                        refreshLayout.finishLoadMore();
                        break;
                }
                // Trace: refresh sets mPage to 1 and a page of 10 items arrives. The list is
                // cleared and refilled with those 10 items, and mPage becomes 2. The next
                // load-more then requests page 2 and appends its items.
                if(mPage == 1){
                    mListData.clear();
                }
                mPage++;
                mListData.addAll(bean.getList());

            }
        } else {
            // A null bean or a null list ends load-more with no more data but leaves mListData as
            // it was. Any refresh was already finished above.
            switch (refreshLayout.getState()) {
                case Loading:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        }

        // Called on every response: the first one builds the list and later ones redraw it.
        initRv();
    }

    @Override
    public void showEmpty() {
        // Ends whichever animation is running and leaves mListData and mPage unchanged, so the
        // current list is redrawn as it stands.
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
            case Loading:
                refreshLayout.finishLoadMore();
                break;
        }
        initRv();
    }
}
