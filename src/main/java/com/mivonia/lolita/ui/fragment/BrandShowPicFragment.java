/*
 * Shows a brand's posted pictures in a three-column grid, loaded page by page from
 * ServerApi.getBrandShowPic using the brand name and id passed through getInstance arguments.
 * Load-more and onRefresh both go through initData. setData replaces the list for page 1 and
 * appends for later pages, while mPage holds the next page to request. The host activity is cast
 * to BrandDetailActivity to receive a resolved brand id and to end its refresh indicator after
 * each request.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BrandShowPicListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivity;
import com.mivonia.lolita.ui.adapter.BrandShowPicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 *
 * Description:品牌晒图列表Fragment
 */
public class BrandShowPicFragment extends BaseFragment {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<BrandShowPicListBean.BrandShowPicBean> mList = new ArrayList<>();
    private BrandShowPicAdapter mAdapter;
    private int mBrandId;
    int mPage = 1;
    private String mBrandName;

    /**
     * Stores the name and id in the argument Bundle so initView can read them back, including
     * after the fragment is recreated.
     */
    public static BrandShowPicFragment getInstance(String brandName, int brandId) {
        BrandShowPicFragment f = new BrandShowPicFragment();
        Bundle args = new Bundle();
        args.putString("bundle_brand_name", brandName);
        args.putInt("bundle_brand_id", brandId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_show_pic_layout;
    }

    @Override
    protected void initView(View v) {
        showLoading(refreshLayout);
        // Arguments are read without a null check, so the fragment must be created through
        // getInstance. An id of 0 means the id is not known yet; it is then taken from the first
        // successful response.
        mBrandName = getArguments().getString("bundle_brand_name");
        mBrandId = getArguments().getInt("bundle_brand_id", 0);
        refreshLayout.setOnLoadMoreListener(r -> {
            initData();
        });
        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new BrandShowPicAdapter(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startPostDetail(mList.get(position).getPost_id());
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // onError routes through showError and onComplete through initRefreshState, so the
        // load-more spinner and the activity's refresh end on either path.
        ServerApi.getBrandShowPic(mPage, mBrandName, mBrandId).compose(bindToLife()).subscribe(new Observer<HttpResponse<BrandShowPicListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<BrandShowPicListBean> response) {
                setData(response);
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onComplete() {
                initRefreshState();
            }
        });
    }

    private void setData(HttpResponse<BrandShowPicListBean> response) {
        if (response.getCode() == Constant.CODE_SUC) {
            showSuccess();
            // A missing or empty data list goes to the else branch. On page 1 the empty view
            // shows; on later pages load-more is told there is no more data.
            if (response.getResult() != null && response.getResult().getData() != null && !response.getResult().getData().isEmpty()) {
                if (mPage == 1) {
                    mList.clear();
                    mList.addAll(response.getResult().getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The whole range of inserted positions is announced.
                    int start = mList.size();
                    mList.addAll(response.getResult().getData());
                    mAdapter.notifyItemRangeInserted(start, response.getResult().getData().size());
                }
                // The next page comes from the page the server echoes back, not from the local
                // counter. If params report page "2", mPage becomes 2, then 3 after the increment
                // below. A non-numeric value makes parseInt throw.
                mPage = Integer.parseInt(response.getResult().getParams().getPage());
                // Only when no id was passed in is the brand id echoed by the server kept and
                // handed to the BrandDetailActivity. Later pages then send the resolved id.
                if (mBrandId == 0 && getActivity() != null && isAdded()) {
                    mBrandId = Integer.parseInt(response.getResult().getParams().getBrand_id());
                    ((BrandDetailActivity) getActivity()).setBrandId(mBrandId);
                }
                mPage++;
            } else {
                if (mPage == 1) {
                    showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // A failing response code shows the server message, if there is one, and then calls
            // the overridden showEmpty. That keeps existing items and only marks load-more as
            // finished.
            if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.showShort("" + response.getMessage());
            }
            showEmpty();
        }
    }

    @Override
    public void showError() {
        initRefreshState();
        if (mList.isEmpty()) {
            super.showError();
        }
    }

    private void initRefreshState() {
        // Checking the state means finishLoadMore is called only while a load-more is actually
        // running.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (getActivity() != null && isAdded()) {
            ((BrandDetailActivity) getActivity()).initRefresh();
        }
    }

    @Override
    public void showEmpty() {
        if (mList.isEmpty()) {
            super.showEmpty();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Starting again from page 1 makes setData replace the list instead of appending.
     * resetNoMoreData re-enables load-more after an earlier last page.
     */
    public void onRefresh() {
        mPage = 1;
        refreshLayout.resetNoMoreData();
        initData();
    }
}
