/*
 * Declares requests to send a chat, mark it read, load a profile, block a user, follow and
 * unfollow, with View callbacks for each outcome; Presenter is typed to this View.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.ImChatSendBean;
import com.mivonia.lolita.mode.bean.UserBean;

public interface ImChatContract {
    interface View extends BaseContract.BaseView {

        void setPersonHome(UserBean data);

        void setChatSendSuc(ImChatSendBean data);

        void onComplete();

        void setChatMarkread();

        void setFollow(int status);

        void setAddBlack();

        /**
         * Receives a String messageId, while the ids on the request side are int.
         */
        void setChatError(String messageId);

        /**
         * setChatFul and setChatWf take the same ImChatSendBean type as setChatSendSuc.
         */
        void setChatFul(ImChatSendBean imChatSendBean);

        void setChatWf(ImChatSendBean imChatSendBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * groupId and token are Strings, while userId is an int.
         */
        void getChatSend(String content, int type, int userId, String groupId, String token);

        void getPersonHome(int userId);

        void getAddBlack(int userId);

        void getChatMarkread(int chatId, int userId);

        void getFollowAdd(int userId);

        void getFollowDel(int userId);
    }
}
