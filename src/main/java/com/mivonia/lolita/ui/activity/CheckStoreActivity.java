/*
 * Shows a paged list of stores from ServerApi.getCheckStore. mPage is the page cursor, and
 * mAllList is the single list that both the adapter and the item clicks read. Pull-to-refresh
 * resets mPage to 1 and load-more increments it; both then rerun initData. Its response handler
 * replaces the list for page 1 and appends for later pages. The refresh and load-more spinners are
 * closed in onComplete or onError, and the loading, empty, success and error states come from
 * BaseActivtiy's show methods.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CheckStoreBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.CheckStoreAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 小黑店 home: the store list (paged) with a search entry that opens CheckStoreSearchActivity; a
 * store opens CheckStoreDetailActivity with its "ID".
 */
public class CheckStoreActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The cursor is 1-based. Page 1 means replace the list, and any higher value means append to
     * it.
     */
    private int mPage = 1;
    private CheckStoreAdapter mCheckStoreAdapter;
    /**
     * Created once, then only cleared and refilled, never reassigned. The adapter and the
     * item-click handler both read this same object.
     */
    private List<CheckStoreBean.DataBean> mAllList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_store;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("小黑店");
        // Puts refreshLayout into the loading state before the first request.
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCheckStoreAdapter = new CheckStoreAdapter(mAllList);
        recyclerView.setAdapter(mCheckStoreAdapter);
        // The clicked position is looked up in mAllList, the list handed to the adapter just
        // above.
        mCheckStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(CheckStoreActivity.this, CheckStoreDetailActivity.class);
            intent.putExtra("ID", mAllList.get(position).getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next non-empty response clear mAllList before adding,
                // so a refresh replaces rows instead of duplicating them.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, load-more sets mPage to 3 and requests page
                // 3, whose rows are then appended.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.getCheckStore("", mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<CheckStoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CheckStoreBean> response) {
                        // Only a success code is read. Any other code shows the empty state, even
                        // when earlier pages are already on screen.
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<CheckStoreBean.DataBean> list = response.getResult().getData();
                            // An empty page means no stores at all when mPage is 1. On a later
                            // page it marks the end, so the footer switches to no-more-data and
                            // the existing rows stay.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // The old rows are cleared only here, after a first page with data
                                // has arrived.
                                if (mPage == 1) {
                                    mAllList.clear();
                                }
                                mAllList.addAll(list);
                                mCheckStoreAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Both finish calls are made whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.title_back, R.id.tv_search})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, CheckStoreSearchActivity.class));
                break;
        }
    }
}
