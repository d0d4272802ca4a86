/*
 * Holds home feed data: two lists of typed groups, a list of feed items and one topic item. Each
 * list getter returns a new empty list when its field is null, while getTopic_item has no such
 * guard and can return null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private List<DataBean> data;
    /**
     * Uses the same DataBean group type as data.
     */
    private List<DataBean> postList;
    private List<HomeItemBean> userList;
    private TopicItemBean topic_item;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getPostList() {
        return postList == null ? new ArrayList<>() : postList;
    }

    public void setPostList(List<DataBean> postList) {
        this.postList = postList;
    }

    public List<HomeItemBean> getUserList() {
        return userList == null ? new ArrayList<>() : userList;
    }

    public void setUserList(List<HomeItemBean> userList) {
        this.userList = userList;
    }

    public TopicItemBean getTopic_item() {
        return topic_item;
    }

    public void setTopic_item(TopicItemBean topic_item) {
        this.topic_item = topic_item;
    }

    /**
     * A group of feed items tagged with an int type; content is declared as ArrayList, not List,
     * in both the field and its accessors.
     */
    public static class DataBean {
        private int type;
        private ArrayList<HomeItemBean> content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ArrayList<HomeItemBean> getContent() {
            // A null content yields a new empty list on each call, so additions made to it are not
            // kept.
            return content == null ? new ArrayList<>() : content;
        }

        public void setContent(ArrayList<HomeItemBean> content) {
            this.content = content;
        }
    }
}
