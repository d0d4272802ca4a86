/*
 * Holds brand search results as a list of ListBean entries, each with an id, brand_name, img, a
 * count, a follow int and a key string.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtBrandSearchBean {
    private List<ListBean> list;

    /**
     * A null list comes back as a fresh empty ArrayList that is not kept, so call setList before
     * adding entries.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private String brand_name;
        private int count;
        /**
         * follow is stored as an int, and no method here turns it into a boolean.
         */
        private int follow;
        private int id;
        private String img;
        private String key;

        public String getBrand_name() { return brand_name; }
        public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public int getFollow() { return follow; }
        public void setFollow(int follow) { this.follow = follow; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
    }
}
