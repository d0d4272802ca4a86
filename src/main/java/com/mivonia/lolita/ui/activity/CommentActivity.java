/*
 * Shows one comment as a fixed header above a paged list of its replies. The header and reply rows
 * both let the user like an item, open an author's home page and start a reply. Intent extras
 * supply the comment id, an optional store id and the origin type, which decides where the "to
 * detail" link leads. Each page request goes through the presenter with `mPage`, and results come
 * back through the `CommentContract.View` callbacks `setReplyList` and `onComplete`. Replies sent
 * from the compose screen come back through `onActivityResult` and are put at the top of the list.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CommentReplyBean;
import com.mivonia.lolita.mode.contract.CommentContract;
import com.mivonia.lolita.mode.presenter.CommentPresenter;
import com.mivonia.lolita.ui.adapter.CommentImgAdapter;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivtiy<CommentPresenter> implements CommentContract.View {


    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * These header views show the parent comment and are filled only by `initHeadData`; reply rows
     * use views with the same ids inside their own row layout.
     */
    @BindView(R.id.riv_item_head)
    RoundedImageView rivItemHead;
    @BindView(R.id.iv_item_frame)
    ImageView ivItemFrame;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_time)
    TextView tvItemTime;
    @BindView(R.id.tv_item_to_detail)
    TextView tvItemToDetail;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_item_praise)
    TextView tvItemPraise;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    public final static String STORE_ID = "STORE_ID";//门店id
    public final static String COMMENTID = "comment_id";//评论id
    /**
     * Any value other than 1, 2 or 3, including the default 0 when the extra is missing, makes the
     * "to detail" link do nothing.
     */
    public final static String FROM_TYPE = "FROM_TYPE";//类型 1:帖子详情 ,2 门店详情 ,3 转售详情

    /**
     * Request code for both ways of opening the compose screen; `onActivityResult` matches on it.
     */
    public final static int SENDCOMMENT = 100;//发评论

    private int mCommentId;//评论id

    private int mFrom_type;//1:帖子详情 ,2 门店详情 ,3 转售详情


    /**
     * Null until the first page response arrives and replaced by every later response, so the
     * header click handlers return early while it is null.
     */
    private BaseCommentBean mComment_info;

    private CommentAdapter commentAdapter;

    /**
     * Reply page number, starting at 1. Load-more sets it to the page after the last one that
     * loaded, and page 1 is the only page that fills the header.
     */
    private int mPage = 1;

    /**
     * Because it stays 0 until page 1 succeeds, a load-more after a failed first load asks for
     * page 1 again and so still fills the header.
     */
    private int mLoadedPage = 0;//last page that loaded

    /**
     * The same list object is handed to `commentAdapter`, so click positions index straight into
     * it and appends here are what the rows show.
     */
    private List<BaseCommentBean> mReplyList = new ArrayList<>();

    /**
     * 0 means no store id was given, and in that case it is not forwarded to the compose screen.
     */
    private int mStoreId;

    private CommentImgAdapter mCommentImgAdapter;//评论图片列表


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }


    @Override
    protected void initLoadBefore() {
        showLoading(rlLoading);
        titleInfo.setText("评论详情");
        mStoreId = getIntent().getIntExtra(STORE_ID, 0);
        mCommentId = getIntent().getIntExtra(COMMENTID, 0);
        mFrom_type = getIntent().getIntExtra(FROM_TYPE, 0);
        // Each load-more asks for the page after the last one that loaded, so a failed page is
        // asked for again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 2 loads, this asks for page 3. If page 3 fails, `mLoadedPage`
            // stays 2, so the next pull asks for page 3 again.
            mPage = mLoadedPage + 1;
            initData();
        });
    }

    @Override
    protected void initView() {
        // The presenter is created here, so `initData` and the click handlers depend on `initView`
        // having run first.
        mPresenter = new CommentPresenter();
        tvItemToDetail.setVisibility(View.VISIBLE);
        //评论回复列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(mReplyList);
        recyclerView.setAdapter(commentAdapter);
        // Tapping a reply row starts a reply to that reply. It needs a login, then a true result
        // from `canComment`, before the compose screen opens.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!App.isLogin()) {
                startLogin();
                return;
            }
            if (UserAnswerUtils.getInstance().canComment(this)) {
                Intent intent = new Intent(this, SendCommentActivityNew.class);
                intent.putExtra(FROM_TYPE, mFrom_type);
                if (mStoreId != 0) {
                    intent.putExtra(STORE_ID, mStoreId);
                }
                intent.putExtra("post_id", mComment_info.getPost_id());
                // For a reply row the comment id comes from the reply itself and `reply_id` is
                // also set, unlike the header's send button, which sends only the comment id.
                intent.putExtra("comment_id", mReplyList.get(position).getComment_id());//评论id
                intent.putExtra("to_userid",  mReplyList.get(position).getUser().getMember_id());//回复评论的成员id
                intent.putExtra("reply_id",  mReplyList.get(position).getId());//回复id
                intent.putExtra("name", mReplyList.get(position).getUser().getMember_nickname());//评论人名字
                // The written reply comes back through `onActivityResult` under `SENDCOMMENT`.
                startActivityForResult(intent, SENDCOMMENT);//跳发评论
                SystemUtil.setActivityPushIn(this);
            }
        });

        // Only the two child ids registered with `addOnClickListener` in `CommentAdapter.convert`
        // reach this listener.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item_header://点击头像跳个人主页
                    startPersonHome(mReplyList.get(position).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_praise:
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The request goes out first, then the like state and count are flipped
                    // locally without waiting for the result.
                    mPresenter.getReplyPraise(mReplyList.get(position).getPost_id(), (int) mReplyList.get(position).getUser().getMember_id(), mReplyList.get(position).getId());
                    // `view` is the clicked `tv_item_praise` itself, so this lookup returns that
                    // same view.
                    TextView textView = view.findViewById(R.id.tv_item_praise);
                    // Example: with praise 0 and a count of 4, the row becomes praise 1 with a
                    // count of 5 and the filled icon; tapping again brings it back to 0 and 4.
                    if (mReplyList.get(position).getPraise() == 0) {//点赞
                        mReplyList.get(position).setPraise(1);
                        mReplyList.get(position).setPraise_num(mReplyList.get(position).getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like_opt);
                    } else {//取消点赞
                        mReplyList.get(position).setPraise(0);
                        mReplyList.get(position).setPraise_num(mReplyList.get(position).getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(textView, R.mipmap.comment_like);
                    }
                    // The bean in `mReplyList` already holds the new values, so a later rebind in
                    // `convert` shows the same count and icon.
                    textView.setText(mReplyList.get(position).getPraise_num() + "");
                    SystemUtil.setLikeAnimation(this, textView);
                    break;
            }

        });


        // Three-column grid for the header comment's images.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view); // item position
                int spacing = SizeUtils.dp2px(8);
                int column = position % 3;
                // The left and right insets add up to two-thirds of `spacing` in every column, so
                // the columns keep equal width. Example with a spacing of 24 px: column 0 gets
                // left 0 and right 16, column 1 gets 8 and 8, column 2 gets 16 and 0. That leaves
                // a 24 px gap between neighbouring columns.
                outRect.left = column * spacing / 3;
                outRect.right = spacing - (column + 1) * spacing / 3;
                // Only rows after the first get a top gap, which keeps the grid flush with its top
                // edge.
                if (position >= 3) {
                    outRect.top = spacing;
                }
            }
        });

        // Starts with no data; `initHeadData` fills it when page 1 arrives.
        mCommentImgAdapter = new CommentImgAdapter(null);
        rvImg.setAdapter(mCommentImgAdapter);

        mCommentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets every header image URL plus the tapped index.
                SystemUtil.GPreviewBuilder(CommentActivity.this, position, mCommentImgAdapter.getData());


            }
        });

    }


    @Override
    protected void initData() {
        // Asks for whichever page `mPage` names; the load-more listener sets `mPage` before
        // calling this.
        mPresenter.getReplyList(mCommentId, mPage);
    }



    /**
     * Fills the header from `mComment_info`. `setReplyList` calls it only for page 1, after
     * `mComment_info` is set.
     */
    private void initHeadData() {
        GlideAppUtil.loadImage(this, mComment_info.getUser().getMember_avatar(), R.mipmap.default_head, rivItemHead);
        UserUtil.setUserAuth(this, mComment_info.getUser().getMember_auth(), mComment_info.getUser().getAuth_image(), ivItemAuth);

        tvItemName.setText(mComment_info.getUser().getMember_nickname());//昵称
        tvItemTime.setText(mComment_info.getCreated_at());
        tvItemTime.setText(mComment_info.getCreated_at());
        tvItemPraise.setText(mComment_info.getPraise_num() + "");//点赞数
        if (mComment_info.getPraise() == 0)//是否点赞
            SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like);
        else
            SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like_opt);


        TextViewUtil.setTextClick(this, tvItemContent, mComment_info.getContent());

        //填充图片
        if(!mComment_info.getResources().isEmpty()){
            rvImg.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for(int i = 0; i < mComment_info.getResources().size(); i++){
                list.add(mComment_info.getResources().get(i).getSrc());
            }
            mCommentImgAdapter.setNewData(list);
        }

        // An empty or null frame image hides the frame view.
        if (!TextUtils.isEmpty(mComment_info.getUser().getFrame_image())) {
            ivItemFrame.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(this, mComment_info.getUser().getFrame_image(), 0, ivItemFrame);
        } else
            ivItemFrame.setVisibility(View.GONE);

    }

    @OnClick({R.id.title_back, R.id.riv_item_head,  R.id.tv_item_praise, R.id.tv_item_to_detail,R.id.tv_send_comment})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.riv_item_head://点击头像跳个人主页
                if(mComment_info==null)return;
                startPersonHome(mComment_info.getUser().getMember_nickname());
                break;

            case R.id.tv_item_to_detail://跳详情
                if(mComment_info==null)return;
                // For each origin type, if `App.isActivityExist` reports that detail screen, this
                // screen finishes instead of starting another instance.
                if (mFrom_type == 1) {
                    if (App.isActivityExist(DetailsActivity.class)) {
                        finish();
                    } else {
                        startPostDetail(mComment_info.getPost_id());
                    }

                } else if (mFrom_type == 2) {
                    if (App.isActivityExist(CheckStoreDetailActivity.class)) {
                        finish();
                    } else {
                        intent = new Intent(this, CheckStoreDetailActivity.class);
                        // The store detail screen is keyed by `mStoreId`, while the post and
                        // resale screens use the comment's post id.
                        intent.putExtra("ID", mStoreId);
                        startActivity(intent);
                    }

                } else if (mFrom_type ==3) {
                    if (App.isActivityExist(UsedDetailsActivity.class)) {
                        finish();
                    } else {
                        startUsedDetail(mComment_info.getPost_id());
                    }

                }

                break;
            case R.id.tv_item_praise:

                // The login check comes before the null check, so a guest is sent to log in even
                // before data loads.
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if(mComment_info==null)return;
                // The header uses the comment like request, while reply rows use `getReplyPraise`.
                // The count and icon are flipped locally just as for rows.
                mPresenter.getCommentPraise(mComment_info.getPost_id(), (int) mComment_info.getUser().getMember_id(), mComment_info.getId());
                if (mComment_info.getPraise() == 0) {//点赞
                    mComment_info.setPraise(1);
                    mComment_info.setPraise_num(mComment_info.getPraise_num() + 1);
                    SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like_opt);
                } else {//取消点赞
                    mComment_info.setPraise(0);
                    mComment_info.setPraise_num(mComment_info.getPraise_num() - 1);
                    SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like);
                }
                tvItemPraise.setText(mComment_info.getPraise_num() + "");
                SystemUtil.setLikeAnimation(this, tvItemPraise);//点赞动画
                break;
            case R.id.tv_send_comment:
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if(mComment_info==null)return;
                // A top-level reply to the header comment: its own id goes out as `comment_id` and
                // no `reply_id` is sent.
                if (UserAnswerUtils.getInstance().canComment(this)) {
                    intent = new Intent(this, SendCommentActivityNew.class);
                    intent.putExtra(FROM_TYPE, mFrom_type);
                    if (mStoreId != 0)
                        intent.putExtra(STORE_ID, mStoreId);
                    intent.putExtra("post_id", mComment_info.getPost_id());
                    intent.putExtra("to_userid", mComment_info.getUser().getMember_id());
                    intent.putExtra("comment_id", mComment_info.getId());
                    intent.putExtra("name", mComment_info.getUser().getMember_nickname());//评论人名字
                    startActivityForResult(intent, SENDCOMMENT);
                    SystemUtil.setActivityPushIn(this);
                }
                break;
        }
    }


    /**
     * Runs for every page. It records the page as loaded, fills the header only on page 1, and
     * either appends the replies or ends paging.
     */
    @Override
    public void setReplyList(CommentReplyBean bean) {
        mComment_info = bean.getComment_info();
        mLoadedPage = mPage;
        if (mPage == 1)
            initHeadData();
        // An empty page marks the footer as having no more data, which stops further load-more
        // pulls.
        if (bean.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mReplyList.addAll(bean.getList());
            // `mReplyList` is the adapter's own list, so this passes the same object back and
            // makes the adapter show the appended items.
            commentAdapter.setNewData(mReplyList);
        }
    }

    @Override
    public void onComplete() {
        refreshLayout.finishLoadMore();
    }


    /**
     * Binds each reply row from `adapter_comment`; rows are reused, so every view is set on each
     * bind.
     */
    class CommentAdapter extends BaseQuickAdapter<BaseCommentBean, BaseViewHolder> {

        public CommentAdapter(@Nullable List<BaseCommentBean> data) {
            super(R.layout.adapter_comment, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, BaseCommentBean item) {
            RoundedImageView head = helper.getView(R.id.riv_item_head);
            GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, head);


          ImageView  ivItemAuth= helper.getView(R.id.iv_item_auth);
            UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), ivItemAuth);

            helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname())//昵称
                    .setText(R.id.tv_item_time, item.getCreated_at());//时间

            ImageView frame = helper.getView(R.id.iv_item_frame);
            if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
                frame.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, frame);
            } else
                frame.setVisibility(View.GONE);
            TextView tvContent = helper.getView(R.id.tv_item_content);
            // With a target user, the text starts with a fixed word and the target's nickname plus
            // a colon. That part is in the main color and opens the target's home page, and the
            // reply content follows.
            if (item.getTo_user() != null) {
                SpannableStringBuilder mBuilder = SpanUtils.with(tvContent)
                        .append("回复")
                        .append(item.getTo_user().getMember_nickname() + "：")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                        .setClickSpan(new ClickableSpan() {//点击事件不要下划线
                            @Override
                            public void onClick(@NonNull View view) {
                                ((BaseActivtiy) mContext).startPersonHome(item.getTo_user().getMember_nickname());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                                // Keeps the link color but turns off the underline a clickable
                                // span would draw by default.
                                ds.setUnderlineText(false);
                            }
                        }).append(item.getContent()).create();
                // Receives both the span-built text and the view's current plain text.
                TextViewUtil.setCommentTextClick(mContext, tvContent, tvContent.getText().toString(), mBuilder);

            } else {
                TextViewUtil.setTextClick(mContext, tvContent, item.getContent());
            }

            TextView tvItemPraise = helper.getView(R.id.tv_item_praise);
            tvItemPraise.setText(item.getPraise_num() + "");//点赞数
            if (item.getPraise() == 0)//是否点赞
                SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like);
            else
                SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like_opt);

            // Routes taps on these two children to the child click listener set in `initView`.
            helper.addOnClickListener(R.id.tv_item_praise, R.id.rl_item_header);

            RecyclerView rv = helper.getView(R.id.rv_img);
            // Hiding the grid matters because a reused row may still show an earlier reply's
            // images.
            if (item.getResources().isEmpty()) {
                rv.setVisibility(View.GONE);
            } else {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < item.getResources().size(); i++) {
                    list.add(item.getResources().get(i).getSrc());
                }
                rv.setVisibility(View.VISIBLE);
                // A new grid layout manager and a new image adapter are set on each bind that has
                // images.
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                // recycled rows already carry the spacing decoration
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int position = parent.getChildAdapterPosition(view); // item position
                            int spacing = SizeUtils.dp2px(8);
                            int column = position % 3;
                            outRect.left = column * spacing / 3;
                            outRect.right = spacing - (column + 1) * spacing / 3;
                            if (position >= 3) {
                                outRect.top = spacing;
                            }
                        }
                    });
                }
                CommentImgAdapter adapter = new CommentImgAdapter(list);
                rv.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // `list` is captured per bind, so the preview shows this row's images even
                        // after the view is reused.
                        SystemUtil.GPreviewBuilder(mContext, position, list);

                    }
                });

            }


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, and it must carry the new reply as the Serializable
        // `comment` extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SENDCOMMENT://发评论
                    BaseCommentBean comment = (BaseCommentBean) data.getSerializableExtra("comment");
                    // The new reply goes to index 0 so it appears first, and the whole list is
                    // then redrawn.
                    mReplyList.add(0,comment);
                    commentAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
