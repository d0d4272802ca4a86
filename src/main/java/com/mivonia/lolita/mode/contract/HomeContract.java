/*
 * Declares feed, post-action and circle-post requests, with View callbacks for the feed list, the
 * essence id and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.HomeBean;

import java.util.List;

public interface HomeContract {
    interface View extends BaseContract.BaseView {

        void setHome(List<HomeBean.DataBean> data);

        void setCheckEssence(int id);

        void onComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * page comes first here, while HomeAttentionContract.getHome takes state first; the types
         * match, so only position distinguishes them.
         */
        void getHome(int page, int status, int is_all,int sort);

        void getPraiseAdd(int postId,int status);

        void getCheckEssence(int id);

        void getDataPoint(String id);

        void getDelPost(int postId);

        void getFollowAdd(int userId);

        void getFavoriteAdd(int id);

        void getComplaint(int id, int circleId, int complaintReason);

        /**
         * The arguments run two ints, then a String, then an int.
         */
        void getCirclePost(int postId,int topicId, String value,int sort);
    }
}
