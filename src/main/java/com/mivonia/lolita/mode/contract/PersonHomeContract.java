/*
 * Declares requests to load a profile, block, follow, unfollow and upload a background, with View
 * callbacks for the results; presenter is typed to this View.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.MyBackgroundBean;
import com.mivonia.lolita.mode.bean.UserBean;

public interface PersonHomeContract {
    interface View extends BaseContract.BaseView {
         void setPersonHome(UserBean data);

        void onComplete();

        void setFollow(int status);

        void onUploadBg(MyBackgroundBean data);
    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void getPersonHome(int userId);

        /**
         * Overloads the int version, and the compiler chooses between them by the argument's
         * static type: an int argument calls the other method, a String argument calls this one.
         */
        void getPersonHome(String userId);

        void getAddBlack(int userId);

        void getFollowAdd(int userId);

        void getFollowDel(int userId);

        /**
         * Takes the image as a String, and onUploadBg receives a MyBackgroundBean.
         */
        void uploadBg(String image);
    }
}
