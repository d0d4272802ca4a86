/*
 * Wraps a list of HotTopicBean topics.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class HotTopicListBean {
    private List<HotTopicBean> topics;

    public List<HotTopicBean> getTopics() {
        // Returns null if topics was never set, with no empty-list fallback.
        return topics;
    }

    public void setTopics(List<HotTopicBean> topics) {
        this.topics = topics;
    }
}
