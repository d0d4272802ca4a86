/*
 * Carries one result: two counts (all_num and like_num), a StatusBean with a previous and a next
 * day each paired with an int status, a ShareInfoBean with a percent and a url, and a like_top
 * list of LikeTopBean entries. None of the types holds logic beyond getters and setters, and the
 * outer bean holds one instance of each nested bean plus the list. Only getLike_top guards against
 * null, so callers can iterate it without a check. getStatus and getShare_info return null when
 * those parts were never set.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.ArrayList;
import java.util.List;

public class MainIntelligenceSkirtResultBean {
    private int all_num;
    private int like_num;
    private StatusBean status;
    private ShareInfoBean share_info;
    /**
     * The list passed to setLike_top is held as-is, with no copy, so later changes the caller
     * makes to that list show up here.
     */
    private List<LikeTopBean> like_top;

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public List<LikeTopBean> getLike_top() {
        // When like_top is null this returns a fresh empty list but does not store it, so items
        // added to that returned list are lost. Call setLike_top first if additions must stick.
        return like_top == null ? new ArrayList<>() : like_top;
    }

    public void setLike_top(List<LikeTopBean> like_top) {
        this.like_top = like_top;
    }

    /**
     * Pairs each of two day strings with an int status. The days stay strings, so no date parsing
     * or checking happens here.
     */
    public static class StatusBean {
        private String prev_day;
        private int prev_day_status;
        private String next_day;
        private int next_day_status;

        public String getPrev_day() {
            return prev_day;
        }

        public void setPrev_day(String prev_day) {
            this.prev_day = prev_day;
        }

        public int getPrev_day_status() {
            return prev_day_status;
        }

        public void setPrev_day_status(int prev_day_status) {
            this.prev_day_status = prev_day_status;
        }

        public String getNext_day() {
            return next_day;
        }

        public void setNext_day(String next_day) {
            this.next_day = next_day;
        }

        public int getNext_day_status() {
            return next_day_status;
        }

        public void setNext_day_status(int next_day_status) {
            this.next_day_status = next_day_status;
        }
    }

    /**
     * percent is a plain int with no range check, so a value below 0 or above 100 passes through
     * unchanged to whatever reads it.
     */
    public static class ShareInfoBean {
        private int percent;
        private String url;

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * is_favorite is an int rather than a boolean, so the code that reads it decides what each
     * number means.
     */
    public static class LikeTopBean {
        private int id;
        private String main_img;
        private int is_favorite;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMain_img() {
            return main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }
    }
}
