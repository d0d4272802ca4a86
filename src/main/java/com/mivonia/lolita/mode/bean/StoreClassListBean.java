/*
 * Describes a two-level store category tree. Each top-level entry has an id, a text value, a
 * boolean flag and a list of children, and each child has an id, value and image. String getters
 * turn null into an empty string and list getters turn it into a new empty list, so callers can
 * walk the tree without null checks.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：店铺分类
 */

public class StoreClassListBean {

    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        if (class_list == null) return new ArrayList<>();
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public static class ClassListBean {
        private int id;
        /**
         * Under JavaBeans naming the isOpt and setOpt accessors form a property called opt rather
         * than isOpt. It stays false until setOpt is called.
         */
        private boolean isOpt;

        public boolean isOpt() {
            return isOpt;
        }

        public void setOpt(boolean opt) {
            isOpt = opt;
        }

        private String value;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            if (value == null) return "";
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The fallback list is created per call and not stored, so adding children to it has no
         * effect on this bean.
         */
        public List<ChildrenBean> getChildren() {
            if (children == null) return new ArrayList<>();
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private int id;
            private String value;
            private String image;
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getValue() {
                if (value == null) return "";
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImage() {
                if (image == null) return "";
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
