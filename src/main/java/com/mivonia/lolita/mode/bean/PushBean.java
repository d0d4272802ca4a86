/*
 * Holds every target field a push, ad or banner may carry: ids, type strings, a link, search
 * words, titles, and display ints such as style and top_type. Most ids are strings, while
 * activity_id and list_id are ints, so some must be parsed and others are used directly. Unset
 * strings read null and unset ints read 0.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Where a push, ad or banner leads (parsed with fastjson from a "content" JSON string, see
 * IntentSkipUtil); ids that callers parse with Integer.parseInt are strings.
 */
public class PushBean {
    private int activity_id;
    private String brand;
    @JSONField(name = "class")
    private String classX;
    /**
     * A string id. Integer.parseInt throws NumberFormatException on null or empty text, so check
     * it first.
     */
    private String comment_id;
    private String inventory_id;
    private String link;
    /**
     * Already an int that reads 0 when missing, so 0 cannot be told apart from an absent value.
     */
    private int list_id;
    /**
     * notify_type, shop_type and type are strings. Compare them with equals, since == tests
     * identity.
     */
    private String notify_type;
    /** Read back with getStringExtra in OrderDetailActivity. */
    private String order_id;
    /**
     * Text like comment_id: Integer.parseInt("123") gives 123, while "12a" throws
     * NumberFormatException.
     */
    private String post_id;
    private String product_id;
    /**
     * The search words are held as one string and are not split here.
     */
    private String search_key_words;
    private String shop_type;
    /**
     * style and top_type are ints that default to 0 when absent.
     */
    private int style;
    private String title;
    /**
     * title_desc is separate from title, and either may be null.
     */
    private String title_desc;
    /** Nickname of the user to open. */
    private String to_user;
    private int top_type;
    private String type;

    public int getActivity_id() { return activity_id; }
    public void setActivity_id(int activity_id) { this.activity_id = activity_id; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getClassX() { return classX; }
    public void setClassX(String classX) { this.classX = classX; }
    public String getComment_id() { return comment_id; }
    public void setComment_id(String comment_id) { this.comment_id = comment_id; }
    public String getInventory_id() { return inventory_id; }
    public void setInventory_id(String inventory_id) { this.inventory_id = inventory_id; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public int getList_id() { return list_id; }
    public void setList_id(int list_id) { this.list_id = list_id; }
    public String getNotify_type() { return notify_type; }
    public void setNotify_type(String notify_type) { this.notify_type = notify_type; }
    public String getOrder_id() { return order_id; }
    public void setOrder_id(String order_id) { this.order_id = order_id; }
    public String getPost_id() { return post_id; }
    public void setPost_id(String post_id) { this.post_id = post_id; }
    public String getProduct_id() { return product_id; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public String getSearch_key_words() { return search_key_words; }
    public void setSearch_key_words(String search_key_words) { this.search_key_words = search_key_words; }
    public String getShop_type() { return shop_type; }
    public void setShop_type(String shop_type) { this.shop_type = shop_type; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle_desc() { return title_desc; }
    public void setTitle_desc(String title_desc) { this.title_desc = title_desc; }
    public String getTo_user() { return to_user; }
    public void setTo_user(String to_user) { this.to_user = to_user; }
    public int getTop_type() { return top_type; }
    public void setTop_type(int top_type) { this.top_type = top_type; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
