/*
 * Declares paged follow-list, follow and unfollow requests, with View callbacks for the list, a
 * follow status and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.IssuedPersonBean;

import java.util.List;

public interface PersonListContract {
    interface View extends BaseContract.BaseView {

        void setFollowList(List<IssuedPersonBean.ListBean> mBeanList);

        void onComplete();

        /**
         * Receives the follow status as an int.
         */
        void setFollow(int status);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * The arguments run in the order type, page, content, is_all: three ints with one String.
         */
        void getFollowList(int type, int page, String content, int is_all);

        void getFollowAdd(int userId);

        void getFollowDel(int userId);
    }
}
