package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtCommentImgListBean {
    private List<SkirtCommentImgBean> list;

    public List<SkirtCommentImgBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<SkirtCommentImgBean> list) { this.list = list; }

    /**
     * An uploaded picture. SendCommentActivityNew sends the list back (Gson JSON) as the comment's
     * "resource", which comes back as SkirtCommentBean.resource, so it carries the same url.
     */
    public static class SkirtCommentImgBean {
        /**
         * Renaming url would change the JSON key Gson writes and break the match with
         * SkirtCommentBean.ResourceBean.url.
         */
        private String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
