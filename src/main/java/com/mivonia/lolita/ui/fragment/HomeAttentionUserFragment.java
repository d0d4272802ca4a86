/*
 * Shows the home feed tab of posts from followed users, with a header strip of recommended users
 * and posts above the list. The refresh and load-more listeners set the page and timeline cursor
 * and ask HomeAttentionPresent for data. The presenter answers through setHome, setHomeRecommend,
 * onComplete and showError, which fill the shared mAllList that backs HomeAdapter. Scrolling
 * drives three things: it preloads the next page, it starts and releases videos, and it buffers
 * "crossed_post" analytics that are sent ten at a time or when the tab is hidden. Likes, deletes
 * and new comments change the rows in place before the server confirms them, and results from
 * other screens are mapped back to rows through remembered positions.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.PostDataPoint;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.contract.HomeAttentionContract;
import com.mivonia.lolita.mode.presenter.HomeAttentionPresent;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.adapter.RecommendUserAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注了解用户页面
 */
public class HomeAttentionUserFragment extends BaseFragment<HomeAttentionPresent> implements HomeAttentionContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_recommend, ll_recommend_user;
    RecyclerView rv_recommend_user;
    TextView tv_remommend;

    /**
     * Page number for the next getHome request. It starts at 1 and a pull-to-refresh resets it to
     * 1, while setHomeRecommend increments it only when a response actually added rows.
     */
    private int mPage = 1;
    private HomeAdapter homeAdapter;
    /**
     * Timeline cursor passed to getHome. It is 0 on a refresh, and getMoreList sets it from the
     * list just before it asks for the next page.
     */
    private int timeLineId = 0;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The exact list that homeAdapter displays, so every add, clear or remove here must be
     * followed by a matching adapter notification.
     */
    private List<HomeBean.DataBean> mAllList = new ArrayList<>();
    /**
     * Backing list for mRecommendUserAdapter; it is refilled in place so the adapter created once
     * keeps seeing current data.
     */
    private List<HomeItemBean> mUserLis = new ArrayList<>();
    private RecommendUserAdapter mRecommendUserAdapter;
    private View headView;
    int _talking_data_codeless_plugin_modified;
    /**
     * True while a load-more request is in flight, so repeated scroll or footer triggers send only
     * one request; setHomeRecommend and showError reset it.
     */
    private boolean isLoadMore;

    /**
     * Start of the visible window already reported to analytics, in mAllList indices; -1 means no
     * window has been recorded yet.
     */
    private int lastStart = -1;
    private int lastEnd;

    /**
     * Buffered "crossed_post" analytics records, sent in batches of ten by getPostDataPoint and
     * flushed when the tab is hidden.
     */
    private List<PostDataPoint> mDataPointList = new ArrayList<>();
    /**
     * Row opened in post detail, so a like made there can be copied back by onLikeEvent; -1 means
     * no row is pending.
     */
    private int mLikePosition = -1;
    private int RESULT_POST_DETAIL = 10;
    /**
     * Row whose comment screen was opened for result code 100; -1 makes onActivityResult ignore
     * the result.
     */
    private int mCommentPosition = -1;
    /**
     * Static join point that describes newInstance; it is built once in the static block and
     * handed to MethodParamsAspect each time newInstance runs.
     */
    private final static JoinPoint.StaticPart newInstanceJoinPoint;

    static {
        Factory factory = new Factory("HomeAttentionUserFragment.java", HomeAttentionUserFragment.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.HomeAttentionUserFragment", "", "", "", "com.mivonia.lolita.ui.fragment.HomeAttentionUserFragment"), 107);
    }

    public HomeAttentionUserFragment() {
    }

    /**
     * Creates the fragment with no arguments and reports the call to MethodParamsAspect before
     * returning it.
     */
    public static HomeAttentionUserFragment newInstance() {
        HomeAttentionUserFragment HomeAttentionUserFragment = new HomeAttentionUserFragment();
        JoinPoint makeJP = Factory.makeJP(newInstanceJoinPoint, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(makeJP);

        return HomeAttentionUserFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_attention_user;
    }

    @Override
    protected void initView(View bindView) {
        // Shows the loading state over the refresh layout before any data is requested. The
        // presenter is created before initRv because the adapter listeners registered there call
        // mPresenter.
        showLoading(refreshLayout);
        mPresenter = new HomeAttentionPresent();
        initRv();
        // A manual refresh resets both the page and the timeline cursor, so the response is
        // handled as a first page: the list is replaced and the recommendation header is rebuilt.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPage = 1;
            timeLineId = 0;
            initData();
            TCAgent.onEvent(mContext, "公聊页加载-关注", "公聊页加载-关注");
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            getMoreList();
        });
        // Must run after initRv, because the header is attached to homeAdapter, which initRv
        // creates.
        initHeadView();

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void initRv() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(8f), R.color.transparent);
        divider.setShowTopDiv(true);
        divider.setShowBottomDiv(true);
        recyclerView.addItemDecoration(divider);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(defaultItemAnimator);

        homeAdapter = new HomeAdapter(mAllList);
        // Passes a fixed origin code to the adapter; its meaning lives in HomeAdapter.
        homeAdapter.setFrom(50);
        // Picture taps send one "click_post_pic" record straight away as a one-element JSON array,
        // without going through the mDataPointList buffer.
        homeAdapter.setIPicClick(new HomeAdapter.IPicClick() {
            @Override
            public void picClickItemPosition(int position) {
                // The callback position is used as an mAllList index, and the post is always the
                // first element of the row's content.
                HomeBean.DataBean dataBean = mAllList.get(position);
                HomeItemBean homeItemBean = dataBean.getContent().get(0);
                PostDataPoint info = new PostDataPoint();
                info.setType("click_post_pic");
                info.setPost_id(homeItemBean.getId());
                info.setUserid(App.getLoginUserId());
                info.setCreated_at(System.currentTimeMillis() / 1000);
                info.setSource("关注");

                List<Object> objects = new ArrayList<>();
                objects.add(info);
                Object[] array = objects.toArray();
                String jsons = GsonUtils.toJson(array);
                mPresenter.getDataPoint(jsons);
            }
        });
        recyclerView.setAdapter(homeAdapter);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions from the layout manager count the header view as item 0, so they are
                // one higher than the matching mAllList index.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    //第一个可见位置
                    int position1 = layoutManager.findFirstVisibleItemPosition();
                    //最后一个可见位置
                    int position2 = layoutManager.findLastVisibleItemPosition();
                    Log.i("TAG", "position1:" + position1 + "____position2:" + position2 + "====itemCount:" + recyclerView.getAdapter().getItemCount());
                    // Preloads the next page when a downward scroll makes the sixth-from-last
                    // adapter item the last visible one. For example, with 30 adapter items it
                    // fires at position2 == 24; an exact match is needed, so a fling that skips
                    // past that position does not trigger it here.
                    if (dy > 0 && position2 == recyclerView.getAdapter().getItemCount() - 1 - 5) {
                        getMoreList();
                    }
                    //埋点逻辑
                    scrollDataPoint(position1 == 0 ? 0 : position1 - 1, position2 == 0 ? 0 : position2 - 1);
                }
            }
        });
        // Posts whose first resource has type 2 open the video detail screen with the item
        // serialized to JSON. Every other post opens post detail and records the row, so a like
        // made there can be applied by onLikeEvent.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
            if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty()
                    && homeItemBean.getResources().get(0).getType() == 2) {
                startVideoDetail(homeItemBean.getId(), JSON.toJSONString(homeItemBean));
            } else {
                mLikePosition = position;
                startPostDetail(homeItemBean.getId());
            }
            TCAgent.onEvent(mContext, "关注页内容点击", "关注页内容点击");
        });

        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
            switch (view.getId()) {
                case R.id.tv_zan_num:
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The presenter call is made with the item's state before the toggle, and the
                    // row then flips locally without waiting for the server. For example, praise 0
                    // with a count of 5 becomes praise 1 with a count of 6 and the filled icon,
                    // while a second tap brings it back to 0 and 5.
                    mPresenter.getPraiseAdd(homeItemBean.getId(), (int) homeItemBean.getUser().getMember_id());
                    TextView tvPraise = (TextView) view;
                    if (homeItemBean.getPraise() == 0) {
                        homeItemBean.setPraise(1);
                        homeItemBean.setPraise_num(homeItemBean.getPraise_num() + 1);
                        tvPraise.setText(homeItemBean.getPraise_num() + "");
                        SystemUtil.setTextViewLeftDrawable(tvPraise, R.mipmap.adapter_like_opt);
                    } else {
                        homeItemBean.setPraise(0);
                        homeItemBean.setPraise_num(homeItemBean.getPraise_num() - 1);
                        tvPraise.setText(homeItemBean.getPraise_num() + "");
                        SystemUtil.setTextViewLeftDrawable(tvPraise, R.mipmap.adapter_like);
                    }
                    break;
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());
                    break;
                case R.id.iv_item_more:
                    // Menu entries depend on whether the post is the logged-in user's own and on
                    // the admin flag. The chosen entry is matched by its text, so each label must
                    // stay identical across the four arrays and the checks below.
                    boolean isMyPost = homeItemBean.getUser().getMember_id() == App.getLoginUserId();
                    String[] strs = isMyPost ? (App.mInitBean.getIs_admin() == 1 ? new String[]{"管理", "申请精选", "投诉", "删除", "分享", "举报"} : new String[]{"申请精选", "投诉", "删除", "分享", "举报"})
                            : (App.mInitBean.getIs_admin() == 1 ? new String[]{"管理", "分享", "投诉", "举报"} : new String[]{"分享", "投诉", "举报"});
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext, strs, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL((parent, view1, pos, id) -> {
                        if (strs[pos].equals("申请精选")) {
                            mPresenter.getCheckEssence(homeItemBean.getId());
                        } else if (strs[pos].equals("删除")) {
                            // Removes the row locally before the delete request is answered. The
                            // notification offset adds the header count because adapter positions
                            // include the header while the listener position does not.
                            mAllList.remove(position);
                            mPresenter.getDelPost(homeItemBean.getId());
                            homeAdapter.notifyItemRemoved(position + homeAdapter.getHeaderLayoutCount());
                        } else if (strs[pos].equals("投诉")) {
                            startComplain(1, homeItemBean.getId());
                        } else if (strs[pos].equals("管理")) {
                            startWeb(URLConstans.ADMININDEX + "post_id=" + homeItemBean.getId());
                        } else if (strs[pos].equals("分享")) {
                            sharePost(homeItemBean);
                        } else if (strs[pos].equals("举报")) {
                            ToastUtils.showShort("举报成功");
                        }
                        dialog.dismiss();
                    });
                    break;
                case R.id.tv_item_comment:
                    // Only opens the comment screen when UserAnswerUtils allows commenting. The
                    // row is remembered and request code 100 is matched in onActivityResult to
                    // update that row's comment count and list.
                    if (UserAnswerUtils.getInstance().canComment(mContext)) {
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mAllList.get(position).getContent().get(0).getId());
                        intent.putExtra("to_userid", mAllList.get(position).getContent().get(0).getUser().getMember_id());
                        startActivityForResult(intent, 100);
                    }
                    break;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplays a video only once scrolling has fully stopped, checking the items
                // currently visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //滚动停止时自动播放播放视频
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement passes the visible range and a 0.2f value to AutoPlayUtils
                // so it can release videos.
                if (dy != 0) {
                    //正在列表中滚动时，应该遍历jcvdlist找出已经被添加到window的那个，然后releaseAllVideos。
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }

    private void initHeadView() {
        // Inflated without a parent and attached as the adapter header. The recommendation block
        // stays hidden until setHomeRecommend finds users or posts to show.
        headView = LayoutInflater.from(mContext).inflate(R.layout.view_head_attention_user_layout, null);
        ll_recommend = headView.findViewById(R.id.ll_recommend);
        ll_recommend_user = headView.findViewById(R.id.ll_recommend_user);
        rv_recommend_user = headView.findViewById(R.id.rv_recommend_user);
        tv_remommend = headView.findViewById(R.id.tv_remommend);
        homeAdapter.addHeaderView(headView);
        ll_recommend.setVisibility(View.GONE);
    }

    /**
     * Only one load-more request may be in flight. A second trigger just closes the footer's
     * loading state if it is showing.
     */
    private void getMoreList() {
        if (!isLoadMore) {
            isLoadMore = true;
            // Scans the whole list, so the cursor ends up at the timeline id of the last row with
            // type 1; if there is none, the previous value stays.
            for (int i = 0; i < mAllList.size(); i++) {
                if (mAllList.get(i).getType() == 1) {
                    timeLineId = mAllList.get(i).getContent().get(0).getTimeline_id();
                }
            }
            initData();
            TCAgent.onEvent(mContext, "关注页上拉加载", "关注页上拉加载");
        } else {
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void initData() {
        // Always requests with the second and third arguments fixed at 1 and 0, and varies only
        // the page and the timeline cursor.
        mPresenter.getHome(mPage, 1, 0, timeLineId);
    }

    /**
     * Scrolls to the top and starts an animated refresh, which runs the refresh listener and so
     * resets the page and the cursor.
     */
    public void homeRefreshData() {
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void setHome(List<HomeBean.DataBean> lists) {
        // An empty first page shows the empty view, and any empty response marks the list as
        // having no more data. This callback neither changes mPage nor clears isLoadMore.
        if (lists.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(lists);
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHomeRecommend(HomeBean homeBean) {
        if (homeBean == null) {
            if (mPage == 1) {
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mPage == 1) {
                // On a first page, the header block appears when either recommended users or
                // recommended posts exist. The list is then rebuilt from recommended posts when
                // there are any, and from ordinary data only otherwise.
                if ((homeBean.getUserList() != null && homeBean.getUserList().size() != 0)
                        || (homeBean.getPostList() != null && homeBean.getPostList().size() > 0)) {
                    ll_recommend.setVisibility(View.VISIBLE);
                }
                initRecommendUser(homeBean);
                mAllList.clear();
                if (homeBean.getPostList() != null && homeBean.getPostList().size() > 0) {
                    tv_remommend.setVisibility(View.VISIBLE);
                    mAllList.addAll(homeBean.getPostList());
                    // The page advances only when rows were added, so an empty first page leaves
                    // mPage at 1 for the next request.
                    mPage++;
                } else {
                    tv_remommend.setVisibility(View.GONE);
                    if (homeBean.getData() != null && homeBean.getData().size() > 0) {
                        mAllList.addAll(homeBean.getData());
                        mPage++;
                    }
                }

                homeAdapter.notifyDataSetChanged();
            } else {
                // Later pages also prefer recommended posts over ordinary data. When both are
                // empty, the footer switches to no-more-data and the page number stays unchanged.
                if (homeBean.getPostList() != null && homeBean.getPostList().size() > 0) {
                    mAllList.addAll(homeBean.getPostList());
                    mPage++;
                    homeAdapter.notifyDataSetChanged();
                } else if (homeBean.getData() != null && homeBean.getData().size() > 0) {
                    mAllList.addAll(homeBean.getData());
                    mPage++;
                    homeAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        // Cleared on every path, including a null response, so the next load-more trigger can send
        // a request.
        isLoadMore = false;

    }

    private void initRecommendUser(HomeBean homeBean) {
        mUserLis.clear();
        if (homeBean.getUserList() != null && homeBean.getUserList().size() != 0) {
            ll_recommend_user.setVisibility(View.VISIBLE);
            rv_recommend_user.setVisibility(View.VISIBLE);
            mUserLis.addAll(homeBean.getUserList());
            // The adapter, layout manager and divider are created on the first non-empty user list
            // only. Later refreshes reuse them and just notify, because mUserLis was refilled in
            // place.
            if (mRecommendUserAdapter == null) {
                rv_recommend_user.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                MyRVItemDivider itemDecoration = new MyRVItemDivider(mContext, LinearLayoutManager.HORIZONTAL);
                itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent));
                rv_recommend_user.addItemDecoration(itemDecoration);
                mRecommendUserAdapter = new RecommendUserAdapter(mUserLis);
                rv_recommend_user.setAdapter(mRecommendUserAdapter);
                mRecommendUserAdapter.setOnItemClickListener((adapter, view, position) -> ((BaseActivtiy) mContext).startPersonHome(mUserLis.get(position).getUser().getMember_nickname()));
                mRecommendUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // The follow state and count change locally right after the request is sent.
                    // For example, a follow_num of 3 becomes 4 with follow_status set to 1.
                    mPresenter.getFollowAdd((int) mUserLis.get(position).getUser().getMember_id());
                    mUserLis.get(position).setFollow_num(mUserLis.get(position).getFollow_num() + 1);
                    mUserLis.get(position).setFollow_status(1);
                    mRecommendUserAdapter.notifyDataSetChanged();
                });
            } else {
                mRecommendUserAdapter.notifyDataSetChanged();
            }
        } else {
            ll_recommend_user.setVisibility(View.GONE);
            rv_recommend_user.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTopicDetailPostList(TopicDetailPostListBean mTopicDetailBean) {

    }

    @Override
    public void setMyAttentionTopicList(MyAttentionTopicList myAttentionTopicList) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            TCAgent.onPageStart(mContext, TdConstant.HOME_GZ);
            TCAgent.onEvent(mContext, "关注页展示", "关注页展示");
        } else {
            // When the tab is hidden, the remembered rows are cleared so a later like event or
            // comment result does not change this list. Any buffered analytics, even fewer than
            // ten records, are sent.
            mCommentPosition = -1;
            mLikePosition = -1;
            TCAgent.onPageEnd(mContext, TdConstant.HOME_GZ);
            if (!mDataPointList.isEmpty()) {
                Object[] array = mDataPointList.toArray();
                mDataPointList.clear();
                String jsons = GsonUtils.toJson(array);
                mPresenter.getDataPoint(jsons);
            }
        }
    }

    @Override
    public void setCheckEssence(int post_id) {
        // Opens the essence application dialog for the post once the server check answers.
        new ApplyJxSelectDialog(mContext, post_id).show();
    }

    @Override
    public void setIssuedAdd(IssuedBean issuedBean, PostUploadProgressBean issuedPostBean) {
        // Copies the new post id and share URL from the server response into the upload record
        // before App shows the post picture dialog.
        issuedPostBean.setPostId(issuedBean.getPost_id());
        issuedPostBean.setShareUrl(issuedBean.getShareUrl());
        App.getInstance().showPostPicDialog(issuedPostBean);
    }

    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        // The event array's first element names the event. A new post refreshes the list, and the
        // second branch reads event[1] as a post id and removes the first row with that id.
        if (event[0].equals("发帖")) {
            refreshLayout.autoRefresh();
        } else if (event[0].equals("删除话题")) {
            for (int i = 0; i < mAllList.size(); i++) {
                if (mAllList.get(i).getContent().get(0).getId() == Integer.parseInt(event[1])) {
                    mAllList.remove(i);
                    // The list removal is followed by an adapter notification. The adapter is
                    // backed by mAllList.
                    homeAdapter.notifyItemRemoved(i + homeAdapter.getHeaderLayoutCount());
                    return;
                }
            }
        } else if ("帖子查看大图-回复帖子".equals(event[0])) {
            // the adapter only exists once recommended users have been shown
            if (mRecommendUserAdapter != null) {
                mRecommendUserAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onComplete() {
        // Closes both the refresh and the load-more indicators, since the response could have come
        // from either.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError() {
        super.showError();
        // Closes only the indicator that is running and clears isLoadMore, so a failed page can be
        // requested again.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    /**
     * Reports posts as they enter the visible window, in mAllList indices, and skips windows of
     * fewer than two items. The first call reports every row in the window, and later calls report
     * only the new edge row. For example, going from 0..3 to 1..4 reports row 4, and scrolling
     * back to 0..3 reports row 0.
     */
    private void scrollDataPoint(int position1, int position2) {
        if (position2 - position1 > 0) {
            if (lastStart == -1) {
                lastStart = position1;
                lastEnd = position2;
                for (int position = lastStart; position <= lastEnd; position++) {
                    getPostDataPoint(position);
                }
            } else {
                //第一个可见位置的埋点处理
                if (position1 != lastStart) {
                    // When the top edge moves down and the bottom edge has also moved past
                    // lastEnd, the new bottom row is reported here. lastEnd is updated at the same
                    // time, so the block below does not report that row again.
                    if (position1 > lastStart) {
                        if (position2 > lastEnd) {
                            getPostDataPoint(position2);
                            lastEnd = position2;
                        }
                    } else {
                        getPostDataPoint(position1);
                    }
                    lastStart = position1;
                }

                //最后一个可见位置的埋点处理
                if (position2 != lastEnd) {
                    // Covers a bottom edge that grows while the top stays put, such as 1..4
                    // becoming 1..5, which reports row 5. A shrinking bottom edge only moves
                    // lastEnd back.
                    if (position2 > lastEnd) {
                        getPostDataPoint(position2);
                    }
                    lastEnd = position2;
                }
            }
        }
    }

    private void getPostDataPoint(int position) {
        // Only rows with type 1 are counted. The buffer is sent as a JSON array as soon as it
        // reaches exactly ten records and then starts empty.
        if (mAllList.get(position).getType() == 1) {
            HomeItemBean itemBean = mAllList.get(position).getContent().get(0);
            PostDataPoint info = new PostDataPoint();
            info.setType("crossed_post");
            info.setPost_id(itemBean.getId());
            info.setUserid(App.getLoginUserId());
            info.setCreated_at(System.currentTimeMillis() / 1000);
            mDataPointList.add(info);
            if (mDataPointList.size() == 10) {
                Object[] array = mDataPointList.toArray();
                mDataPointList.clear();
                String jsons = GsonUtils.toJson(array);
                mPresenter.getDataPoint(jsons);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(HomeItemBean itemBean) {
        // Applies the like state from the detail screen to the remembered row. The count goes up
        // by one when the new state is 1 and down by one otherwise, so the update depends on
        // mLikePosition still pointing at the same post.
        if (mLikePosition != -1) {
            HomeItemBean item = mAllList.get(mLikePosition).getContent().get(0);
            item.setPraise(itemBean.getPraise());
            if (itemBean.getPraise() == 1) {
                item.setPraise_num(item.getPraise_num() + 1);
            } else {
                item.setPraise_num(item.getPraise_num() - 1);
            }
            homeAdapter.notifyDataSetChanged();
        }
    }

    private void sharePost(HomeItemBean dateBean) {
        ShareInfoBean shareInfo = new ShareInfoBean();
        // Posts with post_type 2 share the server-supplied share block and open no dialog when it
        // is missing. Other posts build the share from their text, author and first resource, plus
        // a card used for the essence share.
        if (dateBean.getPost_type() == 2) {
            if (dateBean.getShare() == null) {
                return;
            }
            HomeItemBean.ShareBean share = dateBean.getShare();
            shareInfo.setTitle(share.getTitle());
            shareInfo.setContent(share.getContent());
            shareInfo.setImage(share.getImage());
            shareInfo.setLink(share.getLink());
            shareInfo.setType(1);
        } else {
            shareInfo.setTitle(dateBean.getContent());
            shareInfo.setContent(dateBean.getUser().getMember_nickname());
            if (!dateBean.getResources().isEmpty()) {
                shareInfo.setImage((dateBean.getResources().get(0)).getSrc());
            }
            shareInfo.setLink(dateBean.getShareUrl());

            ApplyChoicenessBean mChoicenessBean = new ApplyChoicenessBean();
            mChoicenessBean.setType(1);
            mChoicenessBean.setHead(dateBean.getUser().getMember_avatar());
            mChoicenessBean.setName(dateBean.getUser().getMember_nickname());
            mChoicenessBean.setTitle(dateBean.getTitle());
            mChoicenessBean.setDesc(dateBean.getContent());
            if (!dateBean.getResources().isEmpty()) {
                mChoicenessBean.setImgUrl((dateBean.getResources().get(0)).getSrc());
                mChoicenessBean.setWidth((dateBean.getResources().get(0)).getWidth());
                mChoicenessBean.setHeight((dateBean.getResources().get(0)).getHeight());
            }
            mChoicenessBean.setUrl(dateBean.getShareUrl());
            mChoicenessBean.setMember_auth(dateBean.getUser().getMember_auth());
            mChoicenessBean.setAuth_image(dateBean.getUser().getAuth_image());
            mChoicenessBean.setAuth_desc(dateBean.getUser().getAuth_desc());
            shareInfo.setApplyChoicenessBean(mChoicenessBean);
        }
        shareInfo.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
        // The share's post type comes from the first resource's type, and is 0 when there are no
        // resources.
        if (dateBean.getResources() != null && !dateBean.getResources().isEmpty()) {
            shareInfo.setPost_type(dateBean.getResources().get(0).getType());
        } else {
            shareInfo.setPost_type(0);
        }
        shareInfo.setId(dateBean.getId());
        ShareDialog shareDialog = new ShareDialog(mContext, shareInfo);
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 100 while a comment row is remembered.
        // That row's count goes up by one and the new comment is inserted at the top of its
        // comment list.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && mCommentPosition != -1) {
            BaseCommentBean commentBean = (BaseCommentBean) data.getSerializableExtra("comment");
            HomeItemBean homeItemBean = mAllList.get(mCommentPosition).getContent().get(0);
            homeItemBean.setComment_num(homeItemBean.getComment_num() + 1);

            HomeItemBean.CommentListBean commentListBean = new HomeItemBean.CommentListBean();
            commentListBean.setPraise(0);
            commentListBean.setContent(commentBean.getContent());
            commentListBean.setId(commentBean.getId());
            commentListBean.setUser(commentBean.getUser());
            // Only the number of attached resources is carried over: one empty HomeResourcesBean
            // is added for each resource of the returned comment.
            ArrayList<HomeResourcesBean> resourcesList = new ArrayList<>();
            if (commentBean.getResources() != null) {
                for (int j = 0; j < commentBean.getResources().size(); j++) {
                    resourcesList.add(new HomeResourcesBean());
                }
            }
            commentListBean.setResources(resourcesList);
            homeItemBean.getComment_list().add(0, commentListBean);
            homeAdapter.notifyDataSetChanged();
            // Reset so the same row is not counted twice by a later result.
            mCommentPosition = -1;
        }
    }
}
