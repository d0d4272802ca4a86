/*
 * Shows paged user search results in a vertical list under a header and lets each row follow or
 * unfollow its user. The arguments give the key and source, and initData loads page one. Refresh,
 * load-more and searchKey all go through getData, and setData writes its results into
 * mAdapterList, the list shared with the adapter. A row's child click calls attentionUser, which
 * picks the follow-add or follow-delete request from the row's is_follow value. It shows a loading
 * dialog while the request runs and writes the returned follow state back into that row.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.SearchUserBean;
import com.mivonia.lolita.mode.bean.SearchUserListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SkirtSearchUserAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SkirtSearchResultUserFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request; set to 1 on refresh and advanced in setData after each non-empty page.
     */
    private int mPage = 1;
    private View mHeadView,tvHead;
    /**
     * Created in initView after initRv; attentionUser checks it for null before showing or
     * dismissing it.
     */
    private LoadingDialog mLoadDialog;

    private String mSearchKey;
    private String mFrom;

    private SkirtSearchUserAdapter mAdapter;
    private List<SearchUserBean> mAdapterList=new ArrayList<>();

    public static SkirtSearchResultUserFragment newInstance(String mSearchKey,String mFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_search_key_world", mSearchKey);
        bundle.putString("bundle_frome", mFrom);
        SkirtSearchResultUserFragment fragment = new SkirtSearchResultUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mSearchKey = getArguments().getString("bundle_search_key_world", "");
            mFrom=getArguments().getString("bundle_frome", "");
        }
        initRv();
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent 15dp divider used only as spacing between rows.
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(15), R.color.transparent);
        recyclerView.addItemDecoration(divider);

        mAdapter = new SkirtSearchUserAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mAdapterList directly, excluding the header.
                startPersonHome(mAdapterList.get(position).getNickname());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                attentionUser(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
        initHeadView();
    }

    @SuppressLint("AutoDispose")
    private void attentionUser(int position) {
        if (null != mLoadDialog)
            mLoadDialog.show();
        // The request is picked from the row's current is_follow: a value of 1 sends the add
        // request and any other value sends the delete request. Both take the row's user id.
        Observable mObservable = (mAdapterList.get(position).getIs_follow()==1)?
                ServerApi.getFollowAdd(mAdapterList.get(position).getUser_id()):ServerApi.getFollowDel(mAdapterList.get(position).getUser_id());
        mObservable.compose(bindToLife()).subscribe(new Observer<HttpResponse<FollowBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<FollowBean> o) {
                if (o.getCode() == Constant.CODE_SUC) {
                    // The server's follow value replaces the local one instead of toggling it. The
                    // adapter position is position + 1 because the header sits at position 0.
                    mAdapterList.get(position).setIs_follow(o.getResult().getFollow());
                    mAdapter.notifyItemChanged(position+1);
                } else {
                    ToastUtils.showShort(o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed on both error and completion, and only if it is still
                // showing.
                if (null != mLoadDialog && mLoadDialog.isShowing())
                    mLoadDialog.dismiss();
            }

            @Override
            public void onComplete() {
                if (null != mLoadDialog && mLoadDialog.isShowing())
                    mLoadDialog.dismiss();
            }
        });
    }

    private void initHeadView() {
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.view_head_search_user_layout, null);
        // tv_head is shown or hidden in setData according to each page-one response.
        tvHead=mHeadView.findViewById(R.id.tv_head);

        mAdapter.addHeaderView(mHeadView);
    }

    @Override
    protected void initData() {
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getSearchUserList(mSearchKey, mPage,mFrom).compose(bindToLife()).subscribe(new Observer<HttpResponse<SearchUserListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SearchUserListBean> o) {
                // A success with a result shows the success state right away. Failures show the
                // error state only when no rows are displayed, so earlier pages stay visible.
                if (o.getCode() == Constant.CODE_SUC) {
                    if (o.getResult() != null) {
                        setData(o.getResult());
                        showSuccess();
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
                if (!mAdapterList.isEmpty())
                    showSuccess();
                resetRefreshState();
            }
        });
    }

    /**
     * Ends whichever refresh or load-more animation started the fetch; neither is active on the
     * first load from initData.
     */
    private void resetRefreshState() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    private void setData(SearchUserListBean mData) {
        if (mData.getList() != null && !mData.getList().isEmpty()) {
            // Page one re-enables load-more and clears the old rows before the new ones are added
            // below.
            if (mPage == 1) {
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                if (mData.isIs_rec()){
                    tvHead.setVisibility(View.VISIBLE);
                }else {
                    tvHead.setVisibility(View.GONE);
                }
            }

            // The whole list is re-notified on every page, whether appended or replaced, so no
            // header offset is needed here. After page 1, mPage becomes 2.
            mAdapterList.addAll(mData.getList());
            mAdapter.notifyDataSetChanged();
            mPage++;
        } else {
            // An empty page one clears stale rows, and any empty page turns off load-more until a
            // later page-one success resets it.
            if (mPage == 1) {
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Refetches only for a different key, through autoRefresh and then onRefresh. A null argument
     * throws NullPointerException.
     */
    public void searchKey(String mSearchKey) {
        if (!mSearchKey.equals(this.mSearchKey)) {
            this.mSearchKey = mSearchKey;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_zheng_store_layout;
    }

}
