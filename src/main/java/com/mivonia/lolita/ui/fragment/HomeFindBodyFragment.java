/*
 * Shows one category's feed of posts in a scrolling list with pull-to-refresh, paging, per-item
 * menus, likes, comments, sharing and auto-playing video. initView wires the list, adapter and
 * listeners. initData either consumes a first page handed in through setDataFirstPage or asks
 * HomeFindPresenter for one. The presenter answers through setHomeFindIndex, which replaces or
 * appends rows and advances mPage, while isLoadMore keeps a second load-more request from starting
 * before the first one ends. Likes made on a detail page return by EventBus and are matched
 * through mLikePosition, new comments return through onActivityResult, and scrolled-past posts are
 * reported to the presenter in batches of ten.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.EvenbusPostVideoLikeBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.PostDataPoint;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.HomeFindContract;
import com.mivonia.lolita.mode.presenter.HomeFindPresenter;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of HomeFindContract: the presenter calls back setHomeFindIndex,
 * setCheckEssence, onPraiseSuc and the empty, error and complete hooks declared here.
 */
public class HomeFindBodyFragment extends BaseFragment<HomeFindPresenter> implements HomeFindContract.View {
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    @BindView(R.id.refreshLayout)

    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * mId is sent with every feed request; mName only labels analytics events and the source of
     * click data points.
     */
    private int mId;
    private String mName;
    private HomeAdapter mHomeAdapter;
    private int RESULT_POST_DETAIL = 10;
    /**
     * Feed rows shown by the adapter; each row's first content element is treated as its post, and
     * every change here is followed by an adapter notify call.
     */
    private List<HomeBean.DataBean> mAllList = new ArrayList<HomeBean.DataBean>();
    /**
     * Comma-joined ids of posts already shown, sent so the server can leave them out; cleared on
     * pull-to-refresh.
     */
    private String mExcept_ids = "";
    /**
     * Next page to request; a result that arrives while this is 1 replaces the list instead of
     * appending, and only a non-empty result advances it.
     */
    private int mPage = 1;//第一页为1
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Visible range seen on the previous scrollDataPoint call; lastStart of -1 means no range has
     * been recorded yet.
     */
    private int lastStart = -1;
    private int lastEnd;
    /**
     * True from the moment getMoreList sends a request until setHomeFindIndex, showEmpty or
     * showError clears it.
     */
    private boolean isLoadMore;

    /**
     * Passing id and name as arguments rather than constructor fields lets them survive the
     * fragment being recreated by the framework.
     */
    public static HomeFindBodyFragment newInstance(int id, String name) {
        HomeFindBodyFragment homeFragment = new HomeFindBodyFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putString(NAME, name);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find_body;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // The loading state covers the list until the presenter reports data, empty or error.
        showLoading(recyclerView);
        // Without arguments, mId stays 0 and mName stays null.
        if (getArguments() != null) {
            mId = getArguments().getInt(ID);
            mName = getArguments().getString(NAME);
        }
        // initData and every listener below call through mPresenter, so it must exist before they
        // run.
        mPresenter = new HomeFindPresenter();
        EventBus.getDefault().register(this);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // 8dp gaps between rows, with one above the first row too.
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(8), R.color.line);
        divider.setShowTopDiv(true);
        recyclerView.addItemDecoration(divider);
        // The 300ms add and remove animations play for the row deletion and the appended-page
        // insertion below.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);

