/*
 * Holds a result payload: a percent, a count, two lists of
 * IntelligenceDetailBean.IntelligenceItemBean entries and nested share data, using snake_case
 * names with a today prefix. It has only plain getters and setters. The fields mirror
 * BruchSkirtResultListBean without its text and top_text, and its ShareInfo is a separate class
 * with identical fields, so the two share types cannot be assigned to each other.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.List;

public class IntelligenceResultListBean {

    private ShareInfo share_info;
    private int percent;
    private int today_like_num;
    /**
     * Both lists hold the same item type. Either may be null if never set, so callers must check
     * before iterating.
     */
    private List<IntelligenceDetailBean.IntelligenceItemBean> today_like;
    private List<IntelligenceDetailBean.IntelligenceItemBean> today_like_top;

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

    public int getToday_like_num() {
        return today_like_num;
    }

    public void setToday_like_num(int today_like_num) {
        this.today_like_num = today_like_num;
    }

    public List<IntelligenceDetailBean.IntelligenceItemBean> getToday_like() {
        return today_like;
    }

    public void setToday_like(List<IntelligenceDetailBean.IntelligenceItemBean> today_like) {
        this.today_like = today_like;
    }

    public List<IntelligenceDetailBean.IntelligenceItemBean> getToday_like_top() {
        return today_like_top;
    }

    public void setToday_like_top(List<IntelligenceDetailBean.IntelligenceItemBean> today_like_top) {
        this.today_like_top = today_like_top;
    }

    /**
     * A non-static inner class, so creating one in Java needs an enclosing
     * IntelligenceResultListBean instance.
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
