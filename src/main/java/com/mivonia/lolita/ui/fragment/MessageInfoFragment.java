/*
 * Shows one tab of paged message notifications in a refreshable list and opens the screen each
 * message points to when it is tapped. The tab name passed in the arguments picks which message
 * type initData requests from the presenter, and mPage says which page to fetch. Pull-to-refresh
 * sets mPage to 1 and load-more raises it. setMessage then replaces or extends mAllList, the list
 * the adapter draws, and onComplete stops both spinners.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.MessageExtBean;
import com.mivonia.lolita.mode.bean.MessageNewBean;
import com.mivonia.lolita.mode.contract.MsgInfoContract;
import com.mivonia.lolita.mode.presenter.MsgInfoPresenter;
import com.mivonia.lolita.ui.activity.CheckStoreDetailActivity;
import com.mivonia.lolita.ui.activity.CommentActivity;
import com.mivonia.lolita.ui.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoFragment extends BaseFragment<MsgInfoPresenter> implements MsgInfoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Argument key that newInstance writes the tab name under and initView reads it back from.
     */
    private static String NAME = "name";

    private String mName;

    /**
     * One-based page number; setMessage treats 1 as a fresh load, clearing the list or showing the
     * empty state.
     */
    private int mPage = 1;
    private MessageAdapter messageAdapter;
    /**
     * The adapter is built on this same instance, so rows are changed in place and then notified;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageNewBean.ListBean> mAllList = new ArrayList<>();

    public static MessageInfoFragment newInstance(String name) {
        MessageInfoFragment fragment = new MessageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_info;
    }

    @Override
    protected void initView(View view) {

        showLoading(refreshLayout);
        mPresenter = new MsgInfoPresenter();

        // Without arguments mName stays null, and initData then never requests anything.
        if (getArguments() != null) {
            mName = getArguments().getString(NAME);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageAdapter = new MessageAdapter(mAllList);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.riv_item_head:
                    case R.id.tv_item_name:
                        // Avatar and name taps share this branch, and rows with is_admin equal to
                        // 1 open no profile.
                        if (mAllList.get(position).getIs_admin() != 1) {
                            startPersonHome(mAllList.get(position).getUser().getMember_nickname());
                        }
                        break;
                }
            }
        });
        messageAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // The target code picks the destination and target_id is its id; it is cast to int
            // everywhere except target 8, which passes it as text, so an id of 42 becomes "42".
            if (mAllList.get(i).getTarget() == 1) {
                //跳转到帖子详情
                startPostDetail((int) mAllList.get(i).getTarget_id());
            } else if (mAllList.get(i).getTarget() == 2) {
                //跳转到评论详情
                if (TextUtils.isEmpty(mAllList.get(i).getExt())) {
                    return;
                }
                MessageExtBean bean = JSON.parseObject(mAllList.get(i).getExt(), MessageExtBean.class);
                if (bean.getFrom_type() == 1) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("comment_id", (int) mAllList.get(i).getTarget_id());
                    intent.putExtra("FROM_TYPE", bean.getFrom_type());
                    startActivity(intent);
                } else if (bean.getFrom_type() == 2) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("comment_id", (int) mAllList.get(i).getTarget_id());
                    intent.putExtra("STORE_ID", bean.getStore_id());
                    intent.putExtra("FROM_TYPE", bean.getFrom_type());
                    startActivity(intent);
                } else if (bean.getFrom_type() == 3) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("comment_id", (int) mAllList.get(i).getTarget_id());
                    intent.putExtra("FROM_TYPE", bean.getFrom_type());
                    startActivity(intent);
                }
            } else if (mAllList.get(i).getTarget() == 3) {
                startPersonHome(mAllList.get(i).getUser().getMember_nickname());
            } else if (mAllList.get(i).getTarget() == 4) {
                int store_id = (int) mAllList.get(i).getTarget_id();
                Intent intent = new Intent(mContext, CheckStoreDetailActivity.class);
                intent.putExtra("ID", store_id);
                startActivity(intent);
            } else if (mAllList.get(i).getTarget() == 5) {
                startSingleProductDetail((int) mAllList.get(i).getTarget_id());
            } else if (mAllList.get(i).getTarget() == 6) {
                startUsedDetail((int) mAllList.get(i).getTarget_id());
            } else if (mAllList.get(i).getTarget() == 7) {
                startVideoDetail((int) mAllList.get(i).getTarget_id(), "");
            } else if (mAllList.get(i).getTarget() == 8) {
                startOrderDetail(mAllList.get(i).getTarget_id() + "");
            } else if (mAllList.get(i).getTarget() == 9) {
                startSkirtCommentDetail((int) mAllList.get(i).getTarget_id());
            }
        });


        // Resetting to page 1 makes setMessage clear the old rows before adding the new ones.
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            mPage = 1;
            initData();
        });
        // The page is raised before the request so initData asks for the next one, and the
        // analytics event carries the tab name.
        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            mPage += 1;
            initData();
            TCAgent.onEvent(mContext, "消息页加载-" + mName, "消息页加载-" + mName);
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The non-short-circuit & evaluates both flags; the list reloads whenever the tab becomes
        // visible while isFirst is false.
        if (!isFirst & isVisibleToUser) {
            refreshLayout.autoRefresh();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        // A missing tab name leaves the presenter untouched, so no result or completion callback
        // follows.
        if (mName == null) {
            return;

        }
        // The tab name selects the message type requested from the presenter
        if (mName.equals("评论")) {
            mPresenter.getMessage(1, mPage);
        } else if (mName.equals("@我")) {
            mPresenter.getMessage(2, mPage);
        } else {
            // Any name other than the two above, including an empty one, requests type 3.
            mPresenter.getMessage(3, mPage);
        }
    }

    @Override
    public void setMessage(MessageNewBean bean) {
        List<MessageNewBean.ListBean> newData = bean.getList();
        // An empty first page shows the empty state, while an empty later page marks the end so
        // load-more stops; mPage keeps the page number that came back empty.
        if (newData.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 replaces the content: after a refresh, for example, 20 old rows are cleared
            // and the new page is added alone.
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(newData);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Both are finished because the presenter reports completion without saying whether a
        // refresh or a load-more was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }



}
