/*
 * Declares a paged reply-list request and two praise requests, with View callbacks for the reply
 * bean and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CommentReplyBean;

public interface CommentContract {
    interface View extends BaseContract.BaseView {

        void setReplyList(CommentReplyBean bean);

        void onComplete();
    }

    interface Persenter extends BaseContract.BasePresenter<View> {
        void getReplyList(int commentId, int page);

        /**
         * getCommentPraise and getReplyPraise share one signature, so calling the wrong one still
         * compiles.
         */
        void getCommentPraise(int commentId, int type, int postId);

        void getReplyPraise(int commentId, int type, int postId);
    }
}