        // Drives two things on each scroll: prefetching the next page while scrolling down, and
        // recording which posts come into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (dy > 0) {
                        // Fires only on an exact match: with 30 rows it triggers when the last
                        // visible position is 24, leaving rows 25 to 29 below; the load-more
                        // listener covers reaching the end.
                        if (lastVisibleItem + 1 == recyclerView.getAdapter().getItemCount() - 5) {//倒数第五个就开始拉取数据
                            getMoreList();
                        }
                    }
                    // Called for scrolls in either direction, not just downward ones.
                    scrollDataPoint(firstVisibleItem, lastVisibleItem);
                }

            }
        });

        mHomeAdapter = new HomeAdapter(mAllList);
        mHomeAdapter.setFrom(50);

        // A picture tap sends one click_post_pic point at once, not through the scroll batch,
        // tagged with this category's name.
        mHomeAdapter.setIPicClick(new HomeAdapter.IPicClick() {
            @Override
            public void picClickItemPosition(int position) {
                HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
                PostDataPoint postDataPoint = new PostDataPoint();
                postDataPoint.setType("click_post_pic");
                postDataPoint.setPost_id(homeItemBean.getId());
                postDataPoint.setUserid(App.getLoginUserId());
                // Timestamps are whole seconds since the epoch.
                postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
                postDataPoint.setSource("发现-"+mName);
                List<PostDataPoint> dataPointList = new ArrayList<>();
                dataPointList.add(postDataPoint);
                // Wrapping the single point in an array makes the JSON the same array shape as the
                // batched scroll points.
                String s = GsonUtils.toJson(dataPointList.toArray());
                mPresenter.getDataPoint(s);
            }
        });

        recyclerView.setAdapter(mHomeAdapter);
        //帖子详情
        mHomeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mLikePosition = position;
            HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
            if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty() && homeItemBean.getResources().get(0).getType() == 2) {
                startPostDetail(homeItemBean.getId());
            } else {
                startPostDetail(homeItemBean.getId());
            }
            TCAgent.onEvent(mContext, "发现页-" + mName + "-内容点击", "发现页-" + mName + "-内容点击");
        });
        mHomeAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // Reads the row through the adapter's data, while the handlers below index mAllList
            // with the same position.
            HomeItemBean homeItemBean = mHomeAdapter.getData().get(position).getContent().get(0);
            switch (childView.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());
                    break;
                case R.id.iv_item_more:
                    if (homeItemBean.getUser() != null) {
                        String[] strings;
                        // Own posts add the apply and delete entries; admins also get the manage
                        // entry first. The listener below compares label text, so any label
                        // changed here must be changed there too.
                        if (homeItemBean.getUser().getMember_id() == App.getLoginUserId()) {
                            if (App.mInitBean.getIs_admin() == 1) {
                                strings = new String[]{"管理", "申请精选", "投诉", "删除", "分享", "举报"};
                            } else {
                                strings = new String[]{"申请精选", "投诉", "删除", "分享", "举报"};
                            }
                        } else {
                            if (App.mInitBean.getIs_admin() == 1) {
                                strings = new String[]{"管理", "分享", "投诉", "举报"};
                            } else {
                                strings = new String[]{"分享", "投诉", "举报"};
                            }
                        }
                        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext, strings, null);
                        actionSheetDialog.isTitleShow(false).show();
                        actionSheetDialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                            // Matching on the label rather than the index is needed because the
                            // array's order and length differ by role and ownership.
                            if (strings[position1].equals("申请精选")) {
                                mPresenter.getCheckEssence(homeItemBean.getId());
                            } else if (strings[position1].equals("删除")) {
                                // The row is removed locally right away without waiting for the
                                // delete response, and the captured position is used for the
                                // removal animation.
                                mAllList.remove(position);
                                mPresenter.getDelPost(homeItemBean.getId());
                                mHomeAdapter.notifyItemRemoved(position);
                            } else if (strings[position1].equals("投诉")) {
                                startComplain(1, homeItemBean.getId());
                            } else if (strings[position1].equals("管理")) {
                                // Opens the admin page for this post by appending its id as a
                                // query parameter.
                                startWeb(URLConstans.ADMININDEX + "post_id=" + homeItemBean.getId());
                            } else if (strings[position1].equals("分享")) {
                                sharePost(homeItemBean);
                            } else if (strings[position1].equals("举报")) {
                                ToastUtils.showShort("举报成功");
                            }
                            // Each choice closes the sheet, including unmatched ones.
                            actionSheetDialog.dismiss();
                        });
                    }
                    break;
                case R.id.tv_item_comment:
                    // The remembered position and request code 100 are what onActivityResult uses
                    // to put the new comment on the right row.
                    if (UserAnswerUtils.getInstance().canComment(mContext)) {
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mAllList.get(position).getContent().get(0).getId());
                        intent.putExtra("to_userid", mAllList.get(position).getContent().get(0).getUser().getMember_id());
                        startActivityForResult(intent, 100);
                    }
                    break;
                case R.id.tv_zan_num://点赞按钮
                    // Returning here leaves the lambda, so no like request is sent while logged
                    // out.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request goes out and the row flips at once without waiting for a reply:
                    // praise 0 with count 5 becomes praise 1 with count 6 and the filled icon, and
                    // a second tap goes back to 0 and 5.
                    mPresenter.getPraiseAdd(homeItemBean.getId(), (int) homeItemBean.getUser().getMember_id());
                    TextView tvview = (TextView) childView;
                    if (homeItemBean.getPraise() == 0) {
                        homeItemBean.setPraise(1);
                        homeItemBean.setPraise_num(homeItemBean.getPraise_num() + 1);
                        tvview.setText(homeItemBean.getPraise_num() + "");
                        SystemUtil.setTextViewLeftDrawable(tvview, R.mipmap.adapter_like_opt);
                    } else {
                        homeItemBean.setPraise(0);
                        homeItemBean.setPraise_num(homeItemBean.getPraise_num() - 1);
                        tvview.setText(homeItemBean.getPraise_num() + "");
                        SystemUtil.setTextViewLeftDrawable(tvview, R.mipmap.adapter_like);
                    }
                    break;
            }
        });
        //recyclerview视频播放监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });

        // Resetting page and excluded ids makes the coming result replace the whole list and
        // scroll back to the top.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mPage = 1;
            mExcept_ids = "";
            mPresenter.getHomeFindIndex(mId, mExcept_ids, mPage);
            TCAgent.onEvent(mContext, "公聊页加载-" + mName, "公聊页加载-" + mName);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            getMoreList();
        });

    }

    /**
     * Applies a like made elsewhere to the last tapped row without comparing post ids: a praise of
     * 1 adds one to the row's count, any other value subtracts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(HomeItemBean homeItemBean) {//点赞数据传递
        // -1 when no row has been opened since the fragment was last hidden.
        if (mLikePosition == -1) return;
        HomeItemBean homeItemBean1 = this.mAllList.get(mLikePosition).getContent().get(0);
        homeItemBean1.setPraise(homeItemBean.getPraise());
        if (homeItemBean.getPraise() == 1) {
            homeItemBean1.setPraise_num(homeItemBean1.getPraise_num() + 1);
        } else {
            homeItemBean1.setPraise_num(homeItemBean1.getPraise_num() - 1);
        }
        mHomeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeVideoEvent(EvenbusPostVideoLikeBean bean) {//视频点赞数据传递
        if (mLikePosition == -1) return;

        // Unlike onLikeEvent, this one changes the row only when the event's post id matches, and
        // the event type (1 for liked) becomes the row's praise value.
        if (this.mAllList.get(mLikePosition).getContent().get(0).getId() == bean.getPost_id()) {
            HomeItemBean homeItemBean1 = this.mAllList.get(mLikePosition).getContent().get(0);
            homeItemBean1.setPraise(bean.getType());
            if (bean.getType() == 1) {
                homeItemBean1.setPraise_num(homeItemBean1.getPraise_num() + 1);
            } else {
                homeItemBean1.setPraise_num(homeItemBean1.getPraise_num() - 1);
            }
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 分享帖子
     */
    private void sharePost(HomeItemBean homeItemBean) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        // Type 2 posts share the server-supplied share block and show no dialog if it is missing;
        // other posts build title, text, image and link from the post and attach a card
        // description for ApplyChoicenessBean.
        if (homeItemBean.getPost_type() == 2) {
            if (homeItemBean.getShare() == null) return;
            HomeItemBean.ShareBean share = homeItemBean.getShare();
            shareInfoBean.setTitle(share.getTitle());
            shareInfoBean.setContent(share.getContent());
            shareInfoBean.setImage(share.getImage());
            shareInfoBean.setLink(share.getLink());
            shareInfoBean.setType(1);
        } else {
            shareInfoBean.setTitle(homeItemBean.getContent());
            shareInfoBean.setContent(homeItemBean.getUser().getMember_nickname());
            // Only the first attached resource supplies the image and its size.
            if (!homeItemBean.getResources().isEmpty()) {
                shareInfoBean.setImage(homeItemBean.getResources().get(0).getSrc());
            }
            shareInfoBean.setLink(homeItemBean.getShareUrl());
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
            shareInfoBean.setApplyChoicenessBean(applyChoicenessBean);
        }
        shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
        // The dialog's post type comes from the first resource's type, or 0 when there are no
        // resources.
        if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty()) {
            shareInfoBean.setPost_type(homeItemBean.getResources().get(0).getType());
        } else {
            shareInfoBean.setPost_type(0);
        }
        shareInfoBean.setId(homeItemBean.getId());
        ShareDialog shareDialog = new ShareDialog(mContext, shareInfoBean);
        shareDialog.show();
    }

    /**
     * Sends the next-page request only when none is pending. If one is pending and the footer is
     * spinning, the footer is closed so it doesn't wait on that earlier request.
     */
    private void getMoreList() {//获取上拉加载更多
        if (!isLoadMore) {
            isLoadMore = true;
            StringBuilder stringBuilder = new StringBuilder();
            // Collects the id of each row's first post, so rows with ids 11, 12 and 13 give
            // "11,12,13".
            for (int i = 0; i < mAllList.size(); i++) {
                if (!mAllList.get(i).getContent().isEmpty()) {
                    stringBuilder.append(mAllList.get(i).getContent().get(0).getId() + ",");
                }
            }

            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                // Drops the trailing comma left by the loop.
                mExcept_ids = stringBuilder.substring(0, stringBuilder.length() - 1);
                mPresenter.getHomeFindIndex(mId, mExcept_ids, mPage);
            }
            TCAgent.onEvent(mContext, "发现页-" + mName + "-上拉加载", "发现页-" + mName + "-上拉加载");
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initData() {
        // A first page handed in from outside is used once and then cleared, so later calls fall
        // through to a network request.
        if (mFirstFragmentResponse != null && mPage == 1) {
            setHomeFindIndex(mFirstFragmentResponse.getResult().getData());
            mFirstFragmentResponse = null;
        } else {
            mPresenter.getHomeFindIndex(mId, mExcept_ids, mPage);
        }
    }

    @Override
    public void setHomeFindIndex(List<HomeBean.DataBean> data) {
        if (data.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                // Jumping to the top before the swap keeps the list from showing a stale scroll
                // offset into the new rows.
                recyclerView.scrollToPosition(0);
                mAllList.clear();
                mAllList.addAll(data);
                mHomeAdapter.notifyDataSetChanged();
            } else {
                int size = mAllList.size();
                mAllList.addAll(data);
                // The whole appended page is announced as one range inserted at the old end.
                mHomeAdapter.notifyItemRangeInserted(size, data.size());
            }
            mPage++;
        }
        // Cleared in every case, so the next scroll or footer pull can load again.
        isLoadMore = false;
    }

    @Override
    public void setCheckEssence(int post_id) {
        ApplyJxSelectDialog applyJxSelectDialog = new ApplyJxSelectDialog(mContext, post_id);
        applyJxSelectDialog.show();
    }


    /**
     * Runs the same path as a manual pull, including the refresh listener's reset of page and
     * excluded ids.
     */
    public void homeRefreshData() {//外部调用刷新
        refreshLayout.autoRefresh();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        isLoadMore = false;
    }

    @Override
    public void showError() {
        super.showError();
        isLoadMore = false;
    }

    @Override
    public void onComplete() {
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 滑动位移
     */
    private void scrollDataPoint(int firstVisibleItem, int lastVisibleItem) {
        if (lastVisibleItem - firstVisibleItem > 0) {
            if (lastStart == -1) {
                lastStart = firstVisibleItem;
                lastEnd = lastVisibleItem;
                for (int i = lastStart; i <= lastEnd; i++) {
                    getPostDataPoint(i);
                }
            } else {//任何一个的改变
                // A change at the top edge tells the direction: moving down adds the row at the
                // bottom edge, moving up adds the new top row.
                if (firstVisibleItem != lastStart) {//切换是从下往上的还是从上往下
                    // Scrolling down moves the top edge past lastStart; the new bottom row is
                    // recorded here and lastEnd is moved, so the bottom-edge check below doesn't
                    // record it again.
                    if (firstVisibleItem > lastStart) {
                        if (lastVisibleItem > lastEnd) {
                            getPostDataPoint(lastVisibleItem);
                            lastEnd = lastVisibleItem;
                        }
                    } else {
                        getPostDataPoint(firstVisibleItem);
                    }
                    lastStart = firstVisibleItem;
                }
                // A bottom edge that grows records the new bottom row; one that shrinks only
                // updates lastEnd.
                if (lastVisibleItem != lastEnd) {
                    if (lastVisibleItem > lastEnd) {
                        getPostDataPoint(lastVisibleItem);
                    }
                    lastEnd = lastVisibleItem;
                }
            }
        }
    }

    /**
     * Only rows of type 1 are reported. Points collect in the buffer, and at ten the buffer is
     * copied, emptied and sent, so the next batch starts fresh.
     */
    private void getPostDataPoint(int index) {
        if (mAllList.get(index).getType() == 1) {//帖子
            HomeItemBean homeItemBean = mAllList.get(index).getContent().get(0);
            PostDataPoint postDataPoint = new PostDataPoint();
            postDataPoint.setType("crossed_post");
            postDataPoint.setPost_id(homeItemBean.getId());
            postDataPoint.setUserid(App.getLoginUserId());
            postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
            mDataPointListScroll.add(postDataPoint);
            if (mDataPointListScroll.size() == 10) {
                Object[] dataPoint = mDataPointListScroll.toArray();
                mDataPointListScroll.clear();
                String s = GsonUtils.toJson(dataPoint);
                mPresenter.getDataPoint(s);
            }
        }
    }

    //发送打点
    private List<PostDataPoint> mDataPointListScroll = new ArrayList<>();
    /**
     * Row whose detail page was opened last; reset to -1 when the fragment is hidden so late like
     * events are ignored.
     */
    private int mLikePosition = -1;//点赞的对应position
    /**
     * Row waiting for a comment result; reset after the result is applied.
     */
    private int mCommentPosition = -1;//评论的对应position

    @Override
    public void onPraiseSuc(PostLikeBean postLikeBean) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {//不可见
            mLikePosition = -1;
            if (!mDataPointListScroll.isEmpty()) {
                Object[] dataPoint = mDataPointListScroll.toArray();
                mDataPointListScroll.clear();
                String s = GsonUtils.toJson(dataPoint);
                mPresenter.getDataPoint(s);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First page supplied by the parent through setDataFirstPage, read once by initData.
     */
    private HttpResponse<HomeBean> mFirstFragmentResponse;

    public void setDataFirstPage(HttpResponse<HomeBean> response) {//赋初值
        mFirstFragmentResponse = response;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (mCommentPosition != -1) {
                BaseCommentBean serializableExtra = (BaseCommentBean) data.getSerializableExtra("comment");
                HomeItemBean homeItemBean = mAllList.get(mCommentPosition).getContent().get(0);
                homeItemBean.setComment_num(homeItemBean.getComment_num() + 1);

                HomeItemBean.CommentListBean commentListBean = new HomeItemBean.CommentListBean();
                commentListBean.setPraise(0);
                commentListBean.setContent(serializableExtra.getContent());
                commentListBean.setId(serializableExtra.getId());
                commentListBean.setUser(serializableExtra.getUser());
                // Only the number of attachments carries over; each entry is a new empty bean.
                ArrayList<HomeResourcesBean> list = new ArrayList<>();
                if (serializableExtra.getResources() != null) {
                    for (int i = 0; i < serializableExtra.getResources().size(); i++) {
                        list.add(new HomeResourcesBean());
                    }
                }
                commentListBean.setResources(list);

                homeItemBean.getComment_list().add(0, commentListBean);

                mHomeAdapter.notifyItemChanged(mCommentPosition);

                mCommentPosition = -1;
            }
        }
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        if (UserAnswerUtils.getInstance().canPost(mContext)) {
            Intent intent = new Intent(mContext, IssuedActivity.class);
            intent.putExtra("frome_source", 10);
            startActivity(intent);
            SystemUtil.setActivityPushIn(getActivity());
        }
    }

    @Override
    public void onMessageEvent(String[] baseEvent) {
        super.onMessageEvent(baseEvent);
        if ("帖子查看大图-回复帖子".equals(baseEvent[0])) {
            mHomeAdapter.notifyDataSetChanged();
        }
    }
}
