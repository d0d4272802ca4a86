/*
 * Shows a paged vertical list of recent activity entries for one item id passed in by intent.
 * initView attaches an adapter over mAllList and a load-more listener that advances mPage before
 * calling initData. initData fetches that page, clearing the list first for page 1 and appending
 * otherwise. No pull-to-refresh listener is set, so page 1 is requested only while mPage still
 * holds its initial value.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SkirtDetailUserBean;
import com.mivonia.lolita.mode.bean.SkirtDynamicBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SkirtDynamicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SkirtDynamicActivity extends BaseActivtiy {
    /**
     * The key's value starts with a space, so callers must use this constant rather than a literal
     * when putting the id.
     */
    public static final String ID = " id";

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int mId;
    private SkirtDynamicAdapter mAdapter;

    private int mPage = 1;
    private List<SkirtDetailUserBean> mAllList = new ArrayList<>();

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("最近动态");
        // mId falls back to 0 when the intent has no id extra.
        mId = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_dynamic;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SkirtDynamicAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the id and page are sent; unlike the image grid, no page size is passed.
        ServerApi.getProductLogs(mId, mPage).compose(bindToLife()).subscribe(new Observer<HttpResponse<SkirtDynamicBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<SkirtDynamicBean> response) {
                if (response.getCode() == Constant.CODE_SUC) {
                    List<SkirtDetailUserBean> datas = response.getResult().getData();
                    // An empty first page shows the empty state; an empty later page marks the end
                    // of data so load-more stops.
                    if (datas.isEmpty()) {
                        if (mPage == 1) {
                            showEmpty();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // The first page replaces the list contents instead of appending to them.
                        if (mPage == 1) {
                            mAllList.clear();
                        }
                        mAllList.addAll(datas);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps the page back so the next load-more asks for the same
                // page again, e.g. a failed page 3 leaves mPage at 2; page 1 is never lowered.
                if (mPage > 1) mPage--;
                showError();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {
                // Only load-more is ended, since this screen sets no refresh listener.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
