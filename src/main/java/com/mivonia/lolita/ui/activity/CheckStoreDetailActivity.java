/*
 * Shows a store's check-detail page. It reads a store id from the launching intent and asks the
 * presenter for the detail. When the detail arrives through the contract's View callback, it fills
 * the header, the tag cloud and the topic body, and requests the first comment page. The stored
 * detail bean is shared state that the click handlers, the load-more listener and the reply
 * intents all read. Comment pages are merged into mCommentList, which the adapter displays. New
 * comments and replies come back through onActivityResult and are inserted locally without
 * refetching.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailTopicBean;
import com.mivonia.lolita.mode.contract.CheckStoreDetailContract;
import com.mivonia.lolita.mode.presenter.CheckStoreDetailPresenter;
import com.mivonia.lolita.ui.adapter.DetailCommentAdapter;
import com.mivonia.lolita.ui.dialog.StoreLabelDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckStoreDetailActivity extends BaseActivtiy<CheckStoreDetailPresenter> implements CheckStoreDetailContract.View {

    /**
     * Intent extra key for the store id, read as an int that defaults to 0 when the extra is
     * absent.
     */
    public static final String ID = "ID";

    /**
     * Request code for writing a top-level comment; onActivityResult prepends the returned comment
     * to the list.
     */
    public static final int SENDCOMMENT = 100;

    /**
     * Request code for replying to a comment; onActivityResult attaches the returned reply to its
     * parent comment.
     */
    public static final int REPLYCOMMENT = 101;

    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;

    @BindView(R.id.iv_fl_more)
    ImageView ivFlMore;

    @BindView(R.id.riv_img)
    RoundedImageView rivImg;

    @BindView(R.id.title_info)
    TextView titleInfo;

    @BindView(R.id.tv_add_label)
    BLTextView tvAddLabel;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_store_label)
    TextView tvStoreLabel;

    @BindView(R.id.ll_store_title)
    LinearLayout llStoreTitle;

    @BindView(R.id.ll_xy)
    LinearLayout llXy;

    @BindView(R.id.tv_xy_rz)
    TextView tvXyRz;

    @BindView(R.id.tv_xy_xy)
    TextView tvXyXy;

    @BindView(R.id.tv_xy_desc)
    TextView tvXyDesc;

    @BindView(R.id.tv_xy_wb)
    TextView tvXyWb;

    @BindView(R.id.tv_xy_wx)
    TextView tvXyWx;

    @BindView(R.id.ll_store_icon)
    LinearLayout llStoreIcon;

    @BindView(R.id.ll_tm)
    LinearLayout llTm;

    @BindView(R.id.rb_star)
    RatingBar rbStart;

    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;

    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;

    @BindView(R.id.tv_store_wb)
    TextView tvStoreWb;

    @BindView(R.id.tv_store_wx)
    TextView tvStoreWx;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.ll_topic_empty)
    LinearLayout llTopicEmpty;

    @BindView(R.id.ll_topic)
    LinearLayout llTopic;

    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;

    @BindView(R.id.tv_topic_time)
    TextView tvTopicTime;

    @BindView(R.id.ll_topic_content)
    LinearLayout llTopicContent;

    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_go_comment)
    TextView tvGoComment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Expand toggle for the tag cloud. Its value before the flip is passed to setSignLine, so the
     * first click passes false and then sets this flag to true.
     */
    private boolean isFlMore = false;

    private int mId;

    /**
     * Stays null until setCheckStoreDetail runs; the onClick cases check for null before using it.
     */
    private CheckStoreDetailBean mCheckStoreDetailBean;

    /**
     * The same list instance is handed to the adapter. It is changed in place and then passed
     * again through setNewData.
     */
    private List<BaseCommentBean> mCommentList = new ArrayList<>();
    private DetailCommentAdapter mCommentAdapter;

    /**
     * One-based comment page number. Load-more increments it before requesting, and setCommentList
     * checks it to decide between replacing and appending.
     */
    private int mPage = 1;

    /**
     * Indexed by from_type - 1, so from_type 1, 2 and 3 pick these three icons in order.
     */
    private int[] imgArray = new int[]{R.mipmap.store_check_tb, R.mipmap.store_check_xy, R.mipmap.store_check_tm};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_store_detail;
    }

    @Override
    protected void initLoadBefore() {
        mId = getIntent().getIntExtra(ID, 0);
        // Keeps a long store name on one line and ends it with an ellipsis instead of wrapping the
        // title bar.
        titleInfo.setSingleLine(true);
        titleInfo.setEllipsize(TextUtils.TruncateAt.END);//字母，汉字等显示不完的会显示...
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        // The listeners below and initData call mPresenter.
        mPresenter = new CheckStoreDetailPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the activity's own list, so changes to mCommentList are the data
        // the adapter redraws.
        mCommentAdapter = new DetailCommentAdapter(mCommentList);
        recyclerView.setAdapter(mCommentAdapter);

        // A tap on a comment row opens an action sheet for reply, copy and complain; position2 is
        // the index into mTitles.
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looked up before the dialog opens so that the copy option can read the text exactly
            // as displayed.
            final TextView tv_item_content = view.findViewById(R.id.tv_item_content);
            String[] mTitles = new String[]{"回复", "复制", "投诉"};
            ActionSheetDialog dialog = new ActionSheetDialog(CheckStoreDetailActivity.this, mTitles, null);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL((parent, view1, position2, id) -> {
                switch (position2) {
                    case 0:
                        Intent intent1 = new Intent(CheckStoreDetailActivity.this, SendCommentActivity.class);
                        intent1.putExtra("FROM_TYPE", 2);
                        intent1.putExtra("STORE_ID", mCheckStoreDetailBean.getId());
                        // The clicked comment supplies the post id, the target user and the parent
                        // comment id, so the composer posts a reply rather than a new comment.
                        intent1.putExtra("post_id", mCommentList.get(position).getPost_id());
                        intent1.putExtra("to_userid", mCommentList.get(position).getUser().getMember_id());
                        intent1.putExtra("comment_id", mCommentList.get(position).getId());
                        intent1.putExtra("name", mCommentList.get(position).getUser().getMember_nickname());
                        startActivityForResult(intent1, REPLYCOMMENT);
                        SystemUtil.setActivityPushIn(this);
                        break;
                    case 1:
                        SystemUtil.copyContent(tv_item_content.getText().toString());
                        break;
                    case 2:
                        startComplain(2, mCommentList.get(position).getId());
                        break;
                }
                // The sheet is dismissed after any of the three options.
                dialog.dismiss();
            });
        });


        // Child clicks: the header opens the author's profile by nickname, the content opens the
        // same reply composer as the action sheet, praise toggles a like, and the reply area opens
        // the thread.
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(mCommentList.get(position).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_content:
                    Intent intent = new Intent(CheckStoreDetailActivity.this, SendCommentActivity.class);
                    intent.putExtra("FROM_TYPE", 2);
                    intent.putExtra("STORE_ID", mCheckStoreDetailBean.getId());
                    intent.putExtra("post_id", mCommentList.get(position).getPost_id());
                    intent.putExtra("to_userid", mCommentList.get(position).getUser().getMember_id());
                    intent.putExtra("comment_id", mCommentList.get(position).getId());
                    intent.putExtra("name", mCommentList.get(position).getUser().getMember_nickname());
                    startActivityForResult(intent, REPLYCOMMENT);
                    SystemUtil.setActivityPushIn(this);
                    break;
                case R.id.tv_item_praise:
                    // Liking requires a signed-in user; otherwise the login screen opens and
                    // nothing changes.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request is sent, then the row is updated at once without waiting for a
                    // reply. Example: praise 0 with praise_num 4 becomes praise 1 with praise_num
                    // 5 and the filled icon; a second tap goes back to 0 and 4.
                    mPresenter.getCommentPraise(mCommentList.get(position).getPost_id(), (int) mCommentList.get(position).getUser().getMember_id(), mCommentList.get(position).getId());
                    TextView tv_item_praise = view.findViewById(R.id.tv_item_praise);
                    if (mCommentList.get(position).getPraise() == 0) {
                        mCommentList.get(position).setPraise(1);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(tv_item_praise, R.mipmap.comment_like_opt);
                    } else {
                        mCommentList.get(position).setPraise(0);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(tv_item_praise, R.mipmap.comment_like);
                    }
                    // Concatenating "" makes a String; passing the bare int to setText would be
                    // read as a string resource id.
                    tv_item_praise.setText(mCommentList.get(position).getPraise_num() + "");
                    SystemUtil.setLikeAnimation(this, tv_item_praise);
                    break;
                // Opens the full reply thread of this comment; no result is expected back.
                case R.id.ll_item_reply: {
                    Intent replyIntent = new Intent(this, CommentActivity.class);
                    replyIntent.putExtra("comment_id", mCommentList.get(position).getId());
                    replyIntent.putExtra("STORE_ID", mCheckStoreDetailBean.getId());
                    replyIntent.putExtra("FROM_TYPE", 2);
                    startActivity(replyIntent);
                    break;
                }
            }
        });

        // Example: after page 1 has loaded, the first pull requests page 2 of the post's comments.
        // With no post there is nothing to page, so the footer shows no more data.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mCheckStoreDetailBean.getPost() != null) {
                mPage++;
                mPresenter.getCommentList(mCheckStoreDetailBean.getPost().getId(), 2, mPage);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches the store detail for the id read in initLoadBefore.
        mPresenter.getCheckStoreDetail(mId);
    }

    @Override
    public void setCheckStoreDetail(CheckStoreDetailBean detailBean) {
        mCheckStoreDetailBean = detailBean;
        titleInfo.setText(detailBean.getName());
        if (detailBean.getFrom_type() == 2) {
            llXy.setVisibility(View.VISIBLE);
            tvXyRz.setText(detailBean.getReal_name_auth());
            // SpanUtils colours the segment appended last, so only the credit value gets the main
            // colour, not its label.
            SpanUtils.with(tvXyXy)
                    .append("芝麻信用：").append(detailBean.getCredit())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_app_main))
                    .create();
            tvXyDesc.setText("简介：" + detailBean.getDesc());
            // The Weibo and WeChat rows are only made visible when their value is non-empty, so
            // empty contacts stay hidden.
            if (!TextUtils.isEmpty(detailBean.getSina())) {
                tvXyWb.setVisibility(View.VISIBLE);
                tvXyWb.setText("微博：" + detailBean.getSina());
            }
            if (!TextUtils.isEmpty(detailBean.getWechat())) {
                tvXyWx.setVisibility(View.VISIBLE);
                tvXyWx.setText("微信：" + detailBean.getWechat());
            }
        } else {
            llTm.setVisibility(View.VISIBLE);
            // The add-label button appears unless is_tag is 1; submitting the label dialog hides
            // it again.
            if (detailBean.getIs_tag() != 1) {
                tvAddLabel.setVisibility(View.VISIBLE);
            }
            if (detailBean.getFrom_type() == 1) {
                // Cleared first so that a repeated call does not stack a second set of icons.
                llStoreIcon.removeAllViews();
                // The level is truncated to an int, so a level of 3.5 draws three icons.
                for (int i = 0; i < (int) detailBean.getLevel(); i++) {
                    ImageView myImageView = new ImageView(this);
                    // level_type 2, 3 and 4 choose their own icons; every other value falls back
                    // to the last icon.
                    if (detailBean.getLevel_type() == 2) {
                        myImageView.setImageResource(R.mipmap.store_check_heart);
                    } else if (detailBean.getLevel_type() == 3) {
                        myImageView.setImageResource(R.mipmap.store_check_lg);
                    } else if (detailBean.getLevel_type() == 4) {
                        myImageView.setImageResource(R.mipmap.store_check_zs);
                    } else {
                        myImageView.setImageResource(R.mipmap.store_check_hg);
                    }
                    myImageView.setPadding(0, SizeUtils.dp2px(2), SizeUtils.dp2px(5), 0);
                    llStoreIcon.addView(myImageView);
                }
            } else {
                // For store types other than 1, the fractional level is shown on a rating bar in
                // place of icons.
                llStoreIcon.setVisibility(View.GONE);
                rbStart.setVisibility(View.VISIBLE);
                rbStart.setRating(detailBean.getLevel());
            }
            // Each grade value is coloured in the main colour, while the labels and separators
            // keep the default text colour.
            SpanUtils.with(tvStoreScore)
                    .append("描述 ").append(detailBean.getDescriptive_grade())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_app_main))
                    .append(" | 物流 ").append(detailBean.getLogistics_grade())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_app_main))
                    .append(" | 服务 ").append(detailBean.getService_grade())
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_app_main))
                    .create();
            tvStoreTime.setText("开店时间：" + detailBean.getStore_start_time());
            if (!TextUtils.isEmpty(detailBean.getSina())) {
                tvStoreWb.setVisibility(View.VISIBLE);
                tvStoreWb.setText("微博：" + detailBean.getSina());
            }
            if (!TextUtils.isEmpty(detailBean.getWechat())) {
                tvStoreWx.setVisibility(View.VISIBLE);
                tvStoreWx.setText("微信：" + detailBean.getWechat());
            }

            flowLayout.setVisibility(View.VISIBLE);
            ivFlMore.setVisibility(View.VISIBLE);

            // Each label reads as tag plus count in brackets; for example, a tag with num 12
            // becomes "tag(12)".
            final List<String> list = new ArrayList<>();
            for (int i = 0; i < detailBean.getTags().size(); i++) {
                list.add(detailBean.getTags().get(i).getTag() + "(" + detailBean.getTags().get(i).getNum() + ")");
            }
            // position indexes both list and getTags(), and the two line up because list is built
            // from the tags in order.
            flowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Status 1 gives a filled main-colour chip with white text. Any other status
                    // gives a pink chip with main-colour text.
                    Drawable buttonDrawable = new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .setSolidColor(detailBean.getTags().get(position).getStatus() == 1 ? ContextCompat.getColor(CheckStoreDetailActivity.this, R.color.color_app_main) : ContextCompat.getColor(CheckStoreDetailActivity.this, R.color.pink_ff))
                            .build();
                    BLTextView textView = new BLTextView(CheckStoreDetailActivity.this);
                    textView.setText(list.get(position));
                    textView.setTextSize(12);
                    if (detailBean.getTags().get(position).getStatus() == 1) {
                        textView.setTextColor(ContextCompat.getColor(CheckStoreDetailActivity.this, R.color.white));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(CheckStoreDetailActivity.this, R.color.color_app_main));
                    }
                    textView.setBackground(buttonDrawable);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);//字母，汉字等显示不完的会显示...
                    textView.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(2), SizeUtils.dp2px(5), SizeUtils.dp2px(2));
                    return textView;
                }
            });
        }
        // Keeps the index inside imgArray's three entries; other from_type values leave the icon
        // unchanged.
        if (detailBean.getFrom_type() - 1 >= 0 && detailBean.getFrom_type() - 1 < 3) {
            ivStoreIcon.setImageResource(imgArray[detailBean.getFrom_type() - 1]);
        }

        tvStoreName.setText(detailBean.getName());
        // The store label shows only for types 1 and 3. store_attr 1 shows "brand", any other
        // non-zero value shows "purchasing agent", and 0 hides the label.
        if (detailBean.getFrom_type() == 1 || detailBean.getFrom_type() == 3) {
            if (detailBean.getStore_attr() != 0) {
                tvStoreLabel.setVisibility(View.VISIBLE);
                if (detailBean.getStore_attr() == 1) {
                    tvStoreLabel.setText("品牌");
                } else {
                    tvStoreLabel.setText("代购");
                }
            } else {
                tvStoreLabel.setVisibility(View.GONE);
            }
        } else {
            tvStoreLabel.setVisibility(View.GONE);
        }
        GlideAppUtil.loadImage(this, detailBean.getImage(), R.mipmap.default_img, rivImg);

        // The topic and comments appear only when a post exists with non-empty content. This is
        // also where the first comment page is requested, using mPage, which starts at 1.
        if (detailBean.getPost() != null && !TextUtils.isEmpty(detailBean.getPost().getContent())) {
            mPresenter.getCommentList(detailBean.getPost().getId(), 2, mPage);
            tvCommentNum.setText("评论 (" + detailBean.getPost().getComment_num() + ")");

            tvGoComment.setVisibility(View.VISIBLE);
            llTopic.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detailBean.getPost().getTitle())) {
                tvTopicTitle.setVisibility(View.VISIBLE);
                tvTopicTitle.setText(detailBean.getPost().getTitle());
            }
            if (!TextUtils.isEmpty(detailBean.getDate())) {
                tvTopicTime.setVisibility(View.VISIBLE);
                tvTopicTime.setText(detailBean.getDate());
            }
            // Cleared before the blocks are rebuilt so that a second detail load does not append
            // duplicates.
            llTopicContent.removeAllViews();
            // The post content is a JSON array of blocks. Type 1 becomes a text paragraph, type 2
            // an image, and any other type is skipped.
            List<CheckStoreDetailTopicBean> dataBs = JSON.parseArray(detailBean.getPost().getContent(), CheckStoreDetailTopicBean.class);
            for (int i = 0; i < dataBs.size(); i++) {
                if (dataBs.get(i).getType() == 1) {
                    TextView textView = new TextView(this);
                    textView.setTextSize(15);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
                    textView.setText(dataBs.get(i).getContent());
                    textView.setPadding(0, SizeUtils.dp2px(10), 0, 0);
                    llTopicContent.addView(textView);
                } else if (dataBs.get(i).getType() == 2) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Images span the screen width minus 30dp, and the height keeps the block's
                    // aspect ratio using integer division. Example: a 1000px width with an 800x600
                    // block gives a height of 750.
                    layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                    layoutParams.height = (layoutParams.width * dataBs.get(i).getHeight()) / dataBs.get(i).getWidth();
                    layoutParams.topMargin = SizeUtils.dp2px(10);
                    imageView.setLayoutParams(layoutParams);
                    GlideAppUtil.loadImage(this, dataBs.get(i).getContent(), R.mipmap.default_img, imageView);

                    llTopicContent.addView(imageView);
                }
            }
        } else {
            llTopicEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setCommentList(List<BaseCommentBean> commentBeans) {
        // Re-enabled on every page because an earlier empty first page may have switched load-more
        // off.
        refreshLayout.setEnableLoadMore(true);
        llComment.setVisibility(View.VISIBLE);
        if (commentBeans.isEmpty()) {
            if (mPage == 1) {//第一页显示空布局,其他页底部显示没有更多数据
                refreshLayout.setEnableLoadMore(false);
                mCommentAdapter.setNewData(null);
                mCommentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) recyclerView.getParent());
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                // Page 1 replaces the old contents so that a reload does not duplicate comments.
                mCommentList.clear();
            }
            mCommentList.addAll(commentBeans);
            mCommentAdapter.setNewData(mCommentList);
        }
    }

    @Override
    public void onComplete() {
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.tv_go_comment, R.id.tv_add_label, R.id.iv_fl_more, R.id.title_back, R.id.tv_add_chui, R.id.tv_empty_chui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_comment:
                // Does nothing until the detail has loaded. The composer opens as a new top-level
                // comment on the post, addressed to the post's author.
                if (mCheckStoreDetailBean != null) {
                    Intent intent = new Intent(this, SendCommentActivity.class);
                    intent.putExtra("FROM_TYPE", 2);
                    intent.putExtra("STORE_ID", mCheckStoreDetailBean.getId());
                    intent.putExtra("post_id", mCheckStoreDetailBean.getPost().getId());
                    intent.putExtra("to_userid", mCheckStoreDetailBean.getPost().getUser().getMember_id());
                    startActivityForResult(intent, SENDCOMMENT);
                    SystemUtil.setActivityPushIn(this);
                }
                break;
            case R.id.tv_add_label:
                if (mCheckStoreDetailBean != null) {
                    // The dialog receives the store's current tags; its submit callback hides the
                    // add-label button.
                    List<CheckStoreDetailBean.TagsBean> tagBs = mCheckStoreDetailBean.getTags();
                    StoreLabelDialog dialog = new StoreLabelDialog(this, mCheckStoreDetailBean.getId(), tagBs);
                    dialog.setSubmitLabelListener(() -> tvAddLabel.setVisibility(View.GONE));
                    dialog.show();
                }
                break;
            case R.id.iv_fl_more:
                // setSignLine gets the flag's old value, and then the flag and the arrow icon flip
                // together.
                flowLayout.setSignLine(isFlMore);
                if (isFlMore) {
                    isFlMore = false;
                    ivFlMore.setImageResource(R.mipmap.detail_more);
                } else {
                    isFlMore = true;
                    ivFlMore.setImageResource(R.mipmap.detail_more_top);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // Both buttons open the same screen, passing the store id under the "ID" key.
            case R.id.tv_add_chui:
            case R.id.tv_empty_chui:
                if (mCheckStoreDetailBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, StoreHammerActivity.class);
                    intent.putExtra("ID", mCheckStoreDetailBean.getId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SENDCOMMENT:
                    // The new comment is put at the top, and the comment section is shown in case
                    // it was still hidden.
                    BaseCommentBean bean = (BaseCommentBean) data.getSerializableExtra("comment");
                    mCommentList.add(0, bean);
                    mCommentAdapter.setNewData(mCommentList);
                    llComment.setVisibility(View.VISIBLE);
                    break;
                case REPLYCOMMENT:
                    // The reply is matched to its parent by comment_id and put at the top of that
                    // parent's reply list. reply_num becomes the new list size. The loop stops at
                    // the first match, and a reply with no matching parent is ignored.
                    BaseCommentBean bean1 = (BaseCommentBean) data.getSerializableExtra("comment");
                    for (int i = 0; i < mCommentList.size(); i++) {
                        if (mCommentList.get(i).getId() == bean1.getComment_id()) {
                            List<BaseCommentBean> commentNewBean = mCommentList.get(i).getReply_list();
                            commentNewBean.add(0, bean1);
                            mCommentList.get(i).setReply_num(commentNewBean.size());
                            mCommentAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
