/*
 * Wraps the hot-search names under data; getData() returns a new empty list, not null, when data
 * was never set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtSearchHotBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data == null ? new ArrayList<>() : data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
