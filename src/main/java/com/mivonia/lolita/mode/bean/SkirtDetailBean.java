/*
 * Holds the full detail of one skirt product: title, images, brand, order-payment and
 * final-payment windows and amounts, status ints, a share payload and several related lists. It
 * and its nested ShareBean, DateListBean and BrandBean implement Serializable, so an instance can
 * be written as one Java-serialized object. Most String getters substitute an empty string for
 * null, and the images and log getters substitute a new empty list. The other object and list
 * getters return their fields unchanged, so callers must still check those for null.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null object in its lists and nested
 * fields, so those element types must be serializable too or writeObject throws
 * NotSerializableException.
 */
public class SkirtDetailBean implements Serializable {

    private int id;
    private String title;
    private String brand_name;
    private String main_img;
    private String order_pay_start;
    private String order_pay_end;
    private String final_pay_start;
    private String final_pay_end;
    /**
     * Payment amounts are stored as int here but as String in SkirtItemBean, so code moving values
     * between the two types must convert them.
     */
    private int order_pay_money;
    private int final_pay_money;
    /**
     * Flags and counts are primitive ints, so a key absent from the JSON reads as 0 rather than
     * null.
     */
    private int pv;
    private int is_favor;
    /**
     * created_at is an int while the payment start and end times are Strings, so the two kinds of
     * time value need different handling.
     */
    private int created_at;
    private String tblink;
    private int all_money;
    private int sale_money;
    /**
     * The three status fields are plain ints; this class neither checks nor limits their values.
     */
    private int wardrobe_status;
    private int order_status;
    private int final_status;
    private String sale_time;
    /**
     * images and log fall back to a new empty list in their getters, and changes made to that
     * fallback list are not kept.
     */
    private List<String> images;
    private List<SkirtDetailUserBean> log;
    private ShareBean share;
    private int goods_id;
    private String seller_join_url;
    private List<String> price_list;

    /**
     * brand is a nested object from the brand key, separate from the flat brand_name string; the
     * two are filled independently and neither getter derives one from the other.
     */
    private BrandBean brand;
    private List<DateListBean> date_list;
    private List<SkirtInfoBean> attr;

    /**
     * details reuses the picture-list type nested in SkirtDetailBeanNew rather than defining its
     * own.
     */
    public List<SkirtDetailBeanNew.ListBean.GoodsPicList> getDetails() {
        return details;
    }

    public void setDetails(List<SkirtDetailBeanNew.ListBean.GoodsPicList> details) {
        this.details = details;
    }

