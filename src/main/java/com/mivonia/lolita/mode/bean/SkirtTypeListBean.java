package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类 (SkirtTypeActivity): the first-level categories under "list". A first-level item shows
 * its title and holds the second-level items in its own "list"; a second-level item shows its
 * name, and its id (class_id) and type (1 brands, 2 single products, 3 topics) pick the list shown
 * under it.
 */
public class SkirtTypeListBean {
    private List<SkirtTypeBean> list;

    public List<SkirtTypeBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<SkirtTypeBean> list) { this.list = list; }

    /**
     * One class serves both levels: first-level items use title and list, and second-level ones
     * use name, id and type. Fields a level doesn't send stay null or 0.
     */
    public static class SkirtTypeBean {
        private int id;
        private int type;
        private String name;
        private String title;
        private List<SkirtTypeBean> list;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        /**
         * Returns an empty list where none was sent, so walking the two levels needs no null
         * checks.
         */
        public List<SkirtTypeBean> getList() { return list == null ? new ArrayList<>() : list; }
        public void setList(List<SkirtTypeBean> list) { this.list = list; }
    }
}
