/*
 * Holds one order's data for a final payment: order id, inventory and quantity, coupon, prices,
 * the shipping address, the down-payment details and the product summary. Money amounts are
 * Strings throughout, so nothing here adds or checks them, and callers that compute totals must
 * parse them. The nested types are plain holders reached through getAddress, getDownpay_info and
 * getProduct_info, which may return null.
 */
package com.mivonia.lolita.mode.bean;

public class FinalPaymentOrderInfoBean {
    /**
     * order_id is a String, while the other ids here are ints.
     */
    private String order_id;
    private int inventory_id;
    private int num;
    /**
     * Reads 0 when unset; nothing in this class separates zero from a missing coupon.
     */
    private int coupon_id;
    /**
     * Kept as a String like the other amounts; no value is parsed or compared in this class.
     */
    private String coupon_money;
    private String express_price;
    /**
     * Nothing here checks that actual_price agrees with the product price, coupon and express
     * amounts; each is stored as given.
     */
    private String actual_price;
    /**
     * No null guard, so getAddress returns null until setAddress is called.
     */
    private AddressBean address;
    private DownpayInfoBean downpay_info;
    private ProductInfoBean product_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getInventory_id() {
        return inventory_id;
    }

    public void setInventory_id(int inventory_id) {
        this.inventory_id = inventory_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public DownpayInfoBean getDownpay_info() {
        return downpay_info;
    }

    public void setDownpay_info(DownpayInfoBean downpay_info) {
        this.downpay_info = downpay_info;
    }

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfoBean product_info) {
        this.product_info = product_info;
    }

    /**
     * A shipping address: id, name, phone, province, city and address line, all plain fields.
     */
    public static class AddressBean {
        private int id;
        private String realname;
        private String phone;
        private String province;
        private String city;
        /**
         * This inner address string shares its name with the outer address field, which holds the
         * whole AddressBean.
         */
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * The down-payment and final-payment amounts plus finalpay_start, all Strings; finalpay_start
     * is not parsed as a time here.
     */
    public static class DownpayInfoBean {
        private String downpay_price;
        private String finalpay_price;
        private String finalpay_start;

        public String getDownpay_price() {
            return downpay_price;
        }

        public void setDownpay_price(String downpay_price) {
            this.downpay_price = downpay_price;
        }

        public String getFinalpay_price() {
            return finalpay_price;
        }

        public void setFinalpay_price(String finalpay_price) {
            this.finalpay_price = finalpay_price;
        }

        public String getFinalpay_start() {
            return finalpay_start;
        }

        public void setFinalpay_start(String finalpay_start) {
            this.finalpay_start = finalpay_start;
        }
    }

    /**
     * Product summary: brand and product titles, price, sku_str and img, all Strings.
     */
    public static class ProductInfoBean {
        private String brand_title;
        private String product_title;
        private String product_price;
        /**
         * sku_str is one String, not a list; any splitting is left to callers.
         */
        private String sku_str;
        private String img;

        public String getBrand_title() {
            return brand_title;
        }

        public void setBrand_title(String brand_title) {
            this.brand_title = brand_title;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getSku_str() {
            return sku_str;
        }

        public void setSku_str(String sku_str) {
            this.sku_str = sku_str;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
