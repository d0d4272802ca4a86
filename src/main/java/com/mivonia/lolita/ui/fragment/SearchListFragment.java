/*
 * Shows one search term's results as a paged, pull-to-refresh feed of posts. initView creates
 * SearchPresenter, builds the list and its listeners, then initData asks the presenter for the
 * current name, type and page; the presenter answers through setSearch and onComplete. Taps open
 * post, video, profile or circle screens, and the more menu can apply, complain, delete or manage.
 * A comment written in SendCommentActivityNew returns through onActivityResult and is added to the
 * local post without a reload. A "删除话题" event-bus message removes a post by id from the shared
 * list that backs HomeAdapter.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.contract.SearchContract;
import com.mivonia.lolita.mode.presenter.SearchPresenter;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */

public class SearchListFragment extends BaseFragment<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page sent to getSearch; refresh resets it to 1, load-more adds one, and setSearch treats
     * page 1 as a new result set.
     */
    private int mPage = 1;
    /**
     * Backing list for HomeAdapter; every handler acts on element 0 of each entry's getContent()
     * as the post.
     */
    private List<HomeBean.DataBean> mSearchList   = new ArrayList<>();
    private HomeAdapter    homeAdapter;
    /**
     * Adapter position of the post whose comment screen is open, or -1 when none is pending.
     */
    private int            mCommentPosition = -1;


    private LinearLayoutManager mLinearLayoutManager;
    private String              mName;
    private int                 mType;
    /**
     * Argument keys shared by newInstance and initView.
     */
    public static final  String                         NAME          = "name";
    public static final  String                         TYPE          = "type";


    public static SearchListFragment newInstance(String name,int type) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        showLoading(refreshLayout);

        // initData calls this presenter, so it must not run before initView has created it.
        mPresenter = new SearchPresenter();
        if (getArguments() != null) {
            mName = getArguments().getString(NAME);
            // A missing type reads as 0 and a missing name as null, and both are passed to
            // getSearch as they are.
            mType = getArguments().getInt(TYPE, 0);

        }
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // Add and remove animations last 300 ms; removals from delete and from the event bus use
        // them.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);

        homeAdapter = new HomeAdapter(mSearchList);
        recyclerView.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomeItemBean homeItemBean = mSearchList.get(position)
                    .getContent()
                    .get(0);

            // A post whose first resource has type 2 opens the video detail with the whole item
            // serialized to JSON; any other post, including one with no resources, opens the post
            // detail by id.
            if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty() && homeItemBean.getResources()
                    .get(0)
                    .getType() == 2) {
                startVideoDetail(homeItemBean.getId(), JSON.toJSONString(homeItemBean));
            } else {
                startPostDetail(homeItemBean.getId());
            }
        });

        homeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            HomeItemBean homeItemBean = homeAdapter.getData()
                    .get(position)
                    .getContent()
                    .get(0);
            switch (view1.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());
                    break;
                case R.id.iv_item_more: {
                    String[] moreString;
                    // The menu depends on ownership and the admin flag: an owner who is admin sees
                    // four entries, an owner who is not sees three, and a non-owner sees "投诉" with
                    // "管理" added first for an admin.
                    if (homeItemBean.getUser().getMember_id() == App.getLoginUserId()) {
                        moreString = App.mInitBean.getIs_admin() == 1 ? new String[]{"管理", "申请精选", "投诉", "删除"} :
                                new String[]{"申请精选", "投诉", "删除"};
                    } else {
                        moreString = App.mInitBean.getIs_admin() == 1 ? new String[]{"管理", "投诉"} :
                                new String[]{"投诉"};
                    }
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext, moreString, null);
                    dialog.isTitleShow(false)
                            .show();
                    dialog.setOnOperItemClickL((parent, view2, position_, id) -> {
                        // The chosen entry is matched by its text, because the same index means
                        // different actions in the four possible arrays.
                        if (moreString[position_].equals("申请精选")) {
                            mPresenter.getCheckEssence(homeItemBean.getId());
                        } else if (moreString[position_].equals("删除")) {
                            // The row is removed from the list and the adapter straight away,
                            // without waiting for any result of getDelPost.
                            mSearchList.remove(position);
                            mPresenter.getDelPost(homeItemBean.getId());
                            homeAdapter.notifyItemRemoved(position);
                        } else if (moreString[position_].equals("投诉")) {
                            startComplain(1, homeItemBean.getId());
                        } else if (moreString[position_].equals("管理")) {
                            // The management page URL is ADMININDEX followed by "post_id=" and the
                            // post id.
                            startWeb(URLConstans.ADMININDEX + "post_id=" + homeItemBean.getId());
                        }
                        dialog.dismiss();
                    });
                }
                break;
                case R.id.tv_item_comment:
                    // Nothing opens unless canComment returns true for the current user.
                    if (UserAnswerUtils.getInstance()
                            .canComment(mContext)) {
                        // The position and request code 100 let onActivityResult find this post
                        // again when the comment screen returns.
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mSearchList.get(position)
                                .getContent()
                                .get(0)
                                .getId());
                        intent.putExtra("to_userid", mSearchList.get(position)
                                .getContent()
                                .get(0)
                                .getUser()
                                .getMember_id());
                        startActivityForResult(intent, 100);
                    }
                    break;
                case R.id.tv_item_circle:
                    if (homeItemBean.getClique() != null) {
                        startCircleDetail(homeItemBean.getClique()
                                .getId());
                    }
                    break;
            }
        });

        // While the list moves vertically, videos are released for the visible range with a 0.2f
        // argument; once scrolling stops, a videoplayer view in the visible range is handed to
        // onScrollPlayVideo.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition(),
                            mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer,
                            mLinearLayoutManager.findFirstVisibleItemPosition(),
                            mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }
        });

        // Refresh reloads from page 1, while load-more asks for the next page; setSearch tells the
        // two apart by mPage.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            initData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            mPage++;
            initData();
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSearch(mName,mType, mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setSearch(HomeBean listBeans) {
        // Only the first page's topic item is broadcast, as the pair "搜索话题" plus its JSON, so
        // later pages do not send it again.
        if (mPage==1 && listBeans.getTopic_item()!=null) {
            EventBusUtil.post(new String[]{"搜索话题", JSON.toJSONString(listBeans.getTopic_item())});
        }

        // An empty first page shows the empty state, while an empty later page ends load-more with
        // no more data. Otherwise page 1 clears the list before appending; for example, a second
        // page of 10 after 20 rows leaves 30.
        if (listBeans.getData()
                .isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                mSearchList.clear();
            }
            mSearchList.addAll(listBeans.getData());
            homeAdapter.setNewData(mSearchList);
        }
    }

    @Override
    public void setTopicDetailPostList(TopicDetailPostListBean postListBeans) {
    }

    @Override
    public void setCheckEssence(int result) {
        // The dialog is built from the integer result returned for getCheckEssence.
        new ApplyJxSelectDialog(mContext, result).show();
    }

    @Override
    public void onMessageEvent(String[] msgs) {
        super.onMessageEvent(msgs);
        // msgs[1] holds the post id as a decimal string, and only the first matching row is
        // removed; with no match the list is left as it is.
        if (msgs[0].equals("删除话题")) {
            for (int i = 0; i < mSearchList.size(); i++) {
                if (mSearchList.get(i)
                        .getContent()
                        .get(0)
                        .getId() == Integer.parseInt(msgs[1])) {
                    mSearchList.remove(i);
                    homeAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // Both calls are made because this callback does not say whether a refresh or a load-more
        // was pending.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 with a remembered position is applied.
        if(resultCode==Activity.RESULT_OK && requestCode==100 && mCommentPosition!=-1){
            BaseCommentBean baseCommentBean = (BaseCommentBean) data.getSerializableExtra("comment");

            HomeItemBean homeItemBean = mSearchList.get(mCommentPosition)
                    .getContent()
                    .get(0);
            // The comment count goes up by one and a local comment built from the returned bean,
            // with zero praise, is put at the head of the post's comment list.
            homeItemBean.setComment_num(homeItemBean.getComment_num() + 1);

            HomeItemBean.CommentListBean localComment = new HomeItemBean.CommentListBean();
            localComment.setPraise(0);
            localComment.setContent(baseCommentBean.getContent());
            localComment.setId(baseCommentBean.getId());
            localComment.setUser(baseCommentBean.getUser());
            // One empty HomeResourcesBean is added per returned resource, so only the count of
            // resources is carried over.
            List<HomeResourcesBean> resources = new ArrayList<>();
            if (baseCommentBean.getResources() != null) {
                for (int i = 0; i < baseCommentBean.getResources()
                        .size(); i++) {
                    resources.add(new HomeResourcesBean());
                }
            }
            localComment.setResources(resources);

            homeItemBean.getComment_list()
                    .add(0, localComment);

            homeAdapter.notifyItemChanged(mCommentPosition);

            // Resetting to -1 keeps a later result from being applied to this row again.
            mCommentPosition = -1;
        }
    }
}
