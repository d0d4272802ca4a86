/*
 * Shows store categories in two coordinated lists that are both filled from one server response:
 * the left list selects a category and the right list shows its entries. Tapping a left item marks
 * it selected and scrolls the right list to the same position. Scrolling the right list moves the
 * left selection to the first visible right item, unless a tap has just jumped past it.
 * mClickPosition is the state that links these two listeners. Pull-to-refresh reloads through
 * initData, and the search button opens StoreSearchActivity.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.StoreClassListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.StoreClassListLeftAdapter;
import com.mivonia.lolita.ui.adapter.StoreClassListRightAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 店铺分类列表
 */
public class StoreClassListActivity extends BaseActivtiy {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    private StoreClassListLeftAdapter mLeftAdapter;
    private StoreClassListRightAdapter mRightAdapter;
    /**
     * Last tapped left position, 0 until a tap. The right scroll listener compares it with the
     * first visible item to decide whether the selection follows the scroll.
     */
    private int mClickPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_class_list;
    }

    @Override
    protected void initLoadBefore() {
    }

    @Override
    protected void initView() {
        // The loading state stays until initData's callbacks call showSuccess, showEmpty or
        // showError.
        showLoading(refreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLeft.setLayoutManager(manager);
        // Both adapters start without data; initData supplies the list.
        mLeftAdapter = new StoreClassListLeftAdapter(null);
        rvLeft.setAdapter(mLeftAdapter);

        LinearLayoutManager rvRightManager = new LinearLayoutManager(this);
        rvRight.setLayoutManager(rvRightManager);
        mRightAdapter = new StoreClassListRightAdapter(null);
        rvRight.setAdapter(mRightAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both adapters get the same category list, so a left position maps directly to a
                // right position. Exactly one entry ends with opt set to true.
                mClickPosition = position;
                List<StoreClassListBean.ClassListBean> list = mLeftAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setOpt(true);
                    } else {
                        list.get(i).setOpt(false);
                    }
                    // Puts the tapped category at the top of the right list (offset 0). The call
                    // repeats on each loop pass with the same arguments.
                    rvRightManager.scrollToPositionWithOffset(position, 0);
                }
                mLeftAdapter.notifyDataSetChanged();
            }
        });
        rvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItem = rvRightManager.findFirstVisibleItemPosition();
                // Example: a tap at 8 near the end may leave 6 as the first visible item. Since 8
                // > 6, the highlight stays on 8 and mClickPosition drops to 6, so the next scroll
                // event highlights 6 again. Before any tap mClickPosition is 0, so every scroll
                // moves the highlight.
                if (mClickPosition <= firstItem) {
                    List<StoreClassListBean.ClassListBean> list = mLeftAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == firstItem) {
                            list.get(i).setOpt(true);
                        } else {
                            list.get(i).setOpt(false);
                        }
                    }
                    // Keeps the newly highlighted left row in view.
                    rvLeft.scrollToPosition(firstItem);
                    mLeftAdapter.notifyDataSetChanged();
                } else {
                    mClickPosition = firstItem;
                }
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout1 -> initData());
    }

    @Override
    protected void initData() {
        ServerApi.getClassList()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<StoreClassListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<StoreClassListBean> response) {
                        // A success code with an empty class list is shown as the empty state.
                        if (response.getCode() == Constant.CODE_SUC && !response.getResult().getClass_list().isEmpty()) {
                            showSuccess();
                            List<StoreClassListBean.ClassListBean> list = response.getResult().getClass_list();
                            // The first category is marked selected before display, so the left
                            // list opens with a highlight.
                            list.get(0).setOpt(true);
                            mLeftAdapter.setNewData(list);
                            mRightAdapter.setNewData(list);
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error state is shown and the refresh spinner stopped.
                        // onComplete stops it on success.
                        showError();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the pull-to-refresh on completion; onError ends it too.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.title_back, R.id.tv_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.tv_search) {
            startActivity(new Intent(this, StoreSearchActivity.class));
        }
    }
}
