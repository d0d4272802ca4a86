/*
 * Shows a paged, two-column staggered grid of store goods fetched from the server, filtered by the
 * category, sort key, keyword, id and sort order passed through newInstance. initView reads those
 * arguments, builds the grid, and wires item clicks and load-more to initData. initData requests
 * page mPage and either replaces mAllList or appends to it. mPage starts at 1, advances only after
 * a non-empty successful page, and is reset to 1 by initRefreshData so the next result replaces
 * the list.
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
import com.mivonia.lolita.app.GlideApp;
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

public class StoreGoodsNewFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoreGoodsNewAdapter mStoreRvAdapter;
    /**
     * Holds every loaded item in display order; item clicks look items up here by adapter
     * position, so each change must be followed by the matching adapter notify call.
     */
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();

    /**
     * Next page to request, 1-based; a response for page 1 replaces mAllList, and an empty page 1
     * shows the empty state.
     */
    private int mPage = 1;
    private int mType;
    private int mCateId;
    private String mSortKey;
    private String mKeyword;
    private int mBId;
    private int mSortOrder;
    private String mName;

    /**
     * Argument bundle keys, each written in newInstance and read back in initView.
     */
    private static final String TYPE = "type";
    private static final String CATE_ID = "cate_id";
    private static final String SORT_KEY = "sort_key";
    private static final String KEYWORD = "keyword";
    private static final String B_ID = "b_id";
    private static final String SORT_ORDER = "sort_order";
    private static final String NAME = "name";

    /**
     * Stores every filter in the argument bundle rather than in fields, so the values are
     * available to initView whenever it runs.
     */
    public static StoreGoodsNewFragment newInstance(int type, int cate_id, String sort_key, String keyword, int b_id, int sort_order, String name) {
        StoreGoodsNewFragment fragment = new StoreGoodsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(CATE_ID, cate_id);
        bundle.putString(SORT_KEY, sort_key);
        bundle.putString(KEYWORD, keyword);
        bundle.putInt(B_ID, b_id);
        bundle.putInt(SORT_ORDER, sort_order);
        bundle.putString(NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_goods;
    }

    @Override
    protected void initView(View inflate) {
        showLoading(refreshLayout);

        // Without arguments the int filters stay 0 and the strings stay null.
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE);
            mCateId = getArguments().getInt(CATE_ID);
            // A null sort_key, keyword or name stored by newInstance comes back as "" here,
            // because getString with a default also replaces an explicitly stored null.
            mSortKey = getArguments().getString(SORT_KEY, "");
            mKeyword = getArguments().getString(KEYWORD, "");
            mBId = getArguments().getInt(B_ID);
            mSortOrder = getArguments().getInt(SORT_ORDER);
            mName = getArguments().getString(NAME, "");
        }

        // Only type 2 allows pull-to-refresh; any other type, including the default 0, can only
        // load more.
        if (mType == 2) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // These settings are made on the default animator, which the next line then removes.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setItemAnimator(null);// 不使用条目动画
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10, 2));
        mStoreRvAdapter = new StoreGoodsNewAdapter(mAllList);
        recyclerView.setAdapter(mStoreRvAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 惯性滑动时暂停图片加载，停止或拖动时恢复
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        GlideApp.with(mContext).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        GlideApp.with(mContext).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        mStoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail for the clicked item's id, then logs a click event that
                // includes the name argument.
                startSingleProductDetail(mAllList.get(position).getId());

                TCAgent.onEvent(mContext, "剁手页-"+mName+"-内容点击", "剁手页-"+mName+"-内容点击");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Calls initData without changing mPage, so it requests the page after the last
                // non-empty one.
                initData();

                TCAgent.onEvent(mContext, "剁手页信息流上拉加载", "剁手页信息流上拉加载");
            }
        });
    }

    /**
     * Resetting to page 1 makes the next successful response clear and replace the list instead of
     * appending to it.
     */
    public void initRefreshData() {
        mPage = 1;
        initData();
    }

    /**
     * The null check covers calls made before the view is bound.
     */
    public void scrollTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void initData() {
        // Sends the filters and the current mPage; mType and mName are not sent.
        ServerApi.getStoreHomeGoods(mCateId,
                mSortKey,
                mKeyword, mBId,
                mSortOrder,
                mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<StoreGoodsNewBean> response) {
                if (response.getCode() == Constant.CODE_SUC) {
                    List<StoreGoodsNewBean.ListBean> list = response.getResult().getList();

                    showSuccess();
                    // An empty page 1 means nothing matched, so the empty view is shown; an empty
                    // later page marks the footer as having no more data, and mPage stays where it
                    // is.
                    if (list.isEmpty()) {
                        if (mPage == 1) {
                            showEmpty();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (mPage == 1) {
                            mAllList.clear();
                            mAllList.addAll(list);
                            mStoreRvAdapter.notifyDataSetChanged();
                        } else {
                            mAllList.addAll(list);
                            // The inserted range starts at the old size: for example, 20 items
                            // plus 10 new gives a start of 30 - 10 = 20 and a count of 10.
                            mStoreRvAdapter.notifyItemRangeInserted(mAllList.size() - list.size(), list.size());
                        }
                        // Advances only after a non-empty page, so a retry after an empty or
                        // failed page asks for the same page again.
                        mPage++;
                    }
                } else {
                    // A non-success code on a later page leaves the list unchanged; the loading
                    // indicators are stopped in onComplete.
                    if (mPage == 1) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error on a later page keeps the loaded items on screen; both indicators are
                // stopped here because onComplete is not called after onError.
                if (mPage == 1) {
                    showError();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // Stops both the load-more and refresh indicators once a response stream ends
                // without error.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
