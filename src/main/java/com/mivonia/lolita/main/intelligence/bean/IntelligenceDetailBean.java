/*
 * Holds a title, two counts (all_num and intel_num) and a list of IntelligenceItemBean rows. Each
 * row has an id, product and brand names, a main image string, an image count and a status.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntelligenceDetailBean {
    private String title;
    private int all_num;
    private int intel_num;
    private List<IntelligenceItemBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getIntel_num() {
        return intel_num;
    }

    public void setIntel_num(int intel_num) {
        this.intel_num = intel_num;
    }

    public List<IntelligenceItemBean> getList() {
        // Returns a new empty list when list is null, without storing it, so additions to that
        // result are lost; use setList to attach items.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<IntelligenceItemBean> list) {
        this.list = list;
    }

    /**
     * The rows implement Serializable while the outer class does not, so a single row can go into
     * a Bundle or Intent extra but the whole detail object cannot as is. All row fields are
     * primitives or String, so default serialization covers them.
     */
    public static class IntelligenceItemBean implements Serializable {
        private int id;
        private String product_name;
        private String brand_name;
        private String main_img;
        private int img_num;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getMain_img() {
            return main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }

        public int getImg_num() {
            return img_num;
        }

        public void setImg_num(int img_num) {
            this.img_num = img_num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
