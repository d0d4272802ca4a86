/*
 * Describes filter groups as a list of SkirtDataFilterConditionBean, each with a key, a title,
 * switch and open ints, and a list of options holding a name, value and is_checked int. Both list
 * getters replace null with a fresh empty list that is not stored, so changes to options must go
 * through a list that was set.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.ArrayList;
import java.util.List;

public class SkirtDataFilterConditionListBean {
    private List<SkirtDataFilterConditionBean> list;

    public List<SkirtDataFilterConditionBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<SkirtDataFilterConditionBean> list) { this.list = list; }

    public static class SkirtDataFilterConditionBean {
        private String key;
        private List<ListBean> list;
        /**
         * fastjson maps the JSON key "switch" onto this field, because switch is a Java keyword
         * and cannot be a field name.
         */
        @JSONField(name = "switch")
        private int switchX;
        private String title;
        /** Open state of the group, 1 or 0 (the getter keeps the name callers use). */
        private int is_open;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getSwitchX() { return switchX; }
        public void setSwitchX(int switchX) { this.switchX = switchX; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int isIs_open() { return is_open; }
        public void setIs_open(int is_open) { this.is_open = is_open; }

        public static class ListBean {
            /**
             * Each option keeps its own is_checked int; nothing here limits a group to one checked
             * option, so several may be set at once.
             */
            private int is_checked;
            private String name;
            private String value;

            public int getIs_checked() { return is_checked; }
            public void setIs_checked(int is_checked) { this.is_checked = is_checked; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
