/*
 * Shows a paged list of the users who liked, or who looked closely at, one post, chosen by the
 * type and post id in the launching intent. Each load asks the presenter for the current page.
 * onUserList appends the results and advances the page, while onComplete ends whichever refresh or
 * load-more gesture is active. Pull-to-refresh goes back to page 1 and empties the list before
 * reloading. Tapping a row opens that user's home, and the follow button changes the row's follow
 * state locally while it sends a follow request.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.PostUserListBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.ZanOrLookUserListContract;
import com.mivonia.lolita.mode.presenter.ZanOrLookUserListPresenter;
import com.mivonia.lolita.ui.adapter.ZanOrLookUserListAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZanOrLookUserListActivity extends BaseActivtiy<ZanOrLookUserListPresenter> implements ZanOrLookUserListContract.View {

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
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ZanOrLookUserListAdapter mAdapter;
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and grows by one only when a
     * non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * The list the adapter was built with, changed in place and followed by notifyDataSetChanged,
     * so the click handlers use adapter positions to index it directly.
     */
    private List<UserBean> mAdapterList = new ArrayList<>();

    public static final String POST_ID = "POST_ID";
    public static final String TYPE = "type";
    /**
     * Values for the TYPE extra; any other value, including the default 0, leaves the title unset
     * and makes getData send no request.
     */
    public static final int ZAN_LIST = 1;
    public static final int LOOK_LIST = 2;

    private int type;
    private int postID;

    @Override
    protected void initLoadBefore() {
        // Both initView and getData branch on type and postID, so these must be read first.
        type = getIntent().getIntExtra(TYPE, 0);
        postID = getIntent().getIntExtra(POST_ID, 0);
    }

    @Override
    protected void initView() {
        switch (type) {
            case ZAN_LIST:
                titleInfo.setText("赞过的用户");
                break;
            case LOOK_LIST:
                titleInfo.setText("仔细看过的用户");
                break;
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        showLoading(smartRefreshLayout);
        // getData calls through mPresenter, so no load can run before this assignment.
        mPresenter = new ZanOrLookUserListPresenter();
        rv.setLayoutManager(new LinearLayoutManager(ZanOrLookUserListActivity.this));
        mAdapter = new ZanOrLookUserListAdapter(mAdapterList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bltv_attention:
                        UserBean bean = mAdapterList.get(position);
                        // The row is updated at once rather than on reply: each case sends the
                        // same request, 1 becomes 2, and both 2 and 3 become 1, while any other
                        // value does nothing. onFollowAdd ignores the reply, so the row is never
                        // corrected afterwards.
                        switch (bean.getFollow()) {
                            case 1:
                                mPresenter.getFollowAdd((int) bean.getMember_id());
                                bean.setFollow(2);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                mPresenter.getFollowAdd((int) bean.getMember_id());
                                bean.setFollow(1);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                mPresenter.getFollowAdd((int) bean.getMember_id());
                                bean.setFollow(1);
                                mAdapter.notifyDataSetChanged();
                                break;
                        }
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean bean = mAdapterList.get(position);
                // The user's home is opened by nickname, not by member id.
                startPersonHome(bean.getMember_nickname());
            }
        });
        rv.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching so the page-1 reply is appended to an empty list rather
                // than after stale rows.
                mPage = 1;
                mAdapterList.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses mPage as already advanced by the last non-empty reply.
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        switch (type) {
            case ZAN_LIST:
                mPresenter.getZanUserList(postID, mPage);
                break;
            case LOOK_LIST:
                mPresenter.getLookUserList(postID, mPage);
                break;
        }
    }

    @Override
    public void onUserList(PostUserListBean list) {
        // A null reply, a null list or an empty page counts as the end of data; mPage stays
        // unchanged, so any further load asks for the same page again.
        if (null == list || null == list.getList() || list.getList().size() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Example: the first reply with rows moves mPage from 1 to 2, so the next load-more
            // requests page 2.
            mPage++;
            mAdapterList.addAll(list.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowAdd(FollowBean data) {

    }

    @Override
    public void onComplete() {
        // Closes only the gesture that is showing and does nothing when neither a refresh nor a
        // load-more is in progress.
        switch (smartRefreshLayout.getState()) {
            case Refreshing:
                smartRefreshLayout.finishRefresh();
                break;
            case Loading:
                smartRefreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zanorlook_userlist_layout;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
