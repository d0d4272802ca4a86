/*
 * Holds a list of store entries, each with its own list of tags, as plain fields with getters and
 * setters. Both list getters return a fresh empty list when the field is null, so callers can
 * iterate without a null check; nothing else is computed.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckStoreBean {
    /**
     * Stays null until setData is called; getData hides that null from callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // When data is null, a new ArrayList is built on every call, so anything added to the
        // returned list is not stored; call setData to keep a list.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store entry; its int fields read 0 and its String fields null until set.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String title;
        private String image;
        private String desc;
        private String click;
        private int from_type;
        private int store_attr;
        /**
         * May be null; getTags substitutes a new empty list in that case, with the same rule that
         * additions to that list are not kept.
         */
        private List<TagsBean> tags;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getStore_attr() {
            return store_attr;
        }

        public void setStore_attr(int store_attr) {
            this.store_attr = store_attr;
        }

        public List<TagsBean> getTags() {
            return tags == null ? new ArrayList<>() : tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * A tag string paired with an int count, both with plain accessors.
         */
        public static class TagsBean {
            private String tag;
            private int num;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
