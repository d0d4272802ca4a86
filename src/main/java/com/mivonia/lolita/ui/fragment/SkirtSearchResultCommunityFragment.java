/*
 * Shows community search results as a two-column staggered grid of posts under one header view,
 * fetched from the server page by page. newInstance stores the search key and source string as
 * arguments, and initView reads them back; initData then fetches page 1 with the "new" filter.
 * Every fetch goes through getData, which sends the key, mPage, mFilter and mFrom; setData
 * replaces the list on page 1 and appends on later pages. Pull-to-refresh, load-more, filter taps
 * and searchKey each reset or keep mPage and call getData again, and resetRefreshState closes the
 * dialog or indicator when a request ends.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.mode.bean.SearchPostBean;
import com.mivonia.lolita.mode.bean.SearchPostListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SkirtSearchCommunityAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkirtSearchResultCommunityFragment extends BaseFragment {

    // Join point describing newInstance, reported to MethodParamsAspect
    private static JoinPoint.StaticPart newInstanceJoinPoint;

    static {
        Factory factory = new Factory("SkirtSearchResultCommunityFragment.java",
                SkirtSearchResultCommunityFragment.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance",
                        "com.mivonia.lolita.ui.fragment.SkirtSearchResultCommunityFragment", "java.lang.String:java.lang.String",
                        "searchKey:mFrom", "", "com.mivonia.lolita.ui.fragment.SkirtSearchResultCommunityFragment"), 79);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: starts at 1, is reset to 1 by refresh and by a filter switch, and
     * advances only after a page that returned items.
     */
    private int mPage = 1;
    /**
     * Backing list shared with the adapter and changed in place, so each change here is followed
     * by a matching notify call.
     */
    private List<SearchPostBean> mAdapterList = new ArrayList<>();
    private SkirtSearchCommunityAdapter mAdapter;
    private View mHeadView;
    private String mSearchKey;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private LoadingDialog mLoadDialog;
    private View tvHeadView;
    @BindView(R.id.tv_filter_new)
    BLTextView tvFilterNew;
    @BindView(R.id.tv_filter_hot)
    BLTextView tvFilterHot;
    /**
     * Sent unchanged with each request; holds FILTER_NEW or FILTER_HOT and is set only in initView
     * and onViewClicked.
     */
    private int mFilter = 0;
    private int FILTER_NEW = 0;//最新
    private int FILTER_HOT = 1;//热门
    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_community_layout;
    }

    public static SkirtSearchResultCommunityFragment newInstance(String searchKey, String from) {
        // The aspect runs before the bundle is built and receives searchKey and from exactly as
        // passed.
        JoinPoint point = Factory.makeJP(newInstanceJoinPoint, null, null, searchKey, from);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initView, where a missing key falls back to an
        // empty string.
        bundle.putString("bundle_search_key_world", searchKey);
        bundle.putString("bundle_frome", from);
        SkirtSearchResultCommunityFragment fragment = new SkirtSearchResultCommunityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Without arguments both fields stay null and are sent to the request as null.
        if (getArguments() != null) {
            mSearchKey = getArguments().getString("bundle_search_key_world", "");
            mFrom = getArguments().getString("bundle_frome", "");
        }
        initRv();
        tvFilterNew.setSelected(true);
        mFilter = FILTER_NEW;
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
                // Refresh restarts at page 1 so setData clears old items; load-more keeps mPage,
                // which already points past the last page received.
                mPage = 1;
                getData();
            }
        });
        // GAP_HANDLING_NONE keeps the manager from moving items between the two columns to close
        // gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The change-animation settings above apply to the default animator, which is then
        // removed, so list swaps and range inserts appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10.0F, 2));
        mAdapter = new SkirtSearchCommunityAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly on mAdapterList; this assumes the adapter reports
                // positions without the header offset. A post with no content entry opens nothing.
                if (mAdapterList.get(position).getContent().isEmpty()) return;
                startPostDetail(mAdapterList.get(position).getContent().get(0).getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        initHeadView();
    }

    private void initHeadView() {
        // The header is added once and shifts every item's adapter position by one, which the
        // range insert in setData relies on.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.view_head_search_community_layout, null);
        tvHeadView = mHeadView.findViewById(R.id.tv_head);
        mAdapter.addHeaderView(mHeadView);
    }

    @Override
    protected void initData() {
        // First load: mPage is 1 and mFilter is FILTER_NEW, both set before this runs.
        showLoading(refreshLayout);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // A reply arrives through onNext and is followed by onComplete, or the call fails through
        // onError; only those two end paths call resetRefreshState.
        ServerApi.getSearchCommunityList(mSearchKey, mPage, mFilter, mFrom).compose(this.<HttpResponse<SearchPostListBean>>bindToLife()).subscribe(new Observer<HttpResponse<SearchPostListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SearchPostListBean> searchPostListBeanHttpResponse) {
                // An error screen appears only while nothing is shown; with posts already listed,
                // a failed page keeps them and a failed code only shows the server message as a
                // toast.
                if (searchPostListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    if (searchPostListBeanHttpResponse.getResult() != null) {
                        setData(searchPostListBeanHttpResponse.getResult());
                        showSuccess();
                    } else if (mAdapterList.isEmpty()) {
                        showError();
                    }
                } else {
                    ToastUtils.showLong(searchPostListBeanHttpResponse.getMessage() + "");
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
                resetRefreshState();
            }

            @Override
            public void onComplete() {
                // A non-empty list stays on screen even after a null result or an error code.
                if (!mAdapterList.isEmpty())
                    showSuccess();
                resetRefreshState();
            }
        });

    }

    private void resetRefreshState() {
        // Only a filter switch shows the dialog; refresh and load-more use the layout's own
        // indicators, and only the one currently running is finished.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    private void setData(SearchPostListBean bean) {
        // An empty or missing list ends paging. On page 1 the old results are cleared as well.
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            // Page 1 replaces everything: scroll to the top, re-enable load-more after an earlier
            // no-more-data, then swap the list.
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                // The header view shows only when page 1 has isIs_rec set; later pages leave it as
                // it is.
                if (bean.isIs_rec()) {
                    tvHeadView.setVisibility(View.VISIBLE);
                } else {
                    tvHeadView.setVisibility(View.GONE);
                }
                mAdapterList.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // +1 accounts for the header view
                int positionStart = mAdapterList.size() + 1;
                mAdapterList.addAll(bean.getList());
                // Example: with 20 posts held and the header at position 0, a page of 10 gives
                // positionStart 21, so positions 21 to 30 are inserted.
                mAdapter.notifyItemRangeInserted(positionStart, bean.getList().size());
            }
            // After a non-empty page 1, mPage becomes 2, so the next load-more asks for page 2.
            mPage++;
        } else {
            // An empty page 1 clears what an earlier key or filter had shown.
            if (mPage == 1) {
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @OnClick({R.id.tv_filter_new, R.id.tv_filter_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_new:
                // Tapping the filter that is already selected does nothing; a switch restarts at
                // page 1 behind the loading dialog, which resetRefreshState dismisses when the
                // request ends.
                if (!tvFilterNew.isSelected()) {
                    resetFilter();
                    tvFilterNew.setSelected(true);
                    mFilter = FILTER_NEW;
                    mPage = 1;
                    mLoadDialog.show();
                    getData();
                }

                break;
            case R.id.tv_filter_hot:
                if (!tvFilterHot.isSelected()) {
                    resetFilter();
                    tvFilterHot.setSelected(true);
                    mFilter = FILTER_HOT;
                    mPage = 1;
                    mLoadDialog.show();
                    getData();
                }
                break;
        }
    }

    private void resetFilter() {
        tvFilterNew.setSelected(false);
        tvFilterHot.setSelected(false);
    }

    public void searchKey(String key) {
        // key must not be null. An unchanged key is ignored; a new one triggers autoRefresh, whose
        // onRefresh resets mPage to 1 and fetches with the current filter.
        if (!key.equals(mSearchKey)) {
            mSearchKey = key;
            refreshLayout.autoRefresh();
        }
    }
}
