/*
 * Describes one action requested by the shop page. The type string names the action, url gives a
 * target, param holds the fields the action reads, and alipay_h5 or wxpay_h5 carry payment data.
 * fastjson fills every field through the setters by matching JSON keys to property names, and
 * @JSONField maps the one key that cannot be a Java name, package. Only the two list getters in
 * ParamBean guard against null; every other object field, param included, may be null when its key
 * is missing.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.ArrayList;
import java.util.List;

/**
 * A message from the shop web page (parsed with fastjson): what to open (type) and its parameters.
 */
public class StoreWebBean {
    /**
     * alipay_h5 arrives as a single string, whereas wxpay_h5 carries its payment data as separate
     * fields.
     */
    private String alipay_h5;
    /**
     * param is null when the message has no param object, so read it with a null check before
     * calling its getters.
     */
    private ParamBean param;
    /**
     * type is kept as text and is null when the key is absent.
     */
    private String type;
    private String url;
    private WxpayH5Bean wxpay_h5;

    public String getAlipay_h5() { return alipay_h5; }
    public void setAlipay_h5(String alipay_h5) { this.alipay_h5 = alipay_h5; }
    public ParamBean getParam() { return param; }
    public void setParam(ParamBean param) { this.param = param; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public WxpayH5Bean getWxpay_h5() { return wxpay_h5; }
    public void setWxpay_h5(WxpayH5Bean wxpay_h5) { this.wxpay_h5 = wxpay_h5; }

    /**
     * Holds the parameters of all action types in one flat object; keys that a message omits stay
     * null, 0 or false.
     */
    public static class ParamBean {
        private BrandInfoBean brandInfo;
        /**
         * Ids arrive in mixed forms: brand_id, post_id, user_id, video_id and sku_id are strings,
         * while skirt_id and BrandInfoBean's bid are ints. String ids need parsing before numeric
         * use; for example, "12" parses to 12, while an empty or non-numeric value throws
         * NumberFormatException.
         */
        private String brand_id;
        private String content;
        private String icon;
        private List<String> imageArray;
        /**
         * imageIndex is an int that reads 0 when the key is absent, the same as an explicit 0.
         */
        private int imageIndex;
        /** Parsed with Integer.parseInt, like sku_id. */
        private String inventory_id;
        private String mpPath;
        private String msg;
        /**
         * navigation and refresh are ints that read 0 when absent, so absence and an explicit 0
         * look the same.
         */
        private int navigation;
        private String post_id;
        private String qqMpId;
        private int refresh;
        private String route;
        /**
         * skirt_id is the only id in ParamBean held as an int; it reads 0 when absent.
         */
        private int skirt_id;
        private String sku_id;
        private String text;
        private String title;
        private String topic;
        private String url;
        private List<String> urlArray;
        private String user_id;
        private String video_id;
        private String wxMpId;
        /**
         * show is a primitive boolean, so a message without the key reads false.
         */
        private boolean show;

        public BrandInfoBean getBrandInfo() { return brandInfo; }
        public void setBrandInfo(BrandInfoBean brandInfo) { this.brandInfo = brandInfo; }
        public String getBrand_id() { return brand_id; }
        public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        /**
         * getImageArray and getUrlArray return a new empty list when their field is null; a
         * message without imageArray gives size 0 rather than a null pointer.
         */
        public List<String> getImageArray() { return imageArray == null ? new ArrayList<>() : imageArray; }
        public void setImageArray(List<String> imageArray) { this.imageArray = imageArray; }
        public int getImageIndex() { return imageIndex; }
        public void setImageIndex(int imageIndex) { this.imageIndex = imageIndex; }
        public String getInventory_id() { return inventory_id; }
        public void setInventory_id(String inventory_id) { this.inventory_id = inventory_id; }
        public String getMpPath() { return mpPath; }
        public void setMpPath(String mpPath) { this.mpPath = mpPath; }
        public String getMsg() { return msg; }
        public void setMsg(String msg) { this.msg = msg; }
        public int getNavigation() { return navigation; }
        public void setNavigation(int navigation) { this.navigation = navigation; }
        public String getPost_id() { return post_id; }
        public void setPost_id(String post_id) { this.post_id = post_id; }
        public String getQqMpId() { return qqMpId; }
        public void setQqMpId(String qqMpId) { this.qqMpId = qqMpId; }
        public int getRefresh() { return refresh; }
        public void setRefresh(int refresh) { this.refresh = refresh; }
        public String getRoute() { return route; }
        public void setRoute(String route) { this.route = route; }
        public int getSkirt_id() { return skirt_id; }
        public void setSkirt_id(int skirt_id) { this.skirt_id = skirt_id; }
        public String getSku_id() { return sku_id; }
        public void setSku_id(String sku_id) { this.sku_id = sku_id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTopic() { return topic; }
        public void setTopic(String topic) { this.topic = topic; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public List<String> getUrlArray() { return urlArray == null ? new ArrayList<>() : urlArray; }
        public void setUrlArray(List<String> urlArray) { this.urlArray = urlArray; }
        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getVideo_id() { return video_id; }
        public void setVideo_id(String video_id) { this.video_id = video_id; }
        public String getWxMpId() { return wxMpId; }
        public void setWxMpId(String wxMpId) { this.wxMpId = wxMpId; }
        /**
         * The boolean getter is named isShow, the JavaBean form that maps it to the property show.
         */
        public boolean isShow() { return show; }
        public void setShow(boolean show) { this.show = show; }

        /**
         * BrandInfoBean nests the brand as an object with an int bid and a name, kept apart from
         * ParamBean's string brand_id; nothing here keeps the two in agreement.
         */
        public static class BrandInfoBean {
            private int bid;
            private String brand_name;

            public int getBid() { return bid; }
            public void setBid(int bid) { this.bid = bid; }
            public String getBrand_name() { return brand_name; }
            public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
        }
    }

    /**
     * Holds the fields of a wxpay_h5 payment request, each kept as the string received, time
     * included.
     */
    public static class WxpayH5Bean {
        private String appid;
        private String mch_id;
        private String nonce_str;
        @JSONField(name = "package")
        private String packageX;
        private String prepay_id;
        /**
         * sign is carried as received; nothing in this bean computes or checks it.
         */
        private String sign;
        private String time;

        public String getAppid() { return appid; }
        public void setAppid(String appid) { this.appid = appid; }
        public String getMch_id() { return mch_id; }
        public void setMch_id(String mch_id) { this.mch_id = mch_id; }
        public String getNonce_str() { return nonce_str; }
        public void setNonce_str(String nonce_str) { this.nonce_str = nonce_str; }
        public String getPackageX() { return packageX; }
        public void setPackageX(String packageX) { this.packageX = packageX; }
        public String getPrepay_id() { return prepay_id; }
        public void setPrepay_id(String prepay_id) { this.prepay_id = prepay_id; }
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
    }
}
