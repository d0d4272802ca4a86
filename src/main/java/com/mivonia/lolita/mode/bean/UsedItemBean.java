/*
 * Models one post: its text, price, freight, size, flaw, tags and status; the user who wrote it;
 * an optional linked product; a source; image resources with pixel sizes; and share data. Nested
 * beans group those parts. Each list getter substitutes a fresh empty list for null, while the
 * object getters (product, share, source, user) return null when the key is missing.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/** A second-hand post. */
public class UsedItemBean {
    /**
     * add_time is the string received, not a parsed date.
     */
    private String add_time;
    /**
     * comment_number, favorite, favorite_num, post_status and type are ints, so a missing key and
     * an explicit 0 read the same.
     */
    private int comment_number;
    private String content;
    private int favorite;
    private int favorite_num;
    /**
     * flaw, freight, price and size are free strings; price and freight need parsing for
     * arithmetic, for example new BigDecimal("120.00") gives 120.00, while an empty string throws
     * NumberFormatException.
     */
    private String flaw;
    private String freight;
    private int post_id;
    private int post_status;
    private String price;
    private ProductBean product;
    private List<ResourcesBean> resources;
    /**
     * share is typed by this class's own ShareBean subclass, so setShare accepts only that
     * subclass, not a plain HomeItemBean.ShareBean.
     */
    private ShareBean share;
    private String size;
    private SourceBean source;
    private List<String> tag;
    private int type;
    private UserBean user;
    /**
     * xianyu_code is a string carried as received; nothing in this class reads it.
     */
    private String xianyu_code;

    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public int getComment_number() { return comment_number; }
    public void setComment_number(int comment_number) { this.comment_number = comment_number; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getFavorite() { return favorite; }
    public void setFavorite(int favorite) { this.favorite = favorite; }
    public int getFavorite_num() { return favorite_num; }
    public void setFavorite_num(int favorite_num) { this.favorite_num = favorite_num; }
    public String getFlaw() { return flaw; }
    public void setFlaw(String flaw) { this.flaw = flaw; }
    public String getFreight() { return freight; }
    public void setFreight(String freight) { this.freight = freight; }
    public int getPost_id() { return post_id; }
    public void setPost_id(int post_id) { this.post_id = post_id; }
    public int getPost_status() { return post_status; }
    public void setPost_status(int post_status) { this.post_status = post_status; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public ProductBean getProduct() { return product; }
    public void setProduct(ProductBean product) { this.product = product; }
    /**
     * getResources and getTag return a new empty list for null; a post with no images yields size
     * 0, and any entry added to that result is dropped.
     */
    public List<ResourcesBean> getResources() { return resources == null ? new ArrayList<>() : resources; }
    public void setResources(List<ResourcesBean> resources) { this.resources = resources; }
    public ShareBean getShare() { return share; }
    public void setShare(ShareBean share) { this.share = share; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public SourceBean getSource() { return source; }
    public void setSource(SourceBean source) { this.source = source; }
    public List<String> getTag() { return tag == null ? new ArrayList<>() : tag; }
    public void setTag(List<String> tag) { this.tag = tag; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }
    public String getXianyu_code() { return xianyu_code; }
    public void setXianyu_code(String xianyu_code) { this.xianyu_code = xianyu_code; }

    /**
     * ProductBean is the product linked to the post, with an int id and its own string price,
     * separate from the post's price.
     */
    public static class ProductBean {
        private String brand;
        private int id;
        private String image;
        private String name;
        private String price;

        public String getBrand() { return brand; }
        public void setBrand(String brand) { this.brand = brand; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }

    /**
     * SourceBean groups a source's text, image, url and int source_type; source_type reads 0 when
     * absent, and its values are not defined here.
     */
    public static class SourceBean {
        private String source_img;
        private String source_text;
        private int source_type;
        private String source_url;

        public String getSource_img() { return source_img; }
        public void setSource_img(String source_img) { this.source_img = source_img; }
        public String getSource_text() { return source_text; }
        public void setSource_text(String source_text) { this.source_text = source_text; }
        public int getSource_type() { return source_type; }
        public void setSource_type(int source_type) { this.source_type = source_type; }
        public String getSource_url() { return source_url; }
        public void setSource_url(String source_url) { this.source_url = source_url; }
    }

    /**
     * width and height are ints that read 0 when absent. A ratio height / width computed from such
     * an entry throws ArithmeticException in int arithmetic and gives NaN or Infinity in float
     * arithmetic.
     */
    public static class ResourcesBean {
        private int height;
        private String src;
        private int width;

        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }
        public String getSrc() { return src; }
        public void setSrc(String src) { this.src = src; }
        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
    }

    /** The same share fields as the home feed's. */
    public static class ShareBean extends HomeItemBean.ShareBean {
    }
}
