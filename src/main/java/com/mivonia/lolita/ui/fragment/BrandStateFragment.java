/*
 * Shows a brand's activity feed as a vertical list, fetched page by page from
 * ServerApi.getBrandDynamicList by brand id. initData shows the loading state and fetches the
 * current page, while load-more and the public refresh method call getData directly. getData hands
 * each successful result to setData, which replaces the list for page 1, appends otherwise and
 * advances mPage. After every request, resetRefreshState closes the dialog, ends whichever refresh
 * or load-more is running, and calls initRefresh on the host, which is cast to
 * BrandDetailActivityNew.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.InteractiveBean;
import com.mivonia.lolita.mode.bean.LibraryDynamicListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.adapter.LibraryAllDynamicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description:品牌--动态
 */
public class BrandStateFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private LoadingDialog mLoadDialog;//加载动画
    private int mPage = 1; //加载页码
    private LibraryAllDynamicAdapter mAdapter;
    private List<InteractiveBean> mAdapterList = new ArrayList<>();
    private String mName;
    private int mId;

    /**
     * 新建 BrandStateFragment 对象
     */
    public static BrandStateFragment newInstance(int brand_id, String brand_name) {
        Bundle args = new Bundle();
        args.putInt("bundle_brand_id", brand_id);
        args.putString("bundle_brand_name", brand_name);
        BrandStateFragment fragment = new BrandStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_state_layout;
    }

    @Override
    protected void initView(View v) {
        // Missing arguments leave the id at 0 and the name null. When arguments are present,
        // absent keys default to 0 and an empty string.
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }

        initRv();
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        // Pull-to-refresh triggers no request here. Reloading from page 1 goes through refresh,
        // and load-more fetches the page held in mPage.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LibraryAllDynamicAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an entry opens the poster's home page, keyed by the entry's user
                // nickname.
                startPersonHome(mAdapterList.get(position).getUser_nickname());
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading(refreshLayout);
        getData();
    }


    @SuppressLint("AutoDispose")
    private void getData() {
        ServerApi.getBrandDynamicList(mId, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<LibraryDynamicListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<LibraryDynamicListBean> o) {
                // showSuccess runs before the code is checked, so the loading state is cleared
                // even for failed or null results. The error view is put back only when nothing
                // has been loaded yet.
                showSuccess();
                if (o.getCode() == Constant.CODE_SUC) {
                    if (o.getResult() != null) {
                        setData(o.getResult());
                    } else {
                        //如果没有请求到数据显示出错界面
                        if (mAdapterList.isEmpty()) {
                            showError();
                        }
                    }
                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null to the toast.
                    ToastUtils.showLong("" + o.getMessage());
                    if (mAdapterList.isEmpty()) {
                        showError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // With items already on screen, a network failure leaves them shown instead of
                // swapping in the error view.
                if (mAdapterList.isEmpty()) {
                    showError();
                }
                resetRefreshState();
            }

            @Override
            public void onComplete() {
                resetRefreshState();
            }
        });
    }

    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        // Whichever of refresh or load-more is in progress is finished; in any other state the
        // layout is left untouched.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        // The host must be a BrandDetailActivityNew, or the cast throws ClassCastException. When
        // the fragment is detached, getActivity returns null and the call is skipped.
        if (getActivity() != null) {
            ((BrandDetailActivityNew) getActivity()).initRefresh();
        }
    }

    private void setData(LibraryDynamicListBean data) {
        // An empty page marks load-more as exhausted. The empty view appears only when the adapter
        // holds no items, so earlier pages stay visible.
        if (data.getList() == null || data.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (mAdapter.getData() != null && mAdapter.getData().isEmpty()) {
                showEmpty();
            }
        } else {
            // mPage moves on after each non-empty page, so the next load requests the following
            // page.
            if (mPage == 1) {
                // For page 1 the list scrolls back to the top, and any no-more-data flag from an
                // earlier last page is cleared, since a fresh load may have further pages.
                recyclerView.scrollToPosition(0);
                refreshLayout.resetNoMoreData();
                mAdapterList.clear();
                mAdapterList.addAll(data.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                // Example: with 20 items shown and 10 new ones, start is 20 and positions 20 to 29
                // are reported as inserted.
                int start = mAdapterList.size();
                mAdapterList.addAll(data.getList());
                mAdapter.notifyItemRangeInserted(start, data.getList().size());
            }
            mPage++;
        }
    }

    /**
     * Does nothing when the fragment is not attached. Resetting mPage makes the response replace
     * the list: after pages 1 and 2, mPage is 3; refresh sets it to 1, and a non-empty answer
     * leaves it at 2.
     */
    public void refresh() {
        if (isAdded() && getActivity() != null) {
            mPage = 1;
            getData();
        }
    }
}
