/*
 * Declares the requests and callbacks for a feed of followed content: the feed, followed topics
 * and their posts, post actions and publishing. Results come back through list or bean callbacks
 * on the View.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;

import java.util.List;

/**
 * Interfaces nested in a class are implicitly static, so they are used without an instance of the
 * outer class.
 */
public class HomeAttentionContract {
    /**
     * This Presenter does not extend BaseContract.BasePresenter.
     */
    public interface Presenter {
        /**
         * state comes before page here, while HomeContract.getHome takes page first; both are int,
         * so a swapped call compiles.
         */
        void getHome(int state, int page, int is_all, int sort);

        void getMyAttentionTopicList();

        void getAttentionTopicPostList(int attentionType,String value);

        void getPraiseAdd(int postId,int status);

        void getCheckEssence(int id);

        void getDataPoint(String id);

        void getDelPost(int postId);

        void getFollowAdd(int userId);

        void getFavoriteAdd(int id);

        void getComplaint(int id, int circleId, int complaintReason);

        /**
         * PostUploadProgressBean is also a parameter of View.setIssuedAdd, so the same type
         * appears in the request and in its result.
         */
        void setIssuedAdd(String title, String content, int state, int type, List<String> images, String video, PostUploadProgressBean uploadImgBean, List<String> label);

        void getCirclePost(int state,int id, String value,int sort);
    }

    public interface View extends BaseContract.BaseView {

        /**
         * Takes only the DataBean list, while setHomeRecommend takes the whole HomeBean.
         */
        void setHome(List<HomeBean.DataBean> mHomeBean);

        void setHomeRecommend(HomeBean homeBean);

        void setCheckEssence(int id);

        void setIssuedAdd(IssuedBean bean, PostUploadProgressBean uploadImgBean);

        void setMyAttentionTopicList(MyAttentionTopicList myAttentionTopicList);

        void setTopicDetailPostList(TopicDetailPostListBean topicDetailPostListBean);

        void onComplete();
    }
}
