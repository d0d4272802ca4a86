/*
 * Holds two groups of related posts, wear and used, each as a list of post id and image pairs,
 * alongside the separate counts wear_num and used_num. The counts are stored rather than computed
 * from the list sizes, so they can differ from them. Both list getters return a new empty list
 * when unset.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtProductRelationBean {

    public int getWear_num() {
        return wear_num;
    }

    public void setWear_num(int wear_num) {
        this.wear_num = wear_num;
    }

    private int wear_num;

    public int getUsed_num() {
        return used_num;
    }

    public void setUsed_num(int used_num) {
        this.used_num = used_num;
    }

    private int used_num;

    private List<WearBean> wear;
    private List<WearBean> used;

    public List<WearBean> getWear() {
        if (wear == null) return new ArrayList<>();
        return wear;
    }

    public void setWear(List<WearBean> wear) {
        this.wear = wear;
    }

    public List<WearBean> getUsed() {
        if (used == null) return new ArrayList<>();
        return used;
    }

    public void setUsed(List<WearBean> used) {
        this.used = used;
    }

    public static class WearBean {

        private int post_id;
        private String image;

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        /**
         * Maps a missing image to an empty string, while post_id defaults to 0.
         */
        public String getImage() {
            if (image == null) return "";

            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
