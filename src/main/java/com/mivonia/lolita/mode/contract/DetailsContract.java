/*
 * Declares the post-detail requests: the post, paged comments, praise, essence check, deletion,
 * act and vote, favourite, follow, complaint and recommended posts. The View receives most results
 * as beans, with no-argument callbacks for deletion and completion. Presenter extends
 * BaseContract.BasePresenter typed to this View.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.mode.bean.MyLikeNewBean;
import com.mivonia.lolita.mode.bean.PostActBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;

import java.util.List;

public interface DetailsContract {
    interface View extends BaseContract.BaseView {
        void setDetails(DetailsBean bean);

        void setCommentList(List<BaseCommentBean> data);

        void onPraiseSuc(PostLikeBean bean);

        /**
         * Receives an int id, the same type that getCheckEssence takes.
         */
        void setCheckEssence(int id);

        void onComplete();

        void onPostAct(PostActBean bean);

        void onActVote(PostActBean bean);

        void setDelPostSuc();

        void onRecommendPostList(MyLikeNewBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getDetails(int id);

        void getCommentList(int id, int page,int circleId);

        void getPraiseAdd(int postId,int status);

        void getCheckEssence(int id);

        /**
         * Takes its id as a String, while every other id in this contract is an int.
         */
        void getDataPoint(String id);

        void getDelPost(int postId);

        void getPostAct(int id);

        void actVote(int id);

        void getCommentPraise(int commentId, int type, int postId);

        void getFavoriteAdd(int id);

        void getFollowAdd(int userId);

        void getComplaint(int id, int circleId, int complaintReason);

        /**
         * Both ids are int, with postId first.
         */
        void getRecommendPostList(int postId,int circleId);
    }
}
