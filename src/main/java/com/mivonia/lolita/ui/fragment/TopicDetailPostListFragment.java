/*
 * Shows the posts of one topic in a paged, pull-to-refresh list and lets the user open, comment
 * on, share, report, manage or delete each post from its row. newInstance stores the topic id and
 * type in the arguments. initView reads them back, wires the list, its click handlers and the
 * refresh and load-more listeners, and those listeners call initData to ask SearchPresenter for a
 * page. The presenter answers through setTopicDetailPostList, setCheckEssence and onComplete.
 * mSearchList backs the adapter, so every change to it is followed by a matching adapter notify
 * call, and mPage and mExcept_ids carry the paging state between requests.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.contract.SearchContract;
import com.mivonia.lolita.mode.presenter.SearchPresenter;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 话题帖子列表fragment
 */

public class TopicDetailPostListFragment extends BaseFragment<SearchPresenter> implements SearchContract.View {

    public static final String TYPE = "type";
    public static final String TOPIC_ID = "topic_id";

    //newInstance 的方法签名，用于参数切面
    private static final JoinPoint.StaticPart NEW_INSTANCE_JOIN_POINT;

    static {
        Factory factory = new Factory("TopicDetailPostListFragment.java", TopicDetailPostListFragment.class);
        NEW_INSTANCE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.TopicDetailPostListFragment",
                        "int:int", "topic_id:type", "", "com.mivonia.lolita.ui.fragment.TopicDetailPostListFragment"), 69);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeAdapter homeAdapter;
    private int mType;
    private int mTopicID;

    /**
     * Comma-separated ids of posts already shown; it is empty for a fresh first page and is sent
     * with load-more requests.
     */
    private String mExcept_ids = "";

    /**
     * The next page to request; it is set back to 1 on refresh and moves up only when a non-empty
     * page arrives.
     */
    private int mPage = 1;
    private List<HomeBean.DataBean> mSearchList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The row whose comment button was tapped, kept until the comment screen returns; -1 means
     * none is pending.
     */
    private int mCommentPosition = -1;

    /**
     * Arguments are recorded by the aspect before the fragment is built, and initView later reads
     * them back from the bundle under TOPIC_ID and TYPE.
     */
    public static TopicDetailPostListFragment newInstance(int topic_id, int type) {
        //记录方法参数
        JoinPoint joinPoint = Factory.makeJP(NEW_INSTANCE_JOIN_POINT, null, null, Conversions.intObject(topic_id), Conversions.intObject(type));
        MethodParamsAspect.aspectOf().onActivityMethodBefore(joinPoint);
        TopicDetailPostListFragment topicDetailPostListFragment = new TopicDetailPostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TOPIC_ID, topic_id);
        bundle.putInt(TYPE, type);
        topicDetailPostListFragment.setArguments(bundle);
        return topicDetailPostListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_detail_post_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // The loading view goes over the refresh layout until the first result or the empty view
        // replaces it.
        showLoading(refreshLayout);
        // initData calls mPresenter, so the presenter must exist before any refresh or load-more
        // request is made.
        mPresenter = new SearchPresenter();

        if (getArguments() != null) {
            //传递过来的话题id
            mTopicID = getArguments().getInt(TOPIC_ID);
            //传递过来的类型
            mType = getArguments().getInt(TYPE, 0);
        }

        //初始化线性布局管理器
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //设置条目增删动画时长
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);

        // Rows are kept apart by a 10dp transparent gap, and a gap is also drawn after the last
        // row.
        RvVerticalDivider rvVerticalDivider = new RvVerticalDivider(mContext, SizeUtils.dp2px(10), R.color.transparent);
        rvVerticalDivider.setShowBottomDiv(true);
        recyclerView.addItemDecoration(rvVerticalDivider);
        //展示初始界面
        homeAdapter = new HomeAdapter(mSearchList);
        recyclerView.setAdapter(homeAdapter);

        //recyclerview item 点击事件
        homeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Every row holds exactly one post at content index 0, because setTopicDetailPostList
            // wraps each post on its own.
            HomeItemBean homeItemBean = mSearchList.get(position).getContent().get(0);
            // Only a post whose first resource has type 2 opens the video screen, which also
            // receives the whole item as JSON; posts with no resources or other types open the
            // plain post detail.
            if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty() && homeItemBean.getResources().get(0).getType() == 2) {
                startVideoDetail(homeItemBean.getId(), JSON.toJSONString(homeItemBean));
            } else {
                startPostDetail(homeItemBean.getId());
            }
        });

        //recyclerview Item 头像，更多，圈子，以及评论点击事件
        homeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            HomeBean.DataBean dataBean = homeAdapter.getData().get(position);
            HomeItemBean homeItemBean = dataBean.getContent().get(0);

            switch (view1.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());
                    break;

                case R.id.iv_item_more:
                    //点击更多，根据是否本人发帖及管理员身份生成菜单
                    String[] title;
                    // There are four menus: the post's own author gets the apply, delete and share
                    // entries, other users get only share and report, and an admin flag of 1 adds
                    // the 管理 entry at the top of either menu.
                    if (homeItemBean.getUser().getMember_id() == App.getLoginUserId()) {
                        title = App.mInitBean.getIs_admin() == 1 ?
                                new String[]{"管理", "申请精选", "投诉", "删除", "分享"} :
                                new String[]{"申请精选", "投诉", "删除", "分享"};
                    } else {
                        title = App.mInitBean.getIs_admin() == 1 ?
                                new String[]{"管理", "分享", "投诉"} :
                                new String[]{"分享", "投诉"};
                    }
                    final ActionSheetDialog dialog = new ActionSheetDialog(mContext, title, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL((view2, parent, position1, id) -> {
                        // Taps are matched by label text rather than by index, so a label renamed
                        // in the arrays above must be renamed here as well.
                        if (title[position1].equals("申请精选")) {
                            mPresenter.getCheckEssence(homeItemBean.getId());

                        } else if (title[position1].equals("删除")) {
                            // The row is taken out of the list and the adapter at the position
                            // captured when the menu opened, and the server delete is requested
                            // alongside.
                            mSearchList.remove(position);
                            mPresenter.getDelPost(homeItemBean.getId());
                            homeAdapter.notifyItemRemoved(position);
                        } else if (title[position1].equals("投诉")) {
                            startComplain(1, homeItemBean.getId());
                        } else if (title[position1].equals("管理")) {
                            // The admin page gets the post id appended as a post_id query value.
                            startWeb(URLConstans.ADMININDEX + "post_id=" + homeItemBean.getId());
                        } else if (title[position1].equals("分享")) {
                            sharePost(homeItemBean);
                        }
                        dialog.dismiss();
                    });
                    break;

                case R.id.tv_item_circle:
                    //跳转到圈子详情
                    if (homeItemBean.getClique() != null) {
                        startCircleDetail(homeItemBean.getClique().getId());
                    }
                    break;

                case R.id.tv_item_comment:
                    //进入发表评论页
                    if (UserAnswerUtils.getInstance().canComment(mContext)) {

                        // The position is saved so onActivityResult can update this same row once
                        // the comment screen returns with request code 100.
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);

                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mSearchList.get(position).getContent().get(0).getId());
                        intent.putExtra("to_userid", mSearchList.get(position).getContent().get(0).getUser().getMember_id());
                        startActivityForResult(intent, 100);
                    }
                    break;
            }
        });

        // Scrolling drives inline video: any vertical movement releases players across the visible
        // range, and when scrolling stops the players in the visible range are offered autoplay.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动结束，自动播放可见区域内的视频
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //上下滑动释放视频播放
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });

        // Refresh resets the page and clears the exclusion list, so the first page is fetched
        // again and replaces the list in setTopicDetailPostList.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            mExcept_ids = "";
            initData();
        });

        // Load more sends the ids of every post already listed; for rows with ids 5 and 9 the
        // builder holds "5,9," and the trailing comma is cut to give "5,9". Rows with empty
        // content are skipped, and when nothing is collected the previous value is kept.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < mSearchList.size(); i++) {
                if (!mSearchList.get(i).getContent().isEmpty()) {
                    str.append(mSearchList.get(i).getContent().get(0).getId() + ",");
                }
            }
            if (!TextUtils.isEmpty(str.toString())) {
                mExcept_ids = str.substring(0, str.length() - 1);
            }
            initData();
        });
    }

    /**
     * 分享
     */
    private void sharePost(HomeItemBean homeItemBean) {
        ShareInfoBean shareBean = new ShareInfoBean();
        if (homeItemBean.getPost_type() == 2) {
            if (homeItemBean.getShare() == null) return;
            HomeItemBean.ShareBean shareInfo = homeItemBean.getShare();
            shareBean.setTitle(shareInfo.getTitle());
            shareBean.setContent(shareInfo.getContent());
            shareBean.setImage(shareInfo.getImage());
            shareBean.setLink(shareInfo.getLink());
            shareBean.setType(1);
        } else {
            shareBean.setTitle(homeItemBean.getContent());
            shareBean.setContent(homeItemBean.getUser().getMember_nickname());
            if (!homeItemBean.getResources().isEmpty()) {
                shareBean.setImage(homeItemBean.getResources().get(0).getSrc());
            }
            shareBean.setLink(homeItemBean.getShareUrl());

            ApplyChoicenessBean applyChoicenessBean = new ApplyChoicenessBean();
            applyChoicenessBean.setType(1);
            applyChoicenessBean.setHead(homeItemBean.getUser().getMember_avatar());
            applyChoicenessBean.setName(homeItemBean.getUser().getMember_nickname());
            applyChoicenessBean.setTitle(homeItemBean.getTitle());
            applyChoicenessBean.setDesc(homeItemBean.getContent());
            if (!homeItemBean.getResources().isEmpty()) {
                applyChoicenessBean.setImgUrl(homeItemBean.getResources().get(0).getSrc());
                applyChoicenessBean.setWidth(homeItemBean.getResources().get(0).getWidth());
                applyChoicenessBean.setHeight(homeItemBean.getResources().get(0).getHeight());
            }
            applyChoicenessBean.setUrl(homeItemBean.getShareUrl());
            applyChoicenessBean.setMember_auth(homeItemBean.getUser().getMember_auth());
            applyChoicenessBean.setAuth_image(homeItemBean.getUser().getAuth_image());
            applyChoicenessBean.setAuth_desc(homeItemBean.getUser().getAuth_desc());
            shareBean.setApplyChoicenessBean(applyChoicenessBean);
        }
        shareBean.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
        // The share's post type comes from the first resource type, or 0 when the post has no
        // resources.
        if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty()) {
            shareBean.setPost_type(homeItemBean.getResources().get(0).getType());
        } else {
            shareBean.setPost_type(0);
        }

        shareBean.setId(homeItemBean.getId());
        ShareDialog shareDialog = new ShareDialog(mContext, shareBean);
        shareDialog.show();
    }

    @Override
    protected void initData() {
        mPresenter.getTopicDetailPostList(mTopicID, mType, mPage, mExcept_ids);
    }

    @Override
    public void setSearch(HomeBean searchBean) {

    }

    @Override
    public void setTopicDetailPostList(TopicDetailPostListBean topicDetailPostListBean) {
        if (topicDetailPostListBean != null && topicDetailPostListBean.getList() != null) {
            if (topicDetailPostListBean.getList().isEmpty()) {
                if (mPage == 1) {
                    showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                List<HomeItemBean> itemList = topicDetailPostListBean.getList();
                List<HomeBean.DataBean> list = new ArrayList<>();
                for (HomeItemBean itemBean: itemList) {
                    HomeBean.DataBean data = new HomeBean.DataBean();
                    data.setType(1);
                    ArrayList<HomeItemBean> items = new ArrayList<>();
                    items.add(itemBean);
                    data.setContent(items);
                    list.add(data);
                }


                if (mPage == 1) {
                    mSearchList.clear();
                    mSearchList.addAll(list);
                    homeAdapter.notifyDataSetChanged();
                } else {
                    mSearchList.addAll(list);
                    // The inserted range starts at the old end of the list: with 10 rows and 5 new
                    // ones the size becomes 15, so the range starts at 10 with a count of 5.
                    homeAdapter.notifyItemRangeInserted(mSearchList.size() - list.size(), list.size());
                }
                // The page moves on only after a non-empty result, so an empty or failed page is
                // asked for again on the next load.
                mPage = mPage + 1;
            }
        } else {
            if (mSearchList.isEmpty()) {
                showEmpty();
            }
        }
    }

    @Override
    public void setCheckEssence(int is_apply) {
        // Called after the 申请精选 menu entry's check; the returned apply state goes straight into
        // the selection dialog.
        new ApplyJxSelectDialog(mContext, is_apply).show();
    }

    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        if (event[0].equals("删除话题")) {
            for (int i = 0; i < mSearchList.size(); i++) {
                if (mSearchList.get(i).getContent().get(0).getId() == Integer.parseInt(event[1])) {
                    mSearchList.remove(i);
                    // Removal is applied to mSearchList and then reported to the adapter, so both
                    // steps stay paired.
                    homeAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        } else if ("帖子查看大图-回复帖子".equals(event[0])) {

            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评论生成评论之后局部刷新
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && mCommentPosition != -1) {
            BaseCommentBean baseCommentBean = (BaseCommentBean) data.getSerializableExtra("comment");
            HomeItemBean homeItemBean = mSearchList.get(mCommentPosition).getContent().get(0);
            homeItemBean.setComment_num(homeItemBean.getComment_num() + 1);
            HomeItemBean.CommentListBean commentListBean = new HomeItemBean.CommentListBean();
            commentListBean.setPraise(0);
            commentListBean.setContent(baseCommentBean.getContent());
            commentListBean.setId(baseCommentBean.getId());
            commentListBean.setUser(baseCommentBean.getUser());
            ArrayList<HomeResourcesBean> resources = new ArrayList<>();
            if (baseCommentBean.getResources() != null) {
                for (int i = 0; i < baseCommentBean.getResources().size(); i++) {
                    resources.add(new HomeResourcesBean());
                }
            }
            commentListBean.setResources(resources);
            homeItemBean.getComment_list().add(0, commentListBean);
            homeAdapter.notifyItemChanged(mCommentPosition);
            mCommentPosition = -1;
        }
    }
}
