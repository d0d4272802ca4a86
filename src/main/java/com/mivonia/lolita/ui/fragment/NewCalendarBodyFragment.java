/*
 * Shows one month of calendar entries, each a date with its own nested list of items, and pages
 * through them in both directions. initView builds the month key and wires pull-to-refresh to
 * fetch earlier pages, which are prepended, and load-more to fetch later pages, which are
 * appended. Both go through initData, which reads mPage and mScrollAction as the listener set them
 * just before the call. Pages that meet on the same date are merged into one row. The sort order
 * comes from the static SkirtNewCalendarActivity.mOrder, and setUserVisibleHint with refreshData
 * reloads from page 0 when that value no longer matches the one this fragment last loaded with.
 */
package com.mivonia.lolita.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.ui.adapter.HomeIntelligenceHotSkirtAdapter;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.NewCalendarBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.activity.SkirtNewCalendarActivity;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.ui.video.DateTimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The outer adapter is built on mAllList itself, so every change to that list is followed by a
 * notify call.
 */
public class NewCalendarBodyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number sent with the next request; it starts at 0 for the first load and is then
     * overwritten with mUpPage or mDownPage by the refresh and load-more listeners.
     */
    private int mPage = 0;
    private List<NewCalendarBean.DataBean> mAllList = new ArrayList<>();
    private NewCalendarBodyTitleAdapter mNewCalendarBodyTitleAdapter;

    private static final String MONTH = "MONTH";
    /**
     * Month read from the arguments, 0 if none was stored.
     */
    private int mMonth;
    /**
     * Month key sent to the server: the helper's string for the current time followed by a
     * two-digit month.
     */
    private String mDate;
    /**
     * Order this fragment last loaded with, compared against SkirtNewCalendarActivity.mOrder to
     * detect a change; requests themselves read the activity's value directly.
     */
    private int mOrder = 1;
    /**
     * Direction flag sent with each request: 2 for earlier pages (refresh and the first load), 1
     * for later pages (load-more); onNext uses the same flag to choose between prepending and
     * appending.
     */
    private int mScrollAction = 2;
    /**
     * Next earlier page to fetch; it moves on only when an earlier page returns data.
     */
    private int mUpPage = 1;
    /**
     * Next later page to fetch, starting at 2; an empty or failed later page does not move it, so
     * that page number is requested again.
     */
    private int mDownPage = 2;

    /**
     * The month is kept in the arguments so it survives fragment recreation; initView reads it
     * back.
     */
    public static NewCalendarBodyFragment newInstance(int month) {
        NewCalendarBodyFragment fragment = new NewCalendarBodyFragment();
        Bundle args = new Bundle();
        args.putInt(MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_calendar_body;
    }

    @Override
    protected void initView(View v) {
        showLoading(refreshLayout);
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance.
        mMonth = getArguments().getInt(MONTH, 0);
        String date = DateTimeUtils.getDateYearMillisecond(System.currentTimeMillis());
        // Months below 10 get a leading zero so the key always has two month digits: 9 becomes
        // "-09", while 12 stays "-12".
        if (10 > mMonth) {
            mDate = date + "-0" + mMonth;
        } else {
            mDate = date + "-" + mMonth;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNewCalendarBodyTitleAdapter = new NewCalendarBodyTitleAdapter(mAllList);
        // The empty view is attached to the RecyclerView's parent and shows while mAllList has no
        // rows.
        mNewCalendarBodyTitleAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(mNewCalendarBodyTitleAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the next earlier page rather than reloading; the result
                // goes on top.
                mScrollAction = 2;
                mPage = mUpPage;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next later page; the result goes at the bottom.
                mScrollAction = 1;
                mPage = mDownPage;
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        // mDate, mPage and mScrollAction must already be set for the wanted page and direction
        // when this runs.
        ServerApi.getNewCalendar(mDate, SkirtNewCalendarActivity.mOrder, mPage, mScrollAction)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<NewCalendarBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<NewCalendarBean> response) {
                        // Any non-success code switches to the empty state, whichever page was
                        // asked for.
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<NewCalendarBean.DataBean> list = response.getResult().getData();
                            if (list.isEmpty()) {
                                // An empty first page leaves the refresh state alone; an empty
                                // earlier page only ends the refresh, and an empty later page
                                // marks load-more as having no more data.
                                if (mPage != 0) {
                                    if (mScrollAction == 2) {
                                        refreshLayout.finishRefresh();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // The first load also takes this branch because mScrollAction
                                // starts at 2; with mAllList still empty nothing is merged.
                                if (mScrollAction == 2) {
                                    // Earlier page: merge its last day into the current first day if the dates match
                                    if (!(mAllList.size() == 0) && mAllList.get(0).getDate().equals(list.get(list.size() - 1).getDate())) {
                                        mAllList.get(0).getList().addAll(0, list.get(list.size() - 1).getList());
                                        list.remove(list.size() - 1);
                                    }
                                    // Page 0 is the initial load and does not move the earlier
                                    // cursor; otherwise the next refresh asks for the page after
                                    // this one.
                                    if (mPage != 0) {
                                        mUpPage += 1;
                                    }
                                    // Inserting at index 0 keeps the page's days in their returned
                                    // order above the existing rows.
                                    mAllList.addAll(0, list);
                                } else {
                                    // Later page: merge its first day into the current last day if the dates match
                                    if (!(mAllList.size() == 0) && mAllList.get(mAllList.size() - 1).getDate().equals(list.get(0).getDate())) {
                                        mAllList.get(mAllList.size() - 1).getList().addAll(list.get(0).getList());
                                        list.remove(0);
                                    }
                                    if (mPage != 0) {
                                        mDownPage += 1;
                                    }
                                    mAllList.addAll(list);
                                }
                                // A full refresh is used because rows may have been added at
                                // either end and an existing row may have grown.
                                mNewCalendarBodyTitleAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are closed because the failed request could have come
                        // from either direction.
                        showError();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a successful onNext, so a normal reply closes whichever
                        // indicator was open.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Outer adapter with one row per day, each row holding its own RecyclerView of that day's
     * items.
     */
    class NewCalendarBodyTitleAdapter extends BaseQuickAdapter<NewCalendarBean.DataBean, BaseViewHolder> {
        public NewCalendarBodyTitleAdapter(@Nullable List<NewCalendarBean.DataBean> data) {
            super(R.layout.adapter_new_calendar_body_title, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NewCalendarBean.DataBean item) {

            helper.setText(R.id.tv_item_time, item.getDate());

            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // A new layout manager and inner adapter are created on every bind, so a recycled row
            // shows the newly bound day's items.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            // The decoration is added only on the first bind; a recycled row keeps the one it
            // already has.
            if (recyclerView.getItemDecorationCount() == 0) {
                MyRVItemDivider itemDecoration = new MyRVItemDivider(mContext, DividerItemDecoration.VERTICAL);
                Drawable drawable = getResources().getDrawable(R.drawable.shape_rv_item_decoration_line);
                itemDecoration.setDrawable(drawable);
                recyclerView.addItemDecoration(itemDecoration);
            }

            HomeIntelligenceHotSkirtAdapter toolsAdapter = new HomeIntelligenceHotSkirtAdapter(item.getList(), 1);
            recyclerView.setAdapter(toolsAdapter);

            toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The flag is changed and redrawn locally before the request is sent:
                    // tv_item_no_zhongcao sets 2, tv_item_zhongcao sets 1, and the same value is
                    // passed to getZcFavorit.
                    switch (view.getId()) {
                        case R.id.tv_item_no_zhongcao:
                            toolsAdapter.getData().get(position).setIs_favor(2);
                            toolsAdapter.notifyDataSetChanged();
                            getZcFavorit(toolsAdapter.getData().get(position).getId(), 2);
                            break;
                        case R.id.tv_item_zhongcao:
                            toolsAdapter.getData().get(position).setIs_favor(1);
                            toolsAdapter.notifyDataSetChanged();
                            getZcFavorit(toolsAdapter.getData().get(position).getId(), 1);
                            break;
                    }
                }
            });

            toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DataPointSkirtDetailBean infoBean = new DataPointSkirtDetailBean();
                    infoBean.setFrom("news_calendar");
                    // The sticky event is posted before the detail screen starts, so a subscriber
                    // that registers after this post still receives it.
                    EventBus.getDefault().postSticky(infoBean);
                    startSingleProductDetail(toolsAdapter.getData().get(position).getId());
                }
            });
        }

        /**
         * Sends the chosen is_favor value for the item with source "new_product"; every callback
         * is empty, so the reply and any error are ignored and the locally set flag stays as
         * chosen.
         */
        public void getZcFavorit(int id, int is_favor) {
            ServerApi.getSkirtDetailIsLike(id, is_favor, "new_product")
                    .subscribe(new Observer<SimpleResponse<Void>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SimpleResponse<Void> response) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads on becoming visible only when isFirst is false and the shared order differs from
        // the one last used here.
        if (isVisibleToUser && !isFirst) {
            if (mOrder != SkirtNewCalendarActivity.mOrder) {
                refreshData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void refreshData() {
        // Does nothing while refreshLayout is null.
        if (refreshLayout != null) {
            // Recorded first so a later visibility check treats this order as already loaded.
            mOrder = SkirtNewCalendarActivity.mOrder;
            // This resets the cursors to their initial values and empties the list, so page 0 of
            // the new order replaces the entries of the old one.
            mPage = 0;
            mUpPage = 1;
            mDownPage = 2;
            mAllList.clear();
            // The adapter is told about the emptied list before the new request starts.
            mNewCalendarBodyTitleAdapter.notifyDataSetChanged();
            initData();

        }
    }

}
