/*
 * Shows one post's detail screen. The post id comes from the launching Intent. initData asks
 * DetailsPresenter for the post and for the first comment page. setDetails then fills either the
 * consult-post layout (post_type 2) or the normal post layout, and asks for the first page of
 * recommended posts. Comments page through a "more" button and a sort popup. Recommended posts
 * page through the refresh layout's load-more footer. Likes, favorites, follows and comment
 * praises change local state and views first and then send the request. State shared across
 * callbacks: the page counters mPage and mCommendPage, the sort mode mType, the loaded
 * mDetailsBean and the comment list behind the adapter. mPresenter is assigned in initView, and
 * both initData and every listener call it.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.popup.BubblePopup;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailTopicBean;
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.MyLikeNewBean;
import com.mivonia.lolita.mode.bean.PostActBean;
import com.mivonia.lolita.mode.bean.PostDataPoint;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.DetailsContract;
import com.mivonia.lolita.mode.presenter.DetailsPresenter;
import com.mivonia.lolita.ui.adapter.DetailCommentAdapter;
import com.mivonia.lolita.ui.adapter.DetailRecommendAdapter;
import com.mivonia.lolita.ui.adapter.HomeSkirtAdapter;
import com.mivonia.lolita.ui.adapter.NineImageAdapter;
import com.mivonia.lolita.ui.adapter.PostDetailAvatarListAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.DetailsCommentPopup;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.NineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View half of DetailsContract. DetailsPresenter calls setDetails, setCommentList,
 * onRecommendPostList, onComplete and the other callbacks below, and this class only draws their
 * results and starts new requests.
 */
public class DetailsActivity extends BaseActivtiy<DetailsPresenter> implements DetailsContract.View {

