/*
 * Lets the user search check-store entries by text and page through the results in a
 * pull-to-refresh list. A search key press with non-blank text triggers a refresh. The refresh
 * resets the page to 1 and calls initData, and load-more advances the page and calls it again.
 * Each response either replaces or extends mAllList, which the adapter also shows. If the first
 * page comes back empty, the adapter shows an empty view with an add button. That button opens a
 * sheet of store types, and the chosen type starts StoreAddActivity. Tapping a result opens
 * CheckStoreDetailActivity with that entry's id.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CheckStoreBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.CheckStoreAdapter;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class CheckStoreSearchActivity extends BaseActivtiy {
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.et_search)
    BLEditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page sent with the next request. The refresh listener sets it back to 1, and the load-more
     * listener increments it before loading.
     */
    private int mPage = 1;
    private CheckStoreAdapter mCheckStoreAdapter;
    /**
     * Options for the add-store sheet. The chosen position plus one becomes the "type" extra, so
     * the first item sends 1 and the third sends 3.
     */
    private String[] stringItems = {"淘宝", "闲鱼用户", "天猫"};
    /**
     * Accumulates every loaded page in order. The adapter is handed this same list, so item clicks
     * index into it by adapter position.
     */
    private List<CheckStoreBean.DataBean> mAllList = new ArrayList<>();


    /**
     * Only title_back is bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_store_search;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(refreshLayout);
        //软键盘弹出时平移窗口内容，不调整窗口大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initView() {
        // SystemUtil.showSoftEditInput is called with etSearch as soon as the views are set up.
        SystemUtil.showSoftEditInput(this, etSearch);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCheckStoreAdapter = new CheckStoreAdapter(mAllList);
        recyclerView.setAdapter(mCheckStoreAdapter);
        mCheckStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The detail screen receives the tapped entry's id under the key "ID".
                intent.putExtra("ID", mAllList.get(position).getId());
                intent.setClass(CheckStoreSearchActivity.this, CheckStoreDetailActivity.class);
                startActivity(intent);
            }
        });
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves them to
        // default handling. Blank or whitespace-only text shows a toast and sends no request.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    KeyboardUtils.hideSoftInput(this);
                    // autoRefresh fires the refresh listener below, which resets the page and
                    // calls initData. initData reads the query from etSearch again.
                    refreshLayout.autoRefresh();
                }
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, this sets mPage to 3 before the
                // request, so the response is appended rather than replacing the list.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The raw, untrimmed text is sent with the current page, and the subscription is composed
        // with bindToLife from the base class.
        ServerApi.getCheckStore(etSearch.getText().toString(), mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<CheckStoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CheckStoreBean> response) {
                        // On success, an empty first page shows the add-store empty view. An empty
                        // later page marks the list as having no more data, and a non-empty page
                        // is added to mAllList.
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<CheckStoreBean.DataBean> dataBeanList = response.getResult().getData();
                            if (dataBeanList.isEmpty()) {
                                if (mPage == 1) {
                                    showRvEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Only page 1 clears the list, so a refresh or new search replaces
                                // old results while load-more keeps them.
                                if (mPage == 1) {
                                    mAllList.clear();
                                }
                                mAllList.addAll(dataBeanList);
                                mCheckStoreAdapter.setNewData(mAllList);
                            }
                        } else {
                            // A non-success code switches to the base empty state. mAllList and
                            // the adapter stay as they were.
                            showEmpty();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both finish calls are needed because the failing request may have come
                        // from either a refresh or a load-more.
                        showError();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    public void showRvEmpty() {
        // The view is inflated with a null parent, so layout params on its root are not applied.
        // It is rebuilt on each call.
        View view = LayoutInflater.from(this).inflate(R.layout.view_check_store_empty, null);
        view.findViewById(R.id.tv_store_add).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CheckStoreSearchActivity.this, stringItems, null);
                actionSheetDialog.isTitleShow(false).show();
                // The sheet's listener is set after show, and it closes the sheet once
                // StoreAddActivity has been started.
                actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
                    Intent intent = new Intent();
                    intent.setClass(CheckStoreSearchActivity.this, StoreAddActivity.class);
                    intent.putExtra("type", position + 1);
                    startActivity(intent);
                    actionSheetDialog.dismiss();
                });
            }
        }));
        // setNewData(null) replaces the adapter's list; the next results hand mAllList back to it.
        mCheckStoreAdapter.setNewData(null);
        mCheckStoreAdapter.setEmptyView(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is first passed to SystemUtil.keyboardPackUp. Returning the super result
        // leaves normal touch dispatch unchanged.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
