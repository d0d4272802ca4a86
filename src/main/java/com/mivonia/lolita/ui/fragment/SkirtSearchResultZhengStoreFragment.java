/*
 * Shows a paged, pull-to-refresh list of store search results for a search key and source read
 * from the arguments. initView reads the arguments and builds the list, its header and the refresh
 * listeners, and initData shows the loading state and asks for the first page through getData.
 * Each response reaches setData, which replaces the rows on page 1 or appends later pages and then
 * advances mPage. resetRefreshState ends whichever refresh or load-more indicator is running.
 * searchKey lets the host swap the key, which starts a fresh page-1 load.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.mivonia.lolita.mode.bean.SearchStoreListBean;
import com.mivonia.lolita.mode.bean.SearchZhengStoreBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SkirtSearchZhingStoreAdapter;
import com.mivonia.lolita.ui.dialog.SkirtSearchDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SkirtSearchResultZhengStoreFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Root view inside the inflated header, not the bound ll_root of the fragment layout; on page
     * 1 setData shows or hides it from the result's is_rec flag.
     */
    private View llHeadView;

    /**
     * Page to request next; onRefresh resets it to 1, and setData increments it only after a
     * non-empty page, so load-more asks for the same page again after a failed or empty request.
     */
    private int mPage = 1;
    private String mFrom;
    private String mSearchKey;
    /**
     * Backing list shared with mAdapter; item clicks and the empty checks in getData read it, so
     * every change to it is followed by an adapter notify call.
     */
    private List<SearchZhengStoreBean> mAdapterList = new ArrayList<>();
    private SkirtSearchZhingStoreAdapter mAdapter;
    private View mHeadView;
    private TextView tvContributeStore;
    private int mFilter = 1;

    /**
     * Stores the key and source under the same argument keys that initView reads back, so the two
     * must stay in sync.
     */
    public static SkirtSearchResultZhengStoreFragment newInstance(String searchKey, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_search_key_world", searchKey);
        bundle.putString("bundle_frome", from);
        SkirtSearchResultZhengStoreFragment fragment = new SkirtSearchResultZhengStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_zheng_store_layout;
    }

    @Override
    protected void initView(View view) {
        // With no arguments, mSearchKey and mFrom stay null; with arguments that lack these keys,
        // they become empty strings.
        if (getArguments() != null) {
            mSearchKey = getArguments().getString("bundle_search_key_world", "");
            mFrom = getArguments().getString("bundle_frome", "");
        }
        initRv();
    }

    private void initRv() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from the first page; setData clears the old rows
                // only when the response arrives, so they stay visible during the request.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves mPage as it is, because setData already advanced it after the
                // last successful page.
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts transparent 15dp gaps between rows, and setShowBottomDiv adds one after the last
        // row too.
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(15), R.color.transparent);
        divider.setShowBottomDiv(true);
        recyclerView.addItemDecoration(divider);
        mAdapter = new SkirtSearchZhingStoreAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startBrandDetail(mAdapterList.get(position).getBrand_name(), mAdapterList.get(position).getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Must run after mAdapter is created, because initHeadView adds the header to it.
        initHeadView();
    }

    private void initHeadView() {
        // Inflated with no parent; the adapter attaches it as a header row, which shifts every
        // data row down by one adapter position.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.view_head_search_zheng_store_layout, null);
        llHeadView = mHeadView.findViewById(R.id.ll_root);
        tvContributeStore = (TextView) mHeadView.findViewById(R.id.tv_contribute_store);
        tvContributeStore.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkirtSearchDialog searchDialog = new SkirtSearchDialog(mContext, 2);
                searchDialog.show();
            }
        }));
        mAdapter.addHeaderView(mHeadView);
    }

    @Override
    protected void initData() {
        // Only the first load shows the loading state; refreshes and later pages use the refresh
        // layout's own indicators.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // Shared by the first load, pull-to-refresh and load-more: it always asks for mPage with
        // the current key and source, and setData decides from mPage whether to replace or append.
        ServerApi.getSearchZhengStoreList(mSearchKey, mPage, mFrom)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SearchStoreListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SearchStoreListBean> respose) {
                        // The error state replaces the page only when no rows are shown yet; when
                        // a later page fails, the rows already listed stay in place.
                        if (respose.getCode() == Constant.CODE_SUC) {
                            if (respose.getResult() != null) {
                                showSuccess();
                                setData(respose.getResult());
                            } else {
                                if (mAdapterList.isEmpty()) {
                                    showError();
                                }
                            }
                        } else {
                            ToastUtils.showLong("" + respose.getMessage());
                            if (mAdapterList.isEmpty()) {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                        // In RxJava onComplete does not follow onError, so the indicator has to be
                        // finished here as well.
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        resetRefreshState();
                    }
                });
    }

    /**
     * If neither state is active, as on the first load from initData, nothing is finished.
     */
    private void resetRefreshState() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 设置recyclerView 数据
     *
     * @param respose
     */
    private void setData(SearchStoreListBean respose) {

        // A null or empty list means there is no more data: page 1 clears the stale rows, and in
        // both cases load-more switches to its no-more-data state.
        if (respose.getList() != null && !respose.getList().isEmpty()) {
            if (mPage == 1) {
                // Clears an earlier no-more-data state, so load-more works again after a refresh
                // or a new key.
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                if (respose.isIs_rec()) {
                    llHeadView.setVisibility(View.VISIBLE);
                } else {
                    llHeadView.setVisibility(View.GONE);
                }
                mAdapterList.addAll(respose.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                int positionStart = mAdapterList.size();
                mAdapterList.addAll(respose.getList());
                // Adapter positions count the header, so the start is offset; for example, one
                // header and 10 rows with 10 more arriving gives start 11 and count 10.
                mAdapter.notifyItemRangeInserted(positionStart + mAdapter.getHeaderLayoutCount(), respose.getList().size());
            }
            // Advanced only after a non-empty page, so the next load-more asks for the following
            // page.
            mPage++;
        } else {
            if (mPage == 1) {
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    public void searchKey(String searchKey) {
        // searchKey must not be null because equals is called on it; an unchanged key does
        // nothing, so the list is not reloaded twice.
        if (!searchKey.equals(mSearchKey)) {
            mSearchKey = searchKey;
            // autoRefresh fires onRefresh, which resets mPage to 1 and calls getData with the new
            // key.
            refreshLayout.autoRefresh();
        }
    }

}
