/*
 * Shows the circle square as a single list loaded by HomeCirclePresenter.getHomeCircle, with
 * pull-to-refresh as the only way to reload it. homeRefreshData scrolls to the top and starts that
 * refresh from outside the fragment. The presenter answers through setHomeCircle, which fills the
 * list or shows the empty state, and through onComplete, which stops the refresh indicator.
 * Visibility changes also start and end TCAgent page tracking under TdConstant.HOME_CZ.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.mode.contract.HomeCircleContract;
import com.mivonia.lolita.mode.presenter.HomeCirclePresenter;
import com.mivonia.lolita.ui.activity.MyCircleActivity;
import com.mivonia.lolita.ui.adapter.HomeCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 圈子广场
 */
public class HomeCircleFragment extends BaseFragment<HomeCirclePresenter> implements HomeCircleContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_send_topic)
    TextView tvSendTopic;

    private HomeCircleAdapter mHomeCircleAdapter;

    public static HomeCircleFragment newInstance() {
        HomeCircleFragment fragment = new HomeCircleFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the attention layout, which explains why the send-topic view exists here and is
        // hidden in initView.
        return R.layout.fragment_home_attention;
    }

    @Override
    protected void initView(View view) {
        showLoading(recyclerView);
        tvSendTopic.setVisibility(View.GONE);

        mPresenter = new HomeCirclePresenter();

        // Load-more is off because getHomeCircle takes no page number, so every refresh loads the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration line = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        line.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sp_rv_line));
        recyclerView.addItemDecoration(line);

        // The adapter starts with no data, and rows appear only after setHomeCircle calls
        // setNewData.
        mHomeCircleAdapter = new HomeCircleAdapter(null);
        recyclerView.setAdapter(mHomeCircleAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        mHomeCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The more link opens MyCircleActivity with type 0, whatever the position of
                    // the row that was tapped.
                    case R.id.tv_item_more:
                        Intent intent = new Intent(mContext, MyCircleActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getHomeCircle();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start and page end are paired with the fragment's visibility, so the time a user
        // spends on the tab can be tracked.
        if (isVisibleToUser) {
            TCAgent.onPageStart(mContext, TdConstant.HOME_CZ);
        } else {
            TCAgent.onPageEnd(mContext, TdConstant.HOME_CZ);
        }
    }

    //刷新数据
    public void homeRefreshData() {
        // autoRefresh shows the refresh animation and fires the OnRefreshListener, which calls
        // initData, so scrolling first keeps that indicator in view.
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void setHomeCircle(HomeCircleBean homeCircleBean) {
        List<HomeCircleBean.ListBean> list = homeCircleBean.getList();
        // showSuccess runs only for a non-empty list, which clears the loading state set in
        // initView. An empty list switches to the empty state instead.
        if (list.isEmpty()) {
            showEmpty();
        } else {
            showSuccess();
            mHomeCircleAdapter.setNewData(list);
        }
    }

    @Override
    public void onComplete() {
        // refreshLayout is checked for null before finishRefresh is called, so this callback does
        // nothing when the bound view is not present.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
