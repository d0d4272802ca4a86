/*
 * Groups topic-detail and topic-follow requests with their View callbacks.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.TopicDetailBean;

/**
 * The nested interfaces are declared public and are implicitly static inside this class.
 */
public class ITopicDetailContract {
    public interface View extends BaseContract.BaseView {

        void setTopicDetail(TopicDetailBean data);

        void attentionComplete();

        void setAttentionTopicStatus(int attention);

    }

    public interface Presenter {
        /**
         * topicId is a String here but an int in getAttentionTopic, so the same id is passed in
         * two forms.
         */
        void getTopicDetail(String topicId);

        void getAttentionTopic(int topicId, int attention);
    }

}
