/*
 * Shows one product comment with its author, time, like count, source badge, text and image grid,
 * and lists the replies to it below with paged loading. Setup fills the comment id from the
 * launching intent and wires the list and header controls, and initData asks the presenter for one
 * page of detail; the presenter answers through onSkirtCommentDetail, which redraws the header and
 * appends that page's replies to mReplyList. Likes on the header or on a reply flip local state at
 * once and send a request. Replying opens a separate compose screen whose returned reply is put at
 * the top of the list.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentDetailBean;
import com.mivonia.lolita.mode.contract.SkirtCommentDetailContract;
import com.mivonia.lolita.mode.presenter.SkirtCommentDetailPresenter;
import com.mivonia.lolita.ui.adapter.CommentImgAdapter;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页面
 */
public class SkirtCommentDetailActivity extends BaseActivtiy<SkirtCommentDetailPresenter> implements SkirtCommentDetailContract.View {


    /**
     * Intent extra key for the comment to show; initLoadBefore reads it with a default of 0 when
     * absent.
     */
    public static final String COMMENTID = "comment_id";

    public static final String STORE_ID = "STORE_ID";

    /**
     * Key under which the compose screen is told where it was opened from; both reply paths here
     * send the value 5.
     */
    public static final String FROM_TYPE = "FROM_TYPE";

    @BindView(R.id.riv_item_head)
    RoundedImageView rivItemHead;

    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;

    @BindView(R.id.tv_item_name)
    TextView tvItemName;

    @BindView(R.id.tv_item_time)
    TextView tvItemTime;

    @BindView(R.id.tv_item_praise)
    TextView tvItemPraise;

