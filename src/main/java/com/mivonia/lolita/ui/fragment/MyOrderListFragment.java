/*
 * Shows one tab of the user's order list, filtered by a status code derived from the tab title
 * passed in the fragment arguments. Pages are requested through MyOrderListPresenter, and its
 * callbacks setOrderListBean and showSuccess update mListData, a list the adapter shares, before
 * initRv builds or refreshes the RecyclerView. Pull-to-refresh resets the page counter to 1, while
 * load-more reuses the current counter, which only advances after a non-empty page arrives.
 * Tapping a row opens the order detail, and tapping its action button dispatches on the row's
 * button status. A receipt confirmation or a payment-success bus event reloads from page 1.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.MyOrderInfoListBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.mode.contract.MyOrderListContract;
import com.mivonia.lolita.mode.presenter.MyOrderListPresenter;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.OrderDetailActivity;
import com.mivonia.lolita.ui.activity.PayActivity;
import com.mivonia.lolita.ui.activity.PayFinalBalanceActivity;
import com.mivonia.lolita.ui.adapter.MyOrderListAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends BaseFragment<MyOrderListPresenter> implements MyOrderListContract.View {

    /**
     * Argument key for the tab title; initView falls back to the first title in initStatus when
     * the key is absent.
     */
    public static final String TYPE = "type";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mType;
    private String mStatus;
    /**
     * Next page to request, starting at 1; setOrderListBean increments it after each non-empty
     * page.
     */
    private int mPage = 1;
    private RankListSkirtTopBean mData;
    private MyOrderListAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so rows change by mutating it and then
     * calling notifyDataSetChanged, never by replacing it.
     */
    List<MyOrderInfoListBean.ListBean> mListData = new ArrayList<>();
    private RvVerticalDivider mRvVerticalDivider;
    private LoadingDialog mLoadDialog;
    private int mZhongCaoPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_list_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The title must be one of the labels handled in initStatus, otherwise mStatus stays null and
     * is sent as such to the presenter.
     */
    public static MyOrderListFragment newInstance(String titleName) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, titleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mLoadDialog = new LoadingDialog(mContext);
        // Stays visible until the first result reaches setOrderListBean or showSuccess, which both
        // dismiss it.
        mLoadDialog.show();
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE, "全部");
        }

        mPresenter = new MyOrderListPresenter();

        // Must run before any initData call, since getOrderList sends mStatus.
        initStatus();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data flag left by an earlier
                // empty page; setOrderListBean clears the old rows only when that page arrives.
                mPage = 1;
                refreshLayout.resetNoMoreData();
                initData();
            }
        });
    }

    /**
     * Maps the tab title to the status code the order list request expects; a title not listed
     * here leaves mStatus unchanged.
     */
    private void initStatus() {
        switch (mType) {
            case "全部":
                mStatus = "ALL";
                break;
            case "待付款":
                mStatus = "WAIT_FOR_PAY";
                break;
            case "待发货":
                mStatus = "WAIT_FOR_DELIVER";
                break;
            case "待开尾款":
                mStatus = "DONE_WAITFINAL";
                break;
            case "已发货":
                mStatus = "WAIT_FOR_CHECK";
                break;
            case "已完成":
                mStatus = "DONE";
                break;
        }
    }

    /**
     * Runs after every result, so it both creates the list on the first call and refreshes it
     * later.
     */
    private void initRv() {
        if (mRvVerticalDivider == null)
            mRvVerticalDivider = new RvVerticalDivider(mContext, SizeUtils.dp2px(5), R.color.transparent);

        // Recomputed on each call because the decoration is added only once; changing this flag
        // updates the same instance already attached to the RecyclerView.
        if (mListData.isEmpty()) {
            mRvVerticalDivider.setShowTopDiv(false);
        } else {
            mRvVerticalDivider.setShowTopDiv(true);
        }
        if (mAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(mRvVerticalDivider);
            mAdapter = new MyOrderListAdapter(mListData);
            // Shown by the adapter whenever mListData is empty, including after a page-1 reload
            // that returns nothing.
            mAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) recyclerView.getParent());
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("bundle_order_id", mListData.get(position).getOrder_id());
                    startActivity(intent);
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.tv_button) {
                        buttonClick(position);
                    }
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on the status of the row's action button; CLOSED, WAIT_FOR_DELIVER and
     * DONE_WAITFINAL do nothing when tapped.
     */
    private void buttonClick(final int position) {
        switch (mListData.get(position).getButton().getStatus()) {
            case "WAIT_FOR_PAY":
                pay(mListData.get(position));
                break;
            case "CLOSED":
                break;
            case "FINALPAY_WAIT_FOR_PAY":
                Intent intent = new Intent(mContext, PayFinalBalanceActivity.class);
                intent.putExtra(PayFinalBalanceActivity.BUNDLE_ORDER_ID, mListData.get(position).getOrder_id());
                intent.putExtra(PayFinalBalanceActivity.BUNDLE_FROM_TYPE, PayFinalBalanceActivity.FROM_TYPE_ORDER_LIST);
                startActivity(intent);
                break;
            case "WAIT_FOR_DELIVER":
                break;
            case "WAIT_FOR_CHECK":
                // The presenter answers with onReceiveProductSuc, which reloads page 1 so the
                // confirmed order shows its new status.
                mPresenter.receiveProductSuc(mListData.get(position).getOrder_id());
                break;
            case "DONE":
                if (UserAnswerUtils.getInstance().canPost(mContext)) {
                    IssuedSkirtBean skirtBean = new IssuedSkirtBean();
                    // Requires the inventory id to be a decimal integer string, otherwise parseInt
                    // throws NumberFormatException.
                    skirtBean.setId(Integer.parseInt(mListData.get(position).getProduct_info().getInventory_id()));
                    skirtBean.setTitle(mListData.get(position).getProduct_info().getBrand_title());
                    skirtBean.setDesc(mListData.get(position).getProduct_info().getProduct_title());
                    skirtBean.setImg(mListData.get(position).getProduct_info().getImg());
                    Intent intent1 = new Intent(mContext, IssuedActivity.class);
                    intent1.putExtra("SKIRT", skirtBean);
                    startActivity(intent1);
                    SystemUtil.setActivityPushIn(getActivity());
                }
                break;
            case "DONE_WAITFINAL":

                break;
        }
    }

    /**
     * The order type chooses both where the price comes from and which PAY_TYPE the payment screen
     * receives; an unlisted type leaves the price unset and no PAY_TYPE in the bundle.
     */
    private void pay(MyOrderInfoListBean.ListBean bean) {
        SkirtCreateOrderBean skirtBean = new SkirtCreateOrderBean();
        // The order id must be numeric text, because parseLong throws on anything else.
        skirtBean.setOrder_id(Long.parseLong(bean.getOrder_id()));

        Bundle bundle = new Bundle();
        switch (bean.getType()) {
            case "NOW":
                skirtBean.setPrice(bean.getOrder_price().getActual_price());
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_XIANHUO);
                break;
            case "DOWNPAY":
                // Deposit orders charge only the deposit amount, whereas NOW and PLAN both charge
                // the order's actual price.
                skirtBean.setPrice(bean.getDownpay_price().getDownpay_price());
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_DINGJIN);
                break;
            case "PLAN":
                skirtBean.setPrice(bean.getOrder_price().getActual_price());
                bundle.putInt(PayActivity.PAY_TYPE, PayActivity.PAY_TYPE_QUANKUAN);
                break;
        }

        bundle.putInt(PayActivity.FROM_TYPE, PayActivity.FROM_TYPE_ORDER_LIST);
        bundle.putString(PayActivity.ORDER_CREATE_TIME, bean.getCreated_at());
        bundle.putSerializable(PayActivity.PAY_ORDER_BEAN, skirtBean);

        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The same call serves the first load, refresh and load-more; only mPage tells them apart.
        mPresenter.getOrderList(mStatus, mPage);
    }

    @Override
    public void setOrderListBean(MyOrderInfoListBean result) {
        mLoadDialog.dismiss();
        // The refresh spinner is stopped first, whatever the result, so a failed or empty refresh
        // does not leave it spinning.
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
        }

        if (result != null && result.getList() != null) {
            // An empty page ends paging. On page 1 it also drops the old rows, so a refresh with
            // no orders shows the empty view.
            if (result.getList().isEmpty()) {
                if (mPage == 1)
                    mListData.clear();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                switch (refreshLayout.getState()) {
                    case Loading:
                        refreshLayout.finishLoadMore();
                        break;
                }
                // For example, a refresh that returns 10 rows clears the list, moves mPage from 1
                // to 2 and leaves 10 rows. A following load-more that returns 10 more moves it to
                // 3 and leaves 20.
                if (mPage == 1)
                    mListData.clear();
                mPage++;
                mListData.addAll(result.getList());
            }
        } else {
            // A null result on page 1 clears the rows and ends paging only if the list was already
            // empty. On a later page it just stops further loading and keeps what is shown.
            if (mPage == 1) {
                if (mListData.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mListData.clear();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        initRv();
    }

    @Override
    public void onReceiveProductSuc() {
        mPage = 1;
        mPresenter.getOrderList(mStatus, mPage);
    }

    @Override
    public void showSuccess() {
        mLoadDialog.dismiss();
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
            case Loading:
                refreshLayout.finishLoadMore();
                break;
        }
        initRv();
    }

    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        // Only the first element of the event is checked, and only this one event string triggers
        // a reload from page 1.
        if (event[0].equals("裙子订单支付成功")) {
            mPage = 1;
            initData();
        }
    }
}
