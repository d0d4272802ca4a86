/*
 * Shows the goods in one user's showcase in a two-column staggered grid and loads them page by
 * page, with load-more as the only way to get further pages. The user id and a display name come
 * from the arguments: the id drives each request, and the name goes into the analytics event sent
 * when an item is tapped. initData fetches the page held in mPage. Page 1 replaces the list and
 * later pages are appended. The load-more listener raises mPage, and failed later pages lower it
 * again.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.StoreGoodsNewAdapter;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PersonHomeCompanyShowCaseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoreGoodsNewAdapter mAdapter;

    public static final String TOUSERID = "to_userid";
    public static final String NAME = "name";
    private int mToUserId;
    private String mName;

    /**
     * Pages are numbered from 1; only page 1 switches the whole screen to the empty or error
     * state, while later pages only affect the list and the load-more indicator.
     */
    private int mPage = 1;
    /**
     * The adapter is built on this list, so each change here is followed by a notify call.
     */
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();


    public static PersonHomeCompanyShowCaseFragment newInstance(int toUserId, String name) {
        PersonHomeCompanyShowCaseFragment fragment = new PersonHomeCompanyShowCaseFragment();
        Bundle args = new Bundle();
        args.putInt(TOUSERID, toUserId);
        args.putString(NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_home_like_skirt;
    }

    @Override
    protected void initView(View v) {
        showLoading(refreshLayout);
        // Without arguments the id stays 0 and the name null, and a null name appears as "null" in
        // the analytics label.
        if (getArguments() != null) {
            mToUserId = getArguments().getInt(TOUSERID);
            mName = getArguments().getString(NAME);
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns to fill gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The animator is removed last because the lines above call getItemAnimator() and would
        // throw on null if this ran first; once it is gone, item changes redraw without any
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10, 2));

        mAdapter = new StoreGoodsNewAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the item's detail and records an analytics event whose id and label both
                // carry mName.
                startSingleProductDetail(mAllList.get(position).getId());
                TCAgent.onEvent(mContext, "个人主页-" + mName + "-点击内容", "个人主页-" + mName + "-点击内容");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request and lowered again if the request
                // fails; an empty reply leaves it advanced.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // mToUserId and mPage must hold the wanted user and page when this runs.
        ServerApi.getCompanyShowCase(mToUserId, mPage)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<StoreGoodsNewBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            List<StoreGoodsNewBean.ListBean> list = response.getResult().getList();
                            // showSuccess runs before the empty check, so an empty first page then
                            // switches straight to the empty state.
                            showSuccess();
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Page 1 clears the list first, so a repeated first load does not
                                // duplicate items.
                                if (mPage == 1) {
                                    mAllList.clear();
                                    mAllList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Example: with 20 items shown and 10 arriving, the inserted
                                    // range covers positions 20 to 29.
                                    mAllList.addAll(list);
                                    // The whole appended range is announced at the list's end.
                                    mAdapter.notifyItemRangeInserted(mAllList.size() - list.size(), list.size());
                                }
                            }
                        } else {
                            // Failures on later pages keep the items already shown, step the page
                            // back and close the load-more indicator.
                            if (mPage == 1) {
                                showEmpty();
                            } else {
                                mPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page has nothing to keep, so the error state is shown; a
                        // failed later page only steps back, so the next load-more asks for that
                        // page again.
                        if (mPage == 1) {
                            showError();
                        } else {
                            mPage--;
                        }
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the load-more indicator after every reply that did not end in an
                        // error, including non-success codes.
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
