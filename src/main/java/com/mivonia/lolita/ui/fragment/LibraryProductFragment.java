/*
 * Shows a paged two-column staggered grid of products for one library id. initView reads the id
 * and builds the grid, initData shows loading and requests page mPage, pulling up to load more
 * requests the next page, and refresh restarts from page 1. setData replaces the list on page 1 or
 * appends otherwise, then advances mPage, and turns load-more off when a page comes back empty.
 * Item taps open product detail, child taps open brand detail, and resetRefreshState ends the pull
 * animation, hides the loading dialog and notifies the hosting SingleProductDetailActivity.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SearchProductListBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.adapter.StoreGoodsNewAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LibraryProductFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private int mId;

    /**
     * Next page to request; it advances only after a non-empty page arrives, so a failed or empty
     * request leaves the same page to be asked for again.
     */
    private int mPage = 1;
    /**
     * Shared with the adapter, so positions in click callbacks index straight into it.
     */
    private List<StoreGoodsNewBean.ListBean> mAdapterList = new ArrayList<>();
    private StoreGoodsNewAdapter mAdapter;

    private LoadingDialog mLoadDialog;

    public static LibraryProductFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_library_id", id);

        LibraryProductFragment fragment = new LibraryProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_product_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_library_id", 0);
        }
        initRv();

        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for mPage, which setData has already moved past the last page shown.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns to
        // close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0l);
        // With no item animator, inserts and changes appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10f, 2));

        mAdapter = new StoreGoodsNewAdapter(mAdapterList);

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
        // The adapter shows this layout while the list is empty, inflated against the
        // RecyclerView's parent.
        mAdapter.setEmptyView(R.layout.view_empty_single_product_data_layout, (ViewGroup) recyclerView.getParent());
    }

    @Override
    protected void initData() {
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getLibraryProductList(mId, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<SearchProductListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SearchProductListBean> libraryProductListBeanHttpResponse) {
                // Success only hands the page to setData; the success page itself is shown from
                // onComplete.
                if (libraryProductListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    if (libraryProductListBeanHttpResponse.getResult() != null) {
                        setData(libraryProductListBeanHttpResponse.getResult());
                    } else {
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                    }
                } else {
                    ToastUtils.showLong(libraryProductListBeanHttpResponse.getMessage() + "");
                    if (mAdapterList.isEmpty()) {
                        showError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error page replaces the grid only when no products are shown yet.
                if (mAdapterList.isEmpty()) {
                    showError();
                }
                resetRefreshState();
            }

            @Override
            public void onComplete() {
                showSuccess();
                // Runs on completion; onError, which excludes it, resets the refresh state on its
                // own.
                resetRefreshState();
            }
        });
    }

    private void resetRefreshState() {
        // The dialog is dismissed only when it is showing, so this is harmless when it never
        // appeared.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }

        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        if (getActivity() != null) {
            ((SingleProductDetailActivity) getActivity()).initRefresh();
        }
    }

    private void setData(SearchProductListBean bean) {
        // An empty or missing list means the pages have run out: load-more is switched off and
        // mPage stays as it is.
        if (bean.getList() == null || bean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Page 1 replaces the content, scrolls back to the top and re-enables load-more after
            // an earlier no-more-data state.
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                mAdapterList.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // With 20 products shown and 10 new ones, notifyItemRangeInserted(20, 10) updates
                // only the added cells.
                int position = mAdapterList.size();
                mAdapterList.addAll(bean.getList());
                mAdapter.notifyItemRangeInserted(position, bean.getList().size());
            }
            mPage++;
        }
    }

    /**
     * Going back to page 1 makes setData replace the list instead of appending to it.
     */
    public void refresh() {
        mPage = 1;
        getData();
    }
}
