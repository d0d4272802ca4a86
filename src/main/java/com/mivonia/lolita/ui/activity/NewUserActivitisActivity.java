/*
 * Shows a new-user gift activity page: a header image sized from the screen width, a countdown of
 * days and hours, and a list of gift items. initLoadBefore reads the activity id and creates the
 * presenter, initView wires pull-to-refresh and the list, and initData sizes the header and asks
 * the presenter for data. The data comes back through setActionData. A refresh reruns initData,
 * and showSuccess closes the refresh spinner.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.NewUserGiftActivityListBean;
import com.mivonia.lolita.mode.contract.NewUserActionContract;
import com.mivonia.lolita.mode.presenter.NewUserActionPresenter;
import com.mivonia.lolita.ui.adapter.NewUserActionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NewUserActivitisActivity extends BaseActivtiy<NewUserActionPresenter> implements NewUserActionContract.View {

    /**
     * Intent extra key for the int id that initData passes to getActionData.
     */
    public static final String BUNDLE_ACTIVITY_ID = "bundle_activity_id";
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
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.ll_last_time)
    LinearLayout llLastTime;

    private NewUserActionAdapter mAdapter;
    private int mActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_action_layout;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("破产日记新人专享豪礼");
        showLoading(llRoot);
        mPresenter = new NewUserActionPresenter();
        // With no intent, or no extra, the id stays 0 and that value is still requested.
        if (getIntent() != null) {
            mActivityId = getIntent().getIntExtra(BUNDLE_ACTIVITY_ID, 0);
        }
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the loading_empty layout fills the list until setActionData
        // supplies items.
        mAdapter = new NewUserActionAdapter(null);
        mAdapter.setEmptyView(R.layout.loading_empty, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The header height is a fixed fraction of the screen width: on a 1080-pixel-wide screen
        // it is (int)(1080 * 0.5866666666666667) = 633.
        ViewGroup.LayoutParams layoutParams = rl_bg.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.5866666666666667);
        rl_bg.setLayoutParams(layoutParams);

        // The cast requires the parent to give llLastTime margin params. With width 1080 and
        // height 633, leftMargin = (int)192.96 = 192, and topMargin = (int)(633 *
        // 0.7363636363636363) = 466, built from the already truncated height.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) llLastTime.getLayoutParams();
        marginLayoutParams.leftMargin = (int) (ScreenUtils.getScreenWidth() * 0.17866666666666667);
        marginLayoutParams.topMargin = (int) (layoutParams.height * 0.7363636363636363);
        llLastTime.setLayoutParams(marginLayoutParams);

        mPresenter.getActionData(mActivityId);
    }


    @Override
    public void setActionData(NewUserGiftActivityListBean bean) {
        // A null bean, or a bean with no activity, hides the countdown and shows the ended
        // background.
        if (bean != null) {
            if (bean.getActivity() != null) {
                // Exceptions thrown in this block are swallowed, and views changed before the
                // throw keep their new state.
                try {
                    llLastTime.setVisibility(View.VISIBLE);
                    ivTopBg.setBackgroundResource(R.mipmap.ic_new_user_action);
                    // The value is split into whole days and leftover hours. For 100000, day =
                    // 100000 / 86400 = 1, and hour = (int)(27.78 % 24) = 3.
                    int day = bean.getActivity().getUser_show_time_int() / 86400;
                    int hour = (int) (bean.getActivity().getUser_show_time_int() / 3600.00 % 24);
                    tvDay.setText(String.valueOf(day));
                    tvHour.setText(String.valueOf(hour));
                } catch (Exception e) {
                }
            } else {
                llLastTime.setVisibility(View.GONE);
                ivTopBg.setBackgroundResource(R.mipmap.ic_new_user_action_end);
            }
            // A missing or empty inventory leaves the adapter's current items in place instead of
            // clearing them.
            if (bean.getInventory() != null && !bean.getInventory().isEmpty()) {
                mAdapter.setNewData(bean.getInventory());
            }
        } else {
            llLastTime.setVisibility(View.GONE);
            ivTopBg.setBackgroundResource(R.mipmap.ic_new_user_action_end);
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
        // finishRefresh runs only while a pull-to-refresh is in progress, so the first load, which
        // no pull started, leaves the refresh layout alone.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }
}