    private List<SkirtDetailBeanNew.ListBean.GoodsPicList> details;
    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public List<String> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<String> price_list) {
        this.price_list = price_list;
    }

    public List<DateListBean> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<DateListBean> date_list) {
        this.date_list = date_list;
    }

    public List<SkirtInfoBean> getAttr() {
        return attr;
    }

    public void setAttr(List<SkirtInfoBean> attr) {
        this.attr = attr;
    }

    /**
     * Unlike most String getters here, this one returns null rather than an empty string when the
     * value is unset.
     */
    public String getSeller_join_url() {
        return seller_join_url;
    }

    public void setSeller_join_url(String seller_join_url) {
        this.seller_join_url = seller_join_url;
    }

    /**
     * is_relation_brand, is_user_used and used_post_id follow the same int rule and read as 0 when
     * the JSON omits them.
     */
    public int getIs_relation_brand() {
        return is_relation_brand;
    }

    public void setIs_relation_brand(int is_relation_brand) {
        this.is_relation_brand = is_relation_brand;
    }

    public int getIs_user_used() {
        return is_user_used;
    }

    public void setIs_user_used(int is_user_used) {
        this.is_user_used = is_user_used;
    }

    public int getUsed_post_id() {
        return used_post_id;
    }

    public void setUsed_post_id(int used_post_id) {
        this.used_post_id = used_post_id;
    }

    private int is_relation_brand;
    private int is_user_used;
    private int used_post_id;
    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public int getOrder_pay_money() {
        return order_pay_money;
    }

    public void setOrder_pay_money(int order_pay_money) {
        this.order_pay_money = order_pay_money;
    }

    public int getFinal_pay_money() {
        return final_pay_money;
    }

    public void setFinal_pay_money(int final_pay_money) {
        this.final_pay_money = final_pay_money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each such String getter maps null to an empty string so the value can be shown or
     * concatenated without a null check; an empty string from the JSON is returned unchanged, so
     * empty and missing look the same to callers.
     */
    public String getTitle() {
        if (title == null) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrand_name() {
        if (brand_name == null) return "";
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getMain_img() {
        if (main_img == null) return "";
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public String getOrder_pay_start() {
        if (order_pay_start == null) return "";
        return order_pay_start;
    }

    public void setOrder_pay_start(String order_pay_start) {
        this.order_pay_start = order_pay_start;
    }

    public String getOrder_pay_end() {
        if (order_pay_end == null) return "";
        return order_pay_end;
    }

    public void setOrder_pay_end(String order_pay_end) {
        this.order_pay_end = order_pay_end;
    }

    public String getFinal_pay_start() {
        if (final_pay_start == null) return "";
        return final_pay_start;
    }

    public void setFinal_pay_start(String final_pay_start) {
        this.final_pay_start = final_pay_start;
    }

    public String getFinal_pay_end() {
        if (final_pay_end == null) return "";
        return final_pay_end;
    }

    public void setFinal_pay_end(String final_pay_end) {
        this.final_pay_end = final_pay_end;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getIs_favor() {
        return is_favor;
    }

    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public String getTblink() {
        if (tblink == null) return "";
        return tblink;
    }

    public void setTblink(String tblink) {
        this.tblink = tblink;
    }

    public int getSale_money() {
        return sale_money;
    }

    public void setSale_money(int sale_money) {
        this.sale_money = sale_money;
    }

    public int getWardrobe_status() {
        return wardrobe_status;
    }

    public void setWardrobe_status(int wardrobe_status) {
        this.wardrobe_status = wardrobe_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getFinal_status() {
        return final_status;
    }

    public void setFinal_status(int final_status) {
        this.final_status = final_status;
    }

    public String getSale_time() {
        if (sale_time == null) return "";
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public int getAll_money() {
        return all_money;
    }

    public void setAll_money(int all_money) {
        this.all_money = all_money;
    }

    /**
     * A missing list yields a new ArrayList on every call, so two calls return different objects
     * and adding to the result does not change this bean.
     */
    public List<String> getImages() {
        if (images == null) return new ArrayList<>();
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<SkirtDetailUserBean> getLog() {
        if (log == null) return new ArrayList<>();
        return log;
    }

    public void setLog(List<SkirtDetailUserBean> log) {
        this.log = log;
    }

    /**
     * Share payload for the product: link, content, title and image fall back to an empty string,
     * but share_mini_image is returned as stored and can be null.
     */
    public static class ShareBean implements Serializable {

        private String title;
        private String content;
        private String link;
        private String image;

        public String getShare_mini_image() {
            return share_mini_image;
        }

        public void setShare_mini_image(String share_mini_image) {
            this.share_mini_image = share_mini_image;
        }

        private String share_mini_image;


        public String getLink() {
            if (link == null) return "";
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getContent() {
            if (content == null) return "";
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            if (title == null) return "";
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            if (image == null) return "";
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }


    /**
     * A titled value pair; both getters return the stored field, so either can be null.
     */
    public static class DateListBean implements Serializable {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
/**
 * Brand summary nested under the brand key, with an id and product count that default to 0 when
 * absent; brand_name here has no empty-string fallback, unlike the outer getBrand_name.
 */
public static class BrandBean implements Serializable{

    private String brand_name;
    private int brand_id;
    private int product_num;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }


    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }
}
}
