/*
 * A bottom sheet that lists a post's comments in a RecyclerView, pages in more of them through the
 * presenter, and lets the user praise, expand, reply to or write comments. Results of the
 * top-level fetches come back through setRvData, setRvLoadMoreEnd or setRvEmpty, which hide the
 * spinner and set the adapter's load-more state. Further replies for one expanded comment are
 * fetched directly by getReplyList and appended to that comment's reply list. Each send dialog
 * opened here hands back the new comment or reply, which first notifies the registered
 * VideoCommentListener and is then inserted at the head of the matching list.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CommentReplyBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.presenter.VideoDetailPresenter;
import com.mivonia.lolita.ui.adapter.VideoCommentAdapter;
import com.mivonia.lolita.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoCommentDialog extends BottomBaseDialog<VideoCommentDialog> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    /**
     * Shared with the adapter from construction on, so in-place edits show after
     * notifyDataSetChanged. Click handlers index it by adapter position, and setRvData replaces
     * it.
     */
    private List<BaseCommentBean> mCommentList;
    private LinearLayoutManager mLinearLayoutManager;
    private VideoCommentAdapter mVideoCommentAdapter;
    /**
     * Page of the top-level comment list. It is bumped by the load-more listener before each
     * request.
     */
    public int mPage = 1;
    /**
     * Last reply page fetched for the comment at mReplyOpt. A value of 0 means no page has been
     * fetched for it yet.
     */
    private int mReplyPage = 0;
    /**
     * Adapter position of the comment whose replies are being paged. getReplyList appends its
     * results to the comment at this position.
     */
    private int mReplyOpt = 0;
    /**
     * Post id, passed to the presenter's list requests and to every send dialog opened here.
     */
    private int mId;
    /**
     * Passed to the adapter and used as the target user of a new top-level comment.
     */
    private int mAuthorId;
    private LoadingDialog mLoadingDialog;
    private VideoDetailPresenter mPresenter;

    public VideoCommentDialog(Context context, int authorId, int id, List<BaseCommentBean> commentList, VideoDetailPresenter presenter) {
        super(context);
        this.mId = id;
        this.mCommentList = commentList;
        this.mPresenter = presenter;
        this.mAuthorId = authorId;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_comment, null);
        // Binding must come before recyclerView or pbLoad are touched, since both stay null until
        // then.
        ButterKnife.bind(this, view);
        mLoadingDialog = new LoadingDialog(mContext);
        pbLoad.setVisibility(View.VISIBLE);
        // Paging restarts at page 1 each time the view is built.
        mPage = 1;

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the constructor's list itself, not a copy made here.
        mVideoCommentAdapter = new VideoCommentAdapter(mAuthorId, mCommentList);
        recyclerView.setAdapter(mVideoCommentAdapter);


        // The first page is requested right away. The second argument is passed as 1 in both list
        // requests here.
        mPresenter.getCommentList(mId, 1, mPage);
        mVideoCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request. The first load-more therefore asks for
                // page 2 and the next one for page 3.
                mPage++;
                mPresenter.getCommentList(mId, 1, mPage);
            }
        }, recyclerView);


        // Turns load-more off while the first screen is not filled, so a short list does not
        // trigger a page request on its own.
        mVideoCommentAdapter.disableLoadMoreIfNotFullPage();
        mVideoCommentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_item_head:
                    ((BaseActivtiy)mContext).startPersonHome(mCommentList.get(position).getUser().getMember_nickname());
                    break;
                case R.id.tv_item_dz:
                    TextView tv_item_dz = view1.findViewById(R.id.tv_item_dz);
                    // The praise request is sent, and local state flips at once without waiting
                    // for the result. For example, praise 0 with count 4 becomes praise 1 with
                    // count 5, and tapping again goes back to 0 with count 4.
                    mPresenter.getCommentPraise(mCommentList.get(position).getPost_id(), (int) mCommentList.get(position).getUser().getMember_id(), mCommentList.get(position).getId());
                    if (mCommentList.get(position).getPraise() == 0) {
                        mCommentList.get(position).setPraise(1);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num()+1);
                        SystemUtil.setTextViewTopDrawable(tv_item_dz, R.mipmap.video_comment_praise_opt);
                    }else{
                        mCommentList.get(position).setPraise(0);
                        mCommentList.get(position).setPraise_num(mCommentList.get(position).getPraise_num()-1);
                        SystemUtil.setTextViewTopDrawable(tv_item_dz, R.mipmap.video_comment_praise);
                    }
                    tv_item_dz.setText(""+mCommentList.get(position).getPraise_num());

                    SystemUtil.setLikeAnimation(mContext,tv_item_dz);
                    break;
                case R.id.tv_item_more_comment:
                    TextView tv_more_comment = view1.findViewById(R.id.tv_item_more_comment);
                    // The tapped row is on screen, so its view can be taken from the layout
                    // manager to reach the reply container.
                    View itemView = mLinearLayoutManager.findViewByPosition(position);
                    LinearLayout ll_item_reply =  itemView.findViewById(R.id.ll_item_reply);
                    // The label holds the collapse text only after the branch below expanded the
                    // row, so here a tap collapses it and restores the reply count label.
                    // Otherwise a visible container means the tap loads the next reply page, and a
                    // hidden one is shown.
                    if(tv_more_comment.getText().toString().contains("收起")){
                        ll_item_reply.setVisibility(View.GONE);
                        SystemUtil.setTextViewRightDrawable(tv_more_comment,R.mipmap.video_comment_more);
                        tv_more_comment.setText("更多回复("+ mCommentList.get(position).getReply_num()+")");
                    }else{
                        if(ll_item_reply.getVisibility() == View.VISIBLE){
                            // Only one comment's paging is tracked. mReplyPage restarts when
                            // another comment is chosen, so each comment's first fetch sends
                            // reply_ids.
                            if (mReplyOpt != position) {
                                mReplyPage = 0;
                            }
                            mReplyOpt = position;
                            mReplyPage++;
                            // on the first page, send the ids of the replies already shown
                            String reply_ids = "";
                            // Example: shown replies with ids 7 and 9 build "7,9," and the trim
                            // gives "7,9". Pages after the first send an empty string.
                            if(mReplyPage == 1){
                                for (int i = 0; i < mCommentList.get(position).getReply_list().size(); i++) {
                                    reply_ids += mCommentList.get(position).getReply_list().get(i).getId() + ",";
                                }
                                // An empty reply list leaves the string empty, and skipping the
                                // trim avoids substring(0, -1), which would throw.
                                if(!TextUtils.isEmpty(reply_ids)){
                                    reply_ids = reply_ids.substring(0,reply_ids.length() -1);
                                }
                            }

                            // Shown before the request. getReplyList's completion or error handler
                            // closes it.
                            mLoadingDialog.show();
                            getReplyList(mCommentList.get(position).getId(),reply_ids,mReplyPage);
                        }else{
                            ll_item_reply.setVisibility(View.VISIBLE);
                            SystemUtil.setTextViewRightDrawable(tv_more_comment,R.mipmap.video_comment_up);
                            tv_more_comment.setText("--- 收起");
                        }
                    }
                    break;
            }
        });
        mVideoCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 is the reply path of the send dialog. It targets this comment's author,
                // passes the comment's id as comment id, and passes 0 as reply id.
                VideoCommentSendDialog sendDialog = new VideoCommentSendDialog(mContext, 2, mCommentList.get(position).getUser().getMember_nickname(), mId, (int) mCommentList.get(position).getUser().getMember_id(), mCommentList.get(position).getId(), 0);
                sendDialog.setReplyListener(new VideoCommentSendDialog.MessageSendListener() {
                    @Override
                    public void setReply(BaseCommentBean bean) {
                        if (mVideoCommentListener != null) {
                            mVideoCommentListener.commentOnClick();
                        }
                        // Finds the parent comment by the reply's comment_id, puts the reply at
                        // the head of its list and sets reply_num to the new list size, so 3
                        // replies become 4. If no comment matches, the list is left unchanged.
                        for (int i = 0; i < mCommentList.size(); i++) {
                            if (mCommentList.get(i).getId() == bean.getComment_id()) {
                                List<BaseCommentBean> reply_list = mCommentList.get(i).getReply_list();
                                reply_list.add(0,bean);
                                mCommentList.get(i).setReply_num(reply_list.size());
                                mVideoCommentAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                    @Override
                    public void setComment(BaseCommentBean bean) {
                        if (mVideoCommentListener != null) {
                            mVideoCommentListener.commentOnClick();
                        }
                        // New top-level comments go to the head of the list so they show first.
                        mCommentList.add(0, bean);
                        mVideoCommentAdapter.notifyDataSetChanged();
                    }
                });
                sendDialog.show();
            }
        });
        mVideoCommentAdapter.setReplyListener(new VideoCommentAdapter.ReplyListener() {
            @Override
            public void setReply(int position,BaseCommentBean reply) {
                // Replying to a reply: the target user is that reply's author, the comment id is
                // the parent at this position, and the reply id is the tapped reply's id.
                VideoCommentSendDialog sendDialog = new VideoCommentSendDialog(mContext, 2, reply.getUser().getMember_nickname(), mId,(int) reply.getUser().getMember_id(), mCommentList.get(position).getId(), reply.getId());
                sendDialog.setReplyListener(new VideoCommentSendDialog.MessageSendListener() {
                    @Override
                    public void setReply(BaseCommentBean bean) {
                        if (mVideoCommentListener != null) {
                            mVideoCommentListener.commentOnClick();
                        }
                        // Same insertion as for row taps: head of the parent's reply list, with
                        // reply_num set to the new size.
                        for (int i = 0; i < mCommentList.size(); i++) {
                            if (mCommentList.get(i).getId() == bean.getComment_id()) {
                                List<BaseCommentBean> reply_list = mCommentList.get(i).getReply_list();
                                reply_list.add(0,bean);
                                mCommentList.get(i).setReply_num(reply_list.size());
                                mVideoCommentAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                    @Override
                    public void setComment(BaseCommentBean bean) {
                        if (mVideoCommentListener != null) {
                            mVideoCommentListener.commentOnClick();
                        }
                        mCommentList.add(0, bean);
                        mVideoCommentAdapter.notifyDataSetChanged();
                    }
                });
                sendDialog.show();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Sets the sheet's height scale to 0.8 before it is shown.
        heightScale(0.8f);
    }

    public void setRvData(List<BaseCommentBean> datas) {
        // This swaps in the given list, which replaces the list used by the click handlers.
        // Load-more stays on while the list holds at least 10 items. A shorter list turns it
        // off.
        mCommentList = datas;
        mVideoCommentAdapter.setNewData(datas);
        // pbLoad is null until onCreateView binds it, so a result arriving earlier skips the
        // spinner.
        if (pbLoad != null) {
            pbLoad.setVisibility(View.GONE);
        }
        if(datas.size() >= 10){
            //开启预加载并设置预加载数量,可不调用
            mVideoCommentAdapter.setEnableLoadMore(true);
            mVideoCommentAdapter.setPreLoadNumber(2);
        } else {
            //关闭加载更多
            mVideoCommentAdapter.setEnableLoadMore(false);
        }
        // Ends the adapter's loading-footer state so a later scroll can request the next page.
        mVideoCommentAdapter.loadMoreComplete();
        mVideoCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Marks that no more pages exist, so the adapter requests none until load-more is turned on
     * again.
     */
    public void setRvLoadMoreEnd() {
        if (pbLoad != null) {
            pbLoad.setVisibility(View.GONE);
        }
        mVideoCommentAdapter.loadMoreEnd();
    }

    public void setRvEmpty() {
        if (pbLoad != null) {
            pbLoad.setVisibility(View.GONE);
        }
        // The empty view is placed in the recycler's parent layout.
        mVideoCommentAdapter.setEmptyView(R.layout.view_rv_empty, (ViewGroup) recyclerView.getParent());
    }

    @OnClick({R.id.iv_dialog_close, R.id.tv_dialog_write_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.tv_dialog_write_comment:
                // Type 1 posts a top-level comment aimed at the post's author, with comment and
                // reply ids of 0.
                VideoCommentSendDialog sendDialog = new VideoCommentSendDialog(mContext, 1, "", mId, mAuthorId, 0, 0);
                sendDialog.setReplyListener(new VideoCommentSendDialog.MessageSendListener() {
                    @Override
                    public void setReply(BaseCommentBean bean) {
                        if (mVideoCommentListener != null) {
                            mVideoCommentListener.commentOnClick();
                        }
                        for (int i = 0; i < mCommentList.size(); i++) {
                            // Matches the parent by comment_id and inserts the reply at the head
                            // of its list. Without a match nothing changes.
                            if (mCommentList.get(i).getId() == bean.getComment_id()) {
                                List<BaseCommentBean> reply_list = mCommentList.get(i).getReply_list();
                                reply_list.add(0,bean);
                                mVideoCommentAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                    @Override
                    public void setComment(BaseCommentBean bean) {
                        if (mVideoCommentListener != null) {
                            mVideoCommentListener.commentOnClick();
                        }
                        // The new comment goes to the head so it shows first.
                        mCommentList.add(0, bean);
                        mVideoCommentAdapter.notifyDataSetChanged();
                    }
                });
                sendDialog.show();
                break;
        }
    }

    /**
     * Fetches one page of replies for a comment. reply_id carries the comma-joined ids already
     * shown, which are non-empty only on page 1. A success code appends the page to the comment at
     * mReplyOpt as read when the response arrives, and any other code leaves the lists untouched.
     */
    public void getReplyList(int id, String reply_id, int page) {
        ServerApi.getReplyList(id, reply_id, page).subscribe(new Observer<HttpResponse<CommentReplyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CommentReplyBean> data) {
                if (data.getCode() == Constant.CODE_SUC) {
                    List<BaseCommentBean> list = data.getResult().getList();
                    mCommentList.get(mReplyOpt).getReply_list().addAll(list);
                    mVideoCommentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                // The loading dialog shown before the request is closed on completion or in
                // onError.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    int _talking_data_codeless_plugin_modified;
    /**
     * Called after a comment or reply from one of this dialog's send dialogs is delivered, before
     * it is inserted into the list.
     */
    public interface VideoCommentListener{
        void commentOnClick();
    }
    public VideoCommentListener mVideoCommentListener;
    public void setVideoCommentListener(VideoCommentListener listener){
        this.mVideoCommentListener = listener;
    }
}
