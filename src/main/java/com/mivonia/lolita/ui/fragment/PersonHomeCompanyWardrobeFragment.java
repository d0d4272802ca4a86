/*
 * Shows another member's goods in a two-column staggered grid that loads more pages as the user
 * scrolls. newInstance stores the member id and name in the arguments, and initView reads them
 * back and wires the adapter, click handlers and load-more listener. initData fetches the page in
 * mPage with ServerApi.getUserLikeSkirt and fills mAllList, the list the adapter also holds.
 * initRefreshData rewinds to page 1 and reloads.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 个人主页-公司库房
 */
public class PersonHomeCompanyWardrobeFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them.
     */
    public static final String TOUSERID = "to_userid";
    public static final String NAME = "name";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int mToUserId;
    private String mName;
    /**
     * Next page to request; it starts at 1, and initData treats page 1 as a fresh load rather than
     * an append.
     */
    private int mPage = 1;
    /**
     * The adapter is built on this same list, so click positions index straight into it, and
     * changes must be followed by an adapter notify call.
     */
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();
    private StoreGoodsNewAdapter mAdapter;

    public PersonHomeCompanyWardrobeFragment() {
    }

    public static PersonHomeCompanyWardrobeFragment newInstance(int memberId,String name) {
        PersonHomeCompanyWardrobeFragment fragment = new PersonHomeCompanyWardrobeFragment();
        Bundle args = new Bundle();
        args.putInt(TOUSERID, memberId);
        args.putString(NAME,name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_home_like_skirt;
    }

    @Override
    protected void initView(View view) {
        showLoading(refreshLayout);
        // Without arguments mToUserId stays 0, which also makes initRefreshData do nothing.
        if (getArguments() != null) {
            mToUserId = getArguments().getInt(TOUSERID);
            mName = getArguments().getString(NAME);
        }
        // Two spans; orientation 1 is vertical. GAP_HANDLING_NONE stops items from moving between
        // columns after layout.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10, 2));
        mAdapter = new StoreGoodsNewAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataPointSkirtDetailBean dataPointSkirtDetailBean = new DataPointSkirtDetailBean();
                dataPointSkirtDetailBean.setFrom("showcase");
                // Posted sticky so that a subscriber registering after this call, once the detail
                // screen starts, still receives the source tag.
                EventBus.getDefault().postSticky(dataPointSkirtDetailBean);
                startSingleProductDetail(mAllList.get(position).getId());
                TCAgent.onEvent(mContext, "个人主页-" + mName + "-点击内容", "个人主页-" + mName + "-点击内容");
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-click listener opens the brand page using the brand name and id of the
                // tapped item.
                startBrandDetail(mAllList.get(position).getBrand_name(), mAllList.get(position).getBrand_id());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each scroll to the bottom requests the page held in mPage, which the last
                // successful response has already advanced.
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        ServerApi.getUserLikeSkirt(mToUserId, mPage)
                .compose(this.<HttpResponse<StoreGoodsNewBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<StoreGoodsNewBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            List<StoreGoodsNewBean.ListBean> result = response.getResult().getList();
                            showSuccess();
                            // An empty first page shows the empty state. An empty later page marks
                            // the end so load-more stops firing.
                            if (result.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            } else {
                                // Page 1 replaces the whole list; later pages append and notify
                                // only the new range. For example, 10 items plus 10 more gives
                                // notifyItemRangeInserted(10, 10).
                                if (mPage == 1) {
                                    mAllList.clear();
                                    mAllList.addAll(result);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAllList.addAll(result);
                                    mAdapter.notifyItemRangeInserted(mAllList.size() - result.size(), result.size());
                                }
                            }
                            // Advances after every success-coded response, even an empty one. A
                            // failed or error response leaves mPage unchanged, so the next load
                            // retries the same page.
                            mPage++;
                        } else {
                            // A non-success code on a later page changes nothing on screen; the
                            // spinner still stops in onComplete.
                            if (mPage == 1) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors replace the content with an error view only on the first page; on
                        // later pages the loaded items stay visible.
                        if (mPage == 1) {
                            showError();
                        }
                        refreshLayout.finishLoadMore();
                        Log.i("home_error", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The load-more spinner is stopped here once the stream completes, or in
                        // onError when it fails.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    public void initRefreshData(){
        if(mToUserId!=0){
            // Resetting the no-more-data flag lets load-more fire again after a previous end was
            // reached.
            mPage=1;
            refreshLayout.resetNoMoreData();
            initData();
        }
    }

}
