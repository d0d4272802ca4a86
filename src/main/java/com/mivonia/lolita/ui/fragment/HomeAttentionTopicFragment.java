/*
 * Shows the "关注" home feed: a header strip of topics, with the user's own followed topics or else
 * a recommended set, above a paged list of posts from followed topics. Each load goes through the
 * presenter in two steps: initData asks for the topic list, and setMyAttentionTopicList fills the
 * header and then requests a page of posts, which setTopicDetailPostList wraps and merges into
 * mAllList. mAllList is the adapter's own backing list, so every local edit (delete, like,
 * comment) changes it directly and then notifies the adapter. Scrolling drives three things:
 * loading more pages, video autoplay, and batched "crossed_post" analytics points that are flushed
 * in groups of ten or when the page is hidden.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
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
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.contract.HomeAttentionContract;
import com.mivonia.lolita.mode.presenter.HomeAttentionPresent;
import com.mivonia.lolita.ui.activity.MyTopicListActivity;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.adapter.HomeAttentionTopicAdapter;
import com.mivonia.lolita.ui.adapter.RecommendUserAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class HomeAttentionTopicFragment extends BaseFragment<HomeAttentionPresent> implements HomeAttentionContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number for the next post request; it goes back to 1 on pull-to-refresh and is
     * incremented only after a non-empty page arrives.
     */
    private int mPage = 1;
    private int timeLineId = 0;
    /**
     * Comma-separated ids of the posts already shown, sent with each page request; pull-to-refresh
     * resets it to "" and getMoreList rebuilds it.
     */
    private String mExcept_ids = "";
    /**
     * Backing list handed to HomeAdapter in its constructor, so data positions in the adapter's
     * callbacks index straight into this list, with no header offset.
     */
    private List<HomeBean.DataBean> mAllList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private List<HomeItemBean> mUserLis = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private RvVerticalDivider mRvDivider;
    private RecommendUserAdapter mRecommendUserAdapter;
    /**
     * Set while a load-more request is in flight and cleared in setTopicDetailPostList or
     * showError, so the scroll trigger and the footer trigger can't both start a request.
     */
    private boolean isLoadMore;

    /**
     * -1 means no visible range has been recorded yet; scrollDataPoint uses it to log the whole
     * first screen once.
     */
    private int lastStart = -1;// 记录上次的Top时
    private int lastEnd;// 记录上次的Bottom
    /**
     * Pending analytics points, sent as one JSON array when ten have built up or when the fragment
     * becomes invisible.
     */
    private List<PostDataPoint> mDataPointList = new ArrayList<>();

    public static HomeAttentionTopicFragment newInstance() {
        return new HomeAttentionTopicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_attention_topic;
    }

    @Override
    protected void initView(View view) {
        // The loading state goes up before any request starts; onComplete and showError end the
        // refresh and load-more animations.
        showLoading(refreshLayout);
        mPresenter = new HomeAttentionPresent();
        initPostRecyclerView();
        // 刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh resets paging to the first page with no excluded ids. A page-1
            // result then replaces mAllList instead of appending to it.
            mPage = 1;
            timeLineId = 0;
            mExcept_ids = "";
            initData();
            TCAgent.onEvent(mContext, "公聊页加载-关注", "公聊页加载-关注");
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                getMoreList()
        );
        // Has to run after initPostRecyclerView, because the header is added to homeAdapter, which
        // only exists from that point on.
        initHeadView();
    }

    private void initPostRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // 8dp transparent gap between rows. Whether a top gap also appears is decided later, from
        // whether the topic header has content.
        mRvDivider = new RvVerticalDivider(mContext, SizeUtils.dp2px(8), R.color.transparent);
        mRvDivider.setShowBottomDiv(true);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);
        // The adapter and this fragment share one list object, so clear/addAll/remove on mAllList
        // change what the adapter shows.
        homeAdapter = new HomeAdapter(mAllList);
        homeAdapter.setFrom(50);
        homeAdapter.setIPicClick(new HomeAdapter.IPicClick() {
            @Override
            public void picClickItemPosition(int position) {
                // Picture taps send a single "click_post_pic" point at once, tagged with source
                // "关注", rather than adding it to the batched mDataPointList.
                HomeItemBean itemBean = mAllList.get(position).getContent().get(0);
                PostDataPoint postDataPoint = new PostDataPoint();
                postDataPoint.setType("click_post_pic");
                postDataPoint.setPost_id(itemBean.getId());
                postDataPoint.setUserid(App.getLoginUserId());
                postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
                postDataPoint.setSource("关注");
                List<PostDataPoint> dataPointList = new ArrayList<>();
                dataPointList.add(postDataPoint);
                String json = GsonUtils.toJson(dataPointList.toArray());
                mPresenter.getDataPoint(json);

            }
        });
        recyclerView.setAdapter(homeAdapter);
        // Keeps up to 20 off-screen item views before recycling them, which helps media-heavy rows
        // scroll back in without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adapter positions here include the header view at index 0, so position N on
                // screen is mAllList index N-1.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int position1 = layoutManager.findFirstVisibleItemPosition();
                    int position2 = layoutManager.findLastVisibleItemPosition();
                    Log.i("TAG", "position1:" + position1 + "____position2:" + position2 + "====itemCount:" + recyclerView.getAdapter().getItemCount());
                    if (dy > 0) {
                        // Prefetch fires only when the last visible position is exactly six from
                        // the end. With a header and 20 posts (itemCount 21) it fires at position
                        // 15. A fast fling that skips that position won't trigger it, and the
                        // footer's load-more listener then covers the end of the list.
                        if (position2 == recyclerView.getAdapter().getItemCount() - 1 - 5) {
                            getMoreList();
                        }
                    }
                    // Each position has 1 subtracted to remove the header offset, with 0 clamped
                    // to 0, so the range passed matches mAllList indices.
                    scrollDataPoint(position1 == 0 ? 0 : position1 - 1, position2 == 0 ? 0 : position2 - 1);
                }
            }
        });

        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // BaseQuickAdapter reports data positions with the header already removed, so the
            // index can be used on mAllList directly. Each row holds its post as the only element
            // of getContent().
            HomeItemBean itemBean = mAllList.get(position).getContent().get(0);
            // A first resource of type 2 opens the video detail screen, with the whole item
            // serialized by fastjson. Other posts open post detail and remember the row in
            // mLikePosition, so onLikeEvent can update it later.
            if (itemBean.getResources() != null && !itemBean.getResources().isEmpty() && itemBean.getResources().get(0).getType() == 2) {
                startVideoDetail(itemBean.getId(), JSON.toJSONString(itemBean));
            } else {
                mLikePosition = position;
                startPostDetail(itemBean.getId());
            }
            TCAgent.onEvent(mContext, "关注页内容点击", "关注页内容点击");
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 只在滚动停止时播放
                if (newState == 0) {
                    // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so autoplay is checked only
                    // once the list settles on its visible range.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    //界面滚动的时候进行非显示item回收判断
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });

        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // homeAdapter.getData() is the same list as mAllList, so itemBean is the post shown in
            // the tapped row.
            HomeItemBean itemBean = homeAdapter.getData().get(position).getContent().get(0);
            switch (view.getId()) {
                case R.id.iv_item_more: {
                    String[] mItems;
                    // The menu depends on two flags. Owner plus admin gets six options, owner
                    // alone five, admin on another's post four, everyone else three. Only the
                    // owner sees "申请精选" and "删除"; only admins see "管理".
                    if (itemBean.getUser().getMember_id() == App.getLoginUserId()) {
                        if (App.mInitBean.getIs_admin() == 1) {
                            mItems = new String[]{"管理", "申请精选", "投诉", "删除", "分享", "举报"};
                        } else {
                            mItems = new String[]{"申请精选", "投诉", "删除", "分享", "举报"};
                        }
                    } else {
                        if (App.mInitBean.getIs_admin() == 1) {
                            mItems = new String[]{"管理", "分享", "投诉", "举报"};
                        } else {
                            mItems = new String[]{"分享", "投诉", "举报"};
                        }
                    }
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext, mItems, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL((parent, view1, posi, id) -> {
                        // Branches compare the label text, so the strings here must match the
                        // arrays above exactly, or that option does nothing but close the dialog.
                        if (mItems[posi].equals("申请精选")) {
                            // Only asks the server to check; the selection dialog opens later,
                            // from setCheckEssence, if the presenter calls back.
                            mPresenter.getCheckEssence(itemBean.getId());
                        } else if (mItems[posi].equals("删除")) {
                            // The row is removed locally at once, before the server delete
                            // returns, and the adapter is told of the removal at its header-offset position.
                            mAllList.remove(position);
                            mPresenter.getDelPost(itemBean.getId());
                            homeAdapter.notifyItemRemoved(position + homeAdapter.getHeaderLayoutCount());
                        } else if (mItems[posi].equals("投诉")) {
                            startComplain(1, itemBean.getId());
                        } else if (mItems[posi].equals("管理")) {
                            // Opens the admin web page with this post's id added to ADMININDEX as
                            // a query parameter.
                            startWeb(URLConstans.ADMININDEX + "post_id=" + itemBean.getId());
                        } else if (mItems[posi].equals("分享")) {
                            sharePost(itemBean);
                        } else if (mItems[posi].equals("举报")) {
                            ToastUtils.showShort("举报成功");
                        }
                        dialog.dismiss();
                    });
                }
                break;
                case R.id.rl_item_header: {
                    startPersonHome(itemBean.getUser().getMember_nickname());
                }
                break;
                case R.id.tv_item_comment: {
                    // UserAnswerUtils decides whether commenting is allowed and handles the
                    // refusal itself; the row is remembered only when the editor will open.
                    if (UserAnswerUtils.getInstance().canComment(mContext)) {
                        mCommentPosition = position;
                        Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE",  1);
                        intent.putExtra("post_id", mAllList.get(position).getContent().get(0).getId());
                        intent.putExtra("to_userid", mAllList.get(position).getContent().get(0).getUser().getMember_id());
                        // Request code 100 must match the check in onActivityResult, which adds
                        // the returned comment to the row at mCommentPosition.
                        startActivityForResult(intent, 100);
                    }
                }
                break;
                case R.id.tv_zan_num: {
                    // Guests are sent to login and nothing is changed locally.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request goes out first and the row is flipped locally at once, without
                    // waiting for the result. For example, praise 0 and count 5 become praise 1
                    // and count 6, and the filled icon is shown. The same tap later turns them
                    // back to 0 and 5.
                    mPresenter.getPraiseAdd(itemBean.getId(), (int) itemBean.getUser().getMember_id());
                    TextView textView = (TextView) view;
                    if (itemBean.getPraise() == 0) {
                        itemBean.setPraise(1);
                        itemBean.setPraise_num(itemBean.getPraise_num() + 1);
                        textView.setText(itemBean.getPraise_num() + "");
                        SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.adapter_like_opt);
                    } else {
                        itemBean.setPraise(0);
                        itemBean.setPraise_num(itemBean.getPraise_num() - 1);
                        textView.setText(itemBean.getPraise_num() + "");
                        SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.adapter_like);
                    }
                }
                break;
                default:
                    break;
            }
        });
    }

    /**
     * Load more rebuilds the exclusion list from every row that has content and then repeats the
     * whole two-step load. The topic header is fetched again first, and only then the next page,
     * using the current mPage.
     */
    private void getMoreList() {
        if (!isLoadMore) {
            isLoadMore = true;
            StringBuilder sb = new StringBuilder();
            // For posts 11, 12 and 13 this builds "11,12,13," and the substring below cuts the
            // trailing comma, giving "11,12,13".
            for (int i = 0; i < mAllList.size(); i++) {
                if (!mAllList.get(i).getContent().isEmpty()) {
                    HomeItemBean itemBean = mAllList.get(i).getContent().get(0);
                    sb.append(itemBean.getId() + ",");
                }
            }
            String id_str = sb.toString();
            // With no rows the builder is empty and mExcept_ids keeps its previous value.
            if (!TextUtils.isEmpty(id_str)) {
                mExcept_ids = id_str.substring(0, id_str.length() - 1);
            }
            initData();
            TCAgent.onEvent(mContext, "关注页上拉加载", "关注页上拉加载");
        } else {
            // A second trigger while a request is running only closes the footer's loading
            // animation when it is in the Loading state, so the footer isn't left spinning.
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }


    RecyclerView rvHeadTopic;
    TextView tvHeadViewTitle;
    TextView tvHeadDesc;
    private View headView;
    private HomeAttentionTopicAdapter mAdapterAttentionTopic;
    /**
     * Records which kind of header is shown; it sends the "查看全部"/"话题广场" tap either to the user's
     * topic list or, through an EventBus message, to the topic square.
     */
    private boolean mHeadIsMyTopic;

    private void initHeadView() {
        // Inflated with no parent and held in a field, so setMyAttentionTopicList can change its
        // visibility and text later.
        headView = LayoutInflater.from(mContext).inflate(R.layout.view_head_attention_topic_layout, null);
        tvHeadViewTitle = headView.findViewById(R.id.tv_topic_title);
        rvHeadTopic = headView.findViewById(R.id.rv_topic);
        tvHeadDesc = headView.findViewById(R.id.tv_topic_platform);

        tvHeadDesc.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadIsMyTopic) {
                    startActivity(new Intent(mContext,MyTopicListActivity.class));
                } else {
                    EventBusUtil.post(new String[]{"社区-话题广场"});

                }
            }
        }));

        // Adding the header moves every adapter position forward by one; the -1 in the scroll
        // listener and the getHeaderLayoutCount() offsets in notify calls make up for it.
        homeAdapter.addHeaderView(headView);
    }

    /**
     * Builds the share payload for ShareDialog. Posts of post_type 2 use the server's share data
     * as is, and if there is none the method returns without showing a dialog.
     */
    private void sharePost(HomeItemBean itemBean) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        if (itemBean.getPost_type() == 2) {
            if (itemBean.getShare() == null) return;
            HomeItemBean.ShareBean shareBean = itemBean.getShare();
            shareInfoBean.setTitle(shareBean.getTitle());
            shareInfoBean.setContent(shareBean.getContent());
            shareInfoBean.setImage(shareBean.getImage());
            shareInfoBean.setLink(shareBean.getLink());
            shareInfoBean.setType(1);
        } else {
            // Other posts build the share from their own text, author nickname, first image and
            // share URL. An ApplyChoicenessBean carrying the author and first image is attached as
            // well.
            shareInfoBean.setTitle(itemBean.getContent());
            shareInfoBean.setContent(itemBean.getUser().getMember_nickname());
            if (!itemBean.getResources().isEmpty()) {
                shareInfoBean.setImage(itemBean.getResources().get(0).getSrc());
            }
            shareInfoBean.setLink(itemBean.getShareUrl());

            ApplyChoicenessBean applyChoicenessBean = new ApplyChoicenessBean();
            applyChoicenessBean.setType(1);
            applyChoicenessBean.setHead(itemBean.getUser().getMember_avatar());
            applyChoicenessBean.setName(itemBean.getUser().getMember_nickname());
            applyChoicenessBean.setTitle(itemBean.getTitle());
            applyChoicenessBean.setDesc(itemBean.getContent());
            if (!itemBean.getResources().isEmpty()) {
                applyChoicenessBean.setImgUrl(itemBean.getResources().get(0).getSrc());
                applyChoicenessBean.setWidth(itemBean.getResources().get(0).getWidth());
                applyChoicenessBean.setHeight(itemBean.getResources().get(0).getHeight());
            }
            applyChoicenessBean.setUrl(itemBean.getShareUrl());
            applyChoicenessBean.setMember_auth(itemBean.getUser().getMember_auth());
            applyChoicenessBean.setAuth_image(itemBean.getUser().getAuth_image());
            applyChoicenessBean.setAuth_desc(itemBean.getUser().getAuth_desc());

            shareInfoBean.setApplyChoicenessBean(applyChoicenessBean);

        }
        shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
        // The share's post_type is taken from the first resource's type, or 0 when the post has no
        // resources.
        if (itemBean.getResources() != null && !itemBean.getResources().isEmpty()) {
            shareInfoBean.setPost_type(itemBean.getResources().get(0).getType());
        } else {
            shareInfoBean.setPost_type(0);
        }
        shareInfoBean.setId(itemBean.getId());
        new ShareDialog(mContext, shareInfoBean).show();
    }

    //跟踪跨过的帖子
    private void getPostDataPoint(int position) {
        // Only rows of type 1 are logged; setTopicDetailPostList gives that type to every row it
        // builds, so each post row qualifies.
        if (mAllList.get(position).getType() == 1) {
            HomeItemBean itemBean = mAllList.get(position).getContent().get(0);
            PostDataPoint postDataPoint = new PostDataPoint();
            postDataPoint.setType("crossed_post");
            postDataPoint.setPost_id(itemBean.getId());
            postDataPoint.setUserid(App.getLoginUserId());
            postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
            mDataPointList.add(postDataPoint);
            // When the tenth point is added, the buffer is copied to an array and cleared before
            // sending, so new points start a fresh batch.
            if (mDataPointList.size() == 10) {
                Object[] array = mDataPointList.toArray();
                mDataPointList.clear();
                String json = GsonUtils.toJson(array);
                mPresenter.getDataPoint(json);
            }
        }
    }

    @Override
    protected void initData() {
        // Only the topic list is requested here; the post page request follows from
        // setMyAttentionTopicList.
        mPresenter.getMyAttentionTopicList();
    }

    //滚动到顶部并刷新
    public void homeRefreshData() {
        // Public entry point. autoRefresh runs the refresh listener set in initView, which resets
        // paging before reloading.
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility brackets the TCAgent page timing for HOME_GZ; showing the page also records a
        // display event.
        if (isVisibleToUser) {
            TCAgent.onPageStart(mContext, TdConstant.HOME_GZ);
            TCAgent.onEvent(mContext, "关注页展示", "关注页展示");
        } else {
            // Clearing mLikePosition on hide means like events arriving while the feed is hidden
            // don't change any row.
            mLikePosition = -1;
            TCAgent.onPageEnd(mContext, TdConstant.HOME_GZ);
            // Points still buffered, fewer than ten, are flushed here so they aren't held until
            // the next batch fills.
            if (!mDataPointList.isEmpty()) {
                Object[] array = mDataPointList.toArray();
                mDataPointList.clear();
                String json = GsonUtils.toJson(array);
                mPresenter.getDataPoint(json);
            }
        }
    }


    @Override
    public void setHome(List<HomeBean.DataBean> homeBean) {
    }

    @Override
    public void setHomeRecommend(HomeBean homeBean) {
    }

    @Override
    public void setCheckEssence(int couresId) {
        // Called by the presenter after the essence check; couresId is passed straight to the
        // selection dialog.
        ApplyJxSelectDialog applyJxSelectDialog = new ApplyJxSelectDialog(mContext, couresId);
        applyJxSelectDialog.show();
    }


    @Override
    public void onMessageEvent(String[] obj) {
        // String-array EventBus messages: obj[0] is the tag and obj[1], where used, an id.
        super.onMessageEvent(obj);
        // Both "刷新我关注的话题列表" and "发帖" reload the feed from page one through the refresh listener.
        if (obj[0].equals("刷新我关注的话题列表")) {
            refreshLayout.autoRefresh();
        } else if (obj[0].equals("发帖")) {
            refreshLayout.autoRefresh();
        } else if (obj[0].equals("删除话题")) {
            for (int i = 0; i < mAllList.size(); i++) {
                // Compares each row's post id with obj[1] parsed as an int; a non-numeric value
                // throws NumberFormatException. Only the first match is removed.
                if(mAllList.get(i).getContent().get(0).getId()==Integer.parseInt(obj[1])){
                    // the adapter shares mAllList, so removing through it is enough
                    homeAdapter.remove(i);
                    return;
                }
            }
        } else if ("帖子查看大图-回复帖子".equals(obj[0])) {//帖子查看大图，回复帖子
            // A reply made from the large-image view has already changed the shared data, so only
            // a full rebind is needed.
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Ends both animations, because the same callback follows refresh and load-more requests.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setTopicDetailPostList(TopicDetailPostListBean bean) {
        // Three cases: a non-empty list is merged, an empty list clears on page 1 or ends paging
        // later, and a missing bean or list is handled like an empty one.
        if (bean != null && bean.getList() != null) {
            if (bean.getList().isEmpty()) {
                // On page 1 an empty result clears the feed; on later pages it only marks the
                // footer as having no more data.
                if (mPage == 1) {
                    mAllList.clear();
                    homeAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                List<HomeItemBean> list = bean.getList();
                List<HomeBean.DataBean> dataBeans = new ArrayList<>();
                for (HomeItemBean itemBean : list) {
                    // Each post is wrapped in its own DataBean of type 1 holding a one-element
                    // content list, the shape the adapter, click handlers and analytics all read
                    // through getContent().get(0).
                    HomeBean.DataBean dataBean = new HomeBean.DataBean();
                    dataBean.setType(1);
                    ArrayList<HomeItemBean> beanList = new ArrayList<>();
                    beanList.add(itemBean);
                    dataBean.setContent(beanList);
                    dataBeans.add(dataBean);
                }
                // Page 1 replaces the list and rebinds everything. Later pages append and report
                // only the new range.
                if (mPage == 1) {
                    mAllList.clear();
                    mAllList.addAll(dataBeans);
                    homeAdapter.notifyDataSetChanged();
                } else {
                    // Example: 20 rows plus 10 new gives size 30, so the insert starts at 30 - 10
                    // + 1 = 21 for the header, with a count of 10.
                    mAllList.addAll(dataBeans);
                    // The appended range is reported, offset by the header view.
                    homeAdapter.notifyItemRangeInserted(mAllList.size() - dataBeans.size() + homeAdapter.getHeaderLayoutCount(), dataBeans.size());
                }
                // Advances only after a page with posts, so an empty page keeps requesting the
                // same page number.
                mPage++;
            }
        } else {
            if (mPage == 1) {
                mAllList.clear();
                homeAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        }
        // The divider is attached once, on the first post response. Its top gap is shown only when
        // the topic header list is empty at that moment; later header changes call setShowTopDiv
        // on the same object.
        if (recyclerView.getItemDecorationCount() == 0) {
            if (myTopicList.isEmpty()) {
                mRvDivider.setShowTopDiv(true);
            } else {
                mRvDivider.setShowTopDiv(false);
            }
            recyclerView.addItemDecoration(mRvDivider);
        }
        // Cleared after every response, empty or not, so the next scroll or footer pull can start
        // another page.
        isLoadMore = false;
    }

    /**
     * Backing list for the header's horizontal topic adapter; it is cleared and refilled in place
     * so the adapter keeps pointing at it.
     */
    List<TopicBean> myTopicList = new ArrayList<>();

    @Override
    public void setMyAttentionTopicList(MyAttentionTopicList myAttentionTopicList) {
        if (myAttentionTopicList != null) {
            // Cleared first, so a response with no topics leaves the strip empty while the header
            // is hidden.
            myTopicList.clear();
            // The header shows if the user follows topics or the server sent recommended ones. The
            // user's own list wins when both exist; rec_list's content list is read without a null
            // check once rec_list is present.
            if ((myAttentionTopicList.getList() != null && !myAttentionTopicList.getList().isEmpty())
                    || (myAttentionTopicList.getRec_list() != null && !myAttentionTopicList.getRec_list().getContent_list().isEmpty())) {
                mRvDivider.setShowTopDiv(false);
                headView.setVisibility(View.VISIBLE);
                if (myAttentionTopicList.getList() != null && !myAttentionTopicList.getList().isEmpty()) {
                    myTopicList.addAll(myAttentionTopicList.getList());
                    tvHeadViewTitle.setText("我的话题");
                    tvHeadDesc.setText("查看全部");
                    mHeadIsMyTopic = true;
                } else {
                    // The recommendation's name becomes the header title, and the link text
                    // switches to the topic square.
                    myTopicList.addAll(myAttentionTopicList.getRec_list().getContent_list());
                    tvHeadViewTitle.setText(myAttentionTopicList.getRec_list().getName());
                    tvHeadDesc.setText("话题广场");
                    mHeadIsMyTopic = false;
                }
            } else {
                mRvDivider.setShowTopDiv(true);
                headView.setVisibility(View.GONE);
            }
        } else {
            mRvDivider.setShowTopDiv(true);
            headView.setVisibility(View.GONE);
        }
        // The horizontal adapter and its divider are created only on the first response. Later
        // responses only rebind, so the divider isn't added again.
        if (mAdapterAttentionTopic == null) {
            rvHeadTopic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            //设置分隔线
            MyRVItemDivider topicLeftDivider = new MyRVItemDivider(mContext, 0);
            topicLeftDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent5));
            rvHeadTopic.addItemDecoration(topicLeftDivider);
            //设置适配器
            mAdapterAttentionTopic = new HomeAttentionTopicAdapter(myTopicList);
            mAdapterAttentionTopic.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps open the topic detail screen by topic name, taken from the adapter's
                    // current data.
                    startTopicDetailNew(((TopicBean) adapter.getData().get(position)).getTopic_name());
                }
            });
            rvHeadTopic.setAdapter(mAdapterAttentionTopic);
        } else {
            mAdapterAttentionTopic.notifyDataSetChanged();
        }
        // Second step of every load: the post page is requested with the current page and
        // exclusion ids, whatever the topic response was.
        mPresenter.getAttentionTopicPostList(mPage, mExcept_ids);
    }


    @Override
    public void showError() {
        // The base error view replaces content only when nothing is shown yet; with rows on screen
        // the list stays and only the animations stop.
        if (mAllList.isEmpty()) {
            super.showError();
        }
        // Ends whichever animation is running: a refresh, or otherwise a load-more.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Reset so that a failed load-more can be retried by scrolling again.
        isLoadMore = false;
    }

    /**
     * RecycleView滑动记录位置
     */

    private void scrollDataPoint(int start, int end) {
        // Needs at least two visible rows; ranges where start equals end are ignored and don't
        // update the last range.
        if (end - start > 0) {
            // First call: every row from start to end is logged. A first range of 0..3 logs rows
            // 0, 1, 2 and 3.
            if (lastStart == -1) {
                lastStart = start;
                lastEnd = end;
                // RecyclerView实现第一屏进行埋点
                for (int i = lastStart; i <= lastEnd; i++) {
                    getPostDataPoint(i);
                }
            } else {
                // From 0..3, a move to 1..4 logs 4 in this branch and moves lastEnd to 4, so the
                // end check below does nothing. Moving back from 1..4 to 0..4 logs 0 as the row
                // coming in at the top.
                if (start != lastStart) {
                    // Scrolling down the list moves start forward; the new bottom row is logged
                    // here only when end also moved, and lastEnd is moved so the check below
                    // doesn't log it again.
                    if (start > lastStart) {// 上滑
                        if (end > lastEnd) {
                            getPostDataPoint(end);
                            lastEnd = end;
                        }
                    } else {// 下滑
                        // Rows coming back in at the top are logged again each time, so a post can
                        // be counted more than once.
                        getPostDataPoint(start);
                    }
                    lastStart = start;
                }

                // Covers the bottom edge moving while the top stays put. From 1..4 to 1..5, row 5
                // is logged. When end shrinks, only lastEnd is updated.
                if (end != lastEnd) {
                    if (end > lastEnd) {// 上滑
                        getPostDataPoint(end);
                    } else {
                        int tep = lastStart;
                    }
                    lastEnd = end;
                }

            }
        }

    }

    @Override
    public void setIssuedAdd(IssuedBean issuedBean, PostUploadProgressBean uploadBean) {
        // The new post's id and share URL from the server are copied onto the upload bean before
        // it is handed to the App-level progress dialog.
        uploadBean.setPostId(issuedBean.getPost_id());
        uploadBean.setShareUrl(issuedBean.getShareUrl());
        //后台上传
        App.getInstance().showPostPicDialog(uploadBean);
    }


    /**
     * mLikePosition and mCommentPosition hold the mAllList index of the row whose detail or
     * comment screen is open, or -1 for none.
     */
    private int mLikePosition = -1;
    private int RESULT_POST_DETAIL = 10;
    private int mCommentPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(HomeItemBean itemBean) {
        // Applies a like made on the detail screen to the remembered row. The praise flag is
        // copied from the event, and the count moves by one in that direction.
        if (mLikePosition != -1) {
            // The index was saved at click time; a delete or refresh while detail is open would
            // shift the rows.
            HomeItemBean likeBean = mAllList.get(mLikePosition).getContent().get(0);
            likeBean.setPraise(itemBean.getPraise());
            if (itemBean.getPraise() == 1) {
                likeBean.setPraise_num(likeBean.getPraise_num() + 1);
            } else {
                likeBean.setPraise_num(likeBean.getPraise_num() - 1);
            }
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Only acts if the comment was opened from this list; the position is reset to -1
            // afterwards, so a repeated result is ignored.
            if (mCommentPosition != -1) {
                // The editor returns the new comment as a Serializable "comment" extra. The count
                // is raised by one and the comment is inserted at the front of the row's comment
                // list.
                BaseCommentBean commentBean = (BaseCommentBean) data.getSerializableExtra("comment");
                HomeItemBean likeBean = mAllList.get(mCommentPosition).getContent().get(0);
                likeBean.setComment_num(likeBean.getComment_num() + 1);
                HomeItemBean.CommentListBean commentListBean = new HomeItemBean.CommentListBean();
                commentListBean.setPraise(0);
                commentListBean.setContent(commentBean.getContent());
                commentListBean.setId(commentBean.getId());
                commentListBean.setUser(commentBean.getUser());
                ArrayList<HomeResourcesBean> sourcesBeans = new ArrayList<>();
                if (commentBean.getResources() != null) {
                    for (int i = 0; i < commentBean.getResources().size(); i++) {
                        HomeResourcesBean resource = new HomeResourcesBean();
                        sourcesBeans.add(resource);
                    }
                }
                commentListBean.setResources(sourcesBeans);
                // Index 0 puts the new comment first among the previews; the full rebind below
                // then redraws the row.
                likeBean.getComment_list().add(0, commentListBean);
                homeAdapter.notifyDataSetChanged();
                mCommentPosition = -1;
            }
        }
    }
}
