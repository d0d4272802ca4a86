/*
 * Shows a post's comments in a RecyclerView, one server page per request, with new pages appended
 * by load-more while pull-to-refresh stays off. Taps on a row or its parts open an action sheet,
 * the reply editor, the comment's reply list or the author's page, or they toggle a like that is
 * sent to the server and flipped locally right away. mCommentList is the store the list displays:
 * getData fills it, the click handlers read and change its beans, and onActivityResult inserts new
 * comments and replies into it. Replies need setActivity to have been called, because the host
 * activity starts the editor.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.activity.CommentActivity;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.DetailCommentAdapter;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论 tab of a post (DetailsActivityNew): the post's comments, paged by load-more. Replies are
 * written in SendCommentActivityNew, started through the host activity, which hands the results
 * (SENDCOMMENT, REPLYCOMMENT) back to onActivityResult here.
 */
public class PostDetailCommentListFragment extends BaseFragment {
    /**
     * These are the argument keys written by newInstance; initView reads POST_ID back.
     */
    private static final String POST_ID = "post_id";
    private static final String TITLE = "title";
    /**
     * Sort type sent with the list request, the same default as the post page (2).
     */
    private static final int SORT_TYPE = 2;

    /**
     * Both views are assigned by the binding class from the layout ids, so they are null outside
     * the bound period.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This is the post whose comments are loaded, and it stays 0 when the fragment has no
     * arguments.
     */
    private int mPostId;
    /**
     * Holds the page to request. Load-more raises it before the request, and a failure steps it
     * back, so a failed page is asked for again.
     */
    private int mPage = 1;
    /**
     * Stays null until setActivity is called, and startReply does nothing while it is null.
     */
    private DetailsActivityNew mActivity;
    private DetailCommentAdapter mAdapter;
    /**
     * Holds the rows shown by the list. The list is handed to the adapter, then changed in place,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<BaseCommentBean> mCommentList = new ArrayList<>();

    /**
     * Puts the id and title into the arguments Bundle, which Android restores when it recreates
     * the fragment, so initView reads them from there.
     */
    public static PostDetailCommentListFragment newInstance(int postId, String title) {
        PostDetailCommentListFragment fragment = new PostDetailCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POST_ID, postId);
        bundle.putString(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host that starts the comment editor, so its results come back through the host.
     */
    public void setActivity(DetailsActivityNew activity) {
        // This must be called before a reply can open; otherwise startReply returns without doing
        // anything.
        mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_detail_comment_list;
    }

    @Override
    protected void initView(View rootView) {
        // With no arguments, mPostId keeps its default of 0.
        if (getArguments() != null) {
            mPostId = getArguments().getInt(POST_ID, 0);
        }
        showLoading(refreshLayout);
        // With refresh off, the first page comes only from initData, and load-more is the only
        // other way to fetch.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(r -> {
            // For example, if loading page 3 fails, getData sets mPage back to 2, and the next
            // load-more asks for page 3 again.
            mPage++;
            getData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DetailCommentAdapter(mCommentList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The content view is taken from the clicked row now, so the copy choice reads that
            // row's text when it is picked.
            TextView textView = view.findViewById(R.id.tv_item_content);
            final String[] items = {"回复", "复制", "投诉"};
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext, items, null);
            actionSheetDialog.isTitleShow(false).show();
            actionSheetDialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                // The sheet index picks the action: 0 starts a reply, 1 copies the row text, and 2
                // files a complaint of kind 2 about this comment's id. Each choice then closes the
                // sheet.
                if (position1 == 0) {
                    startReply(position);
                } else if (position1 == 1) {
                    SystemUtil.copyContent(textView.getText().toString());
                } else if (position1 == 2) {
                    startComplain(2, mCommentList.get(position).getId());
                }
                actionSheetDialog.dismiss();
            });
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item_reply:
                    // Opens this comment's reply list with FROM_TYPE 1 through a plain
                    // startActivity, so no result comes back here.
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("comment_id", mCommentList.get(position).getId());
                    intent.putExtra("FROM_TYPE", 1);
                    startActivity(intent);
                    break;
                case R.id.rl_item_header:
                    // The author page is opened by the comment author's nickname, not by member
                    // id.
                    startPersonHome(mCommentList.get(position).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_content:
                    startReply(position);
                    break;
                case R.id.tv_item_praise:
                    // A user who is not logged in is sent to login, and the like is neither sent
                    // nor toggled.
                    if (!App.isLogin()) {
                        startLogin();
                        return;
                    }
                    BaseCommentBean bean = mCommentList.get(position);
                    // The request goes out first, and the bean and row are then flipped without
                    // waiting for the reply. For example, praise 0 with praise_num 5 becomes
                    // praise 1 with a count of 6 and the filled icon, and a second tap returns it
                    // to 0 and 5.
                    praise(bean);
                    TextView praise = view.findViewById(R.id.tv_item_praise);
                    if (bean.getPraise() == 0) {
                        bean.setPraise(1);
                        bean.setPraise_num(bean.getPraise_num() + 1);
                        SystemUtil.setTextViewLeftDrawable(praise, R.mipmap.comment_like_opt);
                    } else {
                        bean.setPraise(0);
                        bean.setPraise_num(bean.getPraise_num() - 1);
                        SystemUtil.setTextViewLeftDrawable(praise, R.mipmap.comment_like);
                    }
                    praise.setText("" + bean.getPraise_num());
                    SystemUtil.setLikeAnimation(mContext, praise);
                    break;
            }
        });
    }

    /**
     * Opens the editor as a reply to the comment at position.
     */
    private void startReply(int position) {
        // Nothing happens when there is no host or when UserAnswerUtils refuses commenting.
        if (mActivity == null || !UserAnswerUtils.getInstance().canComment(mContext)) return;
        BaseCommentBean bean = mCommentList.get(position);
        Intent intent = new Intent(mActivity, SendCommentActivityNew.class);
        intent.putExtra("FROM_TYPE", 1);
        // The extras address the reply: the post, the author's member id, the parent comment id
        // and the author's nickname.
        intent.putExtra("post_id", bean.getPost_id());
        intent.putExtra("to_userid", bean.getUser().getMember_id());
        intent.putExtra("comment_id", bean.getId());
        intent.putExtra("name", bean.getUser().getMember_nickname());
        // The editor is started from the host, so its result arrives there under REPLYCOMMENT.
        mActivity.startActivityForResult(intent, DetailsActivityNew.REPLYCOMMENT);
        SystemUtil.setActivityPushIn(mActivity);
    }

    @Override
    protected void initData() {
        // Each call restarts at page 1, so the page-1 branches in getData replace the list instead
        // of appending to it.
        mPage = 1;
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // Requests page mPage of mPostId's comments with SORT_TYPE, and the response is applied
        // according to which page was asked for.
        ServerApi.getCommentList(mPostId, SORT_TYPE, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            List<BaseCommentBean> list = response.getResult().getList();
                            // An empty page 1 clears the list and shows the empty state. An empty
                            // later page marks the end so load-more stops offering more.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    mCommentList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                showSuccess();
                                // Page 1 replaces the list and clears an earlier no-more-data
                                // mark; later pages are appended.
                                if (mPage == 1) {
                                    refreshLayout.resetNoMoreData();
                                    mCommentList.clear();
                                }
                                mCommentList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // When the server refuses, its message is shown and the page increase
                            // is undone. The empty state appears only if nothing has been loaded.
                            ToastUtils.showShort(response.getMessage());
                            if (mPage > 1) mPage--;
                            if (mCommentList.isEmpty()) showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, onComplete does not run, so load-more is finished here.
                        // If rows are already loaded they stay, and no error page is shown.
                        refreshLayout.finishLoadMore();
                        if (mPage > 1) mPage--;
                        if (mCommentList.isEmpty()) showError();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void praise(BaseCommentBean bean) {
        // The member id is narrowed to int for this request. All callbacks are empty, so neither
        // the answer nor a failure changes the list.
        ServerApi.getCommentPraise(bean.getPost_id(), (int) bean.getUser().getMember_id(), bean.getId())
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * SENDCOMMENT puts the new comment on top; REPLYCOMMENT puts the reply on top of its
     * comment's replies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the result was cancelled, when there is no data, or when initView has
        // not yet created the adapter.
        if (resultCode != android.app.Activity.RESULT_OK || data == null || mAdapter == null) return;
        BaseCommentBean commentBean = (BaseCommentBean) data.getSerializableExtra("comment");
        if (commentBean == null) return;
        switch (requestCode) {
            case DetailsActivityNew.SENDCOMMENT:
                // The new comment goes to index 0, and showSuccess replaces an empty state that
                // may be showing.
                mCommentList.add(0, commentBean);
                mAdapter.notifyDataSetChanged();
                showSuccess();
                break;
            case DetailsActivityNew.REPLYCOMMENT:
                // Finds the parent comment whose id equals the reply's comment_id, puts the reply
                // first in its reply_list, and sets reply_num to that list's length. If no loaded
                // comment matches, nothing changes.
                for (int i = 0; i < mCommentList.size(); i++) {
                    if (mCommentList.get(i).getId() == commentBean.getComment_id()) {
                        List<BaseCommentBean> replyList = mCommentList.get(i).getReply_list();
                        replyList.add(0, commentBean);
                        mCommentList.get(i).setReply_num(replyList.size());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
        }
    }
}
