/*
 * Holds a summary of one skirt product and serves as the element type of the SkirtDataLibraryBean,
 * SkirtMyMoneyBean and SkirtSearchResultBean lists. Its fields cover names, main image, order and
 * final payment windows and amounts, view count, favourite flag and count. The fields are public
 * and also have accessors. Every String getter maps null to an empty string, while int fields read
 * as 0 when the JSON omits them.
 */
package com.mivonia.lolita.mode.bean;

public class SkirtItemBean {

    /**
     * Public fields let callers read values directly, but a direct read skips the getter's
     * null-to-empty-string mapping and can yield null.
     */
    public String product_name;

    public String brand_name;

    public String main_img;

    public String order_pay_start;

    public String order_pay_end;

    public String final_pay_start;

    public String final_pay_end;

    public int getFavorit_num() {
        return favorit_num;
    }

    public void setFavorit_num(int favorit_num) {
        this.favorit_num = favorit_num;
    }

    /**
     * Its accessors use the same favorit_num spelling, so the property and field names agree.
     */
    public int favorit_num;
    /**
     * Both payment amounts are Strings here, unlike the int amounts in SkirtDetailBean, so their
     * getters can apply the empty-string fallback.
     */
    public String order_pay_money;

    public String final_pay_money;

    /**
     * id, pv and is_favor are ints with plain accessors, so a missing key reads as 0.
     */
    public int id;

    public int pv;

    public int is_favor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        if (product_name == null) return "";
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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

    public String getOrder_pay_money() {
        if (order_pay_money == null) return "";
        return order_pay_money;
    }

    public void setOrder_pay_money(String order_pay_money) {
        this.order_pay_money = order_pay_money;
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

    public String getFinal_pay_money() {
        if (final_pay_money == null) return "";
        return final_pay_money;
    }

    public void setFinal_pay_money(String final_pay_money) {
        this.final_pay_money = final_pay_money;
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


}
