/*
 * Holds one topic's id, name and image, its follower and post counts, and the current follow
 * status. Each field is filled through a setter named after its property.
 */
package com.mivonia.lolita.mode.bean;

public class TopicBean {
    /**
     * The counts and the status are ints, so a missing key reads 0; topic_follow_status values are
     * not interpreted in this class.
     */
    private int topic_follow_num;
    private int topic_follow_status;
    private int topic_id;
    private String topic_image;
    private String topic_name;
    private int topic_post_num;

    public int getTopic_follow_num() { return topic_follow_num; }
    public void setTopic_follow_num(int topic_follow_num) { this.topic_follow_num = topic_follow_num; }
    public int getTopic_follow_status() { return topic_follow_status; }
    public void setTopic_follow_status(int topic_follow_status) { this.topic_follow_status = topic_follow_status; }
    public int getTopic_id() { return topic_id; }
    public void setTopic_id(int topic_id) { this.topic_id = topic_id; }
    public String getTopic_image() { return topic_image; }
    public void setTopic_image(String topic_image) { this.topic_image = topic_image; }
    public String getTopic_name() { return topic_name; }
    public void setTopic_name(String topic_name) { this.topic_name = topic_name; }
    public int getTopic_post_num() { return topic_post_num; }
    public void setTopic_post_num(int topic_post_num) { this.topic_post_num = topic_post_num; }
}
