/*
 * Shows the feed of posts from followed users, with pull-to-refresh, load-more, a horizontal strip
 * of recommended users, and a row of upload-progress cards for posts being published. The
 * presenter fetches pages and calls back into setHome or setHomeRecommend, which fill mAllList;
 * the adapter is built on that same list. Scrolling feeds scrollDataPoint, which records the posts
 * seen and sends them in batches of ten. Any batch left over is sent when the page is hidden.
 * Sticky EventBus events start uploads: images go first and then a text post is created with the
 * returned URLs, while a video goes up in one request. Success, failure, cancel and retry are each
 * handled on the card inflated for that upload.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.reflect.TypeToken;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.IssuedImgBean;
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.PostDataPoint;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressFailureBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.HomeAttentionContract;
import com.mivonia.lolita.mode.presenter.HomeAttentionPresent;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.adapter.RecommendUserAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.RxUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 关注 新
 */
public class HomeAttentionFragmentNew extends BaseFragment<HomeAttentionPresent> implements HomeAttentionContract.View {
    @BindView(R.id.nscroll)
    NestedScrollView            nscroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout            refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView            recyclerView;
    @BindView(R.id.rv_recommend_user)
    RecyclerView            rv_recommend_user;
    @BindView(R.id.ll_recommend_user)
    LinearLayout            ll_recommend_user;
    @BindView(R.id.ll_recommend)
    LinearLayout            ll_recommend;
    @BindView(R.id.tv_remommend)
    TextView            tv_remommend;
    /**
     * Built on mAllList itself, not a copy, so every change to mAllList must be followed by a
     * notify call on this adapter.
     */
    private HomeAdapter homeAdapter;
    private RecommendUserAdapter mRecommendUserAdapter;
    //刷新加载数据
    private int          mPage           = 1;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Cursor sent as the last argument of getHome. It is 0 on refresh; before a load-more it is
     * set to the timeline id of the last type-1 row in the list.
     */
    private int  timeLineId = 0;
    /**
     * Feed rows. The handlers read getContent().get(0) of a row as its post, so each row is
     * expected to hold at least one content item.
     */
    private List<HomeBean.DataBean> mAllList        = new ArrayList<>();
    /**
     * Backs mRecommendUserAdapter. It is cleared and refilled in place, so that adapter keeps
     * working on the same list.
     */
    private List<HomeItemBean>      mUserLis        = new ArrayList<>();
    /**
     * First and last visible positions from the previous call to scrollDataPoint. A value of -1
     * means no range has been recorded yet, so the next call records the whole visible range.
     */
    private int lastStart = -1;
    @BindView(R.id.ll_post_progress)
    LinearLayout llPostProgress;
    private int       lastEnd;
    /**
     * 存入数组、满10个统一传入接口，不够10个时在页面不可见时上传
     */
    private List<PostDataPoint> mDataPointList = new ArrayList<>();
    int _talking_data_codeless_plugin_modified;

    public static HomeAttentionFragmentNew newInstance() {
        return new HomeAttentionFragmentNew();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_attention_new;
    }

    /**
     * Set to the row position when a non-video post detail is opened, and reset to -1 when the
     * page is hidden.
     */
    private int mLikePosition = -1;

