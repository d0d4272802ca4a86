/*
 * Shows paged search results for single products in a three-column grid under a header view, and
 * lets the user switch between two sort orders. initView reads the search key and source from the
 * arguments, builds the list and selects the hot sort. initData then shows the loading state and
 * fetches page one. Every fetch goes through getData using the current mPage, mFilter, mSearchKey
 * and mFrom, whether it comes from the first load, pull-to-refresh, load-more, a sort switch or a
 * new key. setData then either replaces or appends to mAdapterList, the list the adapter shares,
 * and advances mPage only after a non-empty page arrives.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SearchSingleProductBean;
import com.mivonia.lolita.mode.bean.SearchSingleProductListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SkirtSearchSingleProductAdapter;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SkirtSearchResultSingleProductFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_filter_hot)
    BLTextView tvFilterHot;
    @BindView(R.id.tv_filter_update)
    BLTextView tvFilterUpdate;
    /**
     * Next page to request. It is reset to 1 for a fresh query and incremented in setData after
     * each non-empty page, so once page 1 has loaded it holds 2 for the following load-more.
     */
    private int mPage = 1;
    private View mHeadView,llHeadView;
    private TextView tvContributeSkirt;

    private String mSearchKey;
    private SkirtSearchSingleProductAdapter mAdapter;
    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is then notified,
     * so this reference is never replaced.
     */
    private List<SearchSingleProductBean> mAdapterList=new ArrayList<>();

    /**
     * Packs the search key and source into the argument bundle under the same keys initView reads
     * back; if an argument is missing, initView falls back to an empty string.
     */
    public static SkirtSearchResultSingleProductFragment newInstance(String mSearchKey,String mFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_search_key_world", mSearchKey);
        bundle.putString("bundle_frome", mFrom);
        SkirtSearchResultSingleProductFragment fragment = new SkirtSearchResultSingleProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sort clause passed unchanged as the filter argument of the search request. initView sets it
     * to FILTER_HOT to match the hot tab being selected.
     */
    private String mFilter = "";
    private String FILTER_HOT = "hot_num DESC";
    private String FILTER_UPDATE = "updated_at DESC";
    private String mFrom;
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mSearchKey = getArguments().getString("bundle_search_key_world", "");
            mFrom=getArguments().getString("bundle_frome", "");

        }
        initRv();
        // Hot sort is the default, so the tab selection and mFilter are set together to keep the
        // tabs and the request in step.
        tvFilterHot.setSelected(true);
        mFilter=FILTER_HOT;
    }

    private void initRv() {
        // Load-more reuses the current mPage, which setData has already advanced, while refresh
        // restarts from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        mAdapter = new SkirtSearchSingleProductAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mAdapterList directly, without the header offset.
                startSingleProductDetail(mAdapterList.get(position).getId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startBrandDetail(mAdapterList.get(position).getBrand_name(),mAdapterList.get(position).getBrand_id());
            }
        });
        recyclerView.setAdapter(mAdapter);
        initHeadView();
    }

    private void initHeadView() {
        // The header holds the contribute link; its inner ll_root is shown or hidden in setData
        // according to each page-one response.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.view_head_search_single_product_layout, null);
        llHeadView=mHeadView.findViewById(R.id.ll_root);
        tvContributeSkirt=mHeadView.findViewById(R.id.tv_contribute_skirt);

        tvContributeSkirt.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddProduct();
            }
        }));
        // Adding the header shifts every data row down by one adapter position, which setData
        // accounts for when it inserts rows.
        mAdapter.addHeaderView(mHeadView);
    }

    @Override
    protected void initData() {
        // Relies on initView having run first, because getData and setData use the refresh layout,
        // adapter and header that it sets up.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getSearchSingleProductList(mSearchKey, mPage,mFilter,mFrom).compose(bindToLife()).subscribe(new Observer<HttpResponse<SearchSingleProductListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SearchSingleProductListBean> o) {
                // A success code with a null result, or a failure code, switches to the error
                // state only when nothing is on screen, so a failed load-more keeps the rows
                // already shown.
                if (o.getCode() == Constant.CODE_SUC) {
                    if (o.getResult() != null) {
                        setData(o.getResult());
                    } else {
                        if (mAdapterList.isEmpty())
                            showError();
                    }
                } else {
                    ToastUtils.showLong("" + o.getMessage());
                    if (mAdapterList.isEmpty())
                        showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mAdapterList.isEmpty())
                    showError();
                resetRefreshState();
            }

            @Override
            public void onComplete() {
                // Success is shown only when rows exist, so an empty first page keeps the empty
                // state that setData set.
                if (!mAdapterList.isEmpty())
                    showSuccess();
                resetRefreshState();
            }
        });
    }

    /**
     * Ends whichever animation started this fetch. On the first load from initData neither state
     * is active, so nothing is finished.
     */
    private void resetRefreshState() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    private void setData(SearchSingleProductListBean mData) {
        if (mData.getList() != null && !mData.getList().isEmpty()) {
            // Page one replaces the list: scroll to the top, re-enable load-more that an earlier
            // end of data may have turned off, then clear the old rows before adding the new ones.
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                if (mData.isIs_rec()){
                    llHeadView.setVisibility(View.VISIBLE);
                }else {
                    llHeadView.setVisibility(View.GONE);
                }
                mAdapterList.addAll(mData.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // Example: with 30 rows shown and 15 new ones, mStart is 30 and rows are reported
                // as inserted at adapter positions 31 to 45, because the header occupies position
                // 0.
                int mStart = mAdapterList.size();
                mAdapterList.addAll(mData.getList());
                // +1 accounts for the header view
                mAdapter.notifyItemRangeInserted(mStart + 1, mData.getList().size());
            }
            mPage++;
        } else {
            // An empty page one clears stale rows and shows the empty state; an empty later page
            // just marks the end. In both cases load-more is turned off until the next page-one
            // success calls resetNoMoreData.
            if (mPage == 1) {
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.tv_filter_hot, R.id.tv_filter_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_hot:
                // Tapping the tab that is already selected does nothing. Otherwise both tabs are
                // cleared before one is selected, so only one shows as active, and the list
                // restarts from page 1 with the new sort.
                if(!tvFilterHot.isSelected()){
                    recyclerView.scrollToPosition(0);
                    resetFilter();
                    tvFilterHot.setSelected(true);
                    mFilter=FILTER_HOT;
                    mPage = 1;
                    getData();
                }
                break;
            case R.id.tv_filter_update:
                if(!tvFilterUpdate.isSelected()){
                    recyclerView.scrollToPosition(0);
                    resetFilter();
                    tvFilterUpdate.setSelected(true);
                    mFilter=FILTER_UPDATE;
                    mPage = 1;
                    getData();
                }
                break;
        }
    }

    private void resetFilter() {
        tvFilterHot.setSelected(false);
        tvFilterUpdate.setSelected(false);
    }


    /**
     * Refetches only when the key changes. autoRefresh triggers onRefresh, which resets mPage to
     * 1; a null argument throws NullPointerException at equals.
     */
    public void searchKey(String mSearchKey) {
        if (!mSearchKey.equals(this.mSearchKey)) {
            this.mSearchKey = mSearchKey;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_single_product_layout;
    }

}
