/*
 * Shows one second-hand post with its images, tags, linked product and a paged list of comments,
 * and lets the user favorite, share, complain, comment, reply or contact the poster. The post id
 * comes from the ID extra. initData asks UsedDetailPresenter for the detail and one page of
 * comments, and the presenter answers through setUsedDeta, setCommentList and onComplete.
 * mUsedItemBean, stored by setUsedDeta, is the state most click handlers read, while mCommentList
 * is one list shared by the adapter, the praise and reply handlers and onActivityResult. Comments
 * written in SendCommentActivity come back through onActivityResult and are merged into the local
 * list without a reload.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.mode.contract.UsedDetailContract;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.mode.presenter.UsedDetailPresenter;
import com.mivonia.lolita.ui.adapter.DetailCommentAdapter;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.SkirtNineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The View side of UsedDetailContract: the presenter created in initLoadBefore pushes its results
 * into the three overridden callbacks at the bottom of the class.
 */
public class UsedDetailsActivity extends BaseActivtiy<UsedDetailPresenter> implements UsedDetailContract.View {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.riv_item_head)
    RoundedImageView rivItemHead;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.iv_item_frame)
    ImageView ivItemFrame;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_csm)
    TextView tvItemCsm;
    @BindView(R.id.iv_item_shop)
    ImageView ivItemShop;
    @BindView(R.id.tv_item_source)
    TextView tvItemSource;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.iv_item_more)
    ImageView ivItemMore;
    @BindView(R.id.iv_item_label)
    ImageView ivItemLabel;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.tv_item_size_freight)
    TextView tvItemSizeFreight;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.iv_item_used_status)
    ImageView ivItemUsedStatus;
    @BindView(R.id.ll_item_skirt)
    BLLinearLayout llItemSkirt;
    @BindView(R.id.riv_item_skirt_img)
    RoundedImageView rivItemSkirtImg;
    @BindView(R.id.tv_item_skirt_brand)
    TextView tvItemSkirtBrand;
    @BindView(R.id.tv_item_skirt_name)
    TextView tvItemSkirtName;
    @BindView(R.id.tv_item_skirt_price)
    TextView tvItemSkirtPrice;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.nineGridLayout)
    SkirtNineGridLayout nineGridLayout;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_wxy)
    BLTextView tvWxy;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.rl_item_operate)
    RelativeLayout rlItemOperate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;


    /**
     * Post id from the ID extra, 0 when the extra is absent; used for the detail, comment,
     * favorite and complaint requests and as post_id for new top-level comments.
     */
    private int mId;
    /**
     * Intent extra key under which callers must put the post id as an int.
     */
    public static final String ID = "ID";
    /**
     * One-based comment page; pull-to-refresh resets it to 1, the more button increments it, and
     * setCommentList reads it to choose between replacing and appending.
     */
    private int mPage = 1;
    /**
     * The very list object given to the adapter, so in-place edits followed by
     * notifyDataSetChanged or setNewData show up; adapter callback positions index straight into
     * it.
     */
    private List<BaseCommentBean> mCommentList = new ArrayList<>();
    private DetailCommentAdapter mCommentAdapter;
    /**
     * Null until setUsedDeta runs; the header, share, favorite and send-comment handlers return
     * early while it is null.
     */
    private UsedItemBean mUsedItemBean;

    @Override
    protected void initLoadBefore() {
        showLoading(refreshLayout);
        // The presenter is created here because both the refresh listener in initView and initData
        // call mPresenter.
        mPresenter = new UsedDetailPresenter();
        // getIntExtra falls back to 0 when the caller passed no id.
        mId = getIntent().getIntExtra(ID, 0);
        // The title bar's more icon becomes the share button; the title_more click builds the
        // ShareDialog from the post's share block.
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setImageResource(R.mipmap.title_share);
        // The title later shows the full post content from setUsedDeta, so it is kept to one line
        // and cut off with an ellipsis.
        titleInfo.setSingleLine(true);
        titleInfo.setEllipsize(TextUtils.TruncateAt.END);

        // The operate row, nine-grid, divider and short content view are hidden; this screen shows
        // the full text in tvDetailContent and full-width images in llImg instead.
        rlItemOperate.setVisibility(View.GONE);
        nineGridLayout.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tvItemContent.setVisibility(View.GONE);
        tvDetailContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mCommentList itself, so later changes to that list reach it without
        // copying.
        mCommentAdapter = new DetailCommentAdapter(mCommentList);
        rvComment.setAdapter(mCommentAdapter);
        // Tapping a comment row opens a titleless action sheet whose option index picks the
        // action: 0 reply, 1 copy, 2 complain.
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The text view is taken from the tapped row so that copy takes exactly the text shown
            // on screen.
            TextView tvContent = view.findViewById(R.id.tv_item_content);
            String[] mVals = new String[]{"回复", "复制", "投诉"};
            ActionSheetDialog dialog = new ActionSheetDialog(this, mVals, null);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                switch (position1) {
                    case 0:
                        // The reply screen gets the comment's post id, author id, comment id and
                        // nickname; its result comes back under REPLYCOMMENT, where the reply is
                        // attached to the comment whose id matches.
                        Intent intent = new Intent(this, SendCommentActivity.class);
                        intent.putExtra("FROM_TYPE", 3);
                        intent.putExtra("post_id", mCommentList.get(position).getPost_id());
                        intent.putExtra("to_userid", mCommentList.get(position).getUser().getMember_id());
                        intent.putExtra("comment_id", mCommentList.get(position).getId());
                        intent.putExtra("name", mCommentList.get(position).getUser().getMember_nickname());
                        startActivityForResult(intent, REPLYCOMMENT);
                        SystemUtil.setActivityPushIn(this);
                        break;
                    case 1:
                        SystemUtil.copyContent(tvContent.getText().toString());
                        break;
                    case 2:
                        // Comment complaints pass 2 as the first argument, while post complaints
                        // from iv_item_more pass 3 or 4.
                        startComplain(2, mCommentList.get(position).getId());
                        break;
                }
                // The sheet closes after any option, including copy.
                dialog.dismiss();
            });
        });
        // Clicks on views inside a comment row are told apart by view id.
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(mCommentList.get(position).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_praise:
                    if (!App.isLogin()) {
                        startLogin();
                    }
                    // The praise request goes out first, then the local state flips without
                    // waiting for a reply: praise 0 with praise_num 4 becomes praise 1 with 5 and
                    // the filled icon, and praise 1 with 5 goes back to 0 with 4.
                    mPresenter.getCommentPraise(mCommentList.get(position).getPost_id(), (int) mCommentList.get(position).getUser().getMember_id(), mCommentList.get(position).getId());
                    TextView tvPraise = view.findViewById(R.id.tv_item_praise);
                    if (mCommentList.get(position).getPraise() == 0) {
                        mCommentList.get(position).setPraise(1);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(tvPraise, R.mipmap.comment_like_opt);
                    } else {
                        mCommentList.get(position).setPraise(0);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(tvPraise, R.mipmap.comment_like);
                    }
                    // Concatenating with an empty string turns the count into text; an int passed
                    // to setText would select the resource-id overload instead.
                    tvPraise.setText(mCommentList.get(position).getPraise_num()+"");
                    // The like animation runs on the same text view for both praise and un-praise.
                    SystemUtil.setLikeAnimation(this, tvPraise);
                    break;
                case R.id.ll_item_reply:
                    // Opens the full reply thread of the tapped comment.
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("comment_id", mCommentList.get(position).getId());
                    intent.putExtra("FROM_TYPE", 3);
                    startActivity(intent);
                    break;
                case R.id.tv_item_content:
                    // Tapping a comment's text starts a reply with the same extras as option 0 of
                    // the action sheet.
                    Intent intent2 = new Intent(this, SendCommentActivity.class);
                    intent2.putExtra("FROM_TYPE", 3);
                    intent2.putExtra("post_id", mCommentList.get(position).getPost_id());
                    intent2.putExtra("to_userid", mCommentList.get(position).getUser().getMember_id());
                    intent2.putExtra("comment_id", mCommentList.get(position).getId());
                    intent2.putExtra("name", mCommentList.get(position).getUser().getMember_nickname());
                    startActivityForResult(intent2, REPLYCOMMENT);
                    SystemUtil.setActivityPushIn(this);
                    break;

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page to 1 makes setCommentList replace the list rather than
                // append, and initData then reloads both the detail and the first page.
                mPage = 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The detail and the comment page are requested together, on first load and on each
        // refresh.
        mPresenter.getUsedDetail(mId);
        mPresenter.getCommentList(mId, 1, mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_used_details;
    }

    /**
     * Request codes that onActivityResult uses to tell a new top-level comment from a reply.
     */
    public static final int SENDCOMMENT = 100;
    public static final int REPLYCOMMENT = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored; an OK result is expected to carry the new comment under
        // the extra "comment".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SENDCOMMENT:
                    BaseCommentBean comment = (BaseCommentBean) data.getSerializableExtra("comment");
                    // A new comment goes to the top of the list and is handed back to the adapter
                    // as the same list object.
                    mCommentList.add(0, comment);
                    mCommentAdapter.setNewData(mCommentList);
                    break;
                case REPLYCOMMENT:
                    BaseCommentBean reply = (BaseCommentBean) data.getSerializableExtra("comment");
                    // Attach the new reply to the comment it answers
                    for (int i = 0; i < mCommentList.size(); i++) {
                        // Replies carry the id of the comment they answer; only the first match
                        // gets the reply, and if nothing matches the reply is not shown.
                        if (mCommentList.get(i).getId() == reply.getComment_id()) {
                            List<BaseCommentBean> replys = mCommentList.get(i).getReply_list();
                            replys.add(0, reply);
                            // reply_num becomes the size of the local reply list after insertion,
                            // so two loaded replies become three.
                            mCommentList.get(i).setReply_num(replys.size());
                            mCommentAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    }


    /**
     * One handler serves all the listed view ids and branches on the id.
     */
    @OnClick({R.id.iv_item_more, R.id.ll_item_skirt, R.id.rl_title, R.id.title_back, R.id.title_more,
            R.id.tv_comment_more, R.id.tv_item_csm, R.id.tv_like, R.id.tv_operate, R.id.tv_send_comment, R.id.tv_wxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_more:
                // The sheet has a single option, so any pick files a post complaint: 3 for type 1
                // posts, 4 for all others.
                String[] itemMore = new String[]{"投诉"};
                ActionSheetDialog itmeMroe = new ActionSheetDialog(this, itemMore, null);
                itmeMroe.isTitleShow(false).show();
                itmeMroe.setOnOperItemClickL((parent, view1, position, id) -> {
                            if (mUsedItemBean.getType() == 1) {
                                startComplain(3, mId);
                            } else {
                                startComplain(4, mId);
                            }
                            itmeMroe.dismiss();
                        }
                );
                break;
            case R.id.ll_item_skirt:
                // The linked-product card opens the product detail only when the post has a
                // product.
                if (mUsedItemBean.getProduct() != null) {
                    startSingleProductDetail(mUsedItemBean.getProduct().getId());
                }
                break;
            case R.id.rl_title:
                if (mUsedItemBean == null) {
                    return;
                }
                // For posts whose source type is 1 a toast says the poster is a Xianyu user, and
                // no profile is opened.
                if (mUsedItemBean.getSource() != null && mUsedItemBean.getSource().getSource_type() == 1) {
                    ToastUtils.showShort("这是个闲鱼用户哦");
                } else {
                    startPersonHome(mUsedItemBean.getUser().getMember_nickname());
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_more:
                if (mUsedItemBean == null) {
                    return;
                }
                // Sharing needs both the loaded post and its share block; the title, content,
                // image and link are copied into a ShareInfoBean for the dialog.
                UsedItemBean.ShareBean share = mUsedItemBean.getShare();
                if (share == null) {
                    return;
                }
                ShareInfoBean shareInfoBean = new ShareInfoBean();
                shareInfoBean.setTitle(share.getTitle());
                shareInfoBean.setContent(share.getContent());
                shareInfoBean.setImage(share.getImage());
                shareInfoBean.setLink(share.getLink());
                new ShareDialog(this, shareInfoBean).show();
                break;
            case R.id.tv_comment_more:
                // The button stays disabled until setCommentList re-enables it, so extra taps
                // cannot send the same page twice while a request is pending. After page 1 has
                // loaded, a tap requests page 2.
                tvCommentMore.setEnabled(false);
                mPage++;
                mPresenter.getCommentList(mId, 1, mPage);
                break;
            case R.id.tv_item_csm:
                // The source URL is opened by whichever app handles ACTION_VIEW for it.
                if (mUsedItemBean.getSource() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mUsedItemBean.getSource().getSource_url()));
                startActivity(intent);
                break;
            case R.id.tv_like:
                if (mUsedItemBean == null) {
                    return;
                }
                // The favorite request is sent, then the label, color and icon flip locally, using
                // the same pairs setUsedDeta uses when it first renders favorite.
                mPresenter.getFavoriteAdd(mId);
                if (mUsedItemBean.getFavorite() == 0) {
                    mUsedItemBean.setFavorite(1);
                    tvLike.setText("取消收藏");
                    tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                    SystemUtil.setTextViewTopDrawable(tvLike, R.mipmap.adapter_collect_opt);
                } else {
                    mUsedItemBean.setFavorite(0);
                    tvLike.setText("收藏");
                    tvLike.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
                    SystemUtil.setTextViewTopDrawable(tvLike, R.mipmap.adapter_collect);

                }
                break;
            case R.id.tv_operate:
                // The branch depends on the label setUsedDeta put on tvOperate, not on the bean
                // fields directly.
                if (tvOperate.getText().toString().contains("打开闲鱼")) {
                    // Copy the Xianyu code and open the Xianyu app, or fall back to the source link
                    if (!TextUtils.isEmpty(mUsedItemBean.getXianyu_code())) {
                        SystemUtil.copyContent(mUsedItemBean.getXianyu_code());
                        // The launch intent is null when that package is not installed, and the
                        // user is told to install it.
                        Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.taobao.idlefish");
                        if (intent1 == null) {
                            ToastUtils.showShort("请安装闲鱼app");
                        } else {
                            startActivity(intent1);
                        }
                    } else {
                        // Reached when the label is the Xianyu one but there is no Xianyu code;
                        // setUsedDeta only sets that label in this case when a source URL is
                        // present.
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse(mUsedItemBean.getSource().getSource_url()));
                        startActivity(intent1);
                    }
                } else {
                    // Chatting about one's own post is blocked with a toast.
                    if (App.getLoginUserId() == mUsedItemBean.getUser().getMember_id()) {
                        ToastUtils.showShort("清醒一点 不要自己跟自己聊天");
                        return;
                    }
                    // Chat opens only when UserAnswerUtils allows it; otherwise nothing happens
                    // here.
                    if (UserAnswerUtils.getInstance().canChat(this)){
                        Intent intent1 = new Intent(this, ImChatActivity.class);
                        // An existing chat-user row is reused; if none exists one is created with
                        // an id of the current milliseconds plus a random 0 to 998 (1000 ms plus
                        // 42 gives 1042) and saved, so later lookups find it.
                        ChatUnreadItemBean chatUnreadItemBean = ImChatUserHelper.getsInstance().queryChatUser(mUsedItemBean.getUser().getMember_id());
                        if (chatUnreadItemBean == null) {
                            chatUnreadItemBean = new ChatUnreadItemBean();
                            chatUnreadItemBean.setId(System.currentTimeMillis() + new Random().nextInt(999));
                            chatUnreadItemBean.setContent("");
                            chatUnreadItemBean.setCreated_at(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            chatUnreadItemBean.setMember_id(mUsedItemBean.getUser().getMember_id());
                            chatUnreadItemBean.setUser(mUsedItemBean.getUser());
                            ImChatUserHelper.getsInstance().insertChatUser(chatUnreadItemBean);
                        }
                        // The chat screen gets the chat-user record serialized to JSON under
                        // CHATINFO.
                        intent1.putExtra("CHATINFO", new Gson().toJson(chatUnreadItemBean));
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.tv_send_comment:
                if (mUsedItemBean == null) {
                    return;
                }
                // A top-level comment sends only the post id and the poster's id, with no
                // comment_id as replies have; its result returns under SENDCOMMENT.
                Intent intent2 = new Intent(this, SendCommentActivity.class);
                intent2.putExtra("FROM_TYPE", 3);
                intent2.putExtra("post_id", mId);
                intent2.putExtra("to_userid", mUsedItemBean.getUser().getMember_id());
                startActivityForResult(intent2, SENDCOMMENT);
                SystemUtil.setActivityPushIn(this);
                break;
            case R.id.tv_wxy:
                // Only a toast is shown; setUsedDeta changes this button's label with the post
                // type, but the action stays the same.
                ToastUtils.showShort("功能开发中… 请先留言沟通");
                break;
        }
    }


    @Override
    public void setUsedDeta(UsedItemBean bean) {
        // The bottom bar appears only once the detail has arrived. The bean is stored before
        // rendering so that click handlers can read it.
        rlBtm.setVisibility(View.VISIBLE);
        mUsedItemBean = bean;
        // A source of type 1 shows the shop icon and the source text; any other source, or none,
        // hides both.
        if (bean.getSource() != null && bean.getSource().getSource_type() == 1) {
            ivItemShop.setVisibility(View.VISIBLE);
            tvItemSource.setVisibility(View.VISIBLE);
            tvItemSource.setText(bean.getSource().getSource_text());
            GlideAppUtil.loadImage(this, bean.getSource().getSource_img(), 0, ivItemShop);
        } else {
            ivItemShop.setVisibility(View.GONE);
            tvItemSource.setVisibility(View.GONE);
        }
        // tvItemCsm appears only when there is a non-empty source URL, which its click handler
        // opens.
        if (bean.getSource() != null && !TextUtils.isEmpty(bean.getSource().getSource_url())) {
            tvItemCsm.setVisibility(View.VISIBLE);
        } else {
            tvItemCsm.setVisibility(View.GONE);
        }
        titleInfo.setText(bean.getContent());
        GlideAppUtil.loadImage(this, bean.getUser().getMember_avatar(), R.mipmap.default_head, rivItemHead);
        UserUtil.setUserAuth(this, bean.getUser().getMember_auth(), bean.getUser().getAuth_image(), ivItemAuth);
        if (!TextUtils.isEmpty(bean.getUser().getFrame_image())) {
            ivItemFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(this, bean.getUser().getFrame_image(), 0, ivItemFrame);
        } else {
            ivItemFrame.setVisibility(View.GONE);
        }
        tvItemName.setText(bean.getUser().getMember_nickname());
        tvItemTime.setText(bean.getAdd_time());
        // A non-empty flaw is added on a new line below the content in the detail text.
        if (!TextUtils.isEmpty(bean.getFlaw())) {
            tvDetailContent.setText(bean.getContent() + "\n瑕疵: " + bean.getFlaw());
        } else {
            tvDetailContent.setText(bean.getContent());
        }
        // Type 2 and every other type get different button labels and corner icons; the type also
        // picks the complaint code in onClick.
        if (bean.getType() == 2) {
            tvWxy.setText("我有货");
            ivItemLabel.setImageResource(R.mipmap.used_buy);
        } else {
            tvWxy.setText("我想要");
            ivItemLabel.setImageResource(R.mipmap.used_sell);
        }
        // The currency prefix is drawn at 12dp, and the price that follows keeps the view's own
        // size.
        SpanUtils.with(tvItemPrice).append("¥ ").setFontSize(12, true).append(bean.getPrice() + "").create();
        // The size and freight line is hidden only when both are empty; size "M" with no freight
        // shows "M" followed by two spaces.
        if (TextUtils.isEmpty(bean.getSize()) && TextUtils.isEmpty(bean.getFreight())) {
            tvItemSizeFreight.setVisibility(View.GONE);
        } else {
            tvItemSizeFreight.setVisibility(View.VISIBLE);
            tvItemSizeFreight.setText(bean.getSize() + "  " + bean.getFreight());
        }
        if (!bean.getTag().isEmpty()) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new TagAdapter(bean.getTag()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    BLTextView tv = new BLTextView(UsedDetailsActivity.this);
                    tv.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
                    tv.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .setStrokeWidth(SizeUtils.dp2px(1))
                            .setStrokeColor(ContextCompat.getColor(UsedDetailsActivity.this, R.color.blue_5e))
                            .build());
                    tv.setSingleLine();
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextSize(12);
                    tv.setTextColor(ContextCompat.getColor(UsedDetailsActivity.this, R.color.blue_5e));
                    tv.setText(bean.getTag().get(position));
                    return tv;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // The product card needs a product with a non-zero id. A missing original price shows a
        // grey placeholder; otherwise "¥" plus the price appears in the main color, the color
        // applying to the second appended span.
        if (bean.getProduct() != null && bean.getProduct().getId() != 0) {
            llItemSkirt.setVisibility(View.VISIBLE);
            tvItemSkirtBrand.setText(bean.getProduct().getBrand());
            tvItemSkirtName.setText(bean.getProduct().getName());
            if (TextUtils.isEmpty(bean.getProduct().getPrice())) {
                SpanUtils.with(tvItemSkirtPrice)
                        .append("原价：").append("暂无")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.black_89))
                        .create();
            } else {
                SpanUtils.with(tvItemSkirtPrice)
                        .append("原价：").append("¥" + bean.getProduct().getPrice())
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color_app_main))
                        .create();
            }
            GlideAppUtil.loadImage(this, bean.getProduct().getImage(), R.mipmap.default_img, rivItemSkirtImg);
        } else {
            llItemSkirt.setVisibility(View.GONE);
        }
        // Post status 0, 2 and 3 each get their own badge image; any other status hides the badge.
        ivItemUsedStatus.setVisibility(View.VISIBLE);
        if (bean.getPost_status() == 0) {
            ivItemUsedStatus.setImageResource(R.mipmap.used_label_cancel);
        } else if (bean.getPost_status() == 2) {
            ivItemUsedStatus.setImageResource(R.mipmap.used_label_gr);
        } else if (bean.getPost_status() == 3) {
            ivItemUsedStatus.setImageResource(R.mipmap.used_label_buy);
        } else {
            ivItemUsedStatus.setVisibility(View.GONE);
        }
        // The count shown comes from the bean, not from the number of comments loaded.
        tvCommentNum.setText("评论 ( " + bean.getComment_number() + " )");
        if (bean.getResources() != null && !bean.getResources().isEmpty()) {
            llImg.setVisibility(View.VISIBLE);
            // Old image views are removed first so that a refresh does not stack a second copy of
            // the images.
            llImg.removeAllViews();
            List<UsedItemBean.ResourcesBean> imgList = bean.getResources();
            for (int i = 0; i < imgList.size(); i++) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Full content width, height scaled to the image's aspect ratio
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                // Height keeps the image's aspect ratio using integer math: width 990 px and a
                // source of 800x600 give 990*600/800 = 742.
                layoutParams.height = layoutParams.width * imgList.get(i).getHeight() / imgList.get(i).getWidth();
                layoutParams.topMargin = SizeUtils.dp2px(10);
                iv.setLayoutParams(layoutParams);
                GlideAppUtil.loadImage(this, imgList.get(i).getSrc(), R.mipmap.default_img, iv);
                llImg.addView(iv);
            }

        } else {
            llImg.setVisibility(View.GONE);
        }
        // Renders the initial favorite state with the same label, color and icon pairs that the
        // tv_like handler toggles.
        if (bean.getFavorite() == 0) {
            tvLike.setText("收藏");
            tvLike.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
            SystemUtil.setTextViewTopDrawable(tvLike, R.mipmap.adapter_collect);
        } else {
            tvLike.setText("取消收藏");
            tvLike.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
            SystemUtil.setTextViewTopDrawable(tvLike, R.mipmap.adapter_collect_opt);
        }
        // A Xianyu code, or else a source URL, gives the yellow Xianyu button; with neither the
        // button becomes the main-colored chat button. onClick branches on this label.
        if (TextUtils.isEmpty(bean.getXianyu_code())) {
            if (bean.getSource() != null && !TextUtils.isEmpty(bean.getSource().getSource_url())) {
                tvItemCsm.setVisibility(View.VISIBLE);
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2))
                        .setSolidColor(ContextCompat.getColor(this, R.color.yellow_f8))
                        .build();
                tvOperate.setBackground(drawable);
                tvOperate.setText("打开闲鱼");
            } else {
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(SizeUtils.dp2px(2))
                        .setSolidColor(ContextCompat.getColor(this, R.color.color_app_main))
                        .build();
                tvOperate.setBackground(drawable);
                tvOperate.setText("聊聊看");
            }
        } else {
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(SizeUtils.dp2px(2))
                    .setSolidColor(ContextCompat.getColor(this, R.color.yellow_f8))
                    .build();
            tvOperate.setBackground(drawable);
            tvOperate.setText("打开闲鱼");
        }

    }

    @Override
    public void setCommentList(List<BaseCommentBean> commentList) {
        // Re-enabled on every result, empty or not, so the more button works again after a load.
        tvCommentMore.setEnabled(true);
        // An empty first page clears the adapter and shows the empty view; an empty later page
        // only hides the more button.
        if (commentList.isEmpty()) {
            if (mPage == 1) {
                mCommentAdapter.setNewData(null);
                mCommentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) rvComment.getParent());
            }
            tvCommentMore.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the current comments, and later pages are appended after them.
            if (mPage == 1) {
                mCommentList.clear();
            }
            // A full page suggests more comments can be loaded
            if (commentList.size() >= 10) {
                // A shorter but non-empty page leaves the button as it was; if page 2 brings 4
                // comments the button stays visible until a tap returns an empty page, which hides
                // it.
                tvCommentMore.setVisibility(View.VISIBLE);
            }
            mCommentList.addAll(commentList);
            mCommentAdapter.setNewData(mCommentList);
        }
    }

    @Override
    public void onComplete() {
        // Ends the pull-to-refresh animation once the presenter reports that a request has
        // finished.
        refreshLayout.finishRefresh();
    }
}