    @Override
    protected void initView(View view) {
        showLoading(recyclerView);
        mPresenter = new HomeAttentionPresent();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Adds an 8dp transparent gap between items, and also above the first item and below the
        // last one.
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(8), R.color.transparent);
        divider.setShowTopDiv(true);
        divider.setShowBottomDiv(true);
        recyclerView.addItemDecoration(divider);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);
        homeAdapter = new HomeAdapter(mAllList);
        // A picture tap is sent at once as a one-element list, tagged with a source, instead of
        // going through the ten-item batch in mDataPointList.
        homeAdapter.setIPicClick(new HomeAdapter.IPicClick() {
            @Override
            public void picClickItemPosition(int position) {
                HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
                PostDataPoint postDataPoint = new PostDataPoint();
                postDataPoint.setType("click_post_pic");
                postDataPoint.setPost_id(homeItemBean.getId());
                postDataPoint.setUserid(App.getLoginUserId());
                postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
                postDataPoint.setSource("关注");
                List<PostDataPoint> newPointLit = new ArrayList<>();
                newPointLit.add(postDataPoint);
                // Converting to an array makes Gson write a JSON array even for this single point,
                // the same shape the batched path sends.
                String pointList = GsonUtils.toJson(newPointLit.toArray());
                mPresenter.getDataPoint(pointList);
            }
        });
        recyclerView.setAdapter(homeAdapter);
        // Keeps up to 20 off-screen item views without rebinding them, which matters for rows that
        // host video players.
        recyclerView.setItemViewCacheSize(20);
        // The first of two scroll listeners. This one only feeds the visible range into the
        // data-point tracking.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null != layoutManager) {
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    scrollDataPoint(firstVisible, lastVisible);
                }
            }
        });
        // A post whose first resource has type 2 opens the video detail screen, which is given the
        // whole item serialized with fastjson. Any other post opens the post detail screen by id.
        homeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
            if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty() && homeItemBean.getResources().get(0).getType() == 2) {
                startVideoDetail(homeItemBean.getId(), JSON.toJSONString(homeItemBean));
            } else {
                mLikePosition = position;
                startPostDetail(homeItemBean.getId());
            }
            TCAgent.onEvent(mContext, "关注页内容点击", "关注页内容点击");
        });

        // The position indexes homeAdapter.getData(), which is mAllList, so the comment branch
        // below can read either one.
        homeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            HomeItemBean homeItemBean = homeAdapter.getData().get(position).getContent().get(0);
            switch (view1.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());

                    break;
                case R.id.tv_item_comment:
                    // The comment screen only opens when canComment allows it. Request code 100
                    // and mCommentPosition must match what onActivityResult checks for the
                    // returned comment to be added to this row.
                    if (UserAnswerUtils.getInstance().canComment(mContext)) {
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mAllList.get(position).getContent().get(0).getId());
                        intent.putExtra("to_userid", mAllList.get(position).getContent().get(0).getUser().getMember_id());
                        startActivityForResult(intent, 100);
                    }


                    break;
                case R.id.iv_item_more:
                    String[] s;
                    // The menu depends on whether the viewer wrote the post and whether the viewer
                    // is an admin. For example, an admin on someone else's post gets manage, share
                    // and complain. A non-admin author gets apply-for-featured, complain, delete
                    // and share.
                    if (homeItemBean.getUser().getMember_id() == App.getLoginUserId()) {
                        if (App.mInitBean.getIs_admin() == 1) {
                            s = new String[]{"管理", "申请精选", "投诉", "删除", "分享"};
                        } else {
                            s = new String[]{"申请精选", "投诉", "删除", "分享"};
                        }
                    } else {
                        if (App.mInitBean.getIs_admin() == 1) {
                            s = new String[]{"管理", "分享", "投诉"};
                        } else {
                            s = new String[]{"分享", "投诉"};
                        }
                    }
                    final ActionSheetDialog dialog = new ActionSheetDialog(mContext, s, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL((dialogInterface, view11, position1, id) -> {
                        // Actions are chosen by comparing the label text, so a label changed in
                        // the arrays above must be changed here too.
                        if (s[position1].equals("申请精选")) {
                            mPresenter.getCheckEssence(homeItemBean.getId());

                        } else if (s[position1].equals("删除")) {
                            // The row is removed and the adapter notified using the position
                            // captured when the menu opened. The delete request is sent without
                            // waiting for its result.
                            mAllList.remove(position);
                            mPresenter.getDelPost(homeItemBean.getId());
                            homeAdapter.notifyItemRemoved(position);
                        } else if (s[position1].equals("投诉")) {
                            startComplain(1, homeItemBean.getId());
                        } else if (s[position1].equals("管理")) {
                            startWeb(URLConstans.ADMININDEX + "post_id=" + homeItemBean.getId());
                        } else if (s[position1].equals("分享")) {
                            sharePost(homeItemBean);
                        }
                        dialog.dismiss();
                    });
                    break;
            }
        });

        // The second scroll listener handles video playback only; it is separate from the
        // data-point listener above.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * 滑动监听，主要是监听当前的正在播放的视频滑入滑出之外的情况,目前暂时只处理播放
             * @param recyclerView    RecyclerView
             * @param newState        状态
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Playback is decided only once scrolling stops, looking at the currently
                    // visible range.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLinearLayoutManager.findFirstVisibleItemPosition()
                            , mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }

            /**
             * 滑动监听，主要是监听当前的正在播放的视频滑入滑出之外的情况,目前暂时只处理播放
             * @param recyclerView      RecyclerView
             * @param dx                水平滑动距离
             * @param dy                垂直滑动距离
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement asks AutoPlayUtils to release players outside the visible
                // range, with 0.2f passed as its threshold. Horizontal-only movement leaves
                // players alone.
                if (dy != 0) {
                    //滑出区域，释放
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition()
                            , mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
        // Refresh resets both the page and the cursor, so the presenter returns the first page and
        // the setters replace the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            timeLineId = 0;
            initData();
            TCAgent.onEvent(mContext, "公聊页加载-关注", "公聊页加载-关注");
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The loop keeps the timeline id of the last type-1 row. For row types [1, 2, 1], the
            // id comes from index 2. If no type-1 row exists, timeLineId keeps its previous value.
            for (int i = 0; i < mAllList.size(); i++) {
                if (mAllList.get(i).getType() == 1) {
                    timeLineId = mAllList.get(i).getContent().get(0).getTimeline_id();
                }
            }
            initData();
            TCAgent.onEvent(mContext, "关注页上拉加载", "关注页上拉加载");
        });
    }

    /**
     * Opens the share dialog for a post. Post type 2 uses the server's share block and returns
     * without a dialog if that block is null. Other posts build the share text from the post body
     * and author, take the image from the first resource, and attach an ApplyChoicenessBean with
     * the author and media details.
     */
    private void sharePost(HomeItemBean homeItemBean) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        if (homeItemBean.getPost_type() == 2) {
            if (homeItemBean.getShare() == null) {
                return;
            }
            HomeItemBean.ShareBean shareBean = homeItemBean.getShare();
            shareInfoBean.setTitle(shareBean.getTitle());
            shareInfoBean.setContent(shareBean.getContent());
            shareInfoBean.setImage(shareBean.getImage());
            shareInfoBean.setLink(shareBean.getLink());
            shareInfoBean.setType(1);
        } else {
            shareInfoBean.setTitle(homeItemBean.getContent());
            shareInfoBean.setContent(homeItemBean.getUser().getMember_nickname());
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
        // The share's post type is the first resource's type, or 0 when there are no resources.
        if (homeItemBean.getResources() != null && !homeItemBean.getResources().isEmpty()) {
            shareInfoBean.setPost_type(homeItemBean.getResources().get(0).getType());
        } else {
            shareInfoBean.setPost_type(0);
        }
        shareInfoBean.setId(homeItemBean.getId());
        new ShareDialog(mContext, shareInfoBean).show();
    }


    /**
     * 记录划过的帖子数据点，满10个上报
     */
    private void getPostDataPoint(int position) {
        // Only type-1 rows are recorded; other rows are skipped. The position must be a valid
        // index into mAllList.
        if (mAllList.get(position).getType() == 1) {
            HomeItemBean homeItemBean = mAllList.get(position).getContent().get(0);
            PostDataPoint postDataPoint = new PostDataPoint();
            postDataPoint.setType("crossed_post");
            postDataPoint.setPost_id(homeItemBean.getId());
            postDataPoint.setUserid(App.getLoginUserId());
            postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
            mDataPointList.add(postDataPoint);
            // For example, the tenth point added here triggers the send, and the list then starts
            // again from empty.
            if (mDataPointList.size() == 10) {
                // The array copy is taken before clear(), so the serialized batch keeps all ten
                // points.
                Object[] pointArr = mDataPointList.toArray();
                mDataPointList.clear();
                String pointList = GsonUtils.toJson(pointArr);
                mPresenter.getDataPoint(pointList);
            }
        }
    }

    @Override
    protected void initData() {
        // Loads one page using the current mPage and timeLineId. Refresh and load-more set those
        // two values before calling this.
        mPresenter.getHome(mPage, 1, 0, timeLineId);
    }

    private int mCommentPosition = -1;

    /**
     * Scrolls to the top first, then starts the refresh animation, which runs the refresh listener
     * and so resets the paging.
     */
    public void homeRefreshData() {
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }


    @Override
    public void setHome(List<HomeBean.DataBean> bean) {
        if (bean.isEmpty()) {
            //没有数据
            if (mPage == 1) {
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(bean);
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHomeRecommend(HomeBean bean) {
        if (bean == null) {
            //没有数据
            if (mPage == 1) {
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (mPage == 1) {
            // The recommend block is shown when either users or posts were returned. This is the
            // only place its visibility is set.
            if ((bean.getUserList() != null && bean.getUserList().size() != 0) ||(bean.getPostList()!=null&&bean.getPostList().size()>0)) {
                ll_recommend.setVisibility(View.VISIBLE);
            }
            initRecommendUser(bean);
            // On page 1 the list is cleared even when both lists are empty. In that case the
            // adapter is still notified, mPage stays 1, and no "no more data" state is set.
            mAllList.clear();
            if(bean.getPostList()!=null&&bean.getPostList().size()>0){
                // The recommend label is shown only when the page comes from the recommended post
                // list.
                tv_remommend.setVisibility(View.VISIBLE);
                mAllList.addAll(bean.getPostList());
                mPage++;
            }else{
                tv_remommend.setVisibility(View.GONE);
                if(bean.getData()!=null&&bean.getData().size()>0){
                    mAllList.addAll(bean.getData());
                    mPage++;
                }
            }

            homeAdapter.notifyDataSetChanged();
        } else {
            if(bean.getPostList()!=null&&bean.getPostList().size()>0){
                mAllList.addAll(bean.getPostList());
                mPage++;
                homeAdapter.notifyDataSetChanged();
            }else {
                if(bean.getData()!=null&&bean.getData().size()>0){
                    mAllList.addAll(bean.getData());
                    mPage++;
                    homeAdapter.notifyDataSetChanged();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Refills mUserLis and hides the strip when there are no users. The layout manager, divider
     * and listeners are set up only when the adapter is first created, so refreshes do not stack
     * extra dividers.
     */
    private void initRecommendUser(HomeBean bean) {
        mUserLis.clear();
        if ((bean.getUserList() == null || bean.getUserList().size() == 0)) {
            ll_recommend_user.setVisibility(View.GONE);
            rv_recommend_user.setVisibility(View.GONE);
            return;
        }
        ll_recommend_user.setVisibility(View.VISIBLE);
        rv_recommend_user.setVisibility(View.VISIBLE);
        mUserLis.addAll(bean.getUserList());
        if (mRecommendUserAdapter == null) {
            rv_recommend_user.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MyRVItemDivider myRvItemDivider = new MyRVItemDivider(mContext, LinearLayoutManager.HORIZONTAL);
            myRvItemDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent));
            rv_recommend_user.addItemDecoration(myRvItemDivider);
            mRecommendUserAdapter = new RecommendUserAdapter(mUserLis);
            rv_recommend_user.setAdapter(mRecommendUserAdapter);
            mRecommendUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                ((BaseActivtiy) mContext).startPersonHome(mUserLis.get(position).getUser().getMember_nickname());
            });
            mRecommendUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The follow request is sent, and the card is updated and redrawn at once without
                // waiting for the server's answer.
                mPresenter.getFollowAdd((int) mUserLis.get(position).getUser().getMember_id());
                mUserLis.get(position).setFavorite_num(mUserLis.get(position).getFollow_num() + 1);
                mUserLis.get(position).setFollow_status(1);
                mRecommendUserAdapter.notifyDataSetChanged();
            });
        } else {
            mRecommendUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError() {
        super.showError();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            TCAgent.onPageStart(mContext, TdConstant.HOME_GZ);
            TCAgent.onEvent(mContext, "关注页展示", "关注页展示");
        } else {
            mLikePosition = -1;
            TCAgent.onPageEnd(mContext, TdConstant.HOME_GZ);
            if (!mDataPointList.isEmpty()) {
                Object[] pointArr = mDataPointList.toArray();
                mDataPointList.clear();
                String pointList = GsonUtils.toJson(pointArr);
                mPresenter.getDataPoint(pointList);
            }
        }
    }

    @Override
    public void setCheckEssence(int bean) {
        new ApplyJxSelectDialog(mContext, bean).show();
    }

    @Override
    public void onMessageEvent(String[] from) {
        super.onMessageEvent(from);
        if (from[0].equals("发帖")) {
            refreshLayout.autoRefresh();
        } else if (from[0].equals("删除话题")) {
            for (int i = 0; i < mAllList.size(); i++) {
                if (mAllList.get(i).getContent().get(0).getId() == Integer.parseInt(from[1])) {
                    // The row is removed from the backing list and the adapter is notified of the
                    // removal at the same index.
                    mAllList.remove(i);
                    homeAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * 进度条订阅
     *
     * @param bean
     */
    @Override
    public void onPostUpLoadProgressEvent(PostUploadProgressBean bean) {
        // The sticky event is removed before the card is added, so it is not delivered again when
        // the fragment registers with EventBus again. No card is added when showProgress is false.
        EventBus.getDefault().removeStickyEvent(bean);
        if (bean.isShowProgress()) {
            addUploadProgressView(bean);
        }
    }

    /**
     * A sticky failure event shows a new card for the wrapped upload bean, and that card starts
     * the upload again right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostUpLoadProgressFailureEvent(PostUploadProgressFailureBean bean) {
        addUploadProgressView(bean.getPostUploadProgressBean());
        EventBus.getDefault().removeStickyEvent(bean);
    }

    /**
     * 上传视频
     */
    private void uploadVideo(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rl, PostUploadProgressBean bean) {
        HttpParams http = new HttpParams();
        http.put("title", bean.getTitle());
        http.put("content", bean.getContent());
        http.put("clique_id", bean.getClique_id());
        http.put("relation", bean.getSkirtRelation());
        http.put("start_time", bean.getVideoTime());
        http.put("video", new File(bean.getVideoPath()));
        http.putUrlParams("topics[]", bean.getTopicList());
        PostRequest<String> postRequest = RxUtil.getRequestUploadVideo(URLConstans.POSTADDVIDEOPOST, http, bean);
        // A TypeToken keeps the generic type so Gson can parse the body into SimpleResponse<Void>.
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        postRequest.execute(new StringCallback() {


            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.i("uploadProgress", "uploadProgress: " + progress.fraction + "-" + progress.totalSize + "-" + progress.currentSize);
                // The fraction runs from 0 to 1 and is cut down to a whole percent; for example,
                // 0.437 shows as 43%.
                tvProgress.setText("上传中，请勿退出" + (int) (progress.fraction * 100) + "%");
                pb.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                tvProgress.setText("上传中...");
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvProgress.setText("发布失败，请检查网络后重试。");
                pb.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // On a success code the card is removed, and two events are posted: one to switch
                // the home tab and the publish event, which onMessageEvent turns into a refresh. A
                // body that does not parse, or a non-success code, shows the retry layout instead.
                SimpleResponse<Void> baseEntity = GsonUtils.fromJson(response.body(), type);
                if (null != baseEntity) {
                    if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                        ToastUtils.showShort(baseEntity.getMessage());
                    }
                    if (baseEntity.getCode() == Constant.CODE_SUC) {
                        tvProgress.setText("上传完成");
                        // This rl is the card's root, not the failure layout passed in. It relies
                        // on tvCancel being a direct child of the tagged root view.
                        final RelativeLayout rl = (RelativeLayout) tvCancel.getParent();
                        PostUploadProgressBean tag = (PostUploadProgressBean) rl.getTag();
                        OkGo.getInstance().cancelTag(tag);
                        EventBusUtil.post(new String[]{"主页tab选中", "1"});
                        EventBusUtil.post(new String[]{"发帖"});
                        llPostProgress.removeView(rl);
                    } else {
                        tvProgress.setText("发布失败，请检查网络后重试。");
                        pb.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvProgress.setText("发布失败，请检查网络后重试。");
                    pb.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    /**
     * 上传图片
     */
    private void uploadPic(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rl, PostUploadProgressBean bean) {
        HttpParams http = new HttpParams();
        http.putFileParams("image[]", bean.getPicList());
        http.put("is_water", bean.getIs_water());
        PostRequest<String> postRequest = RxUtil.getRequestUploadPic(URLConstans.POSTUPLOADIMAGE, http, bean);
        Type type = new TypeToken<HttpResponse<IssuedImgBean>>() {
        }.getType();
        postRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                tvProgress.setText("上传中...");
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvProgress.setText("发布失败，请检查网络后重试。");
                pb.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.i("uploadProgress", "uploadProgress: " + progress.fraction + "-" + progress.totalSize + "-" + progress.currentSize);
                tvProgress.setText("上传中，请勿退出" + (int) (progress.fraction * 100) + "%");
                pb.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onSuccess(Response<String> response) {
                HttpResponse<IssuedImgBean> baseEntity = GsonUtils.fromJson(response.body(), type);
                // A body that does not parse and a non-success code both show the retry layout.
                // The server message is toasted only when a response was parsed.
                if (baseEntity != null && baseEntity.getCode() == Constant.CODE_SUC) {

                    issuedAddText(tvProgress, tvCancel, pb, rl, bean.getTitle(), bean.getContent(), bean.getClique_id(), 2, baseEntity.getResult().getData(), bean.getSkirtRelation(), bean.getTopicList(), bean);
                } else {
                    if (baseEntity != null) {
                        ToastUtils.showShort(baseEntity.getMessage());
                    }
                    tvProgress.setText("发布失败，请检查网络后重试。");
                    pb.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * 上传文本发帖
     *
     * @param title       标题
     * @param content     描述
     * @param clique_id   沙龙ID
     * @param type        1纯文本，2带图
     * @param resource    带的资源
     * @param relation    图文关联
     * @param topic_names 要绑定的话题
     */
    private void issuedAddText(final TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rl, String title, String content, int clique_id,
                               int type, List<String> resource, String relation, List<String> topic_names, PostUploadProgressBean bean) {
        // Creates the post once any images are uploaded. On success the card is removed, requests
        // under its tag are cancelled, and setIssuedAdd receives the bean read back from the
        // card's tag.
        ServerApi.getPostAdd(title, content, clique_id, type, resource, relation, topic_names).subscribe(new Observer<HttpResponse<IssuedBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }


            @Override
            public void onNext(HttpResponse<IssuedBean> bean) {
                if (bean.getCode() == Constant.CODE_SUC) {
                    tvProgress.setText("上传完成");
                    // As in uploadVideo, the card root is found as tvCancel's parent and shadows
                    // the failure-layout parameter.
                    final RelativeLayout rl = (RelativeLayout) tvCancel.getParent();
                    llPostProgress.removeView(rl);
                    PostUploadProgressBean tag = (PostUploadProgressBean) rl.getTag();
                    OkGo.getInstance().cancelTag(tag);
                    IssuedBean issuedBean = bean.getResult();
                    setIssuedAdd(issuedBean, tag);
                } else {
                    ToastUtils.showShort(bean.getMessage());
                    tvProgress.setText("发布失败，请检查网络后重试。");
                    pb.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                }
                // The server message is toasted after either branch, so a failure message can
                // appear twice.
                ToastUtils.showShort(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                tvProgress.setText("发布失败，请检查网络后重试。");
                pb.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * add view
     *
     * @param bean 上传进度数据
     */
    private void addUploadProgressView(PostUploadProgressBean bean) {
        // Builds one progress card and starts its upload. The bean is set as the card's tag before
        // the card is added and the upload begins, because the success, close and retry handlers
        // read it back.
        final View view = getLayoutInflater().inflate(R.layout.view_post_upload_progress_layout, llPostProgress, false);
        RoundedImageView ivTitle = view.findViewById(R.id.iv_post_pic);
        final TextView tvProgress = view.findViewById(R.id.tv_post_progress);
        final ProgressBar pb = view.findViewById(R.id.pb_post);
        final TextView tvCancel = view.findViewById(R.id.tv_post_cancel);
        final RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_failure);
        ImageView ivReUpload = (ImageView) view.findViewById(R.id.iv_post_reupload);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing asks for confirmation first. Only the second button cancels the requests
                // tagged with the bean and removes the card.
                final NormalDialog normalDialog = new NormalDialog(mContext);
                normalDialog.isTitleShow(false)
                        .content("真的放弃发布嘛")
                        .contentTextSize(18)
                        .contentTextColor(ContextCompat.getColor(mContext, R.color.black_3b))
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("考虑考虑", "放弃")
                        .btnTextSize(15, 15)
                        .btnTextColor(ContextCompat.getColor(mContext, R.color.black_89), ContextCompat.getColor(mContext, R.color.black_3b))
                        .show();
                normalDialog.setOnBtnClickL(() -> {
                    normalDialog.dismiss();
                }, () -> {
                    normalDialog.dismiss();
                    // The close icon sits two levels below the card root, so this parent-of-parent
                    // is the tagged view.
                    RelativeLayout rl = (RelativeLayout) v.getParent().getParent();
                    if (null != rl) {
                        PostUploadProgressBean tag = (PostUploadProgressBean) rl.getTag();
                        OkGo.getInstance().cancelTag(tag);
                        llPostProgress.removeView(rl);
                    }
                });
            }
        }));

        ivReUpload.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the failure layout, shows the bar again, and reruns the same upload
                // with the bean from the card's tag.
                rl.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                RelativeLayout parent = (RelativeLayout) v.getParent().getParent();
                PostUploadProgressBean tag = (PostUploadProgressBean) parent.getTag();
                uploadPost(tvProgress, tvCancel, pb, rl, tag);
            }
        }));
        // The thumbnail is the first picture when there is no video path, so picture uploads must
        // carry at least one picture; otherwise it is the video cover.
        if (StringUtils.isEmpty(bean.getVideoPath())) {
            Glide.with(mContext).load(bean.getPicList().get(0)).into(ivTitle);
        } else {
            Glide.with(mContext).load(bean.getVideoCover()).into(ivTitle);
        }
        view.setTag(bean);
        llPostProgress.addView(view);
        uploadPost(tvProgress, tvCancel, pb, rl, bean);
    }

    private void uploadPost(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rl, PostUploadProgressBean bean) {
        // Chooses between the picture flow and the video flow by whether the video path is empty.
        // Exceptions thrown while building or starting the video request show the same failure
        // state as a network error.
        if (StringUtils.isEmpty(bean.getVideoPath())) {
            uploadPic(tvProgress, tvCancel, pb, rl, bean);
        } else {
            try {
                uploadVideo(tvProgress, tvCancel, pb, rl, bean);
            } catch (Exception e) {
                tvProgress.setText("发布失败，请检查网络后重试。");
                pb.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_send_topic})
    public void onClick(View view) {
        // Publishing opens only when canPost allows it. The source extra 10 is passed on, and the
        // push-in transition runs after startActivity.
        switch (view.getId()) {
            case R.id.tv_send_topic: //发布
                TCAgent.onEvent(mContext, "发帖按钮点击", "发帖按钮点击");
                if (UserAnswerUtils.getInstance().canPost(mContext)) {
                    Intent intent = new Intent(mContext, IssuedActivity.class);
                    intent.putExtra("frome_source", 10);
                    startActivity(intent);
                    SystemUtil.setActivityPushIn(getActivity());
                }
                break;
        }
    }

    /**
     * 滑动数据处理
     *
     * @param firstVisible 第一个可见的元素的标识
     * @param lastVisible  最后一个可见元素的位锁表示
     */
    private void scrollDataPoint(int firstVisible, int lastVisible) {
        //记录用户看到的数据：首次能看到的内容直接添加，非首次需判断下拉与上拉的情况
        if (lastVisible - firstVisible > 0) {
            //首次进入页面需特殊处理，生成点、主要是获取10个点上报如果不够10个、循环退出页面的时候、再上报
            if (lastStart == -1) {
                lastStart = firstVisible;
                lastEnd = lastVisible;
                for (int i = lastStart; i <= lastEnd; i++) {
                    getPostDataPoint(i);
                }
            } else {
                if (firstVisible != lastStart) {
                    if (firstVisible > lastStart) {//下拉更新
                        if (lastVisible > lastEnd) {
                            //仅处理lasivisibletem数据 其他前面都已处理过
                            getPostDataPoint(lastVisible);
                            lastEnd = lastVisible;
                        }
                    } else {//一般情况不会有上拉
                        getPostDataPoint(firstVisible);
                    }
                    lastStart = firstVisible;
                }
                // This check runs even when the top edge moved; lastEnd was already moved above in
                // that case, so the same last position is not recorded twice.
                if (lastVisible != lastEnd) {
                    if (lastVisible > lastEnd) {//说明添加了数据
                        getPostDataPoint(lastVisible);
                    }
                    lastEnd = lastVisible;
                }
            }
        }
    }


    /**
     * 发帖成功回调
     */
    @Override
    public void setIssuedAdd(IssuedBean bean, PostUploadProgressBean objects) {
        // Copies the new post's id and share link into the upload bean, then hands it to the
        // application-level dialog.
        objects.setPostId(bean.getPost_id());
        objects.setShareUrl(bean.getShareUrl());
        App.getInstance().showPostPicDialog(objects);
    }

    private int RESULT_POST_DETAIL = 10;

    @Override
    public void setMyAttentionTopicList(MyAttentionTopicList bean) {

    }

    @Override
    public void setTopicDetailPostList(TopicDetailPostListBean bean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 with a saved row is used, and data is expected
        // to carry the "comment" extra. The row's comment count goes up by one and the new comment
        // is put first in its list. The resource list gets one empty entry for each resource the
        // comment has. mCommentPosition is reset so a later result cannot land on this row.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && mCommentPosition != -1) {
            BaseCommentBean commentBean = (BaseCommentBean) data.getSerializableExtra("comment");
            homeAdapter.getData().get(mCommentPosition).getContent().get(0).setComment_num(homeAdapter.getData().get(mCommentPosition).getContent().get(0).getComment_num() + 1);
            HomeItemBean.CommentListBean commentListBean = new HomeItemBean.CommentListBean();
            commentListBean.setPraise(0);
            commentListBean.setContent(commentBean.getContent());
            commentListBean.setId(commentBean.getId());
            commentListBean.setUser(commentBean.getUser());
            List<HomeResourcesBean> image_list = new ArrayList<>();
            if (commentBean.getResources() != null) {
                for (int i = 0; i < commentBean.getResources().size(); i++) {
                    HomeResourcesBean homeResourcesBean = new HomeResourcesBean();
                    image_list.add(homeResourcesBean);
                }
            }
            commentListBean.setResources(image_list);
            homeAdapter.getData().get(mCommentPosition).getContent().get(0).getComment_list().add(0, commentListBean);
            homeAdapter.notifyDataSetChanged();
            mCommentPosition = -1;
        }
    }
}
