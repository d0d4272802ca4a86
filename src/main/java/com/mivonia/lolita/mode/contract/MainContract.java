/*
 * Declares requests for the version, notifications, a first-use check, activities, location and
 * unread chats, each with a View callback that takes its result. Presenter is typed to this View.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.MainActivitisBean;
import com.mivonia.lolita.mode.bean.MainCheckUserFirstBean;
import com.mivonia.lolita.mode.bean.NotificationBean;
import com.mivonia.lolita.mode.bean.VersionBean;

import java.util.List;

public interface MainContract {
    interface View extends BaseContract.BaseView {

        void setVersion(VersionBean mVersion);

        void setNotify(NotificationBean.DataBean mDataBean);

        void setCheckUserFirst(MainCheckUserFirstBean data);

        void setActivitis(MainActivitisBean data);

        /**
         * Receives a List of ChatUnreadItemBean rather than a single bean.
         */
        void setChatUnread(List<ChatUnreadItemBean> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getVersionCheck();

        void getNotify();

        void getCheckUserFirst();

        void getActivitis();

        /**
         * Takes eight Strings: name and code pairs for country, province and city, then
         * sublocality and subAdminArea; a swapped pair still compiles.
         */
        void getLocationInfo(String country, String countryCode, String province, String provinceCode,
                             String city, String cityCode, String sublocality, String subAdminArea);

        void getChatUnread();
    }
}
