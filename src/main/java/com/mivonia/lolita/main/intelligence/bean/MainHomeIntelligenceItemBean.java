/*
 * Describes one block of the intelligence home list: a type, name and subtitle, an is_intel flag,
 * three counts, a list of image strings and a list of IntelligenceHomeContentBean entries. Each
 * entry extends SkirtItemBean and adds its own text, date, status, percent, counts and user
 * strings. Both list getters replace a null field with a new empty list.
 */
package com.mivonia.lolita.main.intelligence.bean;

import com.mivonia.lolita.mode.bean.SkirtItemBean;

import java.util.ArrayList;
import java.util.List;

public class MainHomeIntelligenceItemBean {
    /**
     * A plain int, not an enum; nothing in this class limits which values appear.
     */
    private int type;
    private String name;
    private String subtitle;
    private int is_intel;
    private int intel_num;
    private int favorit_num;
    private int wardrobe_num;
    private List<String> intel_image;
    private List<IntelligenceHomeContentBean> content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIs_intel() {
        return is_intel;
    }

    public void setIs_intel(int is_intel) {
        this.is_intel = is_intel;
    }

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

    public List<String> getIntel_image() {
        // The empty list built for a null intel_image is not stored, so adding to it does not
        // change this object; call setIntel_image instead.
        return intel_image == null ? new ArrayList<>() : intel_image;
    }

    public void setIntel_image(List<String> intel_image) {
        this.intel_image = intel_image;
    }

    public List<IntelligenceHomeContentBean> getContent() {
        // Same null rule as getIntel_image. Note that content here is a list of entries, while
        // each entry's own content field is a String.
        return content == null ? new ArrayList<>() : content;
    }

    public void setContent(List<IntelligenceHomeContentBean> content) {
        this.content = content;
    }

    /** id, product_name, brand_name and main_img come from SkirtItemBean (hot-skirt rows use it as one). */
    public static class IntelligenceHomeContentBean extends SkirtItemBean {
        private String name;
        private String subtitle;
        private String content;
        private String image;
        /**
         * date is kept as a String, so ordering or comparing dates requires parsing it first.
         */
        private String date;
        private int status;
        private int percent;
        /**
         * all_num, intel_num and img_num are independent ints with no relation enforced; for
         * example, intel_num may exceed all_num if set that way.
         */
        private int all_num;
        private int intel_num;
        private int img_num;
        /**
         * user and user_from are plain strings, not objects; any structure in them is left to
         * callers.
         */
        private String user;
        private String user_from;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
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

        public int getImg_num() {
            return img_num;
        }

        public void setImg_num(int img_num) {
            this.img_num = img_num;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getUser_from() {
            return user_from;
        }

        public void setUser_from(String user_from) {
            this.user_from = user_from;
        }
    }
}
