/*
 * Shows a single post in a detail screen. The post id comes from the launching Intent and is
 * passed to the presenter in initData. The result comes back through setDetails, which fills the
 * shared header. It then chooses between a rich article layout (post_type 2, whose content is a
 * JSON array of text and image blocks) and the ordinary post layout with an image pager or video,
 * topic tags and related items. Only after that does it request the vote-activity card and the
 * recommended posts. User actions are routed through one onClick, which mostly updates
 * mDetailsBean and the views at once and then calls the presenter. Comment paging (mPage, mType,
 * mCommentList) and the like-avatar row (subListZanAvatar, mirrored in the bean's praise user
 * list) are the state that several methods share.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.popup.BubblePopup;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailTopicBean;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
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
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.adapter.PostDetailAvatarListAdapter;
import com.mivonia.lolita.ui.adapter.PostDetailPicVpAdapter;
import com.mivonia.lolita.ui.adapter.PostTopicTagAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.DetailsCommentPopup;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.fragment.PostDetailCommentListFragment;
import com.mivonia.lolita.ui.fragment.ZanOrLookUserListFragment;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.view.JzvdStdDetail;
import com.mivonia.lolita.view.NineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view callbacks (setDetails, setCommentList, onPostAct and others), so
 * the presenter drives most screen updates after the initial requests.
 */
