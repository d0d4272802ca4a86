/*
 * Wraps a picList of PicListBean entries. Each entry has a src and content string, an int post_id
 * and an int type.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class PersonHomeImgBean {
    private List<PicListBean> picList;

    /**
     * A null picList yields a new empty ArrayList that is not stored back, so adding items to it
     * does not change the bean.
     */
    public List<PicListBean> getPicList() { return picList == null ? new ArrayList<>() : picList; }
    public void setPicList(List<PicListBean> picList) { this.picList = picList; }

    public static class PicListBean {
        private String content;
        private int post_id;
        private String src;
        /**
         * type is an int that reads 0 when missing, as does post_id.
         */
        private int type;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public int getPost_id() { return post_id; }
        public void setPost_id(int post_id) { this.post_id = post_id; }
        public String getSrc() { return src; }
        public void setSrc(String src) { this.src = src; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }
}
