/*
 * Shows the logged-in user's shipping addresses in a pull-to-refresh list loaded through
 * ShippingAddressPresenter, whose results return via the ShippingAddressContract.View callbacks.
 * Each result refills mListData, ends any running refresh, and then builds or refreshes the
 * adapter. Item taps select an address only when the caller passed TYPE_FROM_PAY_PRICE: the chosen
 * bean is posted on EventBus and the screen closes. Deleting calls the presenter and then reloads
 * the list, and an incoming String[] event can trigger a refresh.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.contract.ShippingAddressContract;
import com.mivonia.lolita.mode.presenter.ShippingAddressPresenter;
import com.mivonia.lolita.ui.adapter.ShippingAddressAdapter;
import com.mivonia.lolita.utils.EventBusUtil;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShippingAddressListActivity extends BaseActivtiy<ShippingAddressPresenter>
        implements ShippingAddressContract.View{


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_add_address)
    BLLinearLayout llAddAddress;
    @BindView(R.id.ll_botton)
    LinearLayout llBotton;

    //数据源
    private List<ShippingAddressListBean.ShippingAddressBean> mListData = new ArrayList<>();
    private ShippingAddressAdapter mAdapter;

    /**
     * 选择地址
     */
    public static final int TYPE_FROM_PAY_PRICE = 10;
    /**
     * Read from the TYPE_FROM extra. It is 0 when the extra is absent, which makes item taps do
     * nothing.
     */
    private int mTypeFrom = 0;
    public static final String TYPE_FROM = "type_from";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initLoadBefore() {

        //设置标题
        titleInfo.setText("收货地址");

        // Without a login the screen opens login and closes at once, returning before the refresh
        // listener or the extra are set up.
        if (!App.isLogin()) {
            startLogin();
            finish();
            return;
        }

        // A pull reruns initData, so a manual refresh and the first load use the same presenter
        // call.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        //获取上一个页面的数据
        getBundle();
    }

    private void getBundle() {
        if (getIntent() != null)
            mTypeFrom = getIntent().getIntExtra(TYPE_FROM, 0);
    }

    private void initRv() {

        // The adapter, its layout manager, empty view and callbacks are built only on the first
        // call; later calls just notify it. mListData must therefore be updated before this runs.
        if (mAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new ShippingAddressAdapter(mListData);
            mAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) recyclerView.getParent());
            mAdapter.setClickListener(new IAdapterCliclListner() {
                @Override
                public void itemClick(int position) {
                    // Example: opened with TYPE_FROM set to 10, tapping row 2 posts
                    // mListData.get(2) as an event and finishes. With any other value the tap is
                    // ignored.
                    if (mTypeFrom == TYPE_FROM_PAY_PRICE) {//点击支付价格 选择地址
                        EventBus.getDefault().post(mListData.get(position));
                        finish();
                    }
                }
                @Override
                public void itemEdit(int position) {
                    Bundle bundle = new Bundle();
                    // Edit and add open the same activity, and only edit passes the bean, under
                    // the "bundle_bean" key. The cast throws if the bean is not Serializable at
                    // runtime.
                    bundle.putSerializable("bundle_bean", (Serializable) mListData.get(position));
                    Intent intent =  new Intent(ShippingAddressListActivity.this, AddUpdateShippingAddressActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void itemDelete(int position) {
                    // Deletes by the row's id. The list is not touched here; it is reloaded
                    // through onDeleteShippingAddress.
                    int id = mListData.get(position).getId();
                    mPresenter.deleteShippingAddress(id);
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        mPresenter = new ShippingAddressPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getShippingAddressList();
    }

    @Override
    public void onShippingAddressListBean(ShippingAddressListBean bean) {
        // Clearing first means a null or empty result leaves the list empty rather than keeping
        // the old rows.
        mListData.clear();

        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
            mListData.addAll(bean.getList());
        }
        // Only the Refreshing and Loading states are ended; in any other state nothing is
        // finished.
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh();
                break;
            case Loading:
                refreshLayout.finishLoadMore();
                break;
        }
        initRv();
        // An empty result, including a null bean, posts this String[] event through EventBusUtil
        // every time.
        if (mListData.isEmpty()) {
            EventBusUtil.post(new String[]{"确认订单移除所有地址"});
        }
    }

    @Override
    public void onDeleteShippingAddress() {//删除收货地址
        mPresenter.getShippingAddressList();//刷新列表
    }

    /**
     * On failure mListData keeps its previous rows. The refresh is still ended and initRv still
     * runs, so the list or its empty view appears.
     */
    @Override
    public void showError() {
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
    public void showSuccess() {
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

    @OnClick({R.id.ll_add_address, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Opens the editor with no extras, unlike itemEdit.
            case R.id.ll_add_address://添加收货此地址
                startActivity(new Intent(ShippingAddressListActivity.this,
                        AddUpdateShippingAddressActivity.class));
                break;
        }
    }

    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        if (event[0].equals("刷新收货地址列表")) {//刷新地址列表
            // autoRefresh enters the refreshing state, and the listener set in initLoadBefore then
            // calls initData.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);//调用父类的函数
    }

    /**
     * The adapter invokes these callbacks with a row position that indexes into mListData.
     */
    public interface IAdapterCliclListner {
        void itemClick(int position);
        void itemEdit(int position);
        void itemDelete(int position);
    }

}
