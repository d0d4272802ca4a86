/*
 * Requests one brand's goods from ServerApi.getBrandSkirtList by name, id and page, and shows them
 * in a two-column grid, where a tap opens the product detail. initData serves both as the first
 * load and as the load-more handler. mPage is the next page: a non-empty page 1 replaces the list,
 * later pages are appended, and the counter advances only after a non-empty page. Success or
 * failure ends with initRefreshState, which stops load-more and the host's refresh indicator.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BrandSkirtListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivity;
import com.mivonia.lolita.ui.adapter.BrandGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品 tab of the old brand page (BrandDetailActivity): the brand's goods in two columns, paged by
 * load-more; the host's pull-to-refresh calls onRefresh(). The brand is given by name and id
 * (either may be empty / 0).
 */
public class BrandGoodsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mBrandName;
    private int mBrandId;
    private int mPage = 1;
    private BrandGoodsAdapter mAdapter;
    /**
     * This is the backing list handed to the adapter; it is edited in place and followed by
     * notifyDataSetChanged.
     */
    private List<BrandSkirtListBean.BrandSkirtBean> mList = new ArrayList<>();

    public static BrandGoodsFragment getInstance(String brandName, int brandId) {
        BrandGoodsFragment f = new BrandGoodsFragment();
        Bundle args = new Bundle();
        args.putString("bundle_brand_name", brandName);
        args.putInt("bundle_brand_id", brandId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_goods_layout;
    }

    @Override
    protected void initView(View rootView) {
        showLoading(refreshLayout);
        if (getArguments() != null) {
            // There is no default here, so a missing name stays null and is passed to the request
            // as is, while a missing id becomes 0.
            mBrandName = getArguments().getString("bundle_brand_name");
            mBrandId = getArguments().getInt("bundle_brand_id", 0);
        }
        // Only load-more is enabled here; the host's pull-to-refresh reaches this list through
        // onRefresh().
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(r -> initData());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new BrandGoodsAdapter(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startProductDetailActivity(mList.get(position).getId()));
        recyclerView.setAdapter(mAdapter);
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initData() {
        ServerApi.getBrandSkirtList(mBrandName, mBrandId, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<BrandSkirtListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<BrandSkirtListBean> response) {
                        // showSuccess runs only for a success code; apart from the fallback below,
                        // an error code leaves the current view state as it is.
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            BrandSkirtListBean bean = response.getResult();
                            if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                                // Example: page 1 brings 10 items, so mList holds 10 and mPage
                                // becomes 2; a later empty page then reports no more data and
                                // mPage stays 2.
                                if (mPage == 1) {
                                    // Page 1 lifts an earlier no-more-data mark so load-more works
                                    // again after onRefresh().
                                    refreshLayout.resetNoMoreData();
                                    mList.clear();
                                }
                                mList.addAll(bean.getList());
                                mAdapter.notifyDataSetChanged();
                                mPage++;
                            } else if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                showEmpty();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage());
                            }
                            // With an error code and nothing loaded, the empty view is shown
                            // rather than the error view, which is kept for failed requests.
                            if (mList.isEmpty()) showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError, so the refresh state is reset here
                        // as well.
                        if (mList.isEmpty()) showError();
                        initRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        initRefreshState();
                    }
                });
    }

    /**
     * Ends a pending load-more and the host activity's refresh indicator.
     */
    private void initRefreshState() {
        // Skips finishLoadMore unless a load-more is running, and copes with refreshLayout having
        // been cleared by unbind.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (getActivity() instanceof BrandDetailActivity) {
            ((BrandDetailActivity) getActivity()).initRefresh();
        }
    }

    /**
     * Restarts paging from page 1 so the next page replaces the list.
     */
    public void onRefresh() {
        // Rows already shown stay until the page-1 reply replaces them.
        mPage = 1;
        initData();
    }
}
