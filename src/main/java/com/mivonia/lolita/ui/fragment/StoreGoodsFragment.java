/*
 * Shows a two-column staggered grid of store goods loaded page by page, using a category, sort
 * key, keyword, brand id and sort order taken from the arguments. initView reads the arguments,
 * sets up the grid and wires refresh and load-more to initData, which is also the override that
 * fetches the first page. Refresh resets mPage to 1 and load-more increments it before fetching,
 * so initData relies on mPage already naming the page to request. The host calls initRefreshData,
 * refreshPriceData and scrollTop to reload, change the sort order or jump to the top.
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
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.StoreGoodsBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.StoreGoodsAdapter;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String TYPE = "type";
    private static final String CATE_ID = "cate_id";
    private static final String SORT_KEY = "sort_key";
    private static final String KEYWORD = "keyword";
    private static final String B_ID = "b_id";
    private static final String SORT_ORDER = "sort_order";

    private int mType ;//为2时允许下拉刷新
    private int mCateId;//分类商品的id
    private String mSortKey;//排序类型
    private String mKeyword;//搜索关键字
    private int mBId;//品牌id
    private int mSortOrder;//排序

    private List<StoreGoodsBean.GoodsListBean> mAllList = new ArrayList<>();
    private StoreGoodsAdapter mStoreRvAdapter;
    /**
     * Page to request; load-more raises it before calling initData, and it is not lowered again
     * when that page comes back empty or fails.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_goods;
    }

    public static StoreGoodsFragment newInstance(int type, int cate_id, String sort_key, String keyword, int b_id, int sort_order){
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(CATE_ID, cate_id);
        bundle.putString(SORT_KEY, sort_key);
        bundle.putString(KEYWORD, keyword);
        bundle.putInt(B_ID, b_id);
        bundle.putInt(SORT_ORDER, sort_order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The loading state stays on the refresh layout until the first response calls
        // showSuccess, showEmpty or showError.
        showLoading(refreshLayout);
        // With no arguments every field keeps its default: ids 0, strings null, and mType 0, which
        // turns refresh off below.
        if (getArguments() != null){
            mType = getArguments().getInt(TYPE);
            mCateId = getArguments().getInt(CATE_ID);
            mSortKey = getArguments().getString(SORT_KEY, "");
            mKeyword = getArguments().getString(KEYWORD, "");
            mBId = getArguments().getInt(B_ID);
            mSortOrder = getArguments().getInt(SORT_ORDER);
        }

        // Any type other than 2, including the default 0, turns pull-to-refresh off; load-more is
        // not changed here.
        if (mType == 2){
            refreshLayout.setEnableRefresh(true);
        }else {
            refreshLayout.setEnableRefresh(false);
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns
        // after they are laid out.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//取消item的change动画
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//取消item的change动画
        recyclerView.getItemAnimator().setChangeDuration(0);//取消item的change动画
        recyclerView.setItemAnimator(null);//移除item动画
        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10, 2));
        mStoreRvAdapter = new StoreGoodsAdapter(mAllList);
        recyclerView.setAdapter(mStoreRvAdapter);
        mStoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes startWeb the detail URL with the clicked item's goods_id and goods_name
                // appended as query parameters.
                startWeb(URLConstans.HOMEGOODSDETAIL + "goods_id=" + mAllList.get(position).getGoods_id() + "&goods_name=" + mAllList.get(position).getGoods_name());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloading starts again at page 1; the old items stay until the response replaces
                // them.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so initData fetches the next page
                // directly.
                mPage++;
                initData();
            }
        });
    }

    public void initRefreshData(){
        // Reloads page 1 with the current query through the onRefresh listener.
        refreshLayout.autoRefresh();
    }

    public void scrollTop(){//滑动到顶部
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    //刷新价格
    public void refreshPriceData(int sortOrder){
        // Only the sort order changes; the other query fields are kept, and the list reloads from
        // page 1 through onRefresh.
        mSortOrder = sortOrder;
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        ServerApi.getStoreGoods(mCateId,mSortKey,mKeyword,mBId, mSortOrder, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<StoreGoodsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<StoreGoodsBean> storeGoodsBeanHttpResponse) {
                if (storeGoodsBeanHttpResponse.getCode() == Constant.CODE_SUC){
                    // A successful response is expected to carry a result with a non-null goods
                    // list.
                    List<StoreGoodsBean.GoodsListBean> goods_list = storeGoodsBeanHttpResponse.getResult().getGoods_list();
                    showSuccess();
                    // An empty page 1 shows the empty state; an empty later page marks the end of
                    // the data and turns load-more off.
                    if (goods_list.isEmpty()){
                        if (mPage == 1){
                            showEmpty();
                        }else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else {
                        if (mPage == 1){
                            mAllList.clear();
                            mAllList.addAll(goods_list);
                            mStoreRvAdapter.notifyDataSetChanged();
                        }else {
                            // New items go at the end; for example, 20 shown plus 10 new gives
                            // size 30, so the insert starts at 20 with 10 items.
                            mAllList.addAll(goods_list);
                            // The whole new page is reported as one inserted range.
                            mStoreRvAdapter.notifyItemRangeInserted(mAllList.size() - goods_list.size(), goods_list.size());
                        }
                    }

                }else {
                    // A failed code on a later page is ignored, so the list and mPage stay as they
                    // are.
                    if (mPage == 1)
                        showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors on later pages leave the list as it is; both indicators are finished here.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed first load replaces the grid with the error state.
                if (mPage == 1)
                    showError();
            }

            @Override
            public void onComplete() {
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
