/*
 * Declares, inside a class rather than an interface, a View taking a PostUserListBean, a
 * FollowBean or a completion signal. It also declares a Present that fetches two user lists by id
 * and sort and calls follow add and delete.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.PostUserListBean;

public class ZanOrLookUserListContract {

    public interface View extends BaseContract.BaseView {

        void onUserList(PostUserListBean bean);

        void onFollowAdd(FollowBean bean);

        void onComplete();
    }

    /**
     * Present extends nothing from BaseContract, so it is not typed to View.
     */
    public interface Present{

        void getZanUserList(int post_id, int sort);

        void getLookUserList(int id, int sort);

        void getFollowAdd(int soure_id);

        void getFollowDel(int type);

    }

}
