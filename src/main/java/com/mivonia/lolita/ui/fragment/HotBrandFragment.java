/*
 * Shows a paged two-column grid of hot brands for one category and opens a brand's detail when a
 * cell is tapped. newInstance stores the category in the arguments, and initView maps it to a
 * status string and creates the presenter. initData asks the presenter for page mPage, and the
 * presenter answers through setHotBrandListBean or showEmpty. Both stop the refresh or load-more
 * indicator, then build or refresh the adapter through initRv. mPage is the next page to request:
 * it resets to 1 on pull-to-refresh and advances only when a non-empty page arrives, so an empty
 * or missing load-more result leaves it unchanged.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.mode.bean.HotBrandListBean;
import com.mivonia.lolita.mode.contract.HotBrandListContract;
import com.mivonia.lolita.mode.presenter.HotBrandListPresenter;
import com.mivonia.lolita.ui.adapter.HotBrandAdapter;
import com.mivonia.lolita.ui.rvline.RvGridDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HotBrandFragment extends BaseFragment<HotBrandListPresenter> implements HotBrandListContract.View {

    public static final String TYPE = "type";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String mType;
    private String mStatus;
    private int mPage = 1;
    private RankListSkirtTopBean mData;
    private int mZhongCaoPosition;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    static {
        ajc$preClinit();
    }

    // AspectJ join point describing newInstance, used by MethodParamsAspect
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("HotBrandFragment.java", HotBrandFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.HotBrandFragment",
                "java.lang.String", "titleName", "", "com.mivonia.lolita.ui.fragment.HotBrandFragment"), 65);
    }

    public static HotBrandFragment newInstance(String type) {
        // The call's argument goes to MethodParamsAspect before the fragment is built; the join
        // point has no this or target because the method is static.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, type);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        HotBrandFragment fragment = new HotBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_brand_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The default is used only when the arguments hold no string under TYPE; "lolita" then
            // falls to the default branch of initStatus.
            mType = getArguments().getString(TYPE, "lolita");
        }
        refreshLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // initData calls this presenter with mStatus, so both must be set here before any request
        // is made.
        mPresenter = new HotBrandListPresenter();
        initStatus();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initStatus() {
        // The match is case-sensitive: "Lolita" gives "lolita", "JK" gives "jk", and any other
        // value, lowercase "lolita" included, gives "lolita".
        switch (mType){
            case "Lolita":
                mStatus = "lolita";
                break;
            case "JK":
                mStatus = "jk";
                break;
            default:
                mStatus = "lolita";
                break;
        }
    }

    private void initRv() {
        // The adapter is built on the first response and wraps mListData itself, so later
        // responses only mutate that list and notify.
        if (mAdapter == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.addItemDecoration(new RvGridDivider(SizeUtils.dp2px(10f),SizeUtils.dp2px(10f)));
            mAdapter = new HotBrandAdapter(mListData);
            mAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) recyclerView.getParent());
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes mListData directly because the adapter shows that same
                    // list.
                    startBrandDetail(mListData.get(position).getBrand_name(), mListData.get(position).getBrand_id());
                }
            });
            recyclerView.setAdapter(mAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The reset lets load-more work again after an earlier
                    // finishLoadMoreWithNoMoreData.
                    refreshLayout.resetNoMoreData();
                    mPage = 1;
                    refreshLayout.resetNoMoreData();
                    initData();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    initData();
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initData() {
        mPresenter.getHotBrandList(mStatus, mPage);
    }

    @Override
    public void showEmpty() {
        // Only the running indicator is finished. mListData is not cleared, so items already
        // loaded stay, and initRv makes sure an adapter and its empty view exist.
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

    /**
     * Shared by reference with HotBrandAdapter and indexed by its positions.
     */
    List<HotBrandListBean.HotBrandBean> mListData = new ArrayList<>();
    private HotBrandAdapter mAdapter;

    @Override
    public void setHotBrandListBean(HotBrandListBean result) {
        // A refresh is finished in every case here; the load-more indicator is finished below
        // according to what the page held.
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
        }
        if (result != null && result.getList() != null) {
            // An empty page ends load-more with no more data. On page 1 the list is emptied so the
            // empty view shows, and mPage stays as it was.
            if (result.getList().isEmpty()) {
                switch (refreshLayout.getState()) {
                    case Loading:
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                }
                if (mPage == 1) {
                    mListData.clear();
                }
            } else {
                switch (refreshLayout.getState()) {
                    case Loading:
                        refreshLayout.finishLoadMore();
                        break;
                }
                // For example, a refresh returning 10 brands clears the list, holds those 10 and
                // sets mPage to 2. The next load-more then requests page 2 and appends to them.
                if (mPage == 1) {
                    mListData.clear();
                }
                mPage++;
                mListData.addAll(result.getList());
            }
        } else {
            // A null result or list is treated as the end of the data for a load-more, and the
            // list is left as it was.
            switch (refreshLayout.getState()) {
                case Loading:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        }
        initRv();
    }
}
