/*
 * Declares a View that receives a VideoDetailBean, a CommentBean or a completion signal. It also
 * declares a Presenter that loads the detail and paged comments and sends look, praise and
 * comment-praise requests.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.bean.VideoDetailBean;

public interface VideoDetailContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setVideoDetail(VideoDetailBean videoDetailBean);

        void setComment(CommentBean commentBean);

    }

    interface Presenter extends BaseContract.BasePresenter<VideoDetailContract.View>{

        void getVideoLook(int advert_id);

        void getVideoDetail(int page, int length,int sort,int spu_id,int advert_id,int is_new);

        /**
         * Uses the same goods_id, type, page order as UsedDetailContract.Presenter.getCommentList.
         */
        void getCommentList(int goods_id,int type,int page);

        void getCommentPraise(int comment_id,int praise_no,int type);

        void getPraiseAdd(int goods_id,int type);
    }

}
