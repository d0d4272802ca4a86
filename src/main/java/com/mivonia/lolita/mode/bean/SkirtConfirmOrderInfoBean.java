/*
 * Bundles an order preview's delivery address, product summary, optional deposit details,
 * quantity, coupon and price strings. The nested beans (address, product_info, downpay_info) are
 * returned as stored, so each may be null when absent, and callers must check before reading their
 * fields. Nothing here computes or checks totals: total_price is whatever was set, not derived
 * from sku_price, num, express_price and coupon_money.
 */
package com.mivonia.lolita.mode.bean;

/** Order preview (/shopsrv/order/preview); money values are decimal strings. */
public class SkirtConfirmOrderInfoBean {
    private AddressBean address;
    /**
     * coupon_id is a plain int, so an unset value reads as 0.
     */
    private int coupon_id;
    /**
     * The strings keep the exact decimal text, so compare amounts only after parsing: as text
     * "10.00" and "10.0" differ although they are the same amount, and an unset value reads as
     * null, not "0".
     */
    private String coupon_money;
    /**
     * Holds the downpay price and the finalpay price, express and start strings, all as text; the
     * getter returns null when nothing was set.
     */
    private DownpayInfoBean downpay_info;
    private String express_price;
    private String notice_mobile;
    /**
     * num is an int with no bound checked here, so zero or negative values are stored as given.
     */
    private int num;
    private ProductInfoBean product_info;
    private String sale_type;
    private String sku_price;
    private String total_price;

    public AddressBean getAddress() { return address; }
    public void setAddress(AddressBean address) { this.address = address; }
    public int getCoupon_id() { return coupon_id; }
    public void setCoupon_id(int coupon_id) { this.coupon_id = coupon_id; }
    public String getCoupon_money() { return coupon_money; }
    public void setCoupon_money(String coupon_money) { this.coupon_money = coupon_money; }
    public DownpayInfoBean getDownpay_info() { return downpay_info; }
    public void setDownpay_info(DownpayInfoBean downpay_info) { this.downpay_info = downpay_info; }
    public String getExpress_price() { return express_price; }
    public void setExpress_price(String express_price) { this.express_price = express_price; }
    public String getNotice_mobile() { return notice_mobile; }
    public void setNotice_mobile(String notice_mobile) { this.notice_mobile = notice_mobile; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public ProductInfoBean getProduct_info() { return product_info; }
    public void setProduct_info(ProductInfoBean product_info) { this.product_info = product_info; }
    public String getSale_type() { return sale_type; }
    public void setSale_type(String sale_type) { this.sale_type = sale_type; }
    public String getSku_price() { return sku_price; }
    public void setSku_price(String sku_price) { this.sku_price = sku_price; }
    public String getTotal_price() { return total_price; }
    public void setTotal_price(String total_price) { this.total_price = total_price; }

    /**
     * Has the same fields as ShippingAddressListBean.ShippingAddressBean minus is_default, but it
     * is a separate type and not Serializable, so one cannot be passed where the other is
     * expected.
     */
    public static class AddressBean {
        private String address;
        private String city;
        private int id;
        private String phone;
        private String province;
        private String realname;

        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getRealname() { return realname; }
        public void setRealname(String realname) { this.realname = realname; }
    }

    public static class DownpayInfoBean {
        private String downpay_price;
        private String finalpay_express;
        private String finalpay_price;
        private String finalpay_start;

        public String getDownpay_price() { return downpay_price; }
        public void setDownpay_price(String downpay_price) { this.downpay_price = downpay_price; }
        public String getFinalpay_express() { return finalpay_express; }
        public void setFinalpay_express(String finalpay_express) { this.finalpay_express = finalpay_express; }
        public String getFinalpay_price() { return finalpay_price; }
        public void setFinalpay_price(String finalpay_price) { this.finalpay_price = finalpay_price; }
        public String getFinalpay_start() { return finalpay_start; }
        public void setFinalpay_start(String finalpay_start) { this.finalpay_start = finalpay_start; }
    }

    /**
     * The product summary strings are kept as given; sku_str is a single string, unlike the parsed
     * skuMap of SkirtDetailBeanNew.ListBean.SkusBean.
     */
    public static class ProductInfoBean {
        private String brand_title;
        private String img;
        private String product_title;
        private String sku_str;

        public String getBrand_title() { return brand_title; }
        public void setBrand_title(String brand_title) { this.brand_title = brand_title; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getProduct_title() { return product_title; }
        public void setProduct_title(String product_title) { this.product_title = product_title; }
        public String getSku_str() { return sku_str; }
        public void setSku_str(String sku_str) { this.sku_str = sku_str; }
    }
}
