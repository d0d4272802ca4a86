/*
 * Models a list of orders as plain get/set holders with no logic. MyOrderInfoListBean wraps the
 * list, and each ListBean is one order that refers to four nested static classes: product details,
 * the deposit and balance split, the price breakdown and an action button. Scalar fields are
 * Strings except ListBean.num, and field names follow the keys in the sample comments. No getter
 * substitutes a default, so anything unset reads back as null, or as 0 for num.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class MyOrderInfoListBean {
    /**
     * getList returns this field as stored, so it is null until setList is called. Iterate only
     * after a null check, unlike MyWardrobeBean.getList, which substitutes an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order. order_id, type and created_at are Strings even where the sample shows a number,
     * so any comparison on them is textual and any ordering is lexical.
     */
    public static class ListBean {
        /**
         * order_id : 6
         * type_name : 订金已付，尾款未付
         * type : 16
         * product_info : {"inventory_id":"5","product_id":"1","sku_str":"standard-s","img":"/public/uploads/inventory/20180710/fdabf9e7af7950fa37123c1b5657ba1c.jpeg","product_title":"三丽鸥X百分之十","brand_title":"百分之十","product_price":"1111.00"}
         * downpay_price : {"downpay_price":"111.00","finalpay_price":"1000.00"}
         * order_price : {"total_price_name":"订金","total_price":"111.00","express_price_name":"运费","express_price":"0.00","coupon_price_name":"优惠券","coupon_price":"0.00","actual_price_name":"订金实付","actual_price":"111.00"}
         * sku_str : standard-s
         * num : 1
         * button : {"btn_name":"付尾款","btn_action":"/public/lolita/app_mall/order_detail/pay_style/2","status":"wait_pay"}
         * created_at : 2018-7-11
         */

        private String order_id;
        private String type_name;
        /**
         * Status code held as text. type_name carries a display label beside it, and nothing here
         * keeps the two consistent.
         */
        private String type;
        private ProductInfoBean product_info;
        /**
         * Splits the price into deposit and balance. In the sample, 111.00 plus 1000.00 equals the
         * 1111.00 product_price, but no code here checks that sum.
         */
        private DownpayPriceBean downpay_price;
        /**
         * Price breakdown for the current charge. Each amount field has a matching *_name field
         * that holds its caption.
         */
        private OrderPriceBean order_price;
        /**
         * Repeats product_info.sku_str in the sample, but the two fields are set independently.
         */
        private String sku_str;
        /**
         * Quantity ordered. It is an int, so it is 0 rather than null when never set.
         */
        private int num;
        /**
         * Action offered for this order, made of a label, a target path and a status string.
         */
        private ButtonBean button;
        /**
         * Date held as text and never parsed here.
         */
        private String created_at;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBean product_info) {
            this.product_info = product_info;
        }

        public OrderPriceBean getOrder_price() {
            return order_price;
        }

        public void setOrder_price(OrderPriceBean order_price) {
            this.order_price = order_price;
        }

        public String getSku_str() {
            return sku_str;
        }

        public void setSku_str(String sku_str) {
            this.sku_str = sku_str;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * The downpay_price accessors come after the others but work the same way, with no null
         * default.
         */
        public DownpayPriceBean getDownpay_price() {
            return downpay_price;
        }

        public void setDownpay_price(DownpayPriceBean downpay_price) {
            this.downpay_price = downpay_price;
        }

        /**
         * Product snapshot for the order line. The ids and the price are Strings, so
         * product_price, such as 1111.00, must be parsed, for example with BigDecimal, before any
         * arithmetic.
         */
        public static class ProductInfoBean {
            /**
             * inventory_id : 5
             * product_id : 1
             * sku_str : standard-s
             * img : /public/uploads/inventory/20180710/fdabf9e7af7950fa37123c1b5657ba1c.jpeg
             * product_title : 三丽鸥X百分之十
             * brand_title : 百分之十
             * product_price : 1111.00
             */

            private String inventory_id;
            private String product_id;
            private String sku_str;
            /**
             * In the sample this is a path starting with a slash rather than a full URL.
             */
            private String img;
            private String product_title;
            private String brand_title;
            /**
             * Unit price as text. In the sample it equals the sum of the two DownpayPriceBean
             * amounts.
             */
            private String product_price;

            public String getInventory_id() {
                return inventory_id;
            }

            public void setInventory_id(String inventory_id) {
                this.inventory_id = inventory_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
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

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getBrand_title() {
                return brand_title;
            }

            public void setBrand_title(String brand_title) {
                this.brand_title = brand_title;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }
        }

        /**
         * Deposit and balance, each held as decimal text with two places in the sample.
         */
        public static class DownpayPriceBean {
            /**
             * downpay_price : 111.00
             * finalpay_price : 1000.00
             */

            private String downpay_price;
            /**
             * Amount left after the deposit: 1000.00 in the sample, against a 111.00 deposit.
             */
            private String finalpay_price;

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
        }

        /**
         * Four amount and caption pairs. In the sample, total 111.00 plus express 0.00 minus
         * coupon 0.00 gives actual 111.00, a relation this class never enforces or computes.
         */
        public static class OrderPriceBean {
            /**
             * total_price_name : 订金
             * total_price : 111.00
             * express_price_name : 运费
             * express_price : 0.00
             * coupon_price_name : 优惠券
             * coupon_price : 0.00
             * actual_price_name : 订金实付
             * actual_price : 111.00
             */

            private String total_price_name;
            private String total_price;
            private String express_price_name;
            private String express_price;
            private String coupon_price_name;
            private String coupon_price;
            private String actual_price_name;
            /**
             * Amount actually charged. It equals total_price in the sample because express and
             * coupon are both 0.00.
             */
            private String actual_price;

            public String getTotal_price_name() {
                return total_price_name;
            }

            public void setTotal_price_name(String total_price_name) {
                this.total_price_name = total_price_name;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getExpress_price_name() {
                return express_price_name;
            }

            public void setExpress_price_name(String express_price_name) {
                this.express_price_name = express_price_name;
            }

            public String getExpress_price() {
                return express_price;
            }

            public void setExpress_price(String express_price) {
                this.express_price = express_price;
            }

            public String getCoupon_price_name() {
                return coupon_price_name;
            }

            public void setCoupon_price_name(String coupon_price_name) {
                this.coupon_price_name = coupon_price_name;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getActual_price_name() {
                return actual_price_name;
            }

            public void setActual_price_name(String actual_price_name) {
                this.actual_price_name = actual_price_name;
            }

            public String getActual_price() {
                return actual_price;
            }

            public void setActual_price(String actual_price) {
                this.actual_price = actual_price;
            }
        }

        /**
         * The single action button for an order. btn_name is its caption, btn_action is a path
         * string and status is a text code, such as wait_pay in the sample.
         */
        public static class ButtonBean {
            /**
             * btn_name : 付尾款
             * btn_action : /public/lolita/app_mall/order_detail/pay_style/2
             * status : wait_pay
             */

            private String btn_name;
            /**
             * Holds a path string only; this class does not interpret or follow it.
             */
            private String btn_action;
            private String status;

            public String getBtn_name() {
                return btn_name;
            }

            public void setBtn_name(String btn_name) {
                this.btn_name = btn_name;
            }

            public String getBtn_action() {
                return btn_action;
            }

            public void setBtn_action(String btn_action) {
                this.btn_action = btn_action;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