    @BindView(R.id.tv_item_content)
    TextView tvItemContent;

    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @BindView(R.id.rv_replay)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_item_from)
    TextView tv_item_from;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.iv_item_frame)
    ImageView ivItemFrame;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    private int mStoreId;

    /**
     * Reply adapter; it is built over mReplyList, so click positions are read straight from that
     * list.
     */
    private CommentAdapter commentAdapter;

    private int mCommentId;

    //回复页数
    private int mPage = 1;

    /**
     * Latest detail received; null until the first response, which is why the header click
     * handlers check it before use.
     */
    private SkirtCommentDetailBean mCommentDetailBean;

    /**
     * Accumulates replies across all loaded pages plus any newly posted replies inserted at index
     * 0.
     */
    private List<SkirtCommentBean> mReplyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_comment_detail_layout;
    }


    /**
     * Runs before initView, so the loading view, title and comment id are set before the adapters
     * and presenter exist.
     */
    @Override
    protected void initLoadBefore() {
        showLoading(rlLoading);
        titleInfo.setText("评论详情");
        mCommentId = getIntent().getIntExtra(COMMENTID, 0);
        //评论回复 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raising the page before initData is what makes the presenter fetch the next page
            // rather than the same one again.
            mPage++;
            initData();
        });
    }

    @Override
    protected void initView() {
        // The presenter is created here, so any call that reaches mPresenter must come after
        // initView.
        mPresenter = new SkirtCommentDetailPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(mReplyList);
        // The empty view is attached to the list's parent, so it appears while mReplyList has no
        // items.
        commentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(commentAdapter);
        // Tapping a reply row opens the compose screen addressed to that reply's author;
        // logged-out users go to login, and canComment may stop the flow.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!App.isLogin()) {
                startLogin();
                return;
            }
            if (!UserAnswerUtils.getInstance().canComment(SkirtCommentDetailActivity.this)) {
                return;
            }

            Intent intent = new Intent(this, SendCommentActivityNew.class);
            intent.putExtra(FROM_TYPE, 5);
            intent.putExtra("skirt_id", mReplyList.get(position).getProduct_id());
            // The id is widened to long, so the compose screen must read to_userid as a long
            // extra.
            intent.putExtra("to_userid", (long) mReplyList.get(position).getId());
            intent.putExtra("name", mReplyList.get(position).getUsername());
            // SENDCOMMENT links this launch to onActivityResult, which inserts the posted reply.
            startActivityForResult(intent, SENDCOMMENT);
            SystemUtil.setActivityPushIn(SkirtCommentDetailActivity.this);
        });
        // Handles the child views that convert registers with addOnClickListener; the ids here
        // must match those registered.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_item_praise:
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    } else {
                        // The request is sent first, then the row's state and view are flipped
                        // locally without waiting; onPraiseSuc leaves them as set here.
                        mPresenter.getCommentPraise(mReplyList.get(position).getComment_id());
                        TextView textView = view.findViewById(R.id.tv_item_praise);
                        // Toggle rule: is_praise 0 becomes 1 with the count plus one, otherwise it
                        // becomes 0 with the count minus one, for example 4 likes becomes 5 when
                        // liking.
                        if (mReplyList.get(position).getIs_praise() == 0) {
                            mReplyList.get(position).setIs_praise(1);
                            mReplyList.get(position).setPraise_num(mReplyList.get(position).getPraise_num() + 1);
                            SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like_opt);
                        } else {
                            mReplyList.get(position).setIs_praise(0);
                            mReplyList.get(position).setPraise_num(mReplyList.get(position).getPraise_num() - 1);
                            SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like);
                        }
                        textView.setText("" + mReplyList.get(position).getPraise_num());
                        SystemUtil.setLikeAnimation(this, textView);
                    }
                    break;

                case R.id.rl_item_header:
                    // Only authors whose source is "local" get a profile page; any other source
                    // shows a toast instead.
                    if ("local".equals(mReplyList.get(position).getUser_from())) {
                        startPersonHome(mReplyList.get(position).getUsername());
                    } else {
                        ToastUtils.showShort("暂无此用户");
                    }
                    break;
            }
        });
        rvImg.setLayoutManager(new GridLayoutManager(SkirtCommentDetailActivity.this, 3));
        // Spreads an 8dp gap over three columns so every cell gets the same total inset; at 24px
        // gap, columns 0, 1, 2 get left/right of 0/16, 8/8 and 16/0.
        rvImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int width = SizeUtils.dp2px(8);

                int column = position % 3;
                outRect.left = column * width / 3;
                outRect.right = width - (column + 1) * width / 3;
                // Positions 3 and up are in the second row or later, so only they get a top gap;
                // the first row stays flush.
                if (position >= 3) {
                    outRect.top = width;
                }
            }
        });
        // Header image adapter starts empty and is filled in initHeadData when the comment has
        // images.
        mCommentImgAdapter = new CommentImgAdapter(null);
        rvImg.setAdapter(mCommentImgAdapter);
        mCommentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the adapter's current URL list so the preview opens at the tapped index
                // of the same images.
                SystemUtil.GPreviewBuilder(SkirtCommentDetailActivity.this, position, mCommentImgAdapter.getData());
            }
        });
    }

    /**
     * Also called on each load-more with the already raised page number.
     */
    @Override
    protected void initData() {
        mPresenter.getSkirtCommentDetail(mCommentId, mPage);
    }

    /**
     * Redraws the whole header from mCommentDetailBean; it runs on every page response, not just
     * the first.
     */
    private void initHeadData() {
        //头像
        GlideAppUtil.loadImage(this, mCommentDetailBean.getAvatar(), R.mipmap.default_head, rivItemHead);
        //名称
        tvItemName.setText(mCommentDetailBean.getUsername());
        //评论时间
        tvItemTime.setText(mCommentDetailBean.getCreated_at());
        //点赞数
        tvItemPraise.setText("" + mCommentDetailBean.getPraise_num());
        //是否点赞
        if (mCommentDetailBean.getIs_praise() == 0) {
            SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like);
        } else {
            SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like_opt);
        }
        // The two named sources get a colored badge; any other value hides the badge.
        switch (mCommentDetailBean.getUser_from()) {
            case "taobao":
                tv_item_from.setVisibility(View.VISIBLE);
                tv_item_from.setTextColor(ContextCompat.getColor(this, R.color.comment_frome_taobao));
                tv_item_from.setBackgroundResource(R.drawable.shape_comment_user_from_taobao);
                tv_item_from.setText("来自淘宝");
                break;
            case "weibo":
                tv_item_from.setVisibility(View.VISIBLE);
                tv_item_from.setTextColor(ContextCompat.getColor(this, R.color.comment_frome_weibo));
                tv_item_from.setBackgroundResource(R.drawable.shape_comment_user_from_weibo);
                tv_item_from.setText("来自微博");
                break;
            default:
                tv_item_from.setVisibility(View.GONE);
                break;
        }
        //评论内容
        TextViewUtil.setTextClick(this, tvItemContent, mCommentDetailBean.getContent());
        // With no images it returns before touching rvImg, leaving its visibility as it already
        // was.
        if (mCommentDetailBean.getResource() == null || mCommentDetailBean.getResource().isEmpty()) {
            return;
        }
        rvImg.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        // Only the URL of each resource entry is kept, in order, so preview indexes match grid
        // positions.
        for (int i = 0; i < mCommentDetailBean.getResource().size(); i++) {
            list.add(mCommentDetailBean.getResource().get(i).getUrl());
        }
        mCommentImgAdapter.setNewData(list);
    }

    private CommentImgAdapter mCommentImgAdapter;

    /**
     * Click targets in the header and bottom bar; each case guards on login and on detail having
     * arrived where it needs them.
     */
    @OnClick({R.id.riv_item_head, R.id.rl_bottom, R.id.tv_item_praise, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_item_head:
                if (mCommentDetailBean == null) {
                    return;
                }
                if ("local".equals(mCommentDetailBean.getUser_from())) {
                    startPersonHome(mCommentDetailBean.getUsername());
                } else {
                    ToastUtils.showShort("暂无此用户");
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_item_praise:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if (mCommentDetailBean == null) {
                    return;
                }
                // Same optimistic toggle as for a reply row, applied to the main comment and its
                // header views.
                mPresenter.getCommentPraise(mCommentDetailBean.getComment_id());
                if (mCommentDetailBean.getIs_praise() == 0) {
                    mCommentDetailBean.setIs_praise(1);
                    mCommentDetailBean.setPraise_num(mCommentDetailBean.getPraise_num() + 1);
                    SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like_opt);
                } else {
                    mCommentDetailBean.setIs_praise(0);
                    mCommentDetailBean.setPraise_num(mCommentDetailBean.getPraise_num() - 1);
                    SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like);
                }
                tvItemPraise.setText("" + mCommentDetailBean.getPraise_num());
                SystemUtil.setLikeAnimation(this, tvItemPraise);
                break;
            // The bottom bar replies to the main comment itself, sending its product id, author id
            // and name.
            case R.id.rl_bottom:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if (mCommentDetailBean == null) {
                    return;
                }
                if (!UserAnswerUtils.getInstance().canComment(SkirtCommentDetailActivity.this)) {
                    return;
                }
                Intent intent = new Intent(this, SendCommentActivityNew.class);
                intent.putExtra(FROM_TYPE, 5);
                intent.putExtra("skirt_id", mCommentDetailBean.getProduct_id());
                intent.putExtra("to_userid", (long) mCommentDetailBean.getId());
                intent.putExtra("name", mCommentDetailBean.getUsername());
                startActivityForResult(intent, SENDCOMMENT);
                SystemUtil.setActivityPushIn(SkirtCommentDetailActivity.this);
                break;
        }
    }

    /**
     * Request code shared by both reply launches and checked in onActivityResult.
     */
    public static final int SENDCOMMENT = 100;

    /**
     * Null responses are ignored, so the previous header, list and load-more state stay as they
     * were.
     */
    @Override
    public void onSkirtCommentDetail(SkirtCommentDetailBean bean) {
        if (bean == null) {
            return;
        }
        mCommentDetailBean = bean;
        initHeadData();
        // Appends rather than replaces, so pages accumulate; the header is redrawn each time from
        // the newest bean.
        mReplyList.addAll(mCommentDetailBean.getReply_list());
        // Ends the load-more indicator started by the pull-up gesture so the next pull can fire.
        refreshLayout.finishLoadMore();
        commentAdapter.setNewData(mReplyList);
    }

    @Override
    public void onSkirtCommentDetailError() {

    }

    /**
     * Only a successful return from the compose screen changes the list; a cancelled one does
     * nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SENDCOMMENT) {
            SkirtCommentBean bean = (SkirtCommentBean) data.getSerializableExtra("comment");
            // Index 0 puts the newest reply first, ahead of all loaded pages, and the full refresh
            // redraws every row.
            mReplyList.add(0, bean);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPraiseSuc(PostLikeBean bean) {

    }


    /**
     * Binds one reply row: author, time, source badge, reply text with an optional addressed user,
     * like state and an image grid.
     */
    class CommentAdapter extends BaseQuickAdapter<SkirtCommentBean, BaseViewHolder> {

        public CommentAdapter(@Nullable List<SkirtCommentBean> data) {
            super(R.layout.adapter_comment, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SkirtCommentBean item) {
            // The row's views are reached through the holder, so these locals do not touch the
            // activity's header fields with the same names.
            RoundedImageView rivItemHead = (RoundedImageView) helper.getView(R.id.riv_item_head);
            GlideAppUtil.loadImage(mContext, item.getAvatar(), R.mipmap.default_head, rivItemHead);
            ImageView frame = (ImageView) helper.getView(R.id.iv_item_auth);
            helper.setText(R.id.tv_item_name, item.getUsername()).setText(R.id.tv_item_time, item.getCreated_at());
            ImageView ivItemFrame = (ImageView) helper.getView(R.id.iv_item_frame);
            TextView tv_item_from = (TextView) helper.getView(R.id.tv_item_from);
            switch (item.getUser_from()) {
                case "taobao":
                    tv_item_from.setVisibility(View.VISIBLE);
                    tv_item_from.setTextColor(ContextCompat.getColor(mContext, R.color.comment_frome_taobao));
                    tv_item_from.setBackgroundResource(R.drawable.shape_comment_user_from_taobao);
                    tv_item_from.setText("来自淘宝");
                    break;
                case "weibo":
                    tv_item_from.setVisibility(View.VISIBLE);
                    tv_item_from.setTextColor(ContextCompat.getColor(mContext, R.color.comment_frome_weibo));
                    tv_item_from.setBackgroundResource(R.drawable.shape_comment_user_from_weibo);
                    tv_item_from.setText("来自微博");
                    break;
                default:
                    tv_item_from.setVisibility(View.GONE);
                    break;
            }
            TextView contentTv = ((TextView) helper.getView(R.id.tv_item_content));
            // When the reply is addressed to someone, the text starts with a colored, clickable
            // prefix naming that user before the content.
            if (item.getTo_user() != null) {
                SpannableStringBuilder builder = SpanUtils.with(contentTv)
                        .append("回复").append(item.getTo_user().getUsername() + "：")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                ((BaseActivtiy) mContext).startPersonHome(item.getTo_user().getUsername());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Keeps the link in the main app color with no underline, matching
                                // the foreground color set on the span.
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                                ds.setUnderlineText(false);
                            }
                        })
                        .append(item.getContent())
                        .create();
                TextViewUtil.setCommentTextClick(mContext, contentTv, contentTv.getText().toString()
                        , builder);
            } else {
                // Plain replies go through the same text helper the header uses for its content.
                TextViewUtil.setTextClick(mContext, contentTv, item.getContent());
            }
            TextView textView = helper.getView(R.id.tv_item_praise);
            textView.setText("" + item.getPraise_num());
            if (item.getIs_praise() == 0) {
                SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like);
            } else {
                SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like_opt);
            }
            // Registers the like and header views so their taps reach the activity's child click
            // handler by position.
            helper.addOnClickListener(R.id.tv_item_praise, R.id.rl_item_header);
            RecyclerView rvImg = helper.getView(R.id.rv_img);
            // Rows without images hide the grid so a recycled row does not keep an earlier row's
            // images visible.
            if (item.getResource().isEmpty()) {
                rvImg.setVisibility(View.GONE);
            } else {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < item.getResource().size(); i++) {
                    list.add(item.getResource().get(i).getUrl());
                }
                rvImg.setVisibility(View.VISIBLE);
                // convert runs again each time a recycled row is bound. A new layout manager and a
                // new adapter are set on each bind, and the decoration is added only once.
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                if (rvImg.getItemDecorationCount() == 0) rvImg.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        int width = SizeUtils.dp2px(8);

                        int column = position % 3;
                        outRect.left = column * width / 3;
                        outRect.right = width - (column + 1) * width / 3;
                        if (position >= 3) {
                            outRect.top = width;
                        }
                    }
                });
                // A fresh adapter per bind holds only this row's URLs, so a recycled grid shows
                // the current reply's images.
                CommentImgAdapter commentItemAdapter = new CommentImgAdapter(list);
                rvImg.setAdapter(commentItemAdapter);
                commentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The click listener captures this row's URL list, so preview indexes line
                        // up with the grid built from it.
                        SystemUtil.GPreviewBuilder(mContext, position, list);
                    }
                });
            }
        }
    }

}
