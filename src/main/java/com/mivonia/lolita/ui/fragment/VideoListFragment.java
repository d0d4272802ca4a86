/*
 * Shows a two-column staggered feed of posts for one tag id, loading pages from
 * ServerApi.getHomeFindBody and appending them to mAllList, which the adapter displays directly.
 * Pull-to-refresh resets the page to 1 and clears the exclusion list. Load-more, started by the
 * footer or by scrolling near the end, sends the ids already shown as mExcept_ids. The isLoadMore
 * flag blocks a second load-more while one is pending, and onNext or onError clears it. A first
 * page handed in through setDataFirstPage is used once by initData instead of a request, and taps
 * on rows and on their ad, brand and skirt cards open the matching screens.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivity;
import com.mivonia.lolita.ui.adapter.VideoListAdapter;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; starts at 1 and is advanced by initResponse only after a non-empty
     * page arrives.
     */
    private int mPage = 1;
    private VideoListAdapter mVideoListAdapter;
    private int mId;
    /**
     * True while a load-more request is pending; set in getMoreList and cleared in onNext or
     * onError, so repeated scroll triggers do not start a second request.
     */
    private boolean isLoadMore;

    /**
     * Comma-separated ids of the first content item of every loaded row, sent with load-more
     * requests; empty for the first page and after a refresh.
     */
    private String mExcept_ids = "";
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HomeBean.DataBean> mAllList = new ArrayList<>();

    private static final String ID = "ID";
    private static final String NAME = "NAME";
    private String mTagName;

    /**
     * Stores the tag id and display name in the arguments so they survive fragment re-creation;
     * initView reads them back.
     */
    public static VideoListFragment newInstance(int id, String name) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putString(NAME, name);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View view) {
        // The loading state stays until initResponse calls showSuccess or a request ends in
        // showEmpty or showError.
        showLoading(recyclerView);
        if (getArguments() != null) {
            mId = getArguments().getInt(ID);
            mTagName = getArguments().getString(NAME);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between the two columns to
        // close gaps as pages are appended.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // With the animator removed, the full-list notifyDataSetChanged in initResponse redraws
        // items without any animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 8, 2));
        mVideoListAdapter = new VideoListAdapter(mAllList);
        recyclerView.setAdapter(mVideoListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int[] position1 = layoutManager.findFirstVisibleItemPositions(null);
                    int[] position2 = layoutManager.findLastVisibleItemPositions(null);
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    Log.i("TAG", "position1: " + position1[0] + "____position2: " + position2[1] + "____itemCount: " + itemCount);
                    // Only downward scrolls can trigger loading.
                    if (dy > 0) {
                        // Fires when the last visible item in either column sits exactly six
                        // before the end: with 20 items, reaching position 14 calls getMoreList,
                        // whose isLoadMore check drops repeats while a request is pending.
                        if (position2[0] == recyclerView.getAdapter().getItemCount() - 6 || position2[1] == recyclerView.getAdapter().getItemCount() - 6) {
                            getMoreList();
                        }
                    }
                }
            }
        });

        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens the post whose id is on the first entry of its content list.
                HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
                startPostDetail(homeItemBean.getId());
                TCAgent.onEvent(mContext, "发现页-" + mTagName + "-内容点击", "发现页-" + mTagName + "-内容点击");
            }
        });

        mVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_ad:
                        Intent intent = new Intent();
                        try {
                            // The ad's content field holds a JSON string parsed into a PushBean,
                            // which IntentSkipUtil turns into a navigation; any exception is
                            // printed and the tap does nothing else.
                            PushBean pushBean = JSON.parseObject(mAllList.get(position).getContent().get(0).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rl_card_brand:
                        HomeItemBean brandItemBean = mAllList.get(position).getContent().get(0);
                        Intent brandInteent = new Intent(mContext, SkirtSearchResultActivity.class);
                        // Passes the brand of the first related item as the search term under the
                        // key NAME.
                        brandInteent.putExtra("NAME", brandItemBean.getRelation().get(0).getBrand());
                        startActivity(brandInteent);
                        break;
                    case R.id.rl_card_skirt:
                        DataPointSkirtDetailBean dataPointSkirtDetailBean = new DataPointSkirtDetailBean();
                        dataPointSkirtDetailBean.setFrom("post_list");
                        // Posted as a sticky event before the detail screen starts, so a
                        // subscriber that registers later still receives the post_list source.
                        EventBus.getDefault().postSticky(dataPointSkirtDetailBean);
                        HomeItemBean skirtItemBean = mAllList.get(position).getContent().get(0);
                        startSingleProductDetail(skirtItemBean.getRelation().get(0).getId());
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page and exclusions makes initData fetch page 1 from scratch;
                // initResponse then clears mAllList and scrolls to the top.
                mPage = 1;
                mExcept_ids = "";
                initData();
                TCAgent.onEvent(mContext, "公聊页加载-" + mTagName, "公聊页加载-" + mTagName);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMoreList();
            }
        });

    }

    /**
     * Builds the exclusion list from rows whose content is non-empty and requests the page in
     * mPage. If a request is already pending, it only closes the footer's loading state so the
     * spinner does not keep running.
     */
    private void getMoreList() {
        if (!isLoadMore) {
            isLoadMore = true;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mAllList.size(); i++) {
                if (!mAllList.get(i).getContent().isEmpty()) {
                    sb.append(mAllList.get(i).getContent().get(0).getId() + ",");
                }
            }
            // Drops the trailing comma: ids 5 and 9 give 5,9, and then 5,9.
            mExcept_ids = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            initData();
            TCAgent.onEvent(mContext, "发现页-" + mTagName+"-上拉加载", "发现页-" + mTagName+"-上拉加载");
        } else {
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * autoRefresh shows the header animation and then runs the onRefresh listener set in initView.
     */
    public void homeRefreshData() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        // A cached first page is used only when mPage is 1 and is nulled after one use, so any
        // later refresh goes to the network.
        if (firstFragmentResponse != null && mPage == 1) {
            initResponse(firstFragmentResponse);
            firstFragmentResponse = null;
        } else {
            ServerApi.getHomeFindBody(mId, mExcept_ids, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<HomeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResponse<HomeBean> response) {
                    // Any code other than CODE_SUC shows the empty state, even for a load-more
                    // request.
                    if (response.getCode() == Constant.CODE_SUC) {
                        initResponse(response);
                        isLoadMore = false;
                    } else {
                        isLoadMore = false;
                        showEmpty();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The same observer serves refresh and load-more, so both finish calls run;
                    // the null check guards against the bound view being absent.
                    isLoadMore = false;
                    showError();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onComplete() {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            });
        }
    }

    /**
     * 数据加载出来后的处理
     */
    private void initResponse(HttpResponse<HomeBean> response) {
        showSuccess();
        List<HomeBean.DataBean> list = response.getResult().getData();
        // An empty page 1 means there is no content at all; an empty later page means the end, so
        // the footer switches to its no-more-data state.
        if (list.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A non-empty page 1 replaces the list and scrolls to the top, while later pages
            // append; either way mPage advances, so after page 1 the next request asks for page 2.
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                mAllList.clear();
            }
            mPage++;
            mAllList.addAll(list);
            mVideoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Preloaded first-page response, held until initData uses it.
     */
    private HttpResponse<HomeBean> firstFragmentResponse;

    /**
     * Caches an already loaded first page, used by initData instead of a request.
     */
    public void setDataFirstPage(HttpResponse<HomeBean> data) {
        this.firstFragmentResponse = data;

    }

    /**
     * The add button opens the post editor only when UserAnswerUtils allows posting, passing 10 as
     * the frome_source extra.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        if (UserAnswerUtils.getInstance().canPost(mContext)) {
            Intent intent = new Intent(mContext, IssuedActivity.class);
            intent.putExtra("frome_source", 10);
            startActivity(intent);
            SystemUtil.setActivityPushIn(getActivity());
        }
    }
}
