/*
 * Shows every comment on one goods item, ten per page, and lets the user act on each row. initData
 * asks the presenter for page mPage with sort type mType. onSkirtCommentList and
 * onSkirtCommentListError then update mCommentList and the refresh indicators. Pull-to-refresh
 * sets mPage to 1 and load-more increments it, both before the same request. A new comment or a
 * reply written in SendCommentActivityNew comes back through onActivityResult and is put into the
 * list locally, without reloading.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.contract.SkirtCommentContract;
import com.mivonia.lolita.mode.presenter.SkirtCommentPresenter;
import com.mivonia.lolita.ui.adapter.SkirtCommentAdapter;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都在说: every comment on a goods item, paged, from the "more" link of SkirtDetailsActivityNew
 * (bundle_skirt_brand, bundle_skirt_name, bundle_skirt_id). Rows act as on the detail page:
 * reply / copy / complain, like, open the reply thread, open the author.
 */
public class SkirtCommentListActivity extends BaseActivtiy<SkirtCommentPresenter> implements SkirtCommentContract.View {
    public static final String BUNDLE_SKIRT_BRAND = "bundle_skirt_brand";
    public static final String BUNDLE_SKIRT_NAME = "bundle_skirt_name";
    public static final String BUNDLE_SKIRT_ID = "bundle_skirt_id";
    /**
     * Request codes for SendCommentActivityNew that let onActivityResult tell a new top-level
     * comment apart from a reply to a row.
     */
    private static final int SENDCOMMENT = 100;
    private static final int REPLYCOMMENT = 101;
    /**
     * Page size for each request. An empty page past the first is read as the end of the list, not
     * as a short page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Goods item id taken from BUNDLE_SKIRT_ID; 0 when the extra is missing. It is also passed as
     * skirt_id for new comments.
     */
    private int mId;
    private int mPage = 1;
    /**
     * Sort type, the same default as on the detail page.
     */
    private int mType = 1;
    /**
     * Rows shown by commentAdapter. Every change to this list below is followed by
     * notifyDataSetChanged.
     */
    private List<SkirtCommentBean> mCommentList = new ArrayList<>();
    private SkirtCommentAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_comment_list;
    }

    @Override
    protected void initLoadBefore() {
        mId = getIntent().getIntExtra(BUNDLE_SKIRT_ID, 0);
        String brand = getIntent().getStringExtra(BUNDLE_SKIRT_BRAND);
        String name = getIntent().getStringExtra(BUNDLE_SKIRT_NAME);
        // Joins brand and name with a space only when brand is present. For example, brand "A"
        // with name "B" gives "A B", a missing brand with name "B" gives "B", and brand "A" with
        // no name gives "A ".
        titleInfo.setText((TextUtils.isEmpty(brand) ? "" : brand + " ") + (TextUtils.isEmpty(name) ? "" : name));
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        mPresenter = new SkirtCommentPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new SkirtCommentAdapter(mCommentList);
        recyclerView.setAdapter(commentAdapter);

        // A tap on a row opens a three-item sheet. position is captured from this outer click, so
        // the sheet acts on the row that was tapped, and the copy action reads the text from that
        // row's own content view.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            final TextView tvItemContent = view.findViewById(R.id.tv_item_content);
            String[] items = {"回复", "复制", "投诉"};
            final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                switch (position1) {
                    case 0:
                        startReply(position);
                        break;
                    case 1:
                        SystemUtil.copyContent(tvItemContent.getText().toString());
                        break;
                    case 2:
                        // Passes 2 as the first argument to startComplain, together with the row's
                        // comment id.
                        startComplain(2, mCommentList.get(position).getId());
                        break;
                }
                dialog.dismiss();
            });
        });

        // Child views in a row: the like count, the reply area, the content text and the header
        // each lead to their own action.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_item_praise:
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    // The like request goes out first, then the row is toggled locally without
                    // waiting for a reply. For example, is_praise 0 with praise_num 4 becomes 1
                    // and 5, and a second tap returns it to 0 and 4. onPraiseSuc ignores the
                    // response, so the list keeps this local count.
                    mPresenter.getCommentPraise(mCommentList.get(position).getId());
                    TextView tvItemPraise = view.findViewById(R.id.tv_item_praise);
                    SkirtCommentBean bean = mCommentList.get(position);
                    if (bean.getIs_praise() == 0) {
                        bean.setIs_praise(1);
                        bean.setPraise_num(bean.getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like_opt);
                    } else {
                        bean.setIs_praise(0);
                        bean.setPraise_num(bean.getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(tvItemPraise, R.mipmap.comment_like);
                    }
                    tvItemPraise.setText("" + bean.getPraise_num());
                    SystemUtil.setLikeAnimation(this, tvItemPraise);
                    // Rebinds every row, so the drawable and count set on tvItemPraise just above
                    // are redrawn from the bean anyway.
                    commentAdapter.notifyDataSetChanged();
                    break;
                case R.id.ll_item_reply:
                    Intent intent = new Intent(this, SkirtCommentDetailActivity.class);
                    intent.putExtra("comment_id", mCommentList.get(position).getId());
                    startActivity(intent);
                    break;
                case R.id.tv_item_content:
                    startReply(position);
                    break;
                case R.id.rl_item_header:
                    // Only a user_from of "local" opens a person page; any other value, null
                    // included, shows a toast instead.
                    if ("local".equals(mCommentList.get(position).getUser_from())) {
                        startPersonHome(mCommentList.get(position).getUsername());
                    } else {
                        ToastUtils.showShort("暂无此用户");
                    }
                    break;
            }
        });

        // Refresh restarts from page 1. onSkirtCommentList clears the old rows only when that
        // first page arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            initData();
        });
        // The page is incremented before the request. If the request fails,
        // onSkirtCommentListError steps it back.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage++;
            initData();
        });
    }

    /**
     * Replies to the row at position. Unlike tv_replay, there is no login check here; canComment
     * alone decides whether the send screen opens.
     */
    private void startReply(int position) {
        if (UserAnswerUtils.getInstance().canComment(this)) {
            Intent intent = new Intent(this, SendCommentActivityNew.class);
            intent.putExtra("FROM_TYPE", 5);
            intent.putExtra("skirt_id", mCommentList.get(position).getProduct_id());
            // The comment's id is sent as a long under to_userid, and its username goes under
            // name.
            intent.putExtra("to_userid", (long) mCommentList.get(position).getId());
            intent.putExtra("name", mCommentList.get(position).getUsername());
            startActivityForResult(intent, REPLYCOMMENT);
            SystemUtil.setActivityPushIn(this);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getSkirtCommentList(mId, mType, mPage, PAGE_SIZE);
    }

    @Override
    public void onSkirtCommentList(SkirtCommentListBean bean) {
        // Both indicators are finished on every response, since either a refresh or a load-more
        // could have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showSuccess();
        // An empty or null result on page 1 clears the list and shows the empty state with a count
        // of 0. On a later page it only marks that there is no more data, and mPage keeps the page
        // that came back empty.
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            if (mPage == 1) {
                mCommentList.clear();
                commentAdapter.notifyDataSetChanged();
                tvCommentNum.setText("大家都在说（0）");
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        tvCommentNum.setText("大家都在说（" + bean.getAll_num() + "）");
        // A full first page re-enables load-more, which an earlier empty page may have turned off,
        // and it replaces the old rows instead of appending to them.
        if (mPage == 1) {
            refreshLayout.resetNoMoreData();
            mCommentList.clear();
        }
        mCommentList.addAll(bean.getList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSkirtCommentListError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Takes back the increment from load-more so the next load-more asks for the same page
        // again. For example, if page 3 fails, mPage goes back to 2 and the next load-more
        // requests 3.
        if (mPage > 1) mPage--;
        // The error state replaces the list only when there is nothing to show; rows that are
        // already loaded stay visible.
        if (mCommentList.isEmpty()) showError();
    }

    /**
     * Empty because the like was already applied to the row when it was tapped.
     */
    @Override
    public void onPraiseSuc(PostLikeBean postLikeBean) {
    }

    @OnClick({R.id.title_back, R.id.tv_replay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_replay:
                // Writing a new comment requires login first, then passes canComment. Only the
                // goods id is sent, with no target comment.
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }
                if (UserAnswerUtils.getInstance().canComment(this)) {
                    Intent intent = new Intent(this, SendCommentActivityNew.class);
                    intent.putExtra("FROM_TYPE", 5);
                    intent.putExtra("skirt_id", mId);
                    startActivityForResult(intent, SENDCOMMENT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled send, or a result with no comment extra, leaves the list unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        SkirtCommentBean bean = (SkirtCommentBean) data.getSerializableExtra("comment");
        if (bean == null) return;
        switch (requestCode) {
            case SENDCOMMENT:
                // A new comment goes to the top of the list. showSuccess replaces the empty state
                // that an item with no comments would be showing.
                mCommentList.add(0, bean);
                commentAdapter.notifyDataSetChanged();
                showSuccess();
                break;
            case REPLYCOMMENT:
                // Looks for the parent row whose id equals the reply's comment_id, and does so
                // only among the pages already loaded; if no row matches, the reply is not shown.
                for (int i = 0; i < mCommentList.size(); i++) {
                    if (mCommentList.get(i).getId() == bean.getComment_id()) {
                        List<SkirtCommentBean> list = mCommentList.get(i).getReply_list();
                        list.add(0, bean);
                        // reply_num becomes the size of the row's reply_list after the insert. For
                        // example, a list that held 2 replies gives 3.
                        mCommentList.get(i).setReply_num(list.size());
                        commentAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
        }
    }
}
