/*
 * Holds a page of brand pictures. ParamsBean carries brand_id and page, both as strings, and data
 * lists picture entries that each pair an image string with a post_id.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class BrandShowPicListBean {
    private ParamsBean params;
    private List<BrandShowPicBean> data;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public List<BrandShowPicBean> getData() {
        // A null data gives a fresh empty list on each call, and that list is not stored, so
        // appends to it are lost. A list that was set is returned itself, so changes to it show
        // here.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<BrandShowPicBean> data) {
        this.data = data;
    }

    public static class ParamsBean {
        private String brand_id;
        /**
         * page is a String, so a caller doing page arithmetic must parse it and handle a null or
         * non-numeric value.
         */
        private String page;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }

    public static class BrandShowPicBean {
        private String image;
        /**
         * post_id is an int, so an unset value reads as 0.
         */
        private int post_id;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }
    }
}
