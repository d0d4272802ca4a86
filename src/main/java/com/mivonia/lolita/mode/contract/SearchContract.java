/*
 * Declares search, topic-post list and shared post-action requests, with View callbacks for the
 * search bean, the topic posts, the essence id and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;

public interface SearchContract {
    interface View extends BaseContract.BaseView {

        void setSearch(HomeBean data);

        void setCheckEssence(int id);

        void onComplete();

        void setTopicDetailPostList(TopicDetailPostListBean topicDetailPostListBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes no page number, unlike the feed requests in HomeContract.
         */
        void getSearch(String content, int state, int is_all);

        void getPraiseAdd(int postId,int status);

        void getCheckEssence(int id);

        void getDelPost(int postId);

        void getFollowAdd(int userId);

        void getFavoriteAdd(int id);

        void getComplaint(int id, int circleId, int complaintReason);

        /**
         * Takes three ints and then a String; is_all is second here, while getSearch has it third.
         */
        void getTopicDetailPostList(int status, int is_all, int postId, String value);
    }
}