public class DetailsActivityNew extends BaseActivtiy<DetailsPresenter> implements DetailsContract.View {
    /**
     * Intent extra key for the post id. initLoadBefore reads it with a default of 0 when the extra
     * is absent.
     */
    public static final String POSTID = "post_id";
    public static final String RESULT_LIKE_BEAN = "result_like_bean";
    /**
     * The fields below are bound by ButterKnife from activity_details_new. The rl_title_user_info
     * block is the title-bar author row that both post layouts make visible.
     */
    @BindView(R.id.rl_title_user_info)
    RelativeLayout rl_title_user_info;
    @BindView(R.id.iv_title_avatar)
    RoundedImageView iv_title_avatar;
    @BindView(R.id.iv_title_auth)
    ImageView iv_title_auth;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_sign)
    TextView tv_title_sign;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_focus)
    TextView tvFocus;
    @BindView(R.id.vp_pic)
    ViewPager vp_pic;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_pager)
    TextView tv_pager;
    @BindView(R.id.ll_item_content)
    LinearLayout llItemContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rv_rec)
    RecyclerView rvRec;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.videoplayer)
    JzvdStdDetail videoPlayer;
    @BindView(R.id.riv_item_head)
    RoundedImageView rivItemHead;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.iv_item_frame)
    ImageView ivItemFrame;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.iv_item_jx)
    ImageView ivItemJx;
    @BindView(R.id.iv_item_more)
    ImageView ivItemMore;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.tv_item_sign)
    TextView tvItemSign;
    @BindView(R.id.tv_from_wb_user)
    TextView tv_from_wb_user;
    @BindView(R.id.tv_share_user)
    TextView tv_share_user;
    @BindView(R.id.tv_item_desc)
    TextView tvItemDesc;
    @BindView(R.id.rv_skirt)
    RecyclerView rvSkirt;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.blrl_list_comment)
    BLRelativeLayout blrl_list_comment;
    @BindView(R.id.rl_item_operate)
    RelativeLayout rlOperate;
    @BindView(R.id.tv_item_circle)
    TextView tvItemCircle;
    @BindView(R.id.rl_item_header)
    RelativeLayout rl_item_header;
    @BindView(R.id.tv_consult_title)
    TextView tvConsultTitle;
    @BindView(R.id.ll_consult_content)
    LinearLayout llConsultContent;
    @BindView(R.id.rv_consult_skirt)
    RecyclerView rvConsultSkirt;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment_sort)
    TextView tvCommentSort;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.view_recommend)
    View view_recommend;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.bltv_zan_num)
    TextView bltv_zan_num;
    @BindView(R.id.bltv_look_num)
    TextView bltv_look_num;
    @BindView(R.id.rv_zan_avatar_list)
    RecyclerView rv_zan_avatar_list;
    @BindView(R.id.rv_look_avatar_list)
    RecyclerView rv_look_avatar_list;
    @BindView(R.id.blrl_zan)
    RelativeLayout blrl_zan;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout coll_toolbar;
    @BindView(R.id.frame_pic_video)
    FrameLayout frame_pic_video;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    /**
     * Public while the other bound views are package-private.
     */
    @BindView(R.id.tv_send_comment)
    public TextView tv_send_comment;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_fragment)
    ViewPager vp_fragment;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.gridLayout)
    NineGridLayout nineGridLayout;
    @BindView(R.id.rl_app_activity)
    RelativeLayout rl_app_activity;
    @BindView(R.id.rl_cover_vp)
    RelativeLayout rl_cover_vp;
    @BindView(R.id.rl_act_bg)
    RelativeLayout rl_act_bg;
    @BindView(R.id.rl_act_center)
    RelativeLayout rl_act_center;
    @BindView(R.id.iv_act_avatar)
    RoundedImageView iv_act_avatar;
    @BindView(R.id.tv_act_title)
    TextView tv_act_title;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_tiket_num)
    TextView tv_tiket_num;
    @BindView(R.id.tv_vote)
    TextView tv_vote;
    @BindView(R.id.tv_vote_name)
    TextView tv_vote_name;
    @BindView(R.id.tv_vote_title_top)
    TextView tv_vote_title_top;
    @BindView(R.id.rv_topic_tag)
    RecyclerView rv_topic_tag;
    @BindView(R.id.tv_use_tiket_num)
    TextView tv_use_tiket_num;

    private DetailRecommendAdapter mRecommendAdapter;

    /**
     * Request code for writing a top-level comment. onActivityResult passes it unchanged to the
     * comment list fragment.
     */
    public static final int SENDCOMMENT = 100;
    /**
     * Request code for replying to an existing comment, started from the comment row handlers in
     * initLoadBefore.
     */
    public static final int REPLYCOMMENT = 101;

    /**
     * Backing list of the recommended-posts grid. onRecommendPostList appends each page to it, and
     * click positions index into it.
     */
    private List<HomeItemBean> mAdapterList = new ArrayList<>();
    /**
     * Holds the three tab fragments in the same order as titleArray: comments, likes, views.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set once by initVpPicHeight. initPicVpHeight uses it to cap the image pager and as the
     * fallback height.
     */
    private int MAX_HEIGHT_PIC;//pic 的最大高度

    /**
     * Stays 0 when the launching Intent carries no POSTID extra. The fragments, the presenter
     * requests and the share data all use it.
     */
    private int mPostId;
    /**
     * Null until setDetails runs, which is why several click cases return early when it is null.
     */
    private DetailsBean mDetailsBean;

    /**
     * Adapter over mCommentList, so clearing or appending that list and calling setNewData is how
     * the comment section changes.
     */
    private DetailCommentAdapter commentAdapter;

    /**
     * Shown when the comment sort changes and dismissed in onComplete.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tab titles. The first entry is also handed to the comment fragment, and the array length
     * sets the pager's offscreen limit.
     */
    private String[] titleArray = new String[]{"评论", "点赞", "看过"};
    private PostDetailCommentListFragment mCommentListFragment;
    private ZanOrLookUserListFragment mZanListFragment;
    private ZanOrLookUserListFragment mLookListFragment;
    /**
     * Not read or written anywhere in this class.
     */
    private HomeItemBean mResultLikeBean;
    /**
     * Set only by onPostAct when the server returns an activity with a nonzero id. The vote,
     * background and avatar click cases read it.
     */
    private PostActBean mActBean;

    /**
     * Rebuilt from the resource src values on every image setup.
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * Preview entries parallel to the pager pages. The image click handler passes them to the
     * full-screen previewer with the tapped position.
     */
    List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * Holds the post's praise flag as loaded, before any local like toggling.
     */
    private int mOldPraise;
    /**
     * Backing list of commentAdapter. Item and child click positions index straight into it.
     */
    private List<BaseCommentBean> mCommentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity. Every @BindView id must exist in it.
        return R.layout.activity_details_new;
    }

    /**
     * Current comment page. It is reset to 1 on a sort change and incremented by the "more"
     * button.
     */
    private int mPage = 1;
    /**
     * Default sort value is 2. The sort popup sets 1 when the time order is chosen, and
     * setCommentList treats page 1 as a fresh list.
     */
    private int mType = 2;//排序类型
    private List<StoreGoodsNewBean.ListBean> mAllList = new ArrayList<>();

    /**
     * Prepares views and listeners before data arrives. It computes the picture height cap, reads
     * the post id and wires the comment list interactions.
     */
    @Override
    protected void initLoadBefore() {
        ivItemMore.setVisibility(View.GONE);
        // Shows the base activity's loading state over the refresh layout until content arrives.
        showLoading(refreshLayout);
        loadingDialog = new LoadingDialog(this);
        // Must run before any call to initPicVpHeight, because that method caps heights with
        // MAX_HEIGHT_PIC.
        initVpPicHeight();
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setImageResource(R.mipmap.ic_more_point);

        mPostId = getIntent().getIntExtra(POSTID, 0);

        // The operate row and the list-style comment block are hidden in this screen.
        rlOperate.setVisibility(View.GONE);
        blrl_list_comment.setVisibility(View.GONE);

        // A cap of 999 lines means the description is in practice shown in full.
        tvItemDesc.setMaxLines(999);
        // A long press shows a bubble with a single copy label anchored to the description.
        // Tapping the label copies the whole description text and closes the bubble.
        tvItemDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextView copy = new TextView(DetailsActivityNew.this);
                copy.setText("复制");
                copy.setTextSize(12f);
                copy.setTextColor(ContextCompat.getColor(DetailsActivityNew.this,R.color.white));
                copy.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2),
                        SizeUtils.dp2px(10), SizeUtils.dp2px(2));
                // Animations are turned off and autoDismiss(false) is passed, so the bubble stays
                // until the copy label is tapped.
                BubblePopup bubblePopup = new BubblePopup(DetailsActivityNew.this, copy);
                bubblePopup.anchorView(tvItemDesc).showAnim(null).dismissAnim(null).autoDismiss(false).show();
                copy.setOnClickListener(DotOnclickListener.getDotOnclickListener(v1 -> {
                    SystemUtil.copyContent(tvItemDesc.getText().toString());
                    bubblePopup.dismiss();
                }));
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });

        rvComment.setLayoutManager(new LinearLayoutManager(this));

        commentAdapter = new DetailCommentAdapter(mCommentList);
        rvComment.setAdapter(commentAdapter);

        // Tapping a comment row opens a three-item action sheet: index 0 replies, 1 copies the
        // row's text and 2 files a complaint.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The text is read from the tapped row's own content view, so the copy action copies
            // exactly what that row displays.
            TextView textView = view.findViewById(R.id.tv_item_content);
            final String[] items = {"回复", "复制", "投诉"};
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, items, null);
            actionSheetDialog.isTitleShow(false).show();
            actionSheetDialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                if (position1 == 0) {
                    // A reply is allowed only when UserAnswerUtils.canComment approves; otherwise
                    // nothing opens.
                    if (UserAnswerUtils.getInstance().canComment(this)) {
                        // The reply composer gets the comment's post id, its author as target
                        // user, the comment id and the author's nickname. Its result returns under
                        // REPLYCOMMENT.
                        Intent intent = new Intent(this, SendCommentActivityNew.class);
                        intent.putExtra("FROM_TYPE", 1);
                        intent.putExtra("post_id", mCommentList.get(position).getPost_id());
                        intent.putExtra("to_userid", mCommentList.get(position).getUser().getMember_id());
                        intent.putExtra("comment_id", mCommentList.get(position).getId());
                        intent.putExtra("name", mCommentList.get(position).getUser().getMember_nickname());//回复xxx
                        startActivityForResult(intent, REPLYCOMMENT);
                        SystemUtil.setActivityPushIn(this);
                    }
                } else if (position1 == 1) {
                    SystemUtil.copyContent(textView.getText().toString());
                } else if (position1 == 2) {
                    // Complaint type 2 is used with the comment's id, while the post menu uses
                    // type 1 with the post id.
                    startComplain(2,mCommentList.get(position).getId());
                }
                // Runs after every choice, so the sheet closes whichever item was picked.
                actionSheetDialog.dismiss();
            });
        });

        // Handles taps on views inside a comment row, told apart by the child view id.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item_reply:
                    // Opens the comment thread screen for this comment. It is a plain start with
                    // no result.
                    Intent intent = new Intent(DetailsActivityNew.this, CommentActivity.class);
                    intent.putExtra("comment_id", mCommentList.get(position).getId());
                    intent.putExtra("FROM_TYPE", 1);
                    startActivity(intent);
                    break;
                case R.id.rl_item_header:
                    // Opens the comment author's profile by nickname.
                    startPersonHome(mCommentList.get(position).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_content:
                    // Tapping the comment text opens the same reply composer as the action sheet's
                    // reply item, with the same extras and request code.
                    Intent intent1 = new Intent(DetailsActivityNew.this, SendCommentActivityNew.class);
                    intent1.putExtra("FROM_TYPE", 1);
                    intent1.putExtra("post_id", mCommentList.get(position).getPost_id());
                    intent1.putExtra("to_userid", mCommentList.get(position).getUser().getMember_id());
                    intent1.putExtra("comment_id", mCommentList.get(position).getId());
                    intent1.putExtra("name", mCommentList.get(position).getUser().getMember_nickname());//回复xxx

                    startActivityForResult(intent1, REPLYCOMMENT);
                    SystemUtil.setActivityPushIn(this);
                    break;
                case R.id.tv_item_praise:
                    // Liking a comment needs a logged-in user; otherwise the login screen opens
                    // instead.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request is sent first, then the local flag and count are flipped without
                    // waiting for the server's answer.
                    mPresenter.getCommentPraise(mCommentList.get(position).getPost_id(), (int) mCommentList.get(position).getUser().getMember_id(),
                            mCommentList.get(position).getId());

                    TextView praise = view.findViewById(R.id.tv_item_praise);
                    // Toggles the comment's praise state locally. For example, praise 0 with 4
                    // likes becomes praise 1 with 5 likes and the filled icon, and tapping again
                    // returns it to 0 and 4.
                    if (mCommentList.get(position).getPraise() == 0) {
                        mCommentList.get(position).setPraise(1);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(praise, R.mipmap.comment_like_opt);
                    } else {
                        mCommentList.get(position).setPraise(0);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(praise, R.mipmap.comment_like);
                    }
                    // The displayed count is set from the updated bean value, and then a like
                    // animation runs on the same view.
                    praise.setText("" + mCommentList.get(position).getPraise_num());
                    SystemUtil.setLikeAnimation(this, praise);
                    break;
            }
        });
    }

    /**
     * Caps picture height at 70% of the app screen height minus 100dp, and at most 500dp. For
     * example, at density 3 a 2000px screen gives (2000-300)*0.7 = 1190, below 1500, so the cap is
     * 1190.
     */
    private void initVpPicHeight() {
        double height = (ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(100)) * 0.7;
        if (height > SizeUtils.dp2px(500)) {
            MAX_HEIGHT_PIC = SizeUtils.dp2px(500);
        } else {
            MAX_HEIGHT_PIC = (int) height;
        }
    }

    @Override
    protected void initView() {

        // The recommend grid and the tab pager are built here. initVP reads mPostId as it is at
        // that moment to create the fragments.
        initRv();
        initVP();
        new UtilSystemBar().setColorBar(DetailsActivityNew.this,
                ContextCompat.getColor(DetailsActivityNew.this, R.color.white), 0, false);
        // The presenter instance is created here, and initData then calls it.
        mPresenter = new DetailsPresenter();
        // Sizes the activity banner from the screen width. For example, a width of 1080 gives 1080
        // / 2.1136... = 510 px of height.
        int w = ScreenUtils.getScreenWidth();
        int h = (int) (w / 2.1136363636363638);
        ViewGroup.LayoutParams layoutParams = rl_act_bg.getLayoutParams();
        layoutParams.height = h;
        rl_act_bg.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams vote = (RelativeLayout.LayoutParams) rl_act_center.getLayoutParams();
        // The vote card's top margin is derived from that height. With h = 510, (int)(510 *
        // 0.13636...) = 69, doubled to 138 px.
        vote.topMargin = (int) (h * 0.13636363636363635) * 2;
        rl_act_center.setLayoutParams(vote);
    }

    private void initMore() {
    }

    /**
     * Builds the three tab pages for this post id. The comment page also receives this activity so
     * it can call back into it.
     */
    private void initVP() {
        mCommentListFragment = PostDetailCommentListFragment.newInstance(mPostId, titleArray[0]);
        mCommentListFragment.setActivity(this);
        // Types 1 and 2 select the likes list and the views list in the same fragment class.
        mZanListFragment = ZanOrLookUserListFragment.newInstance(mPostId, 1);
        mLookListFragment = ZanOrLookUserListFragment.newInstance(mPostId, 2);
        mFragmentList.add(mCommentListFragment);
        mFragmentList.add(mZanListFragment);
        mFragmentList.add(mLookListFragment);
        // An offscreen limit equal to the tab count keeps all three pages alive when switching
        // tabs.
        vp_fragment.setOffscreenPageLimit(titleArray.length);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vp_fragment.setAdapter(adapter);
        tablayout.setViewPager(vp_fragment, titleArray);
        // Tab 0 is comments. The like-count badge click switches to tab 1.
        tablayout.setCurrentTab(0);
    }

    private void initRv() {
        // A two-column grid whose click opens the detail screen of the tapped recommended post by
        // id.
        rvRec.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendAdapter = new DetailRecommendAdapter(mAdapterList);
        mRecommendAdapter.setOnItemClickListener((adapter, view, i) -> startPostDetail(mAdapterList.get(i).getId()));
        rvRec.setAdapter(mRecommendAdapter);
    }

    @Override
    protected void initData() {
        // Starts loading. The result arrives in setDetails, which triggers every later request.
        mPresenter.getDetails(mPostId);
    }


    @Override
    public void setDetails(DetailsBean detailsBean) {
        // Stored before the UI is filled so that click handlers and helpers such as initAvatarList
        // can read it.
        this.mDetailsBean = detailsBean;
        initDataTitle(detailsBean);
    }

    /**
     * Receives one page of comments for the current mPage and mType.
     */
    @Override
    public void setCommentList(List<BaseCommentBean> list) {
        // Re-enables the "more" button, which is disabled while its page request is pending.
        tvCommentMore.setEnabled(true);

        // An empty page hides "more". Only on page 1 is the list cleared and the empty view shown,
        // so an empty later page keeps the comments already loaded.
        if (list.isEmpty()) {
            if (mPage == 1) {
                commentAdapter.setNewData(null);
                commentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) rvComment.getParent());
            }
            tvCommentMore.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the old list, for example after a sort change. Later pages append to
            // it.
            if (mPage == 1) {
                mCommentList.clear();
            }
            // A page with at least 10 items shows "more" because another page may follow. A
            // shorter page leaves the button's visibility as it was.
            if (list.size() >= 10) {
                tvCommentMore.setVisibility(View.VISIBLE);
            }
            mCommentList.addAll(list);

            commentAdapter.setNewData(mCommentList);
        }
    }

    /**
     * Recommended-posts page, incremented only after a non-empty page arrives.
     */
    private int mCommendPage = 1;

    @Override
    public void setDelPostSuc() {
        // Posts an event carrying a label and the post id as strings, then closes the screen.
        EventBusUtil.post(new String[]{"删除话题", String.valueOf(mPostId)});
        finish();
    }

    @Override
    public void setCheckEssence(int type) {
        // The dialog receives the type returned by the presenter's essence check.
        new ApplyJxSelectDialog(this, type).show();
    }

    @Override
    public void onComplete() {
        // Dismisses the dialog shown when the comment sort changes.
        loadingDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Also hides the bottom action bar when the base empty state is shown.
        rl_bottom.setVisibility(View.GONE);
    }

    List<UserBean> subListLookAvatrar;

    /**
     * Appends a page of recommended posts. Null or empty results return early, so the section
     * stays hidden until the first non-empty page.
     */
    @Override
    public void onRecommendPostList(MyLikeNewBean mLikeNewBean) {
        if (mLikeNewBean == null || mLikeNewBean.getList() == null || mLikeNewBean.getList().isEmpty()) {
            return;
        }

        // The first non-empty page reveals the grid, its divider and its header.
        if (rvRec.getVisibility() == View.GONE) {
            rvRec.setVisibility(View.VISIBLE);
            view_recommend.setVisibility(View.VISIBLE);
            tv_recommend.setVisibility(View.VISIBLE);
        }
        mCommendPage++;
        mAdapterList.addAll(mLikeNewBean.getList());
        if (mRecommendAdapter != null) {
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPraiseSuc(PostLikeBean postLikeBean) {
        // After a like succeeds, the likes tab reloads so its user list matches the server.
        mZanListFragment.refreshData();
    }

    /**
     * Shows the vote-activity card for this post, or hides it when there is no activity (null or
     * id 0).
     */
    @Override
    public void onPostAct(PostActBean act) {
        if (act == null || act.getId() == 0) {
            rl_app_activity.setVisibility(View.GONE);
            return;
        } else {
            // Kept for the vote, banner and avatar click cases, which read its id, url, user and
            // remaining votes.
            mActBean = act;
            rl_app_activity.setVisibility(View.VISIBLE);
            tv_act_title.setText(act.getTitle());
            tv_vote_name.setText(act.getUser().getMember_nickname());
            GlideAppUtil.loadImage(this, act.getUser().getMember_avatar(),
                    R.mipmap.default_head, iv_act_avatar);
            // The rank number fills both the top badge and the rank line.
            tv_vote_title_top.setText("NO." + act.getTopNum());
            tv_rank.setText("当前排名：" + act.getTopNum());
            tv_tiket_num.setText("票数：" + act.getVote_num());
            tv_use_tiket_num.setText("剩余票数：" + "：" + act.getHave_vote());


        }
    }

    /**
     * After a vote, the activity is fetched again so the rank and vote counts refresh through
     * onPostAct.
     */
    @Override
    public void onActVote(PostActBean mActBean) {
        //刷新数据
        mPresenter.getPostAct(mPostId);
    }

    /**
     * Fills the shared header, then branches on post_type: 2 uses the article layout and any other
     * value the normal post layout.
     */
    private void initDataTitle(DetailsBean detailsBean) {
        initDetailsTopView(detailsBean);
        if (detailsBean.getPost_type() == 2) {
            newsDetails(detailsBean);
        } else {
            postDetails(detailsBean);
        }
        // These requests start only after the details have arrived, so the activity card and
        // recommendations never load before the post itself.
        mPresenter.getPostAct(mPostId);
        mPresenter.getRecommendPostList(mPostId, mCommendPage);

    }

    /**
     * Fills the in-content author header, comment count, featured badge and like/collect states
     * from the loaded post.
     */
    private void initDetailsTopView(DetailsBean detailsBean) {
        mOldPraise = detailsBean.getPraise();
        // The author block is skipped when the user is null. The comment count, badge and state
        // icons below still apply.
        if (detailsBean.getUser() != null) {
            GlideAppUtil.loadImage(this, detailsBean.getUser().getMember_avatar(),
                    R.mipmap.default_head, rivItemHead);
            UserUtil.setUserAuth(this, detailsBean.getUser().getMember_auth(),
                    detailsBean.getUser().getAuth_image(), ivItemAuth);
            // The avatar frame is shown only when a frame image url is present.
            if (!TextUtils.isEmpty(detailsBean.getUser().getFrame_image())) {
                ivItemFrame.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(this, detailsBean.getUser().getFrame_image(),
                        0, ivItemFrame);
            } else {
                ivItemFrame.setVisibility(View.GONE);
            }
            // A verified author with an auth image gets the time in the time view and the auth
            // description (or, if empty, the signature) in dark text. Others get an empty time
            // view and the creation time in the sign view in lighter text.
            if (detailsBean.getUser().getMember_auth() != 0 && !TextUtils.isEmpty(detailsBean.getUser().getAuth_image())) {
                tvItemTime.setText(detailsBean.getCreated_at());
                tvItemSign.setText(TextUtils.isEmpty(detailsBean.getUser().getAuth_desc()) ?
                        detailsBean.getUser().getMember_signature() : detailsBean.getUser().getAuth_desc());
                tvItemSign.setTextColor(ContextCompat.getColor(this, R.color.black_89));
            } else {
                tvItemTime.setText("");
                tvItemSign.setText(detailsBean.getCreated_at());
                tvItemSign.setTextColor(ContextCompat.getColor(this, R.color.white_c4));
            }
            tvItemName.setText(detailsBean.getUser().getMember_nickname());

            // When the post carries shared-source info, it shows the source user and a line naming
            // the sharer. Its last part is underlined, coloured and clickable, and opens the
            // source url through startWeb.
            if (detailsBean.getWeibo_info() != null) {
                tv_from_wb_user.setVisibility(View.VISIBLE);
                tv_share_user.setVisibility(View.VISIBLE);
                tv_from_wb_user.setText("来自微博用户：" + detailsBean.getWeibo_info().getWeibo_user());
                SpanUtils.with(tv_share_user)
                        .append("由 ")
                        .append(detailsBean.getUser().getMember_nickname() + " ")
                        .append("分享 ")
                        .append("前往原帖")
                        .setUnderline()
                        .setForegroundColor(ContextCompat.getColor(this, R.color.blue_476AB4))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                startWeb(detailsBean.getWeibo_info().getUrl());
                            }
                        })
                        .create();
            } else {
                tv_from_wb_user.setVisibility(View.GONE);
                tv_share_user.setVisibility(View.GONE);
            }
        }
        tvCommentNum.setText("评论 (" + detailsBean.getComment_num() + ")");
        //标记
        if (!detailsBean.getEssence_type().equals("normal")) {
            ivItemJx.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams jxParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            jxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            jxParams.topMargin = SizeUtils.dp2px(-10);
            // The right margin is 70dp when the author's follow flag is 1, the same condition
            // under which postDetails shows the follow button, and 10dp otherwise.
            if (detailsBean.getUser() != null && detailsBean.getUser().getFollow() == 1) {
                jxParams.rightMargin = SizeUtils.dp2px(70);
            } else {
                jxParams.rightMargin = SizeUtils.dp2px(10);
            }
            ivItemJx.setLayoutParams(jxParams);
        }
        //点赞收藏
        if (detailsBean.getPraise() == 1) {
            ivLike.setImageResource(R.mipmap.adapter_like_opt);
            blrl_zan.setSelected(true);
            tv_zan.setText("已经赞过");
        }
        if (detailsBean.getFavorite() == 1) {
            ivCollect.setImageResource(R.mipmap.adapter_collect_opt);
        }
    }

    /**
     * Lays out a normal post: title-bar author row, like area, optional title and circle, avatars,
     * description, topic tags, media and related items.
     */
    private void postDetails(DetailsBean detailsBean) {
        rl_title_user_info.setVisibility(View.VISIBLE);
        rl_item_header.setVisibility(View.GONE);
        ll_zan.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(detailsBean.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(detailsBean.getTitle());
        }
        // The circle label is shown only when a circle title exists. Otherwise it keeps its layout
        // visibility.
        if (detailsBean.getClique() != null
                && !TextUtils.isEmpty(detailsBean.getClique().getTitle())) {
            tvItemCircle.setVisibility(View.VISIBLE);
            tvItemCircle.setText(detailsBean.getClique().getTitle());
        }

        // Reads mDetailsBean, which setDetails has already assigned.
        initAvatarList();

        if (detailsBean.getUser() != null) {
            tv_title_name.setText(detailsBean.getUser().getMember_nickname());
            GlideAppUtil.loadImage(this, detailsBean.getUser().getMember_avatar(),
                    R.mipmap.default_head, iv_title_avatar);
            UserUtil.setUserAuth(this, detailsBean.getUser().getMember_auth(),
                    detailsBean.getUser().getAuth_image(), iv_title_auth);
            // For a verified author the title bar shows the auth description. Without a
            // description, and for unverified authors, the sign line is hidden and the name is
            // stretched to MATCH_PARENT (-1) height and centred so it fills the row.
            if (detailsBean.getUser().getMember_auth() != 0 && !TextUtils.isEmpty(detailsBean.getUser().getAuth_image())) {

                if (TextUtils.isEmpty(detailsBean.getUser().getAuth_desc())) {
                    tv_title_sign.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = tv_title_name.getLayoutParams();
                    layoutParams.height = -1;
                    tv_title_name.setLayoutParams(layoutParams);
                    tv_title_name.setGravity(Gravity.CENTER);
                } else {
                    tv_title_sign.setText(detailsBean.getUser().getAuth_desc());
                    tv_title_sign.setTextColor(ContextCompat.getColor(this, R.color.black_89));
                }
            } else {
                tv_title_sign.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = tv_title_name.getLayoutParams();
                layoutParams.height = -1;
                tv_title_name.setLayoutParams(layoutParams);
                tv_title_name.setGravity(Gravity.CENTER);
            }
            // The follow button is shown only when the follow flag is 1 and is otherwise left at
            // its layout default.
            if (detailsBean.getUser().getFollow() == 1) {
                tvFocus.setVisibility(View.VISIBLE);
            }
        }
        // The content goes through TextViewUtil so that clickable parts of the text work, rather
        // than being set as plain text.
        TextViewUtil.setFindFragmentTextClick(this, tvItemDesc, detailsBean.getContent());

        filterTopic(detailsBean);
        // Chooses between the video player and the image pager from the post's resources.
        initPic(detailsBean);

        // Related items appear in a horizontal list with a transparent divider and are hidden when
        // the list is null or empty.
        List<HomeItemBean.RelationBean> relation = detailsBean.getRelation();
        if (relation == null || relation.isEmpty()) {
            rvSkirt.setVisibility(View.GONE);
        } else {
            rvSkirt.setVisibility(View.VISIBLE);
            rvSkirt.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            MyRVItemDivider itemDecoration = new MyRVItemDivider(this, LinearLayoutManager.HORIZONTAL);
            itemDecoration.setDrawable(getDrawable(R.drawable.shape_rv_item_decoration_h_transparent10));
            rvSkirt.addItemDecoration(itemDecoration);
            HomeSkirtAdapter homeSkirtAdapter = new HomeSkirtAdapter(relation, 2);
            rvSkirt.setAdapter(homeSkirtAdapter);
            homeSkirtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //判断是否是热推商品
                    if (TextUtils.isEmpty(relation.get(position).getName())) {//不-跳转到搜索活动
                        Intent intent = new Intent(DetailsActivityNew.this,
                                SkirtSearchResultActivity.class);
                        intent.putExtra("NAME", relation.get(position).getBrand());
                        startActivity(intent);
                    } else {
                        DataPointSkirtDetailBean dataPoint = new DataPointSkirtDetailBean();
                        dataPoint.setFrom("post_detail");
                        EventBus.getDefault().postSticky(dataPoint);
                        startSingleProductDetail(relation.get(position).getId());
                    }
                }
            });
        }
    }

    /**
     * Shows the post's topic strings as wrapping tags, or hides the tag list when there are none.
     */
    private void filterTopic(DetailsBean detailsBean) {
        if (detailsBean.getTopics() == null || detailsBean.getTopics().length == 0) {
            rv_topic_tag.setVisibility(View.GONE);
        } else {
            List<String> topicList = new ArrayList<>();
            // Collections.addAll returns true when the list changed, so with the non-empty array
            // checked above it reports that tags were added.
            boolean hasTopic = Collections.addAll(topicList, detailsBean.getTopics());
            if (hasTopic) {
                rv_topic_tag.setVisibility(View.VISIBLE);
                // Flexbox lays the tags out in rows, wraps them onto new lines and aligns them to
                // the start.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(DetailsActivityNew.this, FlexDirection.ROW, FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                rv_topic_tag.setLayoutManager(flexboxLayoutManager);
                PostTopicTagAdapter postTopicTagAdapter = new PostTopicTagAdapter(topicList);
                rv_topic_tag.setAdapter(postTopicTagAdapter);
                postTopicTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tag click opens the topic detail for that tag's text.
                        startTopicDetailNew(topicList.get(position));
                    }
                });

            } else {
                rv_topic_tag.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Lays out an article post (post_type 2). The like area, in-content header and normal content
     * are hidden, and the consult section is built from JSON content blocks.
     */
    private void newsDetails(DetailsBean detailsBean) {
        ll_zan.setVisibility(View.GONE);
        rl_item_header.setVisibility(View.GONE);
        rl_title_user_info.setVisibility(View.VISIBLE);
        llItemContent.setVisibility(View.GONE);
        llConsult.setVisibility(View.VISIBLE);
        tvConsultTitle.setText(detailsBean.getTitle());
        tv_title_name.setText(detailsBean.getUser().getMember_nickname());
        GlideAppUtil.loadImage(this, detailsBean.getUser().getMember_avatar(),
                R.mipmap.default_head, iv_title_avatar);
        UserUtil.setUserAuth(this, detailsBean.getUser().getMember_auth(),
                detailsBean.getUser().getAuth_image(), iv_title_auth);

        // This check reads the auth fields of App.mUserBean to choose between the auth-description
        // text in dark colour and the signature in lighter colour.
        if (UserUtil.isUserAuth(this,App.mUserBean.getMember_auth(),App.mUserBean.getAuth_image())) {
            tv_title_sign.setText(TextUtils.isEmpty(detailsBean.getUser().getAuth_desc()) ?
                    detailsBean.getUser().getMember_signature() : detailsBean.getUser().getAuth_desc());
            tv_title_sign.setTextColor(ContextCompat.getColor(this, R.color.black_89));
        } else {
            tv_title_sign.setText(detailsBean.getUser().getMember_signature());
            tv_title_sign.setTextColor(ContextCompat.getColor(this, R.color.white_c4));
        }
        // Clears earlier blocks so that filling the section again does not duplicate them.
        llConsultContent.removeAllViews();
        // fastjson parses the content into blocks. Type 1 becomes a text view and type 2 a
        // full-width image; other types add nothing.
        List<CheckStoreDetailTopicBean> list = JSON.parseArray(detailsBean.getContent(), CheckStoreDetailTopicBean.class);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                TextView tv = new TextView(this);
                tv.setTextSize(15f);
                tv.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
                tv.setText(list.get(i).getContent());
                tv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
                llConsultContent.addView(tv);
            } else if (list.get(i).getType() == 2) {
                ImageView img = new ImageView(this);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // An image spans the screen width minus 15dp on each side. Its height keeps the
                // block's aspect ratio in integer math, for example width 1000 with an 800x600
                // block gives 1000*600/800 = 750.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15 * 2);
                layoutParams.height = layoutParams.width * list.get(i).getHeight()
                        / list.get(i).getWidth();
                layoutParams.topMargin = SizeUtils.dp2px(10);
                img.setLayoutParams(layoutParams);
                GlideAppUtil.loadImage(this, list.get(i).getContent(),
                        R.mipmap.default_img, img);
                llConsultContent.addView(img);
            }
        }
        List<HomeItemBean.RelationBean> relationBeans = detailsBean.getRelation();
        if (relationBeans == null || relationBeans.isEmpty()) {
            rvConsultSkirt.setVisibility(View.GONE);
        } else {
            // A negative right padding of 8dp is applied to the related-items list.
            rvConsultSkirt.setPadding(0, 0, SizeUtils.dp2px(-8), 0);
            rvConsultSkirt.setVisibility(View.VISIBLE);
            // One related item uses a single-column list, and two or more use a two-column grid.
            if (relationBeans.size() == 1) {
                rvConsultSkirt.setLayoutManager(new LinearLayoutManager(this));
            } else {
                rvConsultSkirt.setLayoutManager(new GridLayoutManager(this, 2));
            }
            HomeSkirtAdapter homeSkirtAdapter = new HomeSkirtAdapter(relationBeans, 2);
            rvConsultSkirt.setAdapter(homeSkirtAdapter);
            homeSkirtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //判断是否是热推商品
                    if (TextUtils.isEmpty(relationBeans.get(position).getName())) {//不-跳转到搜索活动
                        Intent intent = new Intent(DetailsActivityNew.this,
                                SkirtSearchResultActivity.class);
                        intent.putExtra("NAME",
                                relationBeans.get(position).getBrand());
                        startActivity(intent);
                    } else {
                        DataPointSkirtDetailBean dataPoint = new DataPointSkirtDetailBean();
                        dataPoint.setFrom("post_detail");
                        EventBus.getDefault().postSticky(dataPoint);
                        startSingleProductDetail(relationBeans.get(position).getId());
                    }
                }
            });
        }
    }

    private void videoDetails(DetailsBean detailsBean) {

    }

    /**
     * Hides the whole media area when there are no resources. Otherwise only the first resource's
     * type decides: 2 means a video, anything else the image pager.
     */
    private void initPic(DetailsBean detailsBean) {


        List<DetailsBean.ResourcesBean> resources = detailsBean.getResources();
        if (resources == null || resources.isEmpty()) {
            frame_pic_video.setVisibility(View.GONE);
            vp_pic.setVisibility(View.GONE);
            tv_pager.setVisibility(View.GONE);
            return;
        }

        if (resources.get(0).getType() == 2) {
            initVideo(resources.get(0));
        } else {
            initPic(detailsBean, resources);
        }
    }

    /**
     * Builds the image pager. It resets the counter to "1/n", rebuilds the url and preview lists,
     * sizes the pager and wires tap, page-change and first-use hint behaviour.
     */
    private void initPic(DetailsBean detailsBean, List<DetailsBean.ResourcesBean> resourceList) {
        tv_pager.setVisibility(View.VISIBLE);
        vp_pic.setVisibility(View.VISIBLE);
        tv_pager.setText("1/" + resourceList.size());
        // Both lists are cleared so that a second setup does not append duplicate images.
        imgList.clear();
        imageInfoList.clear();
        for (int i = 0; i < resourceList.size(); i++) {
            imgList.add(detailsBean.getResources().get(i).getSrc());
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(resourceList.get(i).getSrc());
            // The preview's original url falls back to an empty string when the resource has no
            // original source.
            if (!TextUtils.isEmpty(resourceList.get(i).getOrigin_src())) {
                imageInfo.setOriginUrl(resourceList.get(i).getOrigin_src());
            } else {
                imageInfo.setOriginUrl("");
            }
            imageInfoList.add(imageInfo);
        }
        // The pager height is computed once, and the adapter and the hint overlay both use it.
        int maxHeight = initPicVpHeight(resourceList);
        PostDetailPicVpAdapter picVpAdapter = new PostDetailPicVpAdapter();
        picVpAdapter.setData(resourceList, maxHeight);
        // A tap first reports a "click_post_pic" data point (post id, login user id, time in
        // seconds, source) as a one-element JSON array, then opens the previewer at the tapped
        // position.
        picVpAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //图片点击上报
                PostDataPoint postDataPoint = new PostDataPoint();
                postDataPoint.setType("click_post_pic");
                postDataPoint.setPost_id(mDetailsBean.getId());
                postDataPoint.setUserid(App.getLoginUserId());
                postDataPoint.setCreated_at(System.currentTimeMillis() / 1000);
                postDataPoint.setSource("帖子详情");
                List<PostDataPoint> list = new ArrayList<>();
                list.add(postDataPoint);
                // GsonUtils serialises the array, so the presenter receives a JSON array string
                // even for one event.
                String s = GsonUtils.toJson(list.toArray());
                mPresenter.getDataPoint(s);

                SystemUtil.GPreviewBuilderThumbnai(DetailsActivityNew.this, position, imageInfoList);
            }
        });
        vp_pic.setAdapter(picVpAdapter);
        vp_pic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The counter is 1-based. For example, position 2 of 5 images shows "3/5".
                tv_pager.setText(position + 1 + "/" + detailsBean.getResources().size());
            }
        });

        // The hint overlay shows while the stored flag is true or missing, sized to the pager
        // height. Tapping it (rl_cover_vp in onClick) hides it and stores false, so it appears
        // only until the first tap.
        if (SPUtils.getInstance().getBoolean("sp_post_ddetails_first_click_pic", true)) {
            rl_cover_vp.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rl_cover_vp.getLayoutParams();
            layoutParams.height = maxHeight;
            rl_cover_vp.setLayoutParams(layoutParams);
        } else {
            rl_cover_vp.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the first resource as a video instead of showing the pager.
     */
    private void initVideo(DetailsBean.ResourcesBean resourceBean) {
        videoPlayer.setVisibility(View.VISIBLE);
        vp_pic.setVisibility(View.GONE);
        tv_pager.setVisibility(View.GONE);
        // The player may be at most the root height minus 156dp tall.
        int highScreen = ll_root.getHeight() - SizeUtils.dp2px(156);//应减去156bottomHeight
        // The height follows the video's aspect ratio. For example, a 1920x1080 video on a
        // 1080px-wide screen gives 1080 / 1.777... = 607 px, then capped at highScreen.
        double scaling = resourceBean.getWidth() * 1.0 / resourceBean.getHeight();
        int h = (int) (ScreenUtils.getScreenWidth() / scaling);
        h = highScreen >= h ? h : highScreen;
        ViewGroup.LayoutParams viewGroup = videoPlayer.getLayoutParams();
        viewGroup.height = h;
        videoPlayer.setLayoutParams(viewGroup);
        // The source is set not to loop and is shown in the normal (not fullscreen) mode.
        JZDataSource dataSource = new JZDataSource(resourceBean.getSrc(), "");
        dataSource.looping = false;
        videoPlayer.setUp(dataSource, Jzvd.SCREEN_NORMAL);

        // Glide loads the resource's origin_src into the player's poster image.
        Glide.with(this).load(resourceBean.getOrigin_src()).into(videoPlayer.posterImageView);

        videoPlayer.startVideoAfterPreloading();

    }

    /**
     * Returns the tallest scaled image height that fits under MAX_HEIGHT_PIC, stopping at the cap
     * as soon as any image would exceed it. It also applies that height to the pager.
     */
    private int initPicVpHeight(List<DetailsBean.ResourcesBean> resourceList) {
        /*
         * 设置高度：
         * 1、解析list，获取每个item的高度与屏幕宽度比，选取最大的那个比
         * 2、与最大高度比，如果大于，取最大高度
         * 3、赋值
         * */
        int w = ScreenUtils.getScreenWidth();
        int h = 0;
        for (DetailsBean.ResourcesBean resources : resourceList) {
            //高度
            int ih = (int) (w * 1.0 * resources.getHeight() / resources.getWidth());
            // With a cap of 1190, images 1200x800 (720) and 1000x1000 (1080) give 1080. Adding an
            // 800x1200 image (1620) sets 1190 and ends the loop.
            if (ih <= MAX_HEIGHT_PIC && ih > h) {
                h = ih;
            } else if (ih > MAX_HEIGHT_PIC) {
                h = MAX_HEIGHT_PIC;
                break;
            }
        }
        // If no image produced a positive height, for example because all heights were zero, the
        // cap is used.
        if (h == 0) {
            h = MAX_HEIGHT_PIC;
        }
        ViewGroup.LayoutParams layoutParams = vp_pic.getLayoutParams();
        layoutParams.height = h;
        vp_pic.setLayoutParams(layoutParams);
        return h;
    }

    //点赞头像
    private void initAvatarList() {
        // The view-count badge is hidden here and nothing in this method shows it again.
        bltv_zan_num.setVisibility(View.GONE);
        bltv_look_num.setVisibility(View.GONE);

        if (mDetailsBean.getPraise_user() != null &&
                mDetailsBean.getPraise_user().getAvatar_list() != null
                && mDetailsBean.getPraise_user().getAvatar_list().size() != 0) {
            rv_zan_avatar_list.setVisibility(View.VISIBLE);
            // With 11 as the limit, a total of 45 shows "45", 150 shows "99+", and 11 or fewer
            // shows no badge.
            if (mDetailsBean.getPraise_user().getNum() > MAX_COUNT_SHOW_AVATAR_LIST) {
                bltv_zan_num.setVisibility(View.VISIBLE);
                if (mDetailsBean.getPraise_user().getNum() > 99) {
                    bltv_zan_num.setText("99+");
                } else {
                    bltv_zan_num.setText("" + mDetailsBean.getPraise_user().getNum());
                }
            }
        } else {
            rv_zan_avatar_list.setVisibility(View.GONE);
        }
        initZanAvatarList();
    }

    /**
     * Backing list of the like-avatar adapter. The like toggle in onClick appends to it and
     * rebuilds it, and it holds at most MAX_COUNT_SHOW_AVATAR_LIST users.
     */
    List<UserBean> subListZanAvatar = new ArrayList<>();
    private PostDetailAvatarListAdapter mZanAvatarAdapter;
    private PostDetailAvatarListAdapter mLookAvatarAdapter;
    /**
     * Avatars shown before the count badge takes over. The like toggle uses it to tell when the
     * badge should appear (for example "12").
     */
    private int MAX_COUNT_SHOW_AVATAR_LIST = 11;//最多默认展示的数量

    /**
     * Sizes the avatars so that 12 equal slots (11 avatars plus the badge) fit the width, fills
     * the avatar list and wires its adapter.
     */
    private void initZanAvatarList() {

        int paddingLeftRight = SizeUtils.dp2px(42);
        int divideDiameter = SizeUtils.dp2px(66);
        // For example, at density 3 a 1080px screen gives (1080 - 126 - 198) / 12 = 63 px per
        // slot. The badge gets the same width and height.
        int avatarWH = (ScreenUtils.getScreenWidth() - paddingLeftRight - divideDiameter) / 12;

        ViewGroup.LayoutParams layoutParams = bltv_zan_num.getLayoutParams();
        layoutParams.width = avatarWH;
        layoutParams.height = avatarWH;
        bltv_zan_num.setLayoutParams(layoutParams);

        // The truncation test uses the avatar list size, but the users are copied from user_list.
        // When avatar_list has more than 11 entries, only the first 11 users are shown.
        if (mDetailsBean.getPraise_user() != null
                && !mDetailsBean.getPraise_user().getAvatar_list().isEmpty()) {
            if (mDetailsBean.getPraise_user().getAvatar_list().size() > MAX_COUNT_SHOW_AVATAR_LIST) {
                subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list().subList(0, MAX_COUNT_SHOW_AVATAR_LIST));
            } else {
                subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list());
            }
        }


        rv_zan_avatar_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MyRVItemDivider itemDecoration = new MyRVItemDivider(this, LinearLayoutManager.HORIZONTAL);
        // A transparent divider drawable spaces the avatars apart.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration6_h_transparent));
        rv_zan_avatar_list.addItemDecoration(itemDecoration);

        mZanAvatarAdapter = new PostDetailAvatarListAdapter(subListZanAvatar);
        mZanAvatarAdapter.setWidthHeight(avatarWH);
        mZanAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the profile of the user at that slot, identified by nickname.
                UserBean userBean = subListZanAvatar.get(position);
                startPersonHome(userBean.getMember_nickname());
            }
        });
        rv_zan_avatar_list.setAdapter(mZanAvatarAdapter);
    }

    int _talking_data_codeless_plugin_modified;
    /**
     * One handler for every bound clickable view, dispatched by view id.
     */
    @OnClick({R.id.tv_comment_sort, R.id.tv_comment_more, R.id.iv_collect, R.id.title_more, R.id.blrl_zan,
            R.id.iv_share, R.id.title_back, R.id.tv_send_comment, R.id.iv_like,
            R.id.tv_item_circle, R.id.bltv_zan_num, R.id.bltv_look_num, R.id.iv_act_avatar, R.id.rl_act_bg,
            R.id.tv_vote, R.id.rl_item_header, R.id.rl_cover_vp, R.id.tv_title_focus, R.id.rl_title_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_user_info:
            case R.id.rl_item_header:
                // Does nothing until the details are loaded, and for article posts. Otherwise it
                // opens the author's profile.
                if (mDetailsBean == null || mDetailsBean.getPost_type() == 2) {
                    return;
                }
                startPersonHome(mDetailsBean.getUser().getMember_nickname());
                break;
            case R.id.rl_cover_vp:
                // Hides the hint overlay and stores false, so initPic will not show it again.
                rl_cover_vp.setVisibility(View.GONE);
                SPUtils.getInstance().put("sp_post_ddetails_first_click_pic", false);
                break;
            case R.id.tv_vote:
                // With votes remaining, it sends the vote, and onActVote then refreshes the card.
                // With none, it shows a two-button dialog whose second button opens the activity
                // page url.
                if (mActBean.getHave_vote() != 0) {
                    mPresenter.actVote(mActBean.getId());
                    return;
                }
                NormalDialog dialog = new NormalDialog(DetailsActivityNew.this);
                dialog.isTitleShow(false).content("对不起，您当前余票数不足。\n请前往活动页完成任务获得更多票数")
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("取消", "前往活动页")
                        .btnTextColor(ContextCompat.getColor(DetailsActivityNew.this, R.color.black_3b),
                                ContextCompat.getColor(DetailsActivityNew.this, R.color.color_app_main))
                        .show();
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                    dialog.dismiss();
                    startWeb(mActBean.getUrl());
                });
                break;
            case R.id.rl_act_bg:
                startWeb(mActBean.getUrl());
                break;
            case R.id.iv_act_avatar:
                //跳转至个人中心
                if (mActBean == null) return;
                // Opens the activity owner's profile by nickname. It does nothing when no activity
                // was loaded.
                startPersonHome(mActBean.getUser().getMember_nickname());
                break;
            case R.id.bltv_look_num:
                // Opens the separate list screen for viewers (type 2) of this post.
                Intent intent = new Intent(this, ZanOrLookUserListActivity.class);
                intent.putExtra("POST_ID", mPostId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.bltv_zan_num:
                // Switches to the likes tab and collapses the app bar so the tab content moves
                // into view.
                tablayout.setCurrentTab(1);
                scrollToAppbarTop(false);
                break;
            case R.id.tv_send_comment:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }

                // A top-level comment has no comment_id, unlike a reply. Its result comes back
                // under SENDCOMMENT.
                if (UserAnswerUtils.getInstance().canComment(this)) {
                    Intent intent1 = new Intent(this, SendCommentActivityNew.class);
                    intent1.putExtra("FROM_TYPE", 1);
                    intent1.putExtra("post_id", mDetailsBean.getId());
                    intent1.putExtra("to_userid", mDetailsBean.getUser().getMember_id());
                    startActivityForResult(intent1, SENDCOMMENT);
                }
                break;
            case R.id.tv_item_circle:
                if (mDetailsBean.getClique() != null
                        && !TextUtils.isEmpty(mDetailsBean.getClique().getTitle())) {
                    startCircleDetail(mDetailsBean.getClique().getId());
                }
                break;
            case R.id.iv_like:
            case R.id.blrl_zan:
                if (mDetailsBean == null) {
                    return;
                }
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                // Both like controls are disabled during the update and re-enabled at the end of
                // this same handler.
                blrl_zan.setEnabled(false);
                ivLike.setEnabled(false);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.like_zoom);
                ivLike.startAnimation(animation);

                // Liking updates the icon, button and text at once, then updates the avatar row:
                // it appends the current user while fewer than 11 are shown, or otherwise adjusts
                // the count badge.
                if (mDetailsBean.getPraise() == 0) {
                    mDetailsBean.setPraise(1);
                    ivLike.setImageResource(R.mipmap.adapter_like_opt);
                    blrl_zan.setSelected(true);
                    tv_zan.setText("已经赞过");
                    if (subListZanAvatar.size() != 0) {//列表不为空时

                        if (subListZanAvatar.size() < MAX_COUNT_SHOW_AVATAR_LIST) {
                            //头像不足最大数量
                            subListZanAvatar.add(App.mUserBean);
                            mZanAvatarAdapter.notifyDataSetChanged();
                        } else {
                            // When exactly 11 avatars were loaded and no badge is shown yet, the
                            // new like makes the total 12, so the badge appears with "12".
                            // Otherwise a numeric badge goes up by one, for example "15" to "16",
                            // and "99+" stays.
                            if (mDetailsBean.getPraise_user().getAvatar_list().size()
                                    == MAX_COUNT_SHOW_AVATAR_LIST && bltv_zan_num.getVisibility() == View.GONE) {
                                //显示数量
                                bltv_zan_num.setVisibility(View.VISIBLE);
                                bltv_zan_num.setText("" + (MAX_COUNT_SHOW_AVATAR_LIST + 1));
                            } else if (!bltv_zan_num.getText().toString().contains("+")) {
                                bltv_zan_num.setText("" + (Integer.parseInt(bltv_zan_num.getText().toString()) + 1));
                            }
                        }
                    } else {//列表为空时
                        // An empty row gets the current user as its only avatar and is made
                        // visible.
                        subListZanAvatar.add(App.mUserBean);
                        mZanAvatarAdapter.notifyDataSetChanged();
                        rv_zan_avatar_list.setVisibility(View.VISIBLE);
                    }
                    // The praise holder is created if missing, and the current user is appended to
                    // its user_list so a later unlike can find and remove them.
                    if (mDetailsBean.getPraise_user() == null) {
                        mDetailsBean.setPraise_user(new DetailsBean.AvatarUserBean());
                    }
                    mDetailsBean.getPraise_user().getUser_list().add(App.mUserBean);//模拟所有头像用于更新
                } else {
                    // Unliking restores the unliked look and rebuilds the avatar row from
                    // user_list without the current user.
                    mDetailsBean.setPraise(0);
                    ivLike.setImageResource(R.mipmap.adapter_like);
                    blrl_zan.setSelected(false);
                    tv_zan.setText("点个赞叭");
                    //取消
                    if (subListZanAvatar.size() != 0) {//列表不为空时
                        // Finds the current user in user_list by member id, removes them, and
                        // refills subListZanAvatar with at most the first 11 remaining users. The
                        // row is hidden when none are left.
                        for (int i = 0; i < mDetailsBean.getPraise_user().getUser_list().size(); i++) {
                            if (mDetailsBean.getPraise_user().getUser_list().get(i).getMember_id() == App.mUserBean.getMember_id()) {
                                mDetailsBean.getPraise_user().getUser_list().remove(i);
                                subListZanAvatar.clear();
                                if (mDetailsBean.getPraise_user().getUser_list().size() > MAX_COUNT_SHOW_AVATAR_LIST) {
                                    subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list().subList(0, MAX_COUNT_SHOW_AVATAR_LIST));
                                } else {
                                    subListZanAvatar.addAll(mDetailsBean.getPraise_user().getUser_list());
                                }
                                mZanAvatarAdapter.notifyDataSetChanged();
                                if (subListZanAvatar.size() == 0) {
                                    rv_zan_avatar_list.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Adjusts a numeric badge. "12" becomes "11" and hides, because 11 avatars fit
                    // without it, and any other number drops by one, for example "20" to "19".
                    // "99+" is left as it is.
                    if (bltv_zan_num.getVisibility() == View.VISIBLE
                            && !bltv_zan_num.getText().toString().contains("+")) {
                        if (Integer.parseInt(bltv_zan_num.getText().toString()) == MAX_COUNT_SHOW_AVATAR_LIST + 1) {
                            bltv_zan_num.setText("" + MAX_COUNT_SHOW_AVATAR_LIST);
                            bltv_zan_num.setVisibility(View.GONE);
                        } else {
                            bltv_zan_num.setText("" + (Integer.parseInt(bltv_zan_num.getText().toString()) - 1));
                        }
                    }
                }
                // The same request is sent for both liking and unliking, with the post id and the
                // author id.
                mPresenter.getPraiseAdd(mPostId, (int) mDetailsBean.getUser().getMember_id());
                blrl_zan.setEnabled(true);
                ivLike.setEnabled(true);
                break;
            case R.id.title_more:
                if (mDetailsBean == null) {
                    return;
                }
                String[] items;
                // The menu depends on the viewer. The author can apply for featured, complain and
                // delete; admins also get the manage entry; other users only complain.
                if (mDetailsBean.getUser().getMember_id() == App.getLoginUserId()) {
                    if (App.mInitBean.getIs_admin() == 1) {
                        items = new String[]{"管理", "申请精选", "投诉", "删除"};
                    } else {
                        items = new String[]{"申请精选", "投诉", "删除"};
                    }
                } else {
                    if (App.mInitBean.getIs_admin() == 1) {
                        items = new String[]{"管理", "投诉"};
                    } else {
                        items = new String[]{"投诉"};
                    }
                }
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, items, null);
                actionSheetDialog.isTitleShow(false).show();
                // The choice is matched by label text, not by position, so all four menu variants
                // share this one handler.
                actionSheetDialog.setOnOperItemClickL((parent, view1, position, id) -> {
                    if (items[position].equals("申请精选")) {
                        mPresenter.getCheckEssence(mPostId);
                    } else if (items[position].equals("删除")) {
                        mPresenter.getDelPost(mPostId);
                    } else if (items[position].equals("投诉")) {
                        startComplain(1, mPostId);
                    } else if (items[position].equals("管理")) {
                        // Manage opens the admin page url with this post id appended as a query
                        // value.
                        startWeb(URLConstans.ADMININDEX + "post_id=" + mPostId);
                    }
                    actionSheetDialog.dismiss();
                });
                break;
            case R.id.iv_collect:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                // The favorite flag and icon flip at once, and then the presenter is told.
                if (mDetailsBean.getFavorite() == 0) {
                    mDetailsBean.setFavorite(1);
                    ivCollect.setImageResource(R.mipmap.adapter_collect_opt);
                } else {
                    mDetailsBean.setFavorite(0);
                    ivCollect.setImageResource(R.mipmap.adapter_collect);
                }
                mPresenter.getFavoriteAdd(mPostId);
                break;
            case R.id.iv_share:
                if (mDetailsBean == null) {
                    return;
                }
                ShareInfoBean shareInfoBean = new ShareInfoBean();
                // Article posts share the server-provided share block with type 1 and return when
                // it is missing. Normal posts build title, content, first image and link from the
                // post itself.
                if (mDetailsBean.getPost_type() == 2) {
                    if (mDetailsBean.getShare() == null) {
                        return;
                    }
                    DetailsBean.ShareBean share = mDetailsBean.getShare();
                    shareInfoBean.setTitle(share.getTitle());
                    shareInfoBean.setContent(share.getContent());
                    shareInfoBean.setImage(share.getImage());
                    shareInfoBean.setLink(share.getLink());
                    shareInfoBean.setType(1);
                } else {
                    shareInfoBean.setTitle(mDetailsBean.getContent());
                    shareInfoBean.setContent(mDetailsBean.getUser().getMember_nickname());
                    if (!mDetailsBean.getResources().isEmpty()) {
                        shareInfoBean.setImage(mDetailsBean.getResources().get(0).getSrc());
                    }
                    shareInfoBean.setLink(mDetailsBean.getShareUrl());

                    //精选分享信息
                    ApplyChoicenessBean bean = new ApplyChoicenessBean();
                    bean.setType(1);//1帖子 2店铺
                    bean.setHead(mDetailsBean.getUser().getMember_avatar());//头像地址
                    bean.setName(mDetailsBean.getUser().getMember_nickname());//用户名
                    bean.setTitle(mDetailsBean.getTitle());//标题,帖子此参数可空
                    bean.setDesc(mDetailsBean.getContent());//文本描述
                    if (!mDetailsBean.getResources().isEmpty()) {
                        bean.setImgUrl(mDetailsBean.getResources().get(0).getSrc());//图片地址
                        bean.setWidth(mDetailsBean.getResources().get(0).getWidth());//图片宽
                        bean.setHeight(mDetailsBean.getResources().get(0).getHeight());//图片高
                    }
                    bean.setUrl(mDetailsBean.getShareUrl());//跳转url
                    bean.setMember_auth(mDetailsBean.getUser().getMember_auth());
                    bean.setAuth_image(mDetailsBean.getUser().getAuth_image());
                    bean.setAuth_desc(mDetailsBean.getUser().getAuth_desc());
                    shareInfoBean.setApplyChoicenessBean(bean);
                }
                shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
                // The share dialog gets post type 0 when there are no resources, otherwise the
                // first resource's type.
                if (mDetailsBean.getResources() == null
                        || mDetailsBean.getResources().isEmpty()) {
                    shareInfoBean.setPost_type(0);
                } else {
                    shareInfoBean.setPost_type(mDetailsBean.getResources().get(0).getType());
                }
                shareInfoBean.setId(mDetailsBean.getId());
                new ShareDialog(DetailsActivityNew.this, shareInfoBean).show();
                break;
            case R.id.tv_comment_more:
                // Disabled until setCommentList answers, so repeated taps cannot request pages
                // twice. The next page is loaded with the current sort.
                tvCommentMore.setEnabled(false);
                mPage++;
                mPresenter.getCommentList(mPostId, mType, mPage);
                break;
            case R.id.tv_comment_sort:
                DetailsCommentPopup popup = new DetailsCommentPopup(this, mType).anchorView(tvCommentSort).offset(-10, 5).gravity(Gravity.BOTTOM);
                // Choosing a sort updates the label (1 means time order), restarts at page 1 and
                // shows the loading dialog. setCommentList then replaces the list and onComplete
                // hides the dialog.
                popup.setPopupCommentListener(type -> {
                    if (type == 1) {
                        tvCommentSort.setText("按时间");
                    } else {
                        tvCommentSort.setText("按热度");
                    }
                    mType = type;
                    mPage = 1;
                    loadingDialog.show();
                    mPresenter.getCommentList(mPostId, mType, mPage);
                });
                popup.show();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_title_focus:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                // Follow is applied at once: the button is disabled, shows the followed text and
                // the bean's follow flag is set to 1 before the request.
                tvFocus.setEnabled(false);
                tvFocus.setText("已关注");
                mDetailsBean.getUser().setFollow(1);
                mPresenter.getFollowAdd((int) mDetailsBean.getUser().getMember_id());
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the screen loses focus, so playback does not continue
        // in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first. When it handles it, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are passed on, with the original request code, to the comment
        // fragment, which handles both comment request codes. Cancelled composers are ignored.
        if (resultCode == RESULT_OK) {
            mCommentListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Moves the app bar by setting the behavior's offset directly. true gives offset 0 (fully
     * expanded), and false gives minus the collapsing toolbar height, which pushes that part off
     * screen.
     */
    public void scrollToAppbarTop(boolean scrollToTop) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar_layout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // Nothing happens when the app bar's behavior is not an AppBarLayout.Behavior.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (scrollToTop) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-coll_toolbar.getHeight());
            }
        }
    }
}
