/*
 * Holds payment data in an InfoBean, which carries an alipayapp url string and a WxPayApp object
 * of request fields. The bean only stores what arrives and leaves the choice between the two to
 * its callers.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

/** Payment order data (/shopsrv/pay/order): an Alipay url, or the WeChat pay request fields. */
public class PayInfoBean {
    /**
     * getInfo returns null when info is absent, so check it before reading either payment branch.
     */
    private InfoBean info;

    public InfoBean getInfo() { return info; }
    public void setInfo(InfoBean info) { this.info = info; }

    public static class InfoBean {
        /** Alipay page url, opened in WebH5Activity. */
        private String alipayapp;
        /**
         * Stays null when the data has no wxpayapp object.
         */
        private WxPayApp wxpayapp;

        public String getAlipayapp() { return alipayapp; }
        public void setAlipayapp(String alipayapp) { this.alipayapp = alipayapp; }
        public WxPayApp getWxpayapp() { return wxpayapp; }
        public void setWxpayapp(WxPayApp wxpayapp) { this.wxpayapp = wxpayapp; }

        public static class WxPayApp {
            private String appid;
            private String mch_id;
            private String nonce_str;
            /**
             * The JSON key "package" is a Java keyword, so the field is named packageX and the
             * fastjson annotation maps the key onto it.
             */
            @JSONField(name = "package")
            private String packageX;
            private String prepay_id;
            private String sign;
            /**
             * time is kept as a string, like every WxPayApp field, so no digits or leading zeros
             * change on the way in.
             */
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
}
