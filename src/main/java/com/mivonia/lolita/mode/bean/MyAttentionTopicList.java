/*
 * Holds a list of followed TopicBean items and a RecListBean that names a further group of
 * TopicBean items. Both lists come back empty rather than null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/** Followed topics, plus recommended ones (rec_list) for an empty list. */
public class MyAttentionTopicList {
    private List<TopicBean> list;
    private RecListBean rec_list;

    public List<TopicBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<TopicBean> list) { this.list = list; }
    /**
     * Unlike the lists, rec_list is returned as it is and may be null.
     */
    public RecListBean getRec_list() { return rec_list; }
    public void setRec_list(RecListBean rec_list) { this.rec_list = rec_list; }

    public static class RecListBean {
        private List<TopicBean> content_list;
        private String name;

        /**
         * Uses the same fallback as getList: a new, unstored empty list when content_list is null.
         */
        public List<TopicBean> getContent_list() { return content_list == null ? new ArrayList<>() : content_list; }
        public void setContent_list(List<TopicBean> content_list) { this.content_list = content_list; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
