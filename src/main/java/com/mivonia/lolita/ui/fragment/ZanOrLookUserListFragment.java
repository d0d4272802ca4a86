/*
 * Lists the users tied to one post, either those who liked it or those who viewed the original
 * post. It pages through ZanOrLookUserListPresenter and gets results back through the contract's
 * onUserList and onComplete callbacks. The post id and list type come from the arguments set by
 * newInstance. getData picks the presenter call by type and records the requested page in mPage,
 * which onUserList uses to decide whether to clear the list. Follow buttons call the presenter and
 * change the row's follow state at once, and onFollowAdd does nothing with the reply.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.PostUserListBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.ZanOrLookUserListContract;
import com.mivonia.lolita.mode.presenter.ZanOrLookUserListPresenter;
import com.mivonia.lolita.ui.adapter.ZanOrLookUserListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZanOrLookUserListFragment extends BaseFragment<ZanOrLookUserListPresenter> implements ZanOrLookUserListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ZanOrLookUserListAdapter mAdapter;
    private List<UserBean> mAdapterList = new ArrayList<>();
    /**
     * Page of the last request; getData overwrites it, and load-more increments it first.
     */
    private int mPage = 1;

    /**
     * 点赞的人
     */
    public static final int ZAN_LIST = 1;
    /**
     * 查阅原贴的人
     */
    public static final int LOOK_LIST = 2;
    public static final String TYPE = "type";
    private int type;
    public static final String POST_ID = "POST_ID";
    private int postID;

    public static ZanOrLookUserListFragment newInstance(int mPostId,int type) {
        ZanOrLookUserListFragment mFragment = new ZanOrLookUserListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(POST_ID,mPostId);
        mBundle.putInt(TYPE,type);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zanorlook_list_layout;
    }


    @Override
    protected void initView(View view) {
        // Arguments must come from newInstance; a missing type defaults to 0, which matches
        // neither list, so getData then requests nothing.
        this.type = getArguments().getInt(TYPE,0);
        this.postID = getArguments().getInt(POST_ID,0);
        initRv();
        // Load-more asks for the next page; onUserList appends it because mPage is no longer 1.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData(mPage);
        });
        // getData calls through mPresenter, so loading data depends on initView having run first.
        mPresenter = new ZanOrLookUserListPresenter();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ZanOrLookUserListAdapter(mAdapterList);
        // The empty view shows whenever mAdapterList holds no rows, including before the first
        // page arrives.
        mAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) recyclerView.getParent());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bltv_attention:
                        UserBean bean = mAdapterList.get(position);
                        int follow = bean.getFollow();
                        // Follow states per the inline notes: 1 not following, 2 following, 3
                        // mutual. Following sets 2 and unfollowing from 2 or 3 sets 1, so a mutual
                        // follow is shown locally as 2; other values are ignored.
                        switch (follow) {
                            case 1:  //未关注
                                mPresenter.getFollowAdd((int) bean.getMember_id());
                                bean.setFollow(2);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case 2:  //已关注
                            case 3:  //互相关注
                                mPresenter.getFollowDel((int) bean.getMember_id());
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
                // Opens the profile by nickname, not by member id.
                startPersonHome(bean.getMember_nickname());
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData(1);
    }

    //获取用户列表
    private void getData(int index) {
        mPage = index;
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
    public void onUserList(PostUserListBean listBean) {
        // Page 1 clears first, so a reload that returns nothing leaves the list empty and shows
        // the empty view.
        if (mPage == 1) {
            mAdapterList.clear();
        }
        if (listBean == null || listBean.getList() == null || listBean.getList().size() == 0) {
            // A null or empty page marks the end and switches the footer to its no-more-data
            // state.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            mAdapterList.addAll(listBean.getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Finishes whichever gesture is active; in any other state nothing is closed.
        switch (smartRefreshLayout.getState()) {
            case Refreshing:
                smartRefreshLayout.finishRefresh();
                break;
            case Loading:
                smartRefreshLayout.finishLoadMore();
                break;
        }
    }



    @Override
    public void onFollowAdd(FollowBean bean) {
    }

    /**
     * mAdapter is set in initView, so calls made before the view exists are ignored; otherwise
     * page 1 is reloaded.
     */
    public void refreshData() {
        if (mAdapter != null){
            getData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isFirst is an inherited flag, set to true before the base class handles each visibility
        // change.
        this.isFirst = true;
        super.setUserVisibleHint(isVisibleToUser);
    }
}
