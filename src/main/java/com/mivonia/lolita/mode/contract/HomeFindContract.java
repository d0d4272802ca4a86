/*
 * Declares a discovery-feed request plus the shared post actions, with View callbacks for the feed
 * list, the essence id, the praise result and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;

import java.util.List;

public interface HomeFindContract {
    interface View extends BaseContract.BaseView {

        void setHomeFindIndex(List<HomeBean.DataBean> data);

        void setCheckEssence(int id);

        void onComplete();

        void onPraiseSuc(PostLikeBean postLikeBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Unlike the other feed requests, this one has no page parameter.
         */
        void getHomeFindIndex(int state, String value,int sort);

        /**
         * The second int is named sort here but status in the same method of other contracts;
         * callers are bound only by its position.
         */
        void getPraiseAdd(int postId,int sort);

        void getCheckEssence(int id);

        void getDataPoint(String id);

        void getDelPost(int postId);

        void getFollowAdd(int userId);

        void getFavoriteAdd(int id);

        void getComplaint(int id, int circleId, int complaintReason);
    }
}
