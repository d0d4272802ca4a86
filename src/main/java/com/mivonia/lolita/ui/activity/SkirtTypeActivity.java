/*
 * Drives a three-level category browser. initData fetches the whole category tree once and, on
 * success, fills the first-level list and selects its first entry; selectLeve1 then refills the
 * second-level list from that entry's children, selects the first child and loads page 1 of its
 * content, and a tap on another child loads page 1 for it. Later pages come from the refresh
 * layout's load-more callback, which asks for mPage + 1. The three lists belong to this activity
 * and are shared with their adapters, and each adapter's selected position records what is chosen.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.AllTypeListBean;
import com.mivonia.lolita.mode.bean.SkirtTypeListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SkirtTypeLeve1Adapter;
import com.mivonia.lolita.ui.adapter.SkirtTypeLeve2Adapter;
import com.mivonia.lolita.ui.adapter.SkirtTypeLeve3Adapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类: first-level categories on the left, the second level of the chosen one along the top,
 * and below it the paged list of the chosen second-level item: brands (type 1, circles), single
 * products (type 2, rounded pictures) or topics (type 3, one per row).
 */
public class SkirtTypeActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    private List<SkirtTypeListBean.SkirtTypeBean> mLeve1List = new ArrayList<>();
    private List<SkirtTypeListBean.SkirtTypeBean> mLeve2List = new ArrayList<>();
    /**
     * One entry per loaded page of the chosen second-level item.
     */
    private List<MultipleItemBean> mLeve3List = new ArrayList<>();
    private SkirtTypeLeve1Adapter mLeve1Adapter;
    private SkirtTypeLeve2Adapter mLeve2Adapter;
    private SkirtTypeLeve3Adapter2 mLeve3Adapter;
    /**
     * Last page that returned items; set only on a non-empty success. Example: pages 1 and 2
     * loaded, page 3 errors, mPage stays 2, so the next pull requests page 3 again.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_type;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("全部分类");
        // The loading state stays until initData's response switches to content, empty or error.
        showLoading(llContent);
    }

    @Override
    protected void initView() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeve1Adapter = new SkirtTypeLeve1Adapter(mLeve1List);
        rvLeft.setAdapter(mLeve1Adapter);
        mLeve1Adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the current entry does nothing, so the second level and its content are not
            // reloaded.
            if (position == mLeve1Adapter.getSelectPosition()) return;
            selectLeve1(position);
        });

        rvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLeve2Adapter = new SkirtTypeLeve2Adapter(mLeve2List);
        rvTop.setAdapter(mLeve2Adapter);
        mLeve2Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == mLeve2Adapter.getSelectPosition()) return;
            // The selection must be stored before loadLeve3, which reads the selected position to
            // pick the item to request.
            mLeve2Adapter.selectPosition(position);
            mLeve2Adapter.notifyDataSetChanged();
            loadLeve3(1);
        });

        rvRight.setLayoutManager(new LinearLayoutManager(this));
        mLeve3Adapter = new SkirtTypeLeve3Adapter2(mLeve3List);
        rvRight.setAdapter(mLeve3Adapter);
        // Only load-more is offered; pull-to-refresh is off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> loadLeve3(mPage + 1));
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initData() {
        ServerApi.getSkirtTypeList()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtTypeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SkirtTypeListBean> response) {
                        // Success needs the success code, a result and at least one category;
                        // anything else shows the server message and the empty state.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null
                                && !response.getResult().getList().isEmpty()) {
                            showSuccess();
                            mLeve1List.clear();
                            mLeve1List.addAll(response.getResult().getList());
                            selectLeve1(0);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error state; nothing is retried here.
                        showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void selectLeve1(int position) {
        mLeve1Adapter.selectPosition(position);
        mLeve1Adapter.notifyDataSetChanged();
        SkirtTypeListBean.SkirtTypeBean leve1 = mLeve1List.get(position);
        // The level-3 adapter gets the first-level title before any content for it arrives.
        mLeve3Adapter.setParentTypeName(leve1.getTitle());
        mLeve2List.clear();
        mLeve2List.addAll(leve1.getList());
        // Selection returns to the first child even when the list is empty; loadLeve3 then handles
        // the empty case.
        mLeve2Adapter.selectPosition(0);
        mLeve2Adapter.notifyDataSetChanged();
        loadLeve3(1);
    }

    /**
     * Loads one page of the chosen second-level item; page 1 replaces what is shown.
     */
    @SuppressLint("AutoDispose")
    private void loadLeve3(int page) {
        // Page 1 clears old content at once, and resetNoMoreData re-enables load-more after an
        // earlier item reached its end.
        if (page == 1) {
            mLeve3List.clear();
            mLeve3Adapter.notifyDataSetChanged();
            refreshLayout.resetNoMoreData();
        }
        // With no second-level items there is nothing to request; finishLoadMore still stops a
        // running load-more.
        if (mLeve2List.isEmpty()) {
            refreshLayout.finishLoadMore();
            return;
        }
        SkirtTypeListBean.SkirtTypeBean leve2 = mLeve2List.get(mLeve2Adapter.getSelectPosition());
        final int type = leve2.getType();
        Observable<HttpResponse<AllTypeListBean>> request;
        // Type 1 asks for brands, type 2 for products, and any other value falls to the class
        // list.
        switch (type) {
            case 1:
                request = ServerApi.getBrandTypeList(page, leve2.getId());
                break;
            case 2:
                request = ServerApi.getProductTypeList(page, leve2.getId());
                break;
            default:
                request = ServerApi.getClassTypeList(page, leve2.getId());
                break;
        }
        request.compose(bindToLife())
                .subscribe(new Observer<HttpResponse<AllTypeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<AllTypeListBean> response) {
                        // A late answer for an item that is no longer chosen is dropped.
                        if (mLeve2List.isEmpty() || mLeve2List.get(mLeve2Adapter.getSelectPosition()) != leve2) {
                            // The comparison is by reference: the same bean object reselected
                            // after switching first-level entries passes it.
                            return;
                        }
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null
                                && !response.getResult().getList().isEmpty()) {
                            // mPage advances only here; the new page is appended as one item
                            // carrying type and that page's list.
                            mPage = page;
                            mLeve3List.add(new MultipleItemBean<List<AllTypeListBean.AllTypeBean>>(type, response.getResult().getList()));
                            mLeve3Adapter.notifyDataSetChanged();
                        } else {
                            // An empty or failed page ends paging for this item until the next
                            // page-1 load resets it; on page 1 the area stays empty.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the spinner without marking the end, so pulling again retries with
                        // mPage + 1 unchanged.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so a normal finish stops the spinner even when onNext
                        // dropped the answer.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
