/*
 * Wraps a list of id, name and type entries from a search, exposed through a getList that
 * substitutes an empty list for null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchSkirtAboutBean {
    private List<ListBean> list;

    /**
     * The substituted list is new on each call and is not kept, so additions to it vanish.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private int id;
        private String name;
        private String type;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