    /**
     * Key of the Intent extra that holds the post id. getIntExtra in initLoadBefore falls back to
     * 0 when the extra is absent.
     */
    public static final String POSTID = "post_id";
    /**
     * SENDCOMMENT and REPLYCOMMENT are request codes that onActivityResult tells apart. The first
     * puts a new top-level comment at the head of the list, the second puts a reply into its
     * parent comment's reply list.
     */
    public static final int SENDCOMMENT = 100;
    public static final int REPLYCOMMENT = 101;
    public static final String RESULT_LIKE_BEAN = "result_like_bean";
    /**
     * ButterKnife binds each annotated field to a view in R.layout.activity_details, the layout
     * returned by getLayoutId. Every id listed here must exist in that layout.
     */
    @BindView(R.id.gridLayout)
    NineGridLayout nineGridLayout;
    @BindView(R.id.rv_rec)
    RecyclerView rvRec;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_item_operate)
    RelativeLayout rlOperate;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.rl_title_user_info)
    RelativeLayout rl_title_user_info;
    @BindView(R.id.ll_item_content)
    LinearLayout llItemContent;
    @BindView(R.id.iv_item_frame)
    ImageView ivItemFrame;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_item_jx)
    ImageView ivItemJx;
    @BindView(R.id.riv_item_head)
    RoundedImageView rivItemHead;
    @BindView(R.id.iv_title_auth)
    ImageView iv_title_auth;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.tv_item_circle)
    TextView tvItemCircle;
    @BindView(R.id.iv_item_more)
    ImageView ivItemMore;
    @BindView(R.id.tv_item_desc)
    TextView tvItemDesc;
    @BindView(R.id.rv_skirt)
    RecyclerView rvSkirt;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.view_recommend)
    View view_recommend;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.blrl_zan)
    BLRelativeLayout blrl_zan;
    @BindView(R.id.rv_zan_avatar_list)
    RecyclerView rv_zan_avatar_list;
    @BindView(R.id.rv_look_avatar_list)
    RecyclerView rv_look_avatar_list;
    @BindView(R.id.bltv_zan_num)
    TextView bltv_zan_num;
    @BindView(R.id.bltv_look_num)
    TextView bltv_look_num;
    @BindView(R.id.blrl_list_comment)
    BLRelativeLayout blrl_list_comment;
    @BindView(R.id.tv_item_sign)
    TextView tvItemSign;
    @BindView(R.id.rl_item_header)
    RelativeLayout rl_item_header;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.tv_consult_title)
    TextView tvConsultTitle;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_sign)
    TextView tv_title_sign;
    @BindView(R.id.iv_title_avatar)
    RoundedImageView iv_title_avatar;
    @BindView(R.id.ll_consult_content)
    LinearLayout llConsultContent;
    @BindView(R.id.rv_consult_skirt)
    RecyclerView rvConsultSkirt;
    @BindView(R.id.ll_home_item)
    LinearLayout llHomeItem;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_focus)
    TextView tvFocus;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.tv_comment_sort)
    TextView tvCommentSort;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shown only when the comment sort changes and dismissed in onComplete, so it covers the
     * reload of comment page 1.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the first setDetails callback. The more, share and header handlers check
     * for null, and initAvatarList and the like handler read it directly.
     */
    private DetailsBean mDetailsBean;
    /**
     * Backing list of the two-column recommendation grid. Each non-empty page is appended, and a
     * click position indexes straight into it.
     */
    private List<HomeItemBean> mAdapterList = new ArrayList<>();
    private DetailRecommendAdapter mRecommendAdapter;
    /**
     * Image URLs of the current post. It is cleared and refilled on each setDetails and handed
     * both to NineImageAdapter and to the full-screen preview.
     */
    private List<String> imgList = new ArrayList<>();
    private DetailCommentAdapter commentAdapter;
    /**
     * Backing list of the comment adapter. setCommentList clears it only when page 1 comes back
     * non-empty, onActivityResult prepends to it, and click handlers index it by adapter position.
     */
    private List<BaseCommentBean> mCommentList = new ArrayList<>();
    /**
     * Comment page number, starting at 1. Pull-to-refresh and a sort change reset it to 1, and the
     * "more" button adds one before each request.
     */
    private int mPage = 1;
    private int mPostId;
    /**
     * Passed to every getCommentList call and to DetailsCommentPopup as the current choice.
     * Updated only when the popup reports a new value.
     */
    private int mType = 2;//作品详情，1时间排序，2热度排序
    private int mOldPraise;
    private PostDetailAvatarListAdapter mZanAvatarAdapter;
    private PostDetailAvatarListAdapter mLookAvatarAdapter;
    private HomeItemBean mResultLikeBean;
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Next page of recommended posts to request. It advances only in onRecommendPostList after a
     * non-empty page, so an empty or missing response asks for the same page number again next
     * time.
     */
    private int mCommendPage = 1;
    /**
     * The at most five users drawn in the like-avatar row. The like handler edits this same list
     * in place and then calls notifyDataSetChanged on the adapter built from it.
     */
    List<UserBean> subListZanAvatar = new ArrayList<>();

    /**
     * Prepares the screen before data arrives: hides the per-item more icon and the operate row,
     * shows the title-bar more icon, reads the post id and wires the long-press copy, refresh,
     * load-more and comment listeners.
     */
    @Override
    protected void initLoadBefore() {
        ivItemMore.setVisibility(View.GONE);
        // Shows the base activity's loading state over ll_root while the first requests are
        // pending.
        showLoading(ll_root);
        loadingDialog = new LoadingDialog(this);
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setImageResource(R.mipmap.ic_more_point);

        mPostId = getIntent().getIntExtra(POSTID, 0);
        rlOperate.setVisibility(View.GONE);
        blrl_list_comment.setVisibility(View.GONE);
        // Effectively lifts any line limit the layout sets, so the full post description is shown.
        tvItemDesc.setMaxLines(999);

        // A long press opens a bubble with one label anchored to the description.
        // autoDismiss(false) keeps it open until the label is tapped, and returning true consumes
        // the long press.
        tvItemDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextView view = new TextView(DetailsActivity.this);
                view.setText("复制");
                view.setTextSize(12);
                view.setTextColor(ContextCompat.getColor(DetailsActivity.this, R.color.white));
                view.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
                BubblePopup bubblePopup = new BubblePopup(DetailsActivity.this, view);
                bubblePopup.anchorView(tvItemDesc)
                        .showAnim(null)
                        .dismissAnim(null)
                        .autoDismiss(false)
                        .show();

                // Tapping the bubble label copies the whole description text, not a selection,
                // then closes the bubble. The click goes through a DotOnclickListener wrapper.
                view.setOnClickListener(DotOnclickListener.getDotOnclickListener(view1 -> {
                    SystemUtil.copyContent(tvItemDesc.getText().toString());
                    bubblePopup.dismiss();
                }));
                return true;
            }
        });

        // Pull-to-refresh sets mPage back to 1, so the next setCommentList replaces the list
        // instead of appending. initData then reloads both details and comments. mCommendPage is
        // not reset here.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            initData();
        });

        // The load-more footer pages only through recommended posts. Comments use tvCommentMore
        // instead.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRecommendPostList(mPostId, mCommendPage);

            }
        });

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new DetailCommentAdapter(mCommentList);
        rvComment.setAdapter(commentAdapter);
        // Tapping a comment opens an action sheet with three entries. Position 0 starts a reply, 1
        // copies the shown text and 2 files a complaint, and the sheet is dismissed after any
        // choice.
        commentAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The content view is captured before the sheet opens, so the copy entry takes the
            // text as rendered in that row.
            TextView textView = (TextView) view.findViewById(R.id.tv_item_content);
            String[] li = {"回复", "复制", "投诉"};
            final ActionSheetDialog dialog = new ActionSheetDialog(this, li, null);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL((parent, view1, position, id) -> {
                switch (position) {
                    case 0:
                        // Starts the reply editor with FROM_TYPE 1, the comment's post id, author
                        // id, comment id and nickname. The result comes back to onActivityResult
                        // under REPLYCOMMENT.
                        Intent intent = new Intent(this, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mCommentList.get(i).getPost_id());
                        intent.putExtra("to_userid", mCommentList.get(i).getUser().getMember_id());
                        intent.putExtra("comment_id", mCommentList.get(i).getId());
                        intent.putExtra("name", mCommentList.get(i).getUser().getMember_nickname());
                        startActivityForResult(intent, REPLYCOMMENT);
                        SystemUtil.setActivityPushIn(this);
                        break;
                    case 1:
                        SystemUtil.copyContent(textView.getText().toString());
                        break;
                    case 2:
                        // Complaint type 2 targets a comment by its id. The post menu uses type 1
                        // with the post id.
                        startComplain(2, mCommentList.get(i).getId());
                        break;
                }
                dialog.dismiss();
            });
        });

        // Child-view clicks inside a comment row: content text starts a reply, the header opens
        // the author's page, the praise label toggles praise and the reply area opens the full
        // thread.
        commentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_item_content:
                    // Same extras and request code as the action-sheet reply, so both paths end in
                    // the same onActivityResult branch.
                    Intent intent = new Intent(this, SendCommentActivityNew.class);
                    intent.putExtra("FROM_TYPE", 1);
                    intent.putExtra("post_id", mCommentList.get(i).getPost_id());
                    intent.putExtra("to_userid", mCommentList.get(i).getUser().getMember_id());
                    intent.putExtra("comment_id", mCommentList.get(i).getId());
                    intent.putExtra("name", mCommentList.get(i).getUser().getMember_nickname());
                    startActivityForResult(intent, REPLYCOMMENT);
                    SystemUtil.setActivityPushIn(this);
                    break;
                case R.id.rl_item_header:
                    startPersonHome(mCommentList.get(i).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_praise:
                    // Praising needs a signed-in user. Otherwise the login screen opens and
                    // nothing else changes.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request is sent first, and then the local praise flag, count, icon and
                    // label flip at once without waiting for a response.
                    mPresenter.getCommentPraise(mCommentList.get(i).getPost_id(), (int) mCommentList.get(i).getUser().getMember_id(), mCommentList.get(i).getId());
                    TextView textViewPraise = (TextView) view.findViewById(R.id.tv_item_praise);
                    // Toggle example: praise 0 with praise_num 4 becomes praise 1 with 5, and
                    // pressing again gives 0 with 4.
                    if (mCommentList.get(i).getPraise() == 0) {
                        mCommentList.get(i).setPraise(1);
                        mCommentList.get(i).setPraise_num(mCommentList.get(i).getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(textViewPraise, R.mipmap.comment_like_opt);
                    } else {
                        mCommentList.get(i).setPraise(0);
                        mCommentList.get(i).setPraise_num(mCommentList.get(i).getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(textViewPraise, R.mipmap.comment_like);
                    }
                    textViewPraise.setText(mCommentList.get(i).getPraise_num() + "");
                    SystemUtil.setLikeAnimation(this, textViewPraise);
                    break;
                case R.id.ll_item_reply:
                    // Opens the whole thread of this comment in CommentActivity with FROM_TYPE 1.
                    // No result is expected back.
                    Intent intentReply = new Intent(this, CommentActivity.class);
                    intentReply.putExtra("comment_id", mCommentList.get(i).getId());
                    intentReply.putExtra("FROM_TYPE", 1);
                    startActivity(intentReply);
                    break;
            }
        });

    }

    /**
     * Builds the recommendation grid and creates the presenter. initData and the listeners set up
     * in initLoadBefore all call mPresenter.
     */
    @Override
    protected void initView() {
        initRv();
        mPresenter = new DetailsPresenter();
    }

    private void initRv() {
        // Recommended posts are laid out two per row.
        rvRec.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendAdapter = new DetailRecommendAdapter(mAdapterList);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens another detail screen for the tapped recommendation, using the id from the
                // same index in mAdapterList.
                startPostDetail(mAdapterList.get(i).getId());
            }
        });
        rvRec.setAdapter(mRecommendAdapter);
    }

    /**
     * Starts two independent requests: post details (which later triggers recommendations) and the
     * comment page given by mType and mPage.
     */
    @Override
    protected void initData() {
        mPresenter.getDetails(mPostId);
        mPresenter.getCommentList(mPostId, mType, mPage);
    }

    /**
     * The bean is stored before initDataTitle runs, because initAvatarList and the click handlers
     * read the field rather than the parameter.
     */
    @Override
    public void setDetails(DetailsBean bean) {
        mDetailsBean = bean;
        initDataTitle(bean);

    }

    /**
     * Re-enables the "more" button that was disabled on tap. An empty page 1 clears the adapter
     * and shows the empty view, and an empty later page only hides "more". A non-empty page 1
     * replaces the list and later pages append. "More" is made visible only when a page holds at
     * least 10 comments. For example, a page of 7 leaves its visibility as it was.
     */
    @Override
    public void setCommentList(List<BaseCommentBean> list) {
        tvCommentMore.setEnabled(true);
        if (list.isEmpty()) {
            if (mPage == 1) {
                commentAdapter.setNewData(null);
                // The empty view is inflated into the comment RecyclerView's parent.
                commentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) rvComment.getParent());
            }
            tvCommentMore.setVisibility(View.GONE);
        } else {
            if (mPage == 1) {
                mCommentList.clear();
            }
            if (list.size() >= 10) {
                tvCommentMore.setVisibility(View.VISIBLE);
            }
            mCommentList.addAll(list);
            commentAdapter.setNewData(mCommentList);
        }
    }

    /**
     * Sends an event of a label plus the post id as a string through EventBusUtil, then closes the
     * screen.
     */
    @Override
    public void setDelPostSuc() {
        EventBusUtil.post(new String[]{"删除话题", "" + mPostId});
        finish();
    }

    /**
     * Opens the essence application dialog with the is_member value the presenter returned.
     */
    @Override
    public void setCheckEssence(int is_member) {
        new ApplyJxSelectDialog(this, is_member).show();
    }

    @Override
    public void onPostAct(PostActBean bean) {
    }

    @Override
    public void onActVote(PostActBean bean) {

    }

    @Override
    public void onPraiseSuc(PostLikeBean bean) {

    }

    /**
     * Called when a request ends. It always stops the refresh header, stops the load-more footer
     * only while it is loading, and dismisses the sort loading dialog.
     */
    @Override
    public void onComplete() {
        refreshLayout.finishRefresh();
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        loadingDialog.dismiss();
    }

    /**
     * A null or empty page puts the footer into its no-more-data state. The first non-empty page
     * also reveals the grid, divider and heading. Each non-empty page bumps mCommendPage and
     * appends, so pages 1 and 2 both returning items leave it at 3.
     */
    @Override
    public void onRecommendPostList(MyLikeNewBean bean) {
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (rvRec.getVisibility() == View.GONE) {
                rvRec.setVisibility(View.VISIBLE);
                view_recommend.setVisibility(View.VISIBLE);
                tv_recommend.setVisibility(View.VISIBLE);
            }
            mCommendPage++;
            mAdapterList.addAll(bean.getList());
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the header and body from the loaded post, picking the consult layout for post_type 2
     * and the normal layout otherwise, and ends by requesting recommended posts.
     */
    private void initDataTitle(DetailsBean bean) {
        mOldPraise = bean.getPraise();
        GlideAppUtil.loadImage(this, bean.getUser().getMember_avatar(), R.mipmap.default_head, rivItemHead);
        UserUtil.setUserAuth(this, bean.getUser().getMember_auth(), bean.getUser().getAuth_image(), ivItemAuth);
        // The avatar frame overlay is shown only when the author has a frame image URL, and hidden
        // otherwise.
        if (!TextUtils.isEmpty(bean.getUser().getFrame_image())) {
            ivItemFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(this, bean.getUser().getFrame_image(), 0, ivItemFrame);
        } else {
            ivItemFrame.setVisibility(View.GONE);
        }

        // An author counts as unverified when member_auth is 0 or there is no badge image. Then
        // the time field is blanked and the creation date moves into the sign line in a lighter
        // colour. A verified author gets the date in the time field and auth_desc in the sign
        // line, or the signature when auth_desc is empty.
        if (bean.getUser().getMember_auth() == 0 || TextUtils.isEmpty(bean.getUser().getAuth_image())) {
            tvItemTime.setText("");
            tvItemSign.setText(bean.getCreated_at());
            tvItemSign.setTextColor(ContextCompat.getColor(this, R.color.white_c4));
        } else {
            tvItemTime.setText(bean.getCreated_at());
            tvItemSign.setText(TextUtils.isEmpty(bean.getUser().getAuth_desc()) ? bean.getUser().getMember_signature() : bean.getUser().getAuth_desc());
            tvItemSign.setTextColor(ContextCompat.getColor(this, R.color.black_89));
        }

        tvItemName.setText(bean.getUser().getMember_nickname());
        // The comment count comes from the details bean and is not changed when comments are added
        // locally.
        tvCommentNum.setText("评论 (" + bean.getComment_num() + ")");

        if (!bean.getEssence_type().equals("normal")) {
            //非普通帖显示精选标记
            ivItemJx.setVisibility(View.VISIBLE);
            // The new params replace the badge's layout params completely: aligned to the parent's
            // right edge, pulled up 10dp, and right-margined so it clears the follow label when
            // that label is shown.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = SizeUtils.dp2px(-10);
            if (bean.getUser().getFollow() == 1) {
                //有关注+70
                params.rightMargin = SizeUtils.dp2px(70);
            } else {
                //无关注+10
                params.rightMargin = SizeUtils.dp2px(10);
            }
            ivItemJx.setLayoutParams(params);
        }
        // Only the liked state is applied here. A praise of 0 leaves the like views as the layout
        // defines them.
        if (bean.getPraise() == 1) {
            ivLike.setImageResource(R.mipmap.adapter_like_opt);
            blrl_zan.setSelected(true);//相当于点过赞‘已赞’字样颜色
            iv_zan.setImageResource(R.mipmap.ic_post_detail_already_zan);
            tv_zan.setText("已经赞过");
            tv_zan.setTextColor(ContextCompat.getColor(this, R.color.black_89));
        }
        // Likewise, only a favorite of 1 changes the icon.
        if (bean.getFavorite() == 1)
            ivCollect.setImageResource(R.mipmap.adapter_collect_opt);

        // Consult posts drop the like area and the in-list header, show the title-bar author block
        // and the consult block, and use the bean's title as heading.
        if (bean.getPost_type() == 2) {
            //type 2 代表 询志贴
            ll_zan.setVisibility(View.GONE);
            rl_item_header.setVisibility(View.GONE);
            rl_title_user_info.setVisibility(View.VISIBLE);
            llItemContent.setVisibility(View.GONE);
            llConsult.setVisibility(View.VISIBLE);
            tvConsultTitle.setText(bean.getTitle());

            tv_title_name.setText(bean.getUser().getMember_nickname());
            GlideAppUtil.loadImage(this, bean.getUser().getMember_avatar(), R.mipmap.default_head, iv_title_avatar);
            UserUtil.setUserAuth(this, bean.getUser().getMember_auth(), bean.getUser().getAuth_image(), iv_title_auth);//作者认证

            // The sign colour and source here depend on whether the signed-in user (App.mUserBean)
            // is verified, not on the post author.
            if (UserUtil.isUserAuth(this, App.mUserBean.getMember_auth(), App.mUserBean.getAuth_image())) {
                tv_title_sign.setText(TextUtils.isEmpty(bean.getUser().getAuth_desc()) ? bean.getUser().getMember_signature() : bean.getUser().getAuth_desc());//设置认证后的个性签名
                tv_title_sign.setTextColor(ContextCompat.getColor(this, R.color.black_89));
            } else {
                tv_title_sign.setText(bean.getUser().getMember_signature());
                tv_title_sign.setTextColor(ContextCompat.getColor(this, R.color.white_c4));//设置认证前的个性签名
            }

            // Cleared first so that a refresh, which calls this method again, does not add the
            // blocks twice.
            llConsultContent.removeAllViews();
            // The content field is a JSON array of blocks. Type 1 becomes a text view and type 2
            // an image view. Blocks of any other type are skipped.
            List<CheckStoreDetailTopicBean> listTopic = JSON.parseArray(bean.getContent(), CheckStoreDetailTopicBean.class);
            for (int i = 0; i < listTopic.size(); i++) {
                if (listTopic.get(i).getType() == 1) {
                    TextView tvContent = new TextView(this);
                    tvContent.setTextSize(15);
                    tvContent.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
                    tvContent.setText(listTopic.get(i).getContent());
                    tvContent.setPadding(0, SizeUtils.dp2px(10), 0, 0);
                    llConsultContent.addView(tvContent);
                } else if (listTopic.get(i).getType() == 2) {
                    ImageView ivImg = new ImageView(this);
                    ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Images span the screen width minus 30dp, and the height keeps the block's
                    // own ratio. For example, a 1080px screen at density 3 gives 990px, and an
                    // 800x600 block gives 990*600/800 = 742px after integer division.
                    params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                    params.height = params.width * listTopic.get(i).getHeight() / listTopic.get(i).getWidth();
                    params.topMargin = SizeUtils.dp2px(10);
                    ivImg.setLayoutParams(params);
                    GlideAppUtil.loadImage(this, listTopic.get(i).getContent(), R.mipmap.default_img, ivImg);
                    llConsultContent.addView(ivImg);
                }
            }


            // Products linked to the post. With none the list is hidden, one item uses a
            // single-column list and more items use a two-column grid. The negative right padding
            // widens the list by 8dp on the right.
            List<HomeItemBean.RelationBean> relation = bean.getRelation();
            if (relation == null || relation.isEmpty()) {
                rvConsultSkirt.setVisibility(View.GONE);
            } else {
                rvConsultSkirt.setPadding(0, 0, SizeUtils.dp2px(-8), 0);
                rvConsultSkirt.setVisibility(View.VISIBLE);
                if (relation.size() == 1) {
                    rvConsultSkirt.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    rvConsultSkirt.setLayoutManager(new GridLayoutManager(this, 2));
                }
                HomeSkirtAdapter adapter = new HomeSkirtAdapter(relation, 2);
                rvConsultSkirt.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // An entry without a product name is treated as a brand and opens a search
                        // by brand name. Otherwise the product detail opens by id.
                        if (TextUtils.isEmpty(relation.get(i).getName())) {
                            Intent intent = new Intent(DetailsActivity.this, SkirtSearchResultActivity.class);
                            intent.putExtra("NAME", relation.get(i).getBrand());
                            startActivity(intent);
                        } else {
                            startSingleProductDetail(relation.get(i).getId());
                        }
                    }
                });
            }

        } else {
            // Normal posts show the title-bar author block and the like area and hide the in-list
            // header.
            rl_title_user_info.setVisibility(View.VISIBLE);
            rl_item_header.setVisibility(View.GONE);
            ll_zan.setVisibility(View.VISIBLE);
            // The circle label is shown only when the post belongs to a circle with a non-empty
            // title. It is never hidden here.
            if (bean.getClique() != null && !TextUtils.isEmpty(bean.getClique().getTitle())) {
                tvItemCircle.setVisibility(View.VISIBLE);
                tvItemCircle.setText(bean.getClique().getTitle());
            }

            // initAvatarList reads mDetailsBean, which setDetails assigns before calling this
            // method.
            initAvatarList();
            tv_title_name.setText(bean.getUser().getMember_nickname());
            GlideAppUtil.loadImage(this, bean.getUser().getMember_avatar(), R.mipmap.default_head, iv_title_avatar);
            UserUtil.setUserAuth(this, bean.getUser().getMember_auth(), bean.getUser().getAuth_image(), iv_title_auth);//作者认证

            // When there is no sign to show, the name view is set to MATCH_PARENT height (-1) and
            // centred, so it fills the space of both lines.
            if (bean.getUser().getMember_auth() == 0 || TextUtils.isEmpty(bean.getUser().getAuth_image())) {
                tv_title_sign.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = tv_title_name.getLayoutParams();
                layoutParams.height = -1;
                tv_title_name.setLayoutParams(layoutParams);
                tv_title_name.setGravity(Gravity.CENTER);
            } else {
                if (TextUtils.isEmpty(bean.getUser().getAuth_desc())) {
                    tv_title_sign.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = tv_title_name.getLayoutParams();
                    layoutParams.height = -1;
                    tv_title_name.setLayoutParams(layoutParams);
                    tv_title_name.setGravity(Gravity.CENTER);
                } else {
                    tv_title_sign.setText(bean.getUser().getAuth_desc());
                    tv_title_sign.setTextColor(ContextCompat.getColor(this, R.color.black_89));
                }
            }

            // The follow label is made visible only when follow is 1, and otherwise keeps its
            // layout visibility.
            if (bean.getUser().getFollow() == 1) {
                tvFocus.setVisibility(View.VISIBLE);
            }

            //处理带链接文字
            TextViewUtil.setTextClick(this, tvItemDesc, bean.getContent());

            // Image resources become the URL list for the nine-grid. No resources hides the grid.
            List<DetailsBean.ResourcesBean> resources = bean.getResources();
            if (resources == null || resources.isEmpty()) {
                nineGridLayout.setVisibility(View.GONE);
            } else {
                nineGridLayout.setVisibility(View.VISIBLE);
                imgList.clear();
                for (int i = 0; i < resources.size(); i++) {
                    imgList.add(bean.getResources().get(i).getSrc());
                }
                // For one or two images the cell height is worked out from the first image's
                // aspect ratio: the width left after 30dp, split by the image count.
                if (bean.getResources().size() <= 2) {
                    // Worked example: a 1080px screen at density 3 leaves 990px, and two images
                    // give 495px each. A first image of 1000x1500 then gives 495*1500/1000 =
                    // 742px. Both cells use the first image's ratio.
                    int imgCellHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / bean.getResources().size() * bean.getResources().get(0).getHeight() / bean.getResources().get(0).getWidth();
                    if (bean.getResources().size() == 1) {
                        nineGridLayout.setOneHeight(imgCellHeight);
                    } else {
                        nineGridLayout.setTwoHeight(imgCellHeight);
                    }

                }
                // Tapping an image records a "click_post_pic" data point (post id, signed-in user
                // id, time in seconds, source label), sends it as a one-element JSON array, then
                // opens the preview at the tapped position.
                NineImageAdapter adapter = new NineImageAdapter(this, imgList);
                //大图展示
                adapter.setOnItemClickListener((position) -> {
                    PostDataPoint point = new PostDataPoint();
                    point.setType("click_post_pic");
                    point.setPost_id(mDetailsBean.getId());
                    point.setUserid(App.getLoginUserId());
                    point.setCreated_at(System.currentTimeMillis() / 1000);
                    point.setSource("帖子详情");
                    List<PostDataPoint> pointList = new ArrayList<>();
                    pointList.add(point);
                    String string = GsonUtils.toJson(pointList.toArray());
                    mPresenter.getDataPoint(string);
                    SystemUtil.GPreviewBuilder(this, position, imgList);
                });
                nineGridLayout.setNineGridAdapter(adapter);
            }

            // Same linked-product handling as the consult branch, applied to rvSkirt.
            List<HomeItemBean.RelationBean> relation = bean.getRelation();
            if (relation == null || relation.isEmpty()) {
                rvSkirt.setVisibility(View.GONE);
            } else {
                rvSkirt.setPadding(0, 0, SizeUtils.dp2px(-8), 0);
                rvSkirt.setVisibility(View.VISIBLE);
                if (relation.size() == 1) {
                    rvSkirt.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    rvSkirt.setLayoutManager(new GridLayoutManager(this, 2));
                }
                HomeSkirtAdapter adapter = new HomeSkirtAdapter(relation, 2);
                rvSkirt.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        if (TextUtils.isEmpty(relation.get(i).getName())) {
                            Intent intent = new Intent(DetailsActivity.this, SkirtSearchResultActivity.class);
                            intent.putExtra("NAME", relation.get(i).getBrand());
                            startActivity(intent);
                        } else {
                            startSingleProductDetail(relation.get(i).getId());
                        }
                    }
                });
            }
        }
        // Runs on every setDetails, including refreshes, with the current mCommendPage rather than
        // page 1.
        mPresenter.getRecommendPostList(mPostId, mCommendPage);
    }

    /**
     * Sets up the like and view avatar rows. Both count badges start hidden at 25dp square, and a
     * row is hidden when its avatar list is missing or empty. A badge shows only when its total
     * exceeds 5, capped at "99+". For example, 120 shows "99+", 42 shows "42" and 5 stays hidden.
     */
    private void initAvatarList() {
        //赞和看
        bltv_zan_num.setVisibility(View.GONE);
        bltv_look_num.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = bltv_zan_num.getLayoutParams();
        params.width = SizeUtils.dp2px(25);
        params.height = SizeUtils.dp2px(25);
        bltv_zan_num.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = bltv_look_num.getLayoutParams();
        params2.width = SizeUtils.dp2px(25);
        params2.height = SizeUtils.dp2px(25);
        bltv_look_num.setLayoutParams(params2);
        if (mDetailsBean.getPraise_user() == null || mDetailsBean.getPraise_user().getAvatar_list() == null || mDetailsBean.getPraise_user().getAvatar_list().size() == 0) {
            rv_zan_avatar_list.setVisibility(View.GONE);
        } else {
            rv_zan_avatar_list.setVisibility(View.VISIBLE);
            if (mDetailsBean.getPraise_user().getNum() > 5) {
                bltv_zan_num.setVisibility(View.VISIBLE);
                if (mDetailsBean.getPraise_user().getNum() > 99) {
                    bltv_zan_num.setText("99+");
                } else {
                    bltv_zan_num.setText(mDetailsBean.getPraise_user().getNum() + "");
                }
            }
        }

        if (mDetailsBean.getLooked_user() == null || mDetailsBean.getLooked_user().getAvatar_list() == null || mDetailsBean.getLooked_user().getAvatar_list().size() == 0) {
            rv_look_avatar_list.setVisibility(View.GONE);
        } else {
            rv_look_avatar_list.setVisibility(View.VISIBLE);
            if (mDetailsBean.getLooked_user().getNum() > 5) {
                bltv_look_num.setVisibility(View.VISIBLE);
                if (mDetailsBean.getLooked_user().getNum() > 99) {
                    bltv_look_num.setText("99+");
                } else {
                    bltv_look_num.setText(mDetailsBean.getLooked_user().getNum() + "");
                }
            }
        }


        // Posted to run after layout so that blrl_zan has a measured width. Five avatars share the
        // width left after 30dp of margins and the 25dp badge. For example, 990px at density 3
        // gives (990-90-75)/5 = 165px each.
        blrl_zan.post(new Runnable() {
            @Override
            public void run() {
                int avatarWidth = (blrl_zan.getWidth() - SizeUtils.dp2px(30f) - SizeUtils.dp2px(25f)) / 5;

                // Cleared before refilling so that repeated setDetails calls do not accumulate
                // avatars.
                subListZanAvatar.clear();
                // At most the first five entries of the user list are shown, chosen by the size of
                // the avatar list.
                if (mDetailsBean.getPraise_user() != null && !mDetailsBean.getPraise_user().getAvatar_list().isEmpty()) {
                    if (mDetailsBean.getPraise_user().getAvatar_list().size() > 5) {
                        subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list().subList(0, 5));
                    } else {
                        subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list());
                    }
                }
                // Both rows scroll horizontally with a transparent divider between avatars.
                rv_zan_avatar_list.setLayoutManager(new LinearLayoutManager(DetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                MyRVItemDivider zanDivider = new MyRVItemDivider(DetailsActivity.this, 0);
                zanDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration6_h_transparent));
                rv_zan_avatar_list.addItemDecoration(zanDivider);
                mZanAvatarAdapter = new PostDetailAvatarListAdapter(subListZanAvatar);
                mZanAvatarAdapter.setWidthHeight(avatarWidth);
                mZanAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        UserBean userBean = subListZanAvatar.get(i);
                        startPersonHome(userBean.getMember_nickname());
                    }
                });
                rv_zan_avatar_list.setAdapter(mZanAvatarAdapter);

                // When looked_user is null, subListLookAvatrar keeps its previous value, which is
                // null before the first run.
                if (mDetailsBean.getLooked_user() != null && !mDetailsBean.getLooked_user().getAvatar_list().isEmpty()) {
                    if (mDetailsBean.getLooked_user().getAvatar_list().size() > 5) {
                        subListLookAvatrar = mDetailsBean.getLooked_user().getUser_list().subList(0, 5);
                    } else {
                        subListLookAvatrar = mDetailsBean.getLooked_user().getUser_list();
                    }
                }

                rv_look_avatar_list.setLayoutManager(new LinearLayoutManager(DetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                MyRVItemDivider lookDivider = new MyRVItemDivider(DetailsActivity.this, 0);
                lookDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration6_h_transparent));
                rv_look_avatar_list.addItemDecoration(lookDivider);
                mLookAvatarAdapter = new PostDetailAvatarListAdapter(subListLookAvatrar);
                mLookAvatarAdapter.setWidthHeight(avatarWidth);
                mLookAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        UserBean userBean = subListLookAvatrar.get(i);
                        startPersonHome(userBean.getMember_nickname());
                    }
                });
                rv_look_avatar_list.setAdapter(mLookAvatarAdapter);
            }
        });

    }

    /**
     * Holds the at most five viewer avatars. It is assigned only inside the runnable posted by
     * initAvatarList.
     */
    List<UserBean> subListLookAvatrar;

    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.bltv_zan_num, R.id.bltv_look_num, R.id.title_back, R.id.title_more, R.id.tv_title_focus, R.id.tv_item_circle, R.id.tv_send_comment, R.id.iv_like,
            R.id.iv_collect, R.id.iv_share, R.id.tv_comment_sort, R.id.tv_comment_more, R.id.blrl_zan, R.id.rl_title_user_info, R.id.rl_item_header})
    public void onClick(View view) {
        switch (view.getId()) {
            // The like row and the like icon share one toggle. Both are disabled during the local
            // update, the icon animates, the post's praise flag, icons and label flip, the avatar
            // row and count badge are adjusted, both views are re-enabled and the request goes
            // out.
            case R.id.blrl_zan:
            case R.id.iv_like:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                blrl_zan.setEnabled(false);
                ivLike.setEnabled(false);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.like_zoom);
                ivLike.startAnimation(animation);
                if (mDetailsBean.getPraise() == 0) {
                    mDetailsBean.setPraise(1);
                    ivLike.setImageResource(R.mipmap.adapter_like_opt);
                    iv_zan.setImageResource(R.mipmap.ic_post_detail_already_zan);
                    blrl_zan.setSelected(true);//相当于点过赞‘已赞’字样颜色
                    tv_zan.setText("已经赞过");
                    tv_zan.setTextColor(ContextCompat.getColor(this, R.color.black_89));

                    // Liking adds the signed-in user. An empty row gets the avatar and is shown, a
                    // row under five gets it appended, and a full row of five updates the badge
                    // instead.
                    if (subListZanAvatar.size() == 0) {
                        subListZanAvatar.add(App.mUserBean);
                        if (mZanAvatarAdapter != null) mZanAvatarAdapter.notifyDataSetChanged();
                        rv_zan_avatar_list.setVisibility(View.VISIBLE);
                    } else {
                        if (subListZanAvatar.size() < 5) {
                            subListZanAvatar.add(App.mUserBean);
                            if (mZanAvatarAdapter != null) mZanAvatarAdapter.notifyDataSetChanged();
                        } else {
                            // A praise avatar list of exactly five means the new total is 6, so
                            // the badge appears with "6". Otherwise a numeric badge goes up by one
                            // ("42" becomes "43"), and "99+" is left as is.
                            if (mDetailsBean.getPraise_user().getAvatar_list().size() == 5) {//总数=5
                                bltv_zan_num.setVisibility(View.VISIBLE);
                                bltv_zan_num.setText("6");
                            } else {//总数>5
                                if (!bltv_zan_num.getText().toString().contains("+")) {//总数<=99
                                    bltv_zan_num.setText((Integer.parseInt(bltv_zan_num.getText().toString()) + 1) + "");
                                }
                            }
                        }
                    }
                    // The user is also appended to the full user list, so a later unlike can find
                    // and remove this entry by member id.
                    if (mDetailsBean.getPraise_user() != null) mDetailsBean.getPraise_user().getUser_list().add(App.mUserBean);

                } else {
                    // Unliking restores the unliked icons and label, then removes the user's
                    // avatar.
                    mDetailsBean.setPraise(0);
                    ivLike.setImageResource(R.mipmap.adapter_like);
                    iv_zan.setImageResource(R.mipmap.ic_post_detail_zan);
                    blrl_zan.setSelected(false);
                    tv_zan.setText("点个赞叭");
                    tv_zan.setTextColor(ContextCompat.getColor(this, R.color.white));

                    // Without any praise_user data the row holds only the avatar added locally, so
                    // it is just cleared and hidden.
                    if (subListZanAvatar.size() != 0 && mDetailsBean.getPraise_user() == null) {
                        subListZanAvatar.clear();
                        if (mZanAvatarAdapter != null) mZanAvatarAdapter.notifyDataSetChanged();
                        rv_zan_avatar_list.setVisibility(View.GONE);
                    } else if (subListZanAvatar.size() != 0) {//此时身上有icon，就要找到身上对应的icon删掉
                        //先从所有点赞者名单圈中找，将与自己对应的名单圈删掉
                        for (int i = 0; i < mDetailsBean.getPraise_user().getUser_list().size(); i++) {
                            // Each match on the signed-in member id removes that entry and
                            // rebuilds the displayed row from the first five remaining users,
                            // hiding the row when it ends up empty.
                            if (mDetailsBean.getPraise_user().getUser_list().get(i).getMember_id() == App.mUserBean.getMember_id()) {
                                mDetailsBean.getPraise_user().getUser_list().remove(i);
                                //再从icon显示列表 删掉对应的icon
                                subListZanAvatar.clear();// icon数组重新刷新
                                if (mDetailsBean.getPraise_user().getUser_list().size() > 5) {
                                    subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list().subList(0, 5));
                                } else {
                                    subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list());
                                }
                                if (mZanAvatarAdapter != null) mZanAvatarAdapter.notifyDataSetChanged();
                                //删除后，如已无头像集合icon，那么rv隐藏。
                                if (subListZanAvatar.size() == 0) {
                                    rv_zan_avatar_list.setVisibility(View.GONE);
                                }
                                // A visible numeric badge goes down by one. At "6" it becomes "5"
                                // and is hidden, since five avatars then show everyone. "99+" is
                                // left unchanged.
                                if (bltv_zan_num.getVisibility() == View.VISIBLE) {
                                    if (!bltv_zan_num.getText().toString().contains("+")) {//总数<=99
                                        if (Integer.parseInt(bltv_zan_num.getText().toString()) == 6) {
                                            //如果总数已经是6,头像显示5个，超出一个算作+，删掉一个，该+变成5
                                            bltv_zan_num.setText("5");
                                            bltv_zan_num.setVisibility(View.GONE);
                                        } else {//总数>6
                                            bltv_zan_num.setText((Integer.parseInt(bltv_zan_num.getText().toString()) - 1) + "");
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                blrl_zan.setEnabled(true);
                ivLike.setEnabled(true);
                // One call is used for both like and unlike, with the post id and the author's
                // member id.
                mPresenter.getPraiseAdd(mPostId, (int) mDetailsBean.getUser().getMember_id());
                break;
            // Both author areas do nothing before details load or on consult posts, and otherwise
            // open the author's home page.
            case R.id.rl_item_header:
                if (mDetailsBean == null || mDetailsBean.getPost_type() == 2)
                    return;
                startPersonHome(mDetailsBean.getUser().getMember_nickname());
                break;
            case R.id.rl_title_user_info:
                if (mDetailsBean == null || mDetailsBean.getPost_type() == 2)
                    return;
                startPersonHome(mDetailsBean.getUser().getMember_nickname());
                break;
            // Both badges open the same user-list screen for this post, differing only in the type
            // extra.
            case R.id.bltv_zan_num:
                Intent intentZanList = new Intent(this, ZanOrLookUserListActivity.class);
                intentZanList.putExtra("POST_ID", mPostId);
                intentZanList.putExtra("type", 1);//1.赞，2.看
                startActivity(intentZanList);
                break;
            case R.id.bltv_look_num:
                Intent intentLookList = new Intent(this, ZanOrLookUserListActivity.class);
                intentLookList.putExtra("POST_ID", mPostId);
                intentLookList.putExtra("type", 2);
                startActivity(intentLookList);
                break;
            case R.id.title_back:
                finish();
                break;
            // Menu entries depend on whether the signed-in user wrote the post and on the admin
            // flag. Selection is matched by label text, not position, because the four lists order
            // their entries differently.
            case R.id.title_more:
                if (mDetailsBean == null)
                    return;
                String[] stringItems;
                if (mDetailsBean.getUser().getMember_id() == App.getLoginUserId()) {
                    //自己发的帖子有'删除'
                    if (App.mInitBean.getIs_admin() == 1) {
                        stringItems = new String[]{"管理", "申请精选", "投诉", "删除"};
                    } else {
                        stringItems = new String[]{"申请精选", "投诉", "删除"};
                    }
                } else {
                    if (App.mInitBean.getIs_admin() == 1) {
                        stringItems = new String[]{"管理", "投诉"};
                    } else {
                        stringItems = new String[]{"投诉"};
                    }
                }
                final ActionSheetDialog dialogShare = new ActionSheetDialog(this, stringItems, null);
                dialogShare.isTitleShow(false).show();
                dialogShare.setOnOperItemClickL((parent, view1, position, id) -> {
                    if (stringItems[position].equals("申请精选")) {
                        // The essence check returns through setCheckEssence, and a delete returns
                        // through setDelPostSuc.
                        mPresenter.getCheckEssence(mPostId);
                    } else if (stringItems[position].equals("删除")) {
                        mPresenter.getDelPost(mPostId);
                    } else if (stringItems[position].equals("投诉")) {
                        startComplain(1, mPostId);
                    } else if (stringItems[position].equals("管理")) {
                        // Admins open the management web page with post_id appended to the admin
                        // URL.
                        startWeb(URLConstans.ADMININDEX + "post_id=" + mPostId);
                    }
                    dialogShare.dismiss();
                });
                break;
            // Consult posts share the server-provided share block and do nothing when it is null.
            // Other posts build the share from the content, the author's nickname, the first image
            // if any and the share URL, plus a card bean with the author's badge data.
            case R.id.iv_share:
                if (mDetailsBean == null)
                    return;
                ShareInfoBean shareInfoBean = new ShareInfoBean();
                if (mDetailsBean.getPost_type() == 2) {
                    //type 2 代表 询志贴
                    if (mDetailsBean.getShare() == null)
                        return;
                    DetailsBean.ShareBean shareBean = mDetailsBean.getShare();
                    shareInfoBean.setTitle(shareBean.getTitle());
                    shareInfoBean.setContent(shareBean.getContent());
                    shareInfoBean.setImage(shareBean.getImage());
                    shareInfoBean.setLink(shareBean.getLink());
                    shareInfoBean.setType(1);
                } else {
                    shareInfoBean.setTitle(mDetailsBean.getContent());
                    shareInfoBean.setContent(mDetailsBean.getUser().getMember_nickname());
                    if (!mDetailsBean.getResources().isEmpty()) {
                        shareInfoBean.setImage(mDetailsBean.getResources().get(0).getSrc());
                    }
                    shareInfoBean.setLink(mDetailsBean.getShareUrl());
                    ApplyChoicenessBean shareBean = new ApplyChoicenessBean();
                    shareBean.setType(1);
                    shareBean.setHead(mDetailsBean.getUser().getMember_avatar());
                    shareBean.setName(mDetailsBean.getUser().getMember_nickname());
                    shareBean.setDesc(mDetailsBean.getContent());
                    if (!mDetailsBean.getResources().isEmpty()) {
                        shareBean.setImgUrl(mDetailsBean.getResources().get(0).getSrc());
                        shareBean.setWidth(mDetailsBean.getResources().get(0).getWidth());
                        shareBean.setHeight(mDetailsBean.getResources().get(0).getHeight());
                    }
                    shareBean.setUrl(mDetailsBean.getShareUrl());
                    shareBean.setMember_auth(mDetailsBean.getUser().getMember_auth());
                    shareBean.setAuth_image(mDetailsBean.getUser().getAuth_image());
                    shareBean.setAuth_desc(mDetailsBean.getUser().getAuth_desc());

                    shareInfoBean.setApplyChoicenessBean(shareBean);
                }
                new ShareDialog(this, shareInfoBean).show();
                break;
            // Follow needs a signed-in user. The label changes and is disabled, and the bean's
            // follow flag is set before the request is sent.
            case R.id.tv_title_focus:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                tvFocus.setEnabled(false);
                tvFocus.setText("已关注");
                mDetailsBean.getUser().setFollow(1);
                mPresenter.getFollowAdd((int) mDetailsBean.getUser().getMember_id());
                break;
            // Opens the circle only when the post has a circle with a title, matching when the
            // label was made visible.
            case R.id.tv_item_circle:
                if (mDetailsBean.getClique() != null && !TextUtils.isEmpty(mDetailsBean.getClique().getTitle())) {
                    startCircleDetail(mDetailsBean.getClique().getId());
                }
                break;
            // Starts the comment editor. The new comment comes back to onActivityResult under
            // SENDCOMMENT.
            case R.id.tv_send_comment:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                Intent intent = new Intent(this, SendCommentActivityNew.class);
                intent.putExtra("FROM_TYPE", 1);
                intent.putExtra("post_id", mDetailsBean.getId());
                intent.putExtra("to_userid", mDetailsBean.getUser().getMember_id());
                startActivityForResult(intent, SENDCOMMENT);
                break;
            // The favorite flag and icon flip locally, then the same request is sent for both add
            // and remove.
            case R.id.iv_collect:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if (mDetailsBean.getFavorite() == 0) {
                    mDetailsBean.setFavorite(1);
                    ivCollect.setImageResource(R.mipmap.adapter_collect_opt);
                } else {
                    mDetailsBean.setFavorite(0);
                    ivCollect.setImageResource(R.mipmap.adapter_collect);
                }
                mPresenter.getFavoriteAdd(mPostId);
                break;
            // The popup is anchored below the sort label. A choice of 1 sets the time label and
            // any other value the heat label. It stores the mode, restarts at page 1, shows the
            // loading dialog and reloads comments.
            case R.id.tv_comment_sort:
                DetailsCommentPopup popup = new DetailsCommentPopup(this, mType);
                popup.anchorView(tvCommentSort)  // 当View下对齐
                        .offset(-10, 5)
                        .gravity(Gravity.BOTTOM);
                popup.setPopupCommentListener(new DetailsCommentPopup.PopupCommentListener() {
                    @Override
                    public void setOnClick(int type) {
                        if (type == 1) {
                            tvCommentSort.setText("按时间");
                        } else {
                            tvCommentSort.setText("按热度");
                        }
                        mType = type;
                        mPage = 1;
                        loadingDialog.show();
                        mPresenter.getCommentList(mPostId, mType, mPage);
                    }
                });
                popup.show();
                break;
            // Disabled until setCommentList re-enables it, so repeated taps cannot skip pages
            // while a request is pending.
            case R.id.tv_comment_more:
                tvCommentMore.setEnabled(false);
                mPage++;
                mPresenter.getCommentList(mPostId, mType, mPage);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * Only RESULT_OK results are used. A sent comment is put at the top of the list. A reply is
     * matched to its parent by comment_id among the loaded comments, placed first in the parent's
     * reply list, and the parent's reply_num is set to that list's size (2 replies become 3). A
     * reply whose parent is not loaded changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case SENDCOMMENT:
                    BaseCommentBean mCommentBean = (BaseCommentBean) data.getSerializableExtra("comment");
                    mCommentList.add(0, mCommentBean);
                    commentAdapter.setNewData(mCommentList);
                    break;
                case REPLYCOMMENT:
                    BaseCommentBean commentBean = (BaseCommentBean) data.getSerializableExtra("comment");
                    for (int i = 0; i < mCommentList.size(); i++) {
                        if (mCommentList.get(i).getId() == commentBean.getComment_id()) {
                            List<BaseCommentBean> replyList = mCommentList.get(i).getReply_list();
                            replyList.add(0, commentBean);
                            mCommentList.get(i).setReply_num(replyList.size());
                            commentAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    break;
            }
    }

    private void initMore() {
    }


}
