/*
 * Shows a paged list of the users who contributed to one library item, identified by the id passed
 * to newInstance, inside SingleProductDetailActivity. initData shows the loading state and fetches
 * page mPage; setData replaces the list on page 1, appends on later pages, and advances mPage only
 * after a non-empty page. Load-more asks for the next page, and the host reloads from the start
 * through refresh(). After every request resetRefreshState closes the indicators and calls the
 * host's initRefresh.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ContributionUserBean;
import com.mivonia.lolita.mode.bean.LibraryContributionListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.adapter.LibraryContributionUserListAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LibraryContributionUserFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Created in initView and dismissed in resetRefreshState if it is showing.
     */
    private LoadingDialog mLoadDialog;

    private LibraryContributionUserListAdapter mAdapter;
    /**
     * Backing list shared with the adapter; whether it is empty decides if failures show the error
     * page.
     */
    private List<ContributionUserBean> mAdapterList = new ArrayList<>();
    /**
     * Library id from the arguments, 0 when the key is missing.
     */
    private int mId;
    /**
     * Next page to request; setData advances it after each non-empty page.
     */
    private int mPage = 1;

    /**
     * Stores the id under "bundle_library_id", the same key initView reads.
     */
    public static LibraryContributionUserFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_library_id", id);
        LibraryContributionUserFragment fragment = new LibraryContributionUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_contribution_layout;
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
        // Load-more fetches mPage, which the previous successful setData already advanced;
        // onRefresh does nothing, and a reload from page 1 goes through refresh().
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 15dp transparent spacing between rows, and setShowTopDiv(true) adds it above the first
        // row too.
        RvVerticalDivider drak = new RvVerticalDivider(mContext, SizeUtils.dp2px(15), R.color.transparent);
        drak.setShowTopDiv(true);
        recyclerView.addItemDecoration(drak);
        mAdapter = new LibraryContributionUserListAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPersonHome(mAdapterList.get(position).getMember_nickname());
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The empty view is attached under the RecyclerView's parent and appears while the adapter
        // list is empty.
        mAdapter.setEmptyView(R.layout.view_empty_single_product_data_layout, (ViewGroup) recyclerView.getParent());
    }

    @Override
    protected void initData() {
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getLibraryContributionList(mId, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LibraryContributionListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LibraryContributionListBean> response) {
                        // A successful response with a result is merged by setData; a null result
                        // or a failing code keeps the rows already shown and shows the error page
                        // only when nothing is listed. The "" + prefix keeps the toast working
                        // with a null message.
                        if (response.getCode() == Constant.CODE_SUC) {
                            if (response.getResult() != null) {
                                setData(response.getResult());
                                showSuccess();
                            } else {
                                if (mAdapterList.isEmpty()) {
                                    showError();
                                }
                            }
                        } else {
                            ToastUtils.showLong("" + response.getMessage());
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Earlier pages stay visible when a later request fails.
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext even when onNext took the error path, so the error page
                        // is kept while nothing is listed.
                        if (!mAdapterList.isEmpty()) {
                            showSuccess();
                        }
                        resetRefreshState();
                    }
                });
    }

    /**
     * Finishes only the indicator that is running, then lets the host reset its own refresh state.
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
        // The cast requires the host activity to be SingleProductDetailActivity.
        if (getActivity()!=null){
            ((SingleProductDetailActivity)getActivity()).initRefresh();
        }
    }

    private void setData(LibraryContributionListBean bean) {
        // An empty or null page ends load-more and leaves mPage unchanged, so a later load asks
        // for the same page again.
        if (bean.getList() == null || bean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A first page scrolls back to the top and clears the no-more-data flag, so load-more
        // works again after an earlier end was reached.
        if (mPage == 1) {
            recyclerView.scrollToPosition(0);
            refreshLayout.resetNoMoreData();
            mAdapterList.clear();
            mAdapterList.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            // For example, 20 rows plus a page of 10 gives notifyItemRangeInserted(20, 10).
            int size = mAdapterList.size();
            mAdapterList.addAll(bean.getList());
            // Every new position added by the page is signalled.
            mAdapter.notifyItemRangeInserted(size, bean.getList().size());
        }
        // After page 1 succeeds mPage becomes 2, the page the next load-more requests.
        mPage++;
    }

    /**
     * Restarting at page 1 makes setData replace the whole list with the response.
     */
    public void refresh() {
        mPage = 1;
        getData();
    }
}
