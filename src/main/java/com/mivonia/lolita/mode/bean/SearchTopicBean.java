/*
 * Groups a topic search result in the nested DataBean, which pairs the topic's name and post_num
 * with a list of posts whose resources carry picture src strings.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer class holds no fields; all data lives in DataBean, so binding code must target
 * SearchTopicBean.DataBean directly.
 */
public class SearchTopicBean {
    public static class DataBean {
        private List<PostBean> post;
        private TopicInfoBean topic_info;

        public List<PostBean> getPost() { return post == null ? new ArrayList<>() : post; }
        public void setPost(List<PostBean> post) { this.post = post; }
        /**
         * topic_info has no default and is null until set, unlike the post and resources lists,
         * which fall back to an empty list.
         */
        public TopicInfoBean getTopic_info() { return topic_info; }
        public void setTopic_info(TopicInfoBean topic_info) { this.topic_info = topic_info; }

        public static class PostBean {
            private List<ResourcesBean> resources;

            public List<ResourcesBean> getResources() { return resources == null ? new ArrayList<>() : resources; }
            public void setResources(List<ResourcesBean> resources) { this.resources = resources; }

            public static class ResourcesBean {
                private String src;

                public String getSrc() { return src; }
                public void setSrc(String src) { this.src = src; }
            }
        }

        public static class TopicInfoBean {
            private String name;
            private int post_num;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getPost_num() { return post_num; }
            public void setPost_num(int post_num) { this.post_num = post_num; }
        }
    }
}
