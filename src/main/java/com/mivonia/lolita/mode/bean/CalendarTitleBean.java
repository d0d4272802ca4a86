/*
 * Holds a year string with a list of titled items, each carrying a boolean flag; the String and
 * list getters turn null into empty values.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CalendarTitleBean {

    private String year;
    private List<CalendarTitleItemBean> list;

    public String getYear() {
        return year == null ? "" : year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<CalendarTitleItemBean> getList() {
        // A fresh ArrayList is returned when the list is unset, so additions to it are lost.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<CalendarTitleItemBean> list) {
        this.list = list;
    }

    public static class CalendarTitleItemBean {
        private String title;
        /**
         * Defaults to false until setOpt is called.
         */
        private boolean isOpt;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isOpt() {
            return isOpt;
        }

        public void setOpt(boolean opt) {
            isOpt = opt;
        }
    }
}
