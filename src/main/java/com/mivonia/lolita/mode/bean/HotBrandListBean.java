/*
 * Holds a list of brands, each with an id, a name and an image string; getList never returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HotBrandListBean {
    private List<HotBrandBean> list;

    public List<HotBrandBean> getList() {
        // A null list gives a new empty list on each call that is not stored, so items added to
        // the result are dropped.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<HotBrandBean> list) {
        this.list = list;
    }

    public static class HotBrandBean {
        /**
         * brand_id is 0 until set.
         */
        private int brand_id;
        private String brand_name;
        private String image;

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
