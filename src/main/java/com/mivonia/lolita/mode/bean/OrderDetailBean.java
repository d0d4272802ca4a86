/*
 * Groups an order's details into nested holders: address_array, button, downpay_info, pay_info,
 * prices and product_info. Top-level fields such as num, note, title, type and order_id sit beside
 * them. Each nested getter returns its object as stored, so any of them is null when the data
 * leaves it out. Amounts are kept as text, each price beside a *_name label string, and the bean
 * does no arithmetic or checks on them.
 */
package com.mivonia.lolita.mode.bean;

/** Order detail (/shopsrv/order/detail); prices are decimal strings such as "111.00". */
public class OrderDetailBean {
    /**
     * Holds address, phone, provider, realname and sn, all as strings exactly as received.
     */
    private AddressArrayBean address_array;
    private ButtonBean button;
    private String created_at;
    private DownpayInfoBean downpay_info;
    private String note;
    private String notice_mobile;
    /**
     * An int that reads 0 when missing, so an absent num cannot be told apart from 0.
     */
    private int num;
    /** Order number as a string; Long.parseLong must accept it. */
    private String order_id;
    private PayInfoBean pay_info;
    private PricesBean prices;
    private ProductInfoBean product_info;
    private String title;
    /**
     * type is a string, not an int. Compare it with equals, since == tests identity.
     */
    private String type;

    /**
     * This getter and each nested getter below return the stored object or null. None of them
     * builds an empty default the way the list getters in this package do.
     */
    public AddressArrayBean getAddress_array() { return address_array; }
    public void setAddress_array(AddressArrayBean address_array) { this.address_array = address_array; }
    public ButtonBean getButton() { return button; }
    public void setButton(ButtonBean button) { this.button = button; }
    public String getCreated_at() { return created_at; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public DownpayInfoBean getDownpay_info() { return downpay_info; }
    public void setDownpay_info(DownpayInfoBean downpay_info) { this.downpay_info = downpay_info; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getNotice_mobile() { return notice_mobile; }
    public void setNotice_mobile(String notice_mobile) { this.notice_mobile = notice_mobile; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    /**
     * Returned as raw text. Long.parseLong throws NumberFormatException on null, on empty text, or
     * on text with a non-digit such as "A12".
     */
    public String getOrder_id() { return order_id; }
    public void setOrder_id(String order_id) { this.order_id = order_id; }
    public PayInfoBean getPay_info() { return pay_info; }
    public void setPay_info(PayInfoBean pay_info) { this.pay_info = pay_info; }
    public PricesBean getPrices() { return prices; }
    public void setPrices(PricesBean prices) { this.prices = prices; }
    public ProductInfoBean getProduct_info() { return product_info; }
    public void setProduct_info(ProductInfoBean product_info) { this.product_info = product_info; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    /**
     * All fields are strings, so values like a phone or sn keep any leading zeros, e.g. "0123"
     * stays "0123".
     */
    public static class AddressArrayBean {
        private String address;
        private String phone;
        private String provider;
        private String realname;
        private String sn;

        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getProvider() { return provider; }
        public void setProvider(String provider) { this.provider = provider; }
        public String getRealname() { return realname; }
        public void setRealname(String realname) { this.realname = realname; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
    }

    /**
     * Pairs a button label with a status string. Status is text, so comparisons need equals.
     */
    public static class ButtonBean {
        private String btn_name;
        private String status;

        public String getBtn_name() { return btn_name; }
        public void setBtn_name(String btn_name) { this.btn_name = btn_name; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
    }

    /**
     * Holds downpay_price, finalpay_price and the finalpay_start and finalpay_end strings
     * unparsed. The bean does no date or number checks on any of them.
     */
    public static class DownpayInfoBean {
        private String downpay_price;
        private String finalpay_end;
        private String finalpay_price;
        private String finalpay_start;

        public String getDownpay_price() { return downpay_price; }
        public void setDownpay_price(String downpay_price) { this.downpay_price = downpay_price; }
        public String getFinalpay_end() { return finalpay_end; }
        public void setFinalpay_end(String finalpay_end) { this.finalpay_end = finalpay_end; }
        public String getFinalpay_price() { return finalpay_price; }
        public void setFinalpay_price(String finalpay_price) { this.finalpay_price = finalpay_price; }
        public String getFinalpay_start() { return finalpay_start; }
        public void setFinalpay_start(String finalpay_start) { this.finalpay_start = finalpay_start; }
    }

    /**
     * This created_at is separate from the order's own created_at field. Both are strings stored
     * as sent.
     */
    public static class PayInfoBean {
        private String created_at;
        private String pay_at;
        private String pay_channel;

        public String getCreated_at() { return created_at; }
        public void setCreated_at(String created_at) { this.created_at = created_at; }
        public String getPay_at() { return pay_at; }
        public void setPay_at(String pay_at) { this.pay_at = pay_at; }
        public String getPay_channel() { return pay_channel; }
        public void setPay_channel(String pay_channel) { this.pay_channel = pay_channel; }
    }

    /**
     * Each amount has a matching *_name label, e.g. total_price_name shown beside "111.00".
     * Parsing "111.00" with new BigDecimal keeps both decimals, while Double.parseDouble gives
     * 111.0.
     */
    public static class PricesBean {
        private String actual_price;
        private String actual_price_name;
        private String coupon_price;
        private String coupon_price_name;
        private String express_price;
        private String express_price_name;
        private String total_price;
        private String total_price_name;

        public String getActual_price() { return actual_price; }
        public void setActual_price(String actual_price) { this.actual_price = actual_price; }
        public String getActual_price_name() { return actual_price_name; }
        public void setActual_price_name(String actual_price_name) { this.actual_price_name = actual_price_name; }
        public String getCoupon_price() { return coupon_price; }
        public void setCoupon_price(String coupon_price) { this.coupon_price = coupon_price; }
        public String getCoupon_price_name() { return coupon_price_name; }
        public void setCoupon_price_name(String coupon_price_name) { this.coupon_price_name = coupon_price_name; }
        public String getExpress_price() { return express_price; }
        public void setExpress_price(String express_price) { this.express_price = express_price; }
        public String getExpress_price_name() { return express_price_name; }
        public void setExpress_price_name(String express_price_name) { this.express_price_name = express_price_name; }
        public String getTotal_price() { return total_price; }
        public void setTotal_price(String total_price) { this.total_price = total_price; }
        public String getTotal_price_name() { return total_price_name; }
        public void setTotal_price_name(String total_price_name) { this.total_price_name = total_price_name; }
    }

    /**
     * Product line of the order. inventory_id and product_price are strings, so they must be
     * parsed wherever a number is needed.
     */
    public static class ProductInfoBean {
        private String brand_title;
        private String img;
        private String inventory_id;
        private String product_price;
        private String product_title;
        /**
         * The SKU is one string rather than a list of options.
         */
        private String sku_str;

        public String getBrand_title() { return brand_title; }
        public void setBrand_title(String brand_title) { this.brand_title = brand_title; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getInventory_id() { return inventory_id; }
        public void setInventory_id(String inventory_id) { this.inventory_id = inventory_id; }
        public String getProduct_price() { return product_price; }
        public void setProduct_price(String product_price) { this.product_price = product_price; }
        public String getProduct_title() { return product_title; }
        public void setProduct_title(String product_title) { this.product_title = product_title; }
        public String getSku_str() { return sku_str; }
        public void setSku_str(String sku_str) { this.sku_str = sku_str; }
    }
}
