/*
 * Shows a searchable product list in a two-column staggered grid, with four sort tabs and
 * pull-to-refresh or load-more paging. Every load goes through getData, which sends the search
 * key, page number, sort clause and origin to the server. setData either replaces the list (page
 * 1) or appends to it, then advances mPage. The sort tabs and searchKey reset mPage to 1 before
 * loading, so the next result replaces the list instead of being appended.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SearchProductListBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SearchResultProductAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SkirtSearchResultProductFragment extends BaseFragment {

    int _talking_data_codeless_plugin_modified;
    //筛选、排序的最终sql
    private String mFilter = "";

    /**
     * Server-side sort clauses. The price tab switches between FILTER_PRICE_TOP (descending) and
     * FILTER_PRICE_BOTTOM (ascending by price).
     */
    private String FILTER_SALES = "sold_num DESC";
    private String FILTER_PRICE_TOP = "price DESC";
    private String FILTER_PRICE_BOTTOM = "price";
    private String FILTER_NEW = "created_at DESC";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_filter_all)
    BLTextView tvFilterAll;
    @BindView(R.id.tv_filter_sales)
    BLTextView tvFilterSales;
    @BindView(R.id.tv_filter_price)
    BLTextView tvFilterPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_filter_price)
    LinearLayout llFilterPrice;
    @BindView(R.id.tv_filter_new)
    BLTextView tvFilterNew;
    private String mSearchKey;
    private String mFrom;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and the sort tabs, and rises
     * by one after each non-empty page.
     */
    private int mPage = 1;
    private SearchResultProductAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is mutated in place and followed by notify calls, so
     * it must stay the same instance.
     */
    private List<StoreGoodsNewBean.ListBean> mAdapterList = new ArrayList<>();
    private View mHeadView;
    private View tvHeadView;
    private LoadingDialog mLoadDialog;

    /**
     * The bundle keys here must match the keys initView reads. If a key is absent, initView falls
     * back to an empty string.
     */
    public static SkirtSearchResultProductFragment newInstance(String searchKey, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_search_key_world", searchKey);
        bundle.putString("bundle_frome", from);
        SkirtSearchResultProductFragment fragment = new SkirtSearchResultProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_product_layout;
    }

    @Override
    protected void initView(View view) {
        // If the fragment has no arguments, mSearchKey and mFrom stay null and are sent that way.
        if (getArguments() != null) {
            mSearchKey = getArguments().getString("bundle_search_key_world", "");
            mFrom = getArguments().getString("bundle_frome", "");
        }
        initRv();
        // The all tab starts selected because mFilter starts empty.
        tvFilterAll.setSelected(true);
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        // Load-more keeps the current mPage, which setData has already advanced. Refresh restarts
        // from page 1, so setData clears and replaces the list.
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
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the grid from moving items between columns to fill gaps as pages
        // are appended.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // With no item animator, appended pages and full reloads redraw without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10, 2));
        mAdapter = new SearchResultProductAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startProductDetailActivity(mAdapterList.get(position).getId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startBrandDetail(mAdapterList.get(position).getBrand_name(), mAdapterList.get(position).getBrand_id());
            }
        });
        recyclerView.setAdapter(mAdapter);
        // initHeadView needs mAdapter, so it must run after the adapter is created.
        initHeadView();
    }

    private void initHeadView() {
        // The header is always adapter position 0. This is why setData offsets insert positions by
        // one.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.view_head_search_product_layout, null);
        tvHeadView = mHeadView.findViewById(R.id.tv_head);
        mAdapter.addHeaderView(mHeadView);
    }

    /**************************
     * 初始化数据 相关
     *************************/

    @Override
    protected void initData() {
        // The loading state set here is cleared by showSuccess or showError when the first request
        // finishes.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getSearchProductList(mSearchKey, mPage, mFilter, mFrom)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SearchProductListBean>>() {
                    // Records that onNext already showed the error state, so onComplete does not
                    // replace it with showSuccess. onError does not set this flag, because
                    // onComplete never follows onError.
                    private boolean mErrorShown;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SearchProductListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            // A successful code with no result shows the error page only when
                            // nothing is listed yet. Otherwise the current items stay.
                            if (response.getResult() != null) {
                                setData(response.getResult());
                            } else {
                                if (mAdapterList.isEmpty()) {
                                    mErrorShown = true;
                                    showError();
                                }
                            }
                        } else {
                            // If the server rejects the request, a toast always appears, but the
                            // error page replaces the list only when the list is empty.
                            ToastUtils.showLong("" + response.getMessage());
                            if (mAdapterList.isEmpty()) {
                                mErrorShown = true;
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        // Both terminal callbacks end the dialog and any active refresh or
                        // load-more animation, so the spinner never stays stuck.
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        if (!mErrorShown) {
                            showSuccess();
                        }
                        resetRefreshState();
                    }
                });
    }

    /**
     * Dismisses the dialog opened by the sort tabs and finishes whichever gesture is active.
     * Finishing the wrong one would leave the other one still running.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    private void setData(SearchProductListBean resultBean) {
        if (resultBean.getList() != null && !resultBean.getList().isEmpty()) {
            // On page 1 the list jumps back to the top and clears the earlier "no more data" flag,
            // so load-more works again after a re-sort or a new search.
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                // The header text is shown only when the server flags the results as recommended.
                if (resultBean.isIs_rec()) {
                    tvHeadView.setVisibility(View.VISIBLE);
                } else {
                    tvHeadView.setVisibility(View.GONE);
                }
                mAdapterList.addAll(resultBean.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // The old item count becomes the start of the insert. For example, with 20 items
                // already listed and a page of 10, the header makes the range start at adapter
                // position 21 and cover 10 items.
                int diff = mAdapterList.size();
                mAdapterList.addAll(resultBean.getList());
                // +1 accounts for the header view
                mAdapter.notifyItemRangeInserted(diff + 1, resultBean.getList().size());

            }
            // mPage advances only on a non-empty page, so a failed or empty load retries the same
            // page.
            mPage++;
        } else {
            // An empty first page also clears the old items.
            if (mPage == 1) {
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // An empty page on any page number stops further load-more until page 1 is loaded
            // again.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.tv_filter_all, R.id.tv_filter_sales, R.id.ll_filter_price, R.id.tv_filter_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_all:
                // Tapping a tab that is already selected does nothing, except for price, which has
                // no such check.
                if (!tvFilterAll.isSelected()) {
                    if (mLoadDialog != null && !mLoadDialog.isShowing()) {
                        mLoadDialog.show();
                    }
                    resetFilter();
                    tvFilterAll.setSelected(true);
                    mFilter = "";
                    mPage = 1;
                    getData();
                }
                break;
            case R.id.tv_filter_sales:
                if (!tvFilterSales.isSelected()) {
                    if (mLoadDialog != null && !mLoadDialog.isShowing()) {
                        mLoadDialog.show();
                    }
                    resetFilter();
                    tvFilterSales.setSelected(true);
                    mFilter = FILTER_SALES;
                    mPage = 1;
                    getData();
                }
                break;
            case R.id.ll_filter_price:
                // Each price tap flips the direction. Coming from any other sort, or from price
                // ascending, it sorts descending with a down arrow. From price descending it sorts
                // ascending with an up arrow.
                if (mLoadDialog != null && !mLoadDialog.isShowing()) {
                    mLoadDialog.show();
                }
                resetFilter();
                tvFilterPrice.setSelected(true);
                // resetFilter hides the arrow, so it is made visible again after the reset.
                ivPrice.setVisibility(View.VISIBLE);
                if (mFilter.equals(FILTER_PRICE_TOP)) {
                    mFilter = FILTER_PRICE_BOTTOM;
                    ivPrice.setImageResource(R.mipmap.ic_price_up);
                } else {
                    mFilter = FILTER_PRICE_TOP;
                    ivPrice.setImageResource(R.mipmap.ic_price_down);
                }
                mPage = 1;
                getData();
                break;
            case R.id.tv_filter_new:
                if (!tvFilterNew.isSelected()) {
                    if (mLoadDialog != null && !mLoadDialog.isShowing()) {
                        mLoadDialog.show();
                    }
                    resetFilter();
                    tvFilterNew.setSelected(true);
                    mFilter = FILTER_NEW;
                    mPage = 1;
                    getData();
                }
                break;
        }
    }

    /**
     * Deselects every tab and hides the price arrow. Callers then select the tapped tab.
     */
    private void resetFilter() {
        tvFilterAll.setSelected(false);
        tvFilterSales.setSelected(false);
        tvFilterPrice.setSelected(false);
        tvFilterNew.setSelected(false);
        ivPrice.setVisibility(View.INVISIBLE);
    }

    /**
     * The new key must not be null, because equals is called on it. An unchanged key is ignored. A
     * changed key triggers autoRefresh, which reaches onRefresh, resets mPage to 1 and reloads.
     */
    public void searchKey(String searchKey) {
        if (!searchKey.equals(mSearchKey)) {
            mSearchKey = searchKey;
            refreshLayout.autoRefresh();
        }
    }
}
