/*
 * Holds one product's display data: names, brand id, main image, money as text, favourite and
 * wardrobe flags with their counts, and a SkirtDetailBean.ShareBean. Every accessor is a plain
 * read or write with no null default.
 */
package com.mivonia.lolita.mode.bean;

public class SingleProductBean {


    /**
     * product_name : product_name
     * brand_name : brand_name
     * brand_id : 8
     * main_img : /uploads/product/20171010/7361b718170f04d341a0d25328596314.jpg
     * is_favor : 1
     * favor_count : 14
     * is_wardrobe : 0
     * wardrobe_count :
     * money : 1900.00
     */
    private String product_name;
    private String brand_name;
    /**
     * A numeric id, unlike the String ids in MyOrderInfoListBean.
     */
    private int brand_id;
    private String main_img;
    /**
     * is_favor and is_wardrobe are int flags, 1 or 0 in the sample, not booleans.
     */
    private int is_favor;
    private int favor_count;
    private int is_wardrobe;
    /**
     * An int, so it reads 0 when never set. The sample lists this key with no value.
     */
    private int wardrobe_count;
    /**
     * Price kept as text, 1900.00 in the sample, so parse it before any arithmetic.
     */
    private String money;
    /**
     * The share data type comes from SkirtDetailBean, not ShareInfoBean.
     */
    private SkirtDetailBean.ShareBean share;

    public  SkirtDetailBean.ShareBean getShare() {
        return share;
    }

    public  void setShare( SkirtDetailBean.ShareBean share) {
        this.share = share;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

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

    public String getMain_img() {
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public int getIs_favor() {
        return is_favor;
    }

    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }

    public int getFavor_count() {
        return favor_count;
    }

    public void setFavor_count(int favor_count) {
        this.favor_count = favor_count;
    }

    public int getIs_wardrobe() {
        return is_wardrobe;
    }

    public void setIs_wardrobe(int is_wardrobe) {
        this.is_wardrobe = is_wardrobe;
    }

    public int getWardrobe_count() {
        return wardrobe_count;
    }

    public void setWardrobe_count(int wardrobe_count) {
        this.wardrobe_count = wardrobe_count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
