/*
 * Wraps a list of ListBean records. Each record holds an int id, a key, a title, a description, a
 * background string and a today_post_num count. The list getter never returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MyCircleBean {
    private List<ListBean> list;

    /**
     * A null list returns a new empty ArrayList that is not kept in the bean, so writes to it are
     * lost.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private String background;
        private String description;
        /**
         * The id is an int, so it reads 0 when the data leaves it out, the same as a real 0.
         */
        private int id;
        private String key;
        private String title;
        /**
         * An int count that reads 0 both when the data sends 0 and when it is missing.
         */
        private int today_post_num;

        public String getBackground() { return background; }
        public void setBackground(String background) { this.background = background; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getToday_post_num() { return today_post_num; }
        public void setToday_post_num(int today_post_num) { this.today_post_num = today_post_num; }
    }
}
