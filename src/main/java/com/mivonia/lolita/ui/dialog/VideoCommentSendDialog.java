/*
 * A bottom sheet with one text field that posts either a top-level comment (type 1) or a reply
 * (any other type) for a post. The server's returned bean goes to the registered
 * MessageSendListener. The soft keyboard opens when the sheet is shown, closing the keyboard
 * dismisses the sheet, and dismiss hides the keyboard. A send tap dismisses the sheet right after
 * starting the request, so results reach the listener after the sheet is gone.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.noober.background.view.BLEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoCommentSendDialog extends BottomBaseDialog<VideoCommentSendDialog> {
    @BindView(R.id.et_dialog_comment)
    BLEditText etDialogComment;
    /**
     * A value of 1 selects the comment request and any other value selects the reply request.
     */
    private int mType;
    private String mReplyName;
    private int mPost_id;
    private int mTo_userid;
    private int mComment_id;
    /**
     * These ids are forwarded unchanged to the reply request. Only the post id and target user are
     * used for a comment.
     */
    private int mReply_id;

    private LoadingDialog mLoadingDialog;

    public VideoCommentSendDialog(Context context, int type, String replyName, int post_id, int to_user_id, int comment_id, int reply_id) {
        super(context);
        this.mType = type;
        this.mReplyName = replyName;
        this.mPost_id = post_id;
        this.mTo_userid = to_user_id;
        this.mComment_id = comment_id;
        this.mReply_id = reply_id;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_comment_send, null);
        ButterKnife.bind(this, view);

        // Reply types show the target's name in the hint, while comments keep the layout's own
        // hint.
        if (mType != 1) {
            etDialogComment.setHint("回复：" + mReplyName);
        }
        mLoadingDialog = new LoadingDialog(mContext);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        if (etDialogComment != null) {
            // mContext must be a BaseActivtiy for this cast. A reported keyboard height of zero or
            // less means the keyboard closed, which dismisses the sheet.
            KeyboardUtils.registerSoftInputChangedListener(((BaseActivtiy) mContext), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    if (height <= 0) {
                        dismiss();
                    }
                }
            });
            KeyboardUtils.showSoftInput(etDialogComment);
        }
    }

    @OnClick({R.id.tv_dialog_send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_send_comment:
                // Blank or whitespace-only input is rejected with a toast and the sheet stays
                // open. Text that passes is sent untrimmed.
                if (TextUtils.isEmpty(etDialogComment.getText().toString().trim())) {
                    ToastUtils.showShort("请输入发送内容");
                    return;
                }
                if (mType == 1) {
                    sendCommentCreate(etDialogComment.getText().toString());
                } else {
                    sendReplyCreate(etDialogComment.getText().toString());
                }
                // Runs right after the request starts, and the request goes on after the sheet
                // closes.
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so any dismiss path, including the keyboard-closed listener,
        // also hides the keyboard.
        KeyboardUtils.hideSoftInput(etDialogComment);
    }

    //评论
    private void sendCommentCreate(String content) {
        ServerApi.getCommentCreate(mPost_id, content, mTo_userid, null, 4, 0).subscribe(new Observer<HttpResponse<BaseCommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<BaseCommentBean> data) {
                // The listener gets the bean only on a success code. The server's message is
                // toasted either way.
                if (data.getCode() == Constant.CODE_SUC) {
                    if (mMessageSendListener != null) {
                        BaseCommentBean bean = data.getResult();
                        mMessageSendListener.setComment(bean);
                    }
                }
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("发送失败");
            }

            @Override
            public void onComplete() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    //回复
    private void sendReplyCreate(String content) {
        ServerApi.getReplyCreate(mPost_id, content, mTo_userid, mComment_id, mReply_id, null, 4, 0).subscribe(new Observer<HttpResponse<BaseCommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<BaseCommentBean> data) {
                // On success the reply bean goes to setReply, which the comment list uses to find
                // the parent by comment_id.
                if (data.getCode() == Constant.CODE_SUC) {
                    if (mMessageSendListener != null) {
                        BaseCommentBean bean = data.getResult();
                        mMessageSendListener.setReply(bean);
                    }
                    dismiss();
                }
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("发送失败");
            }

            @Override
            public void onComplete() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * setComment receives the results of type-1 sends, and setReply receives the results of every
     * other type.
     */
    public interface MessageSendListener {
        void setReply(BaseCommentBean bean);
        void setComment(BaseCommentBean bean);
    }

    public MessageSendListener mMessageSendListener;

    public void setReplyListener(MessageSendListener listener) {
        this.mMessageSendListener = listener;
    }

}
