/*
 * Groups SkirtItemBean entries by date. The outer list holds one DataBean per date string, and
 * each DataBean has its own item list. Every getter substitutes an empty string, or a new and
 * unstored empty list, for null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class NewCalendarBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<NewCalendarBean.DataBean>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String date;
        private List<SkirtItemBean> list;

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<SkirtItemBean> getList() {
            // Items added to the returned list are kept only when list was already non-null.
            return list == null ? new ArrayList<SkirtItemBean>() : list;
        }

        public void setList(List<SkirtItemBean> list) {
            this.list = list;
        }

    }
}
