/*
 * Wraps a list of topic names with their comment counts. getList() returns a new empty list when
 * list is null, and comment_num reads 0 when absent.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicListBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private int comment_num;
        private String name;

        public int getComment_num() { return comment_num; }
        public void setComment_num(int comment_num) { this.comment_num = comment_num; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
