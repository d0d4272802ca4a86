/*
 * Declares a View that takes a comment list bean, a list error signal or a PostLikeBean. It also
 * declares a Presenter that pages comments by sort, page, goods_id and type and praises a comment
 * by id.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;

public interface SkirtCommentContract {

    interface View extends BaseContract.BaseView {
        void onSkirtCommentList(SkirtCommentListBean skirtCommentListBean);
        void onSkirtCommentListError();
        void onPraiseSuc(PostLikeBean postLikeBean);
    }

    /**
     * Presenter extends nothing from BaseContract, so it is not typed to View.
     */
    interface Presenter{
        void getSkirtCommentList(int sort,int page,int goods_id,int type);
        void getCommentPraise(int comment_id);
    }

}
