/*
 * Shows a paged, two-column staggered feed of posts for one tag id, fetched from
 * ServerApi.getHomeFindBody, with click routing to video, post, skirt, brand or ad screens.
 * Pull-to-refresh, the refresh layout's load-more and a scroll threshold all go through initData,
 * which shares the paging state mPage, mExcept_ids and isLoadMore. A response passed in through
 * setDataFirstPage before the first load is used for page 1 in place of a network call. While the
 * user scrolls, rows that newly come into view become "crossed_post" exposure records. These are
 * sent in batches of ten through getDataPoint, and any remainder is sent when the fragment becomes
 * invisible.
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
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.PostDataPoint;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.activity.IssuedActivity;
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

public class HomeFindBodyDoubleListFragment extends BaseFragment  {

    /**
     * Argument keys that newInstance writes and initView reads back into mId and mTagName.
     */
    private final static String ID = "ID";
    private final static String NAME = "NAME";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int mId;
    private String mTagName;
    /**
     * Next page to request. It is reset to 1 on refresh, and initResponse raises it only after a
     * page that returns at least one row.
     */
    private int mPage = 1;
    /**
     * Comma-separated ids of the first content item of each loaded row, sent so the server can
     * leave them out. It is emptied on refresh.
     */
    private String mExcept_ids = "";
    /**
     * Set by getMoreList and cleared in onNext or onError, so a second load-more is not started
     * while one is in flight.
     */
    private boolean isLoadMore;
    private VideoListAdapter mVideoListAdapter;
    private List<HomeBean.DataBean> mAllList = new ArrayList<>();

    /**
     * Page-1 response handed in from outside, used by initData once and then cleared.
     */
    private HttpResponse<HomeBean> firstFragmentResponse;

    /**
     * Exposure records waiting to be sent. They go out when ten have built up or when the fragment
     * is hidden.
     */
    private List<PostDataPoint> mDataPointListScroll = new ArrayList<>();
    /**
     * Visible range seen on the last scrollDataPoint call; -1 means nothing has been reported yet.
     */
    private int lastStart = -1;
    private int lastEnd;


    public static HomeFindBodyDoubleListFragment newInstance(int id,String name) {
        HomeFindBodyDoubleListFragment fragment = new HomeFindBodyDoubleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putString(NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View view) {
        showLoading(recyclerView);

        // Without arguments mId stays 0 and mTagName stays null, and mTagName is also built into
        // the TCAgent event names.
        if (getArguments() != null) {
            mId = getArguments().getInt(ID);
            mTagName = getArguments().getString(NAME);
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns; GAP_HANDLING_NONE keeps the manager from moving items across
        // columns to close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // With the animator removed, the notifyDataSetChanged call in initResponse redraws rows
        // without item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext,8f,2));

        //列表适配器
        mVideoListAdapter = new VideoListAdapter(mAllList);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //控制上拉加载更多
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (manager != null) {
                    // Each array holds one position per span, so index 0 is the left column and
                    // index 1 the right.
                    int[] position1 = manager.findFirstVisibleItemPositions(null);
                    int[] position2 = manager.findLastVisibleItemPositions(null);
                    int itemCount = recyclerView.getAdapter().getItemCount();

                    Log.i("TAG", "position1: "+position1[0]+"____position2: "+position2[1]+"____itemCount: "+itemCount);

                    //往下滑时调用
                    if (dy > 0) {
                        // Starts loading the next page when either column's last visible item is
                        // exactly six from the end while scrolling down. For example, with 20 rows
                        // this happens at position 14. The isLoadMore guard in getMoreList drops
                        // repeat calls.
                        if(position2[0] == recyclerView.getAdapter().getItemCount() - 6 || position2[1] == recyclerView.getAdapter().getItemCount() - 6){
                            getMoreList();
                        }
                    }

                    //列表点电
                    scrollDataPoint(position1[0],position2[1]);
                }
            }
        });

        recyclerView.setAdapter(mVideoListAdapter);

        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's first content entry is used. If its first resource has type 2,
                // the video detail opens with the item passed as JSON; anything else opens the
                // post detail.
                HomeItemBean item = mAllList.get(position).getContent().get(0);
                if(item.getResources() != null && !item.getResources().isEmpty() && item.getResources().get(0).getType() == 2){
                    startVideoDetail(item.getId(),JSON.toJSONString(item));
                }else{
                    startPostDetail(item.getId());
                }

                TCAgent.onEvent(mContext,"发现页-"+mTagName+"-内容点击","发现页-"+mTagName+"-内容点击");
            }
        });

        mVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_card_skirt://裙子详情
                        DataPointSkirtDetailBean dataPointSkirtDetailBean = new DataPointSkirtDetailBean();
                        dataPointSkirtDetailBean.setFrom("post_list");
                        // The sticky event carries the "post_list" source and stays posted for
                        // subscribers that register after the product screen starts.
                        EventBus.getDefault().postSticky(dataPointSkirtDetailBean);
                        HomeItemBean itemSkirt = mAllList.get(position).getContent().get(0);
                        startSingleProductDetail(itemSkirt.getRelation().get(0).getId());
                        break;
                    case R.id.rl_card_brand://品牌
                        HomeItemBean itemBrand = mAllList.get(position).getContent().get(0);
                        startBrandDetail(itemBrand.getRelation().get(0).getBrand(),itemBrand.getRelation().get(0).getId());
                        break;
                    case R.id.rl_ad:
                        try {
                            HomeItemBean itemsb = mAllList.get(position).getContent().get(0);
                            // Ad rows hold a JSON PushBean in their content string. A failure to
                            // parse it or to navigate is caught and printed, so the click does not
                            // crash the screen.
                            PushBean pushBean = JSON.parseObject(itemsb.getContent(), PushBean.class);
                            Intent intent = new Intent();
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;

                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with no exclusions. When page 1 arrives, initResponse
                // replaces mAllList.
                mPage = 1;
                mExcept_ids = "";
                initData();

                TCAgent.onEvent(mContext,"公聊页加载-"+mTagName,"公聊页加载-"+mTagName);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreList();
            }
        });
    }


    /**
     * Builds the exclusion list from each loaded row's first content id, skipping rows with no
     * content and dropping the trailing comma. For example, rows with ids 5 and 9 give "5,9". It
     * then requests mPage. If a request is already running, it only closes an open load-more
     * footer so it does not keep spinning.
     */
    private void getMoreList(){
        if (!isLoadMore) {
            isLoadMore = true;
            StringBuilder card_lolitas = new StringBuilder();
            for(int i=0;i<mAllList.size();i++){
                if(!mAllList.get(i).getContent().isEmpty()){
                    card_lolitas.append(mAllList.get(i).getContent().get(0).getId());
                    card_lolitas.append(",");
                }
            }
            mExcept_ids = card_lolitas.length() > 0 ? card_lolitas.substring(0,card_lolitas.length() - 1) : "";
            initData();

            TCAgent.onEvent(mContext,"发现页-"+mTagName+"-上拉加载","发现页-"+mTagName+"-上拉加载");
        } else {
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * When the fragment is hidden, the records short of a full batch of ten are sent. The buffer
     * is copied to an array and cleared first, so later scrolling starts a fresh batch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            if(!mDataPointListScroll.isEmpty()){
                Object[] dataPointArr = mDataPointListScroll.toArray();
                mDataPointListScroll.clear();
                getDataPoint(GsonUtils.toJson(dataPointArr));
            }
        }
    }

    /**
     * Records exposures only for rows that newly come into view, compared with the previous range.
     * The first call records every position from start to end, so a range of 0 to 5 logs six rows.
     * Later, scrolling down so that start goes from 2 to 4 and end from 7 to 9 logs only row 9.
     * Scrolling up logs only the new start. Nothing is recorded unless end is greater than start.
     */
    private void scrollDataPoint(int firstVisibleItemPosition,int lastVisibleItemPosition) {
        int start = firstVisibleItemPosition;//从0开始
        int end = lastVisibleItemPosition;

        if (end - start > 0) {
            if (lastStart == -1) {
                //首次上报，上次不存在
                lastStart = start;
                lastEnd = end;
                //list的索引为 从start 到 end
                for (int i = lastStart; i <= lastEnd; i++) {
                    //记录所有曝光过的列表ID
                    getPostDataPoint(i);
                }
            } else if (start != lastStart) {//非首次,滑动时触发
                if (start > lastStart) {
                    if (end > lastEnd) {//只存在4种情况，start,end同时>lastStart，lastEnd 大 | start,end同时小 | start大end小 | start小end大
                        //记录所有曝光过的列表ID
                        getPostDataPoint(end);
                        lastEnd = end;
                    }
                } else {
                    //记录所有曝光过的列表ID，向上滑动，只需要存全新的一条start
                    getPostDataPoint(start);
                }
                // lastStart follows start in both directions. lastEnd only moves forward here, and
                // the block below lowers it.
                lastStart = start;
            }


            // If start did not change but end grew, the new bottom row is reported here. When
            // start and end both grew, the start branch above already reported end and updated
            // lastEnd, so that row is not recorded again.
            if (end != lastEnd) {
                if (end > lastEnd) {
                    getPostDataPoint(end);
                } else {
                    //2中情况：start,end同时小，start大end小
                    if (start >= lastStart) {
                    }
                }
                // Lowering lastEnd on upward scrolls means the rows that come back in at the
                // bottom are reported again on the next downward scroll.
                lastEnd = end;
            }
        }
    }

    /**
     * Makes a "crossed_post" record for the row's first content item, with the logged-in user id
     * and the current Unix time in seconds. The tenth buffered record sends the batch as a JSON
     * array and empties the buffer. pos must be a valid index into mAllList, and that row must
     * have content.
     */
    private void getPostDataPoint(int pos) {
        HomeItemBean item = mAllList.get(pos).getContent().get(0);
        PostDataPoint dataPoint = new PostDataPoint();
        dataPoint.setType("crossed_post");
        dataPoint.setPost_id(item.getId());
        dataPoint.setUserid(App.getLoginUserId());
        dataPoint.setCreated_at(System.currentTimeMillis()/1000);
        mDataPointListScroll.add(dataPoint);
        if(mDataPointListScroll.size() == 10){
            Object[] dataPointArr = mDataPointListScroll.toArray();
            mDataPointListScroll.clear();
            getDataPoint(GsonUtils.toJson(dataPointArr));
        }
    }

    /**
     * autoRefresh shows the refresh header and fires the same onRefresh listener, so paging is
     * reset as in a manual pull.
     */
    public void homeRefreshData(){
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        // The preloaded response is used only for page 1 and is then cleared, so later refreshes
        // go to the network.
        if(firstFragmentResponse != null && mPage == 1){
            initResponse(firstFragmentResponse);
            firstFragmentResponse = null;
        }else{
            ServerApi.getHomeFindBody(mId,mExcept_ids,mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<HomeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResponse<HomeBean> response) {
                    if (response.getCode() == Constant.CODE_SUC) {
                        initResponse(response);
                        isLoadMore = false;
                    } else {
                        isLoadMore = false;
                        if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                            ToastUtils.showShort(response.getMessage());
                        }

                        // A failed later page leaves the rows already loaded on screen. The empty
                        // view appears only when nothing has been loaded yet.
                        if(mAllList.size() == 0){
                            showEmpty();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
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
     * A non-empty page 1 scrolls to the top and replaces the list, while later pages are appended.
     * An empty page 1 shows the empty view, and an empty later page marks that there is no more
     * data. mPage advances only after a non-empty page: page 1 with 20 rows sets it to 2.
     * response.getResult() is dereferenced, so it must not be null.
     */
    private void initResponse(HttpResponse<HomeBean> response){
        showSuccess();
        List<HomeBean.DataBean> allList = response.getResult().getData();
        if (allList.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                recyclerView.scrollToPosition(0);
                mAllList.clear();
            }
            mPage++;
            mAllList.addAll(allList);
            mVideoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a JSON array of exposure records. Unlike initData, the call is not composed with
     * bindToLife, and the response code is not acted on.
     */
    public void getDataPoint(String ids){
        ServerApi.getPostDataPoint(ids).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                int code = response.getCode();
                if(code == Constant.CODE_SUC){
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("");
            }

            @Override
            public void onComplete() {
                System.out.println("");
            }
        });
    }

    /**
     * Takes effect only if called before initData runs while mPage is still 1.
     */
    public void setDataFirstPage(HttpResponse<HomeBean> response){
        firstFragmentResponse = response;
    }

    /**
     * Opens IssuedActivity only when canPost allows it, passing 10 under the "frome_source" extra.
     */
    @OnClick(R.id.fab_publish)
    public void onViewClicked() {
        if(UserAnswerUtils.getInstance().canPost(mContext)){
            Intent intent = new Intent(mContext, IssuedActivity.class);
            intent.putExtra("frome_source",10);
            startActivity(intent);
            SystemUtil.setActivityPushIn(getActivity());
        }
    }
}
