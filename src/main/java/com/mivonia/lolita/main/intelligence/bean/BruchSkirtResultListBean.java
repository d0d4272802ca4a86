/*
 * Holds a result payload: a text and a top text, a percent, a like count, two lists of
 * IntelligenceDetailBean.IntelligenceItemBean entries, and nested share data. It has only getters
 * and setters, with no checks or derived values. Its shape matches IntelligenceResultListBean
 * apart from the text fields and the field names without a today prefix. The snake_case field
 * names are kept as they stand, so a name-based mapper would read keys of the same spelling.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.List;

public class BruchSkirtResultListBean {

    private String text;
    private ShareInfo share_info;
    private int percent;
    private int like_num;
    /**
     * like and like_top share one element type, so entries from either list can be handled by the
     * same item code.
     */
    private List<IntelligenceDetailBean.IntelligenceItemBean> like;
    private List<IntelligenceDetailBean.IntelligenceItemBean> like_top;
    private String top_text;

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public List<IntelligenceDetailBean.IntelligenceItemBean> getLike() {
        return like;
    }

    public void setLike(List<IntelligenceDetailBean.IntelligenceItemBean> like) {
        this.like = like;
    }

    public List<IntelligenceDetailBean.IntelligenceItemBean> getLike_top() {
        return like_top;
    }

    public void setLike_top(List<IntelligenceDetailBean.IntelligenceItemBean> like_top) {
        this.like_top = like_top;
    }

    /**
     * A non-static inner class, so building one directly in Java needs an enclosing
     * BruchSkirtResultListBean instance. It carries three counts and a URL string.
     */
    public class ShareInfo {

        private int intel_num;
        private int favorit_num;
        private int wardrobe_num;
        private String url;

        public int getIntel_num() {
            return intel_num;
        }

        public void setIntel_num(int intel_num) {
            this.intel_num = intel_num;
        }

        public int getFavorit_num() {
            return favorit_num;
        }

        public void setFavorit_num(int favorit_num) {
            this.favorit_num = favorit_num;
        }

        public int getWardrobe_num() {
            return wardrobe_num;
        }

        public void setWardrobe_num(int wardrobe_num) {
            this.wardrobe_num = wardrobe_num;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
