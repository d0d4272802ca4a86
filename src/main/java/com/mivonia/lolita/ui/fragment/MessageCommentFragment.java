package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.MessageExtBean;
import com.mivonia.lolita.mode.bean.MessageNewBean;
import com.mivonia.lolita.mode.contract.MsgInfoContract;
import com.mivonia.lolita.mode.presenter.MsgInfoPresenter;
import com.mivonia.lolita.ui.activity.CheckStoreDetailActivity;
import com.mivonia.lolita.ui.activity.CommentActivity;
import com.mivonia.lolita.ui.adapter.MessageCommentAdapter;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A paged list of message entries for one tab. The title given to newInstance picks which message
 * type is loaded.
 */
public class MessageCommentFragment extends BaseFragment<MsgInfoPresenter> implements MsgInfoContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static String NAME = "name";
    private String mName;
    private MessageCommentAdapter messageAdapter;

    //页数
    private int mPage = 1;

    //存放所有数据
    private List<MessageNewBean.ListBean> mAllList = new ArrayList<>();
    private static JoinPoint.StaticPart newInstanceJoinPoint = null;

    /**
     * Builds the AspectJ static join point for newInstance(String name), which every newInstance
     * call reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MessageCommentFragment.java", MessageCommentFragment.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.MessageCommentFragment", "java.lang.String", "name", "", "com.mivonia.lolita.ui.fragment.MessageCommentFragment"), 49);
    }

    static {
        ajc$preClinit();
    }

    public static MessageCommentFragment newInstance(String name) {
        // MethodParamsAspect runs with the name argument before the fragment is created.
        JoinPoint makeJP = Factory.makeJP(newInstanceJoinPoint, (Object) null, (Object) null, name);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(makeJP);
        MessageCommentFragment fragment = new MessageCommentFragment();
        Bundle bundle = new Bundle();
        // The title is kept in the arguments bundle so it survives when the system recreates the
        // fragment.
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

        if(getArguments() != null) {
            mName = getArguments().getString(NAME);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageAdapter = new MessageCommentAdapter(mAllList);
        recyclerView.setAdapter(messageAdapter);

        messageAdapter.setOnItemChildClickListener((adapter, view12, postion) -> {
            switch (view12.getId()) {
                case R.id.tv_item_name:
                case R.id.riv_item_head:
                    // Entries with is_admin equal to 1 do not open a person's home page.
                    if(mAllList.get(postion).getIs_admin() != 1) {
                        startPersonHome(mAllList.get(postion).getUser().getMember_nickname());
                    }
                    break;
            }
        });

        // The value of target decides where a tap goes. Values other than 1 to 9 do nothing.
        messageAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mAllList.get(position).getTarget() == 1) {
                //动态
                startPostDetail((int) mAllList.get(position).getTarget_id());
            } else if(mAllList.get(position).getTarget() == 2){
                //评论
                if(TextUtils.isEmpty(mAllList.get(position).getExt())) return;

                // An empty ext has already returned above, so only a non-empty JSON string is
                // parsed here.
                MessageExtBean msgExt = JSON.parseObject(mAllList.get(position).getExt(), MessageExtBean.class);

                // A from_type of 1, 2 or 3 all open CommentActivity, but only type 2 also passes
                // STORE_ID. Any other from_type opens nothing.
                if(msgExt.getFrom_type() == 1){
                    Intent postComment = new Intent(mContext,CommentActivity.class);
                    postComment.putExtra("comment_id", (int) mAllList.get(position).getTarget_id());
                    // from_type:1动态,2门店,3穿搭
                    postComment.putExtra("FROM_TYPE", msgExt.getFrom_type());
                    startActivity(postComment);
                }else if(msgExt.getFrom_type() == 2){
                    Intent postComment = new Intent(mContext,CommentActivity.class);
                    postComment.putExtra("comment_id", (int) mAllList.get(position).getTarget_id());
                    postComment.putExtra("STORE_ID", msgExt.getStore_id());
                    // from_type:1动态,2门店,3穿搭
                    postComment.putExtra("FROM_TYPE", msgExt.getFrom_type());
                    startActivity(postComment);
                }else if(msgExt.getFrom_type() == 3){
                    Intent dressMatchCommentIntent = new Intent(mContext,CommentActivity.class);
                    dressMatchCommentIntent.putExtra("comment_id", (int) mAllList.get(position).getTarget_id());
                    dressMatchCommentIntent.putExtra("FROM_TYPE", msgExt.getFrom_type());
                    startActivity(dressMatchCommentIntent);
                }
            } else if (mAllList.get(position).getTarget() == 3) {
                //用户
                startPersonHome(mAllList.get(position).getUser().getMember_nickname());
            } else if (mAllList.get(position).getTarget() == 4) {
                //门店
                int storeId = (int) mAllList.get(position).getTarget_id();
                Intent intent = new Intent(mContext, CheckStoreDetailActivity.class);
                intent.putExtra("ID", storeId);
                startActivity(intent);
            } else if (mAllList.get(position).getTarget() == 5) {
                //宝贝
                startSingleProductDetail((int) mAllList.get(position).getTarget_id());
            } else if (mAllList.get(position).getTarget() == 6) {
                //二手
                startUsedDetail((int) mAllList.get(position).getTarget_id());
            } else if (mAllList.get(position).getTarget() == 7) {
                //视频
                startVideoDetail((int)mAllList.get(position).getTarget_id(),"");
            } else if (mAllList.get(position).getTarget() == 8) {
                //订单
                startOrderDetail(mAllList.get(position).getTarget_id() + "");
            } else if (mAllList.get(position).getTarget() == 9) {
                //长文
                startSkirtCommentDetail((int) mAllList.get(position).getTarget_id());
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Restarting at page 1 makes setMessage replace the list instead of appending to it.
            mPage = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // mPage is advanced before the request, because setMessage reads it to choose between
            // appending and the no-more-data state.
            mPage += 1;
            initData();
            TCAgent.onEvent(mContext, "消息页加载-" + mName, "消息页加载-" + mName);
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The page refreshes each time it becomes visible, except while isFirst holds.
        if (!isFirst & isVisibleToUser){
            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        // A null mName loads nothing. "评论" requests type 1, "@我" requests type 2, and any other
        // title requests type 3.
        if (mName != null) {
            if (mName.equals("评论")) {
                mPresenter.getMessage(1, mPage);
            } else if (mName.equals("@我")) {
                mPresenter.getMessage(2, mPage);
            } else {
                mPresenter.getMessage(3, mPage);
            }
        }
    }

    @Override
    public void setMessage(MessageNewBean content) {
        List<MessageNewBean.ListBean> mList = content.getList();
        // An empty first page shows the empty state. An empty later page marks the end, so load
        // more stops.
        if (mList.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 replaces everything held, and later pages append. For example, page 1 with 20
            // entries followed by page 2 with 20 entries gives 40 rows.
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(mList);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Both indicators are ended, since this same callback closes either a refresh or a load
        // more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
