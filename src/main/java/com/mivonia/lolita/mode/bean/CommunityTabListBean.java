/*
 * Holds a list of tab descriptions, each with a page name and four int settings, with no logic
 * beyond a null-safe list getter.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CommunityTabListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Returns a new empty list when list is null, so additions to it are lost unless setList
        // is called.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String page_name;
        /**
         * page_type, rec_id and rec_style are raw ints with no range checks in this class.
         */
        private int page_type;
        private int rec_id;
        private int rec_style;
        /**
         * Stored as an int rather than a boolean, so it reads 0 when unset.
         */
        private int is_default;

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public int getPage_type() {
            return page_type;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public int getRec_id() {
            return rec_id;
        }

        public void setRec_id(int rec_id) {
            this.rec_id = rec_id;
        }

        public int getRec_style() {
            return rec_style;
        }

        public void setRec_style(int rec_style) {
            this.rec_style = rec_style;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
