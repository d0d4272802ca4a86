/*
 * Holds a single topic string, null until set.
 */
package com.mivonia.lolita.mode.bean;

public class HotTopicBean {
    private String topic;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
