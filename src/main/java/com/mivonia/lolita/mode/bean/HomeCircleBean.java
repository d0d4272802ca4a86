/*
 * Holds a list of titled, typed sections, each with its own list of circle entries. Both list
 * levels go through getters that return a new empty list for a null field, so a caller can loop
 * over list and then data without null checks. The innermost DataBean carries the same id, title,
 * description, background, pv, pron and user_num fields as CircleDetailBean, plus a today_post_num
 * count.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // When list is null, a fresh list is built on each call, so adding to the returned list
        // keeps nothing.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type and title label a section, and data holds its entries.
     */
    public static class ListBean {
        private int type;
        private String title;
        private List<DataBean> data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBean> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Shares field names with CircleDetailBean but is a separate class, so a change to one is
         * not reflected in the other.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String description;
            private String background;
            private String pv;
            private String pron;
            private int user_num;
            /**
             * An int count that reads 0 until set.
             */
            private int today_post_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getPron() {
                return pron;
            }

            public void setPron(String pron) {
                this.pron = pron;
            }

            public int getUser_num() {
                return user_num;
            }

            public void setUser_num(int user_num) {
                this.user_num = user_num;
            }

            public int getToday_post_num() {
                return today_post_num;
            }

            public void setToday_post_num(int today_post_num) {
                this.today_post_num = today_post_num;
            }
        }
    }
}
