/*
 * Holds a response made of a banner list and a product list, each read through a getter that
 * returns a new empty list when the field is null. The product elements are SkirtItemBean values;
 * the banner elements are the nested BannerBean type, whose String getters return "" in place of
 * null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class ToolsBean {

    private List<BannerBean> banner;
    private List<SkirtItemBean> product;

    /**
     * Each call on a null field returns a different empty list, so items added to it are dropped
     * unless a list is stored through setBanner first.
     */
    public List<BannerBean> getBanner() {
        return null == banner ? new ArrayList<>() : banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Same fallback as getBanner; the list's contents are the stored SkirtItemBean objects,
     * returned without copying.
     */
    public List<SkirtItemBean> getProduct() {
        return null == product ? new ArrayList<>() : product;
    }

    public void setProduct(List<SkirtItemBean> product) {
        this.product = product;
    }

    /**
     * id and type read 0 when unset; content, image, title and both timestamps are Strings, so any
     * date handling is left to the caller.
     */
    public static class BannerBean {
        private int id;
        private int type;
        private String content;
        private String image;
        private String created_at;
        private String updated_at;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return null == content ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return null == image ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreated_at() {
            return null == created_at ? "" : created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return null == updated_at ? "" : updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
