/*
 * Loads one brand's single products page by page from ServerApi.getBrandSingleProductList and
 * shows them in a grid, where a tap opens the product detail. mPage holds the next page to
 * request: page 1 replaces the list and scrolls to the top, later pages are appended, and the
 * counter advances only after a non-empty page. Every request, whether it ends in success or
 * error, calls resetRefreshState, which stops this list's load-more spinner and asks the host
 * activity to end its own pull-to-refresh.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SearchSingleProductBean;
import com.mivonia.lolita.mode.bean.SearchSingleProductListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.adapter.SkirtSearchSingleProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品 tab of a brand page (BrandDetailActivityNew): the brand's single products in a
 * three-column grid, paged by load-more; the host's pull-to-refresh calls refresh().
 */
public class BrandDetailSingleProductFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int mId;
    private String mName;
    /**
     * Next page to fetch, starting at 1; refresh() resets it.
     */
    private int mPage = 1;
    private SkirtSearchSingleProductAdapter mAdapter;
    /**
     * The adapter was handed this list, and the fragment edits it in place before each notify
     * call, so positions in it match adapter positions.
     */
    private List<SearchSingleProductBean> mAdapterList = new ArrayList<>();

    public static BrandDetailSingleProductFragment newInstance(int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_brand_id", id);
        bundle.putString("bundle_brand_name", name);
        BrandDetailSingleProductFragment fragment = new BrandDetailSingleProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_single_product_layout;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }
        // Only load-more is enabled here; the host activity calls refresh() for a pull-to-refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> getData());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new SkirtSearchSingleProductAdapter(mAdapterList);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startSingleProductDetail(mAdapterList.get(position).getId()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getBrandSingleProductList(mId, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SearchSingleProductListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SearchSingleProductListBean> response) {
                        // The loading state ends on any reply. An error code keeps what is shown
                        // and falls back to the error view only when nothing has loaded yet.
                        showSuccess();
                        if (response.getCode() == Constant.CODE_SUC) {
                            setData(response.getResult());
                        } else {
                            ToastUtils.showLong("" + response.getMessage());
                            if (mAdapterList.isEmpty()) showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError, so the refresh state is reset here
                        // too.
                        if (mAdapterList.isEmpty()) showError();
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        resetRefreshState();
                    }
                });
    }

    private void setData(SearchSingleProductListBean bean) {
        // An empty or missing page ends paging. On page 1 it also means the brand has no products,
        // so the old list is cleared and the empty view is shown.
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (mPage == 1) {
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
                showEmpty();
            }
            return;
        }
        if (mPage == 1) {
            recyclerView.scrollToPosition(0);
            // Re-enables load-more after an earlier page reported no more data.
            refreshLayout.resetNoMoreData();
            mAdapterList.clear();
            mAdapterList.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            // Example: with 20 items shown and a page of 20 more, rows 20 to 39 are announced as
            // inserted and mPage moves from 2 to 3.
            int start = mAdapterList.size();
            mAdapterList.addAll(bean.getList());
            mAdapter.notifyItemRangeInserted(start, bean.getList().size());
        }
        mPage++;
    }

    /**
     * Stops this list's load-more and the host's pull-to-refresh.
     */
    private void resetRefreshState() {
        // Finishes load-more only if one is actually running, and skips this once the view binding
        // has cleared refreshLayout.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (getActivity() instanceof BrandDetailActivityNew) {
            ((BrandDetailActivityNew) getActivity()).initRefresh();
        }
    }

    /**
     * Reloads from page 1, replacing the list.
     */
    public void refresh() {
        // Existing rows stay until the page-1 reply arrives and replaces them.
        mPage = 1;
        getData();
    }
}
