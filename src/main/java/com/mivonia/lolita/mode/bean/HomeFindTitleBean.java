/*
 * Holds a list of title entries, each with an id, a name, int style and marker codes and an opt
 * flag; getList never returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeFindTitleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // An unset list gives a new empty list on each call that is not kept, so items added to
        // the result are lost unless setList is called.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int style;
        private int marker;
        /**
         * opt is false until set; style and marker default to 0.
         */
        private boolean opt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getMarker() {
            return marker;
        }

        public void setMarker(int marker) {
            this.marker = marker;
        }

        public boolean isOpt() {
            return opt;
        }

        public void setOpt(boolean opt) {
            this.opt = opt;
        }
    }
}
