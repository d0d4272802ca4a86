/*
 * Models a store page in two parts: cate, a list of categories with an id, a name and an ordering
 * key, and list, a list of sections. Each section (ListBean) has a type, name, background and
 * more_link, plus its own content list of ContentBean cards carrying brand, image, price, subtitle
 * and title. Every list getter returns a fresh empty list when its field is null, so nested loops
 * over sections and cards need no null checks.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class StoreNewBean {
    private List<CateBean> cate;
    private List<ListBean> list;

    /**
     * A null cate or list yields a new empty ArrayList on each call; adding to that result does
     * not change the bean.
     */
    public List<CateBean> getCate() { return cate == null ? new ArrayList<>() : cate; }
    public void setCate(List<CateBean> cate) { this.cate = cate; }
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class CateBean {
        private int cate_id;
        private String cate_name;
        /**
         * order_key is kept as text; compared as strings, "10" sorts before "9", so a numeric
         * order needs the keys parsed first.
         */
        private String order_key;

        public int getCate_id() { return cate_id; }
        public void setCate_id(int cate_id) { this.cate_id = cate_id; }
        public String getCate_name() { return cate_name; }
        public void setCate_name(String cate_name) { this.cate_name = cate_name; }
        public String getOrder_key() { return order_key; }
        public void setOrder_key(String order_key) { this.order_key = order_key; }
    }

    public static class ListBean {
        private String background;
        private List<ContentBean> content;
        private int id;
        private String more_link;
        private String name;
        /**
         * type is an int that defaults to 0 when absent; its values are not interpreted in this
         * class.
         */
        private int type;

        public String getBackground() { return background; }
        public void setBackground(String background) { this.background = background; }
        /**
         * A section with no content yields an empty list, so it gives no cards rather than a null.
         */
        public List<ContentBean> getContent() { return content == null ? new ArrayList<>() : content; }
        public void setContent(List<ContentBean> content) { this.content = content; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getMore_link() { return more_link; }
        public void setMore_link(String more_link) { this.more_link = more_link; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }

        public static class ContentBean {
            private String brand;
            /**
             * brand_id is an int (0 when absent), while brand holds the brand's text.
             */
            private int brand_id;
            private String content;
            private String image;
            private String name;
            /**
             * price and pv are strings, kept exactly as received.
             */
            private String price;
            private String pv;
            private String subtitle;
            /**
             * subtitle_color is a plain string carried alongside subtitle; nothing here parses it
             * into a color.
             */
            private String subtitle_color;
            private String title;

            public String getBrand() { return brand; }
            public void setBrand(String brand) { this.brand = brand; }
            public int getBrand_id() { return brand_id; }
            public void setBrand_id(int brand_id) { this.brand_id = brand_id; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getPv() { return pv; }
            public void setPv(String pv) { this.pv = pv; }
            public String getSubtitle() { return subtitle; }
            public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
            public String getSubtitle_color() { return subtitle_color; }
            public void setSubtitle_color(String subtitle_color) { this.subtitle_color = subtitle_color; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
