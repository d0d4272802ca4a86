/*
 * Holds a brand's id, name, logo, product count, praise flag and count, share data and
 * description, and can nest another instance of itself under data. A reader must know which shape
 * it has. On the wrapped shape the top-level brand fields stay null or 0, and the values are on
 * getData(). On the top-level shape getData() returns null.
 */
package com.mivonia.lolita.mode.bean;

/** The detail call sends these keys at the top; the basic-info call wraps them in "data". */
public class BrandDetailBean {
    /**
     * This field has the same type as its owner and stays null when the keys come at the top
     * level, so check getData() before use.
     */
    private BrandDetailBean data;
    private int brand_id;
    private String brand_name;
    private String brand_logo;
    private int product_num;
    /**
     * is_praise and praise_num are independent ints, so toggling one does not adjust the other.
     */
    private int is_praise;
    private int praise_num;
    /**
     * The share type is HomeItemBean.ShareBean, so any change to that class changes what this bean
     * holds.
     */
    private HomeItemBean.ShareBean share;
    /**
     * The brand's introduction text, shown by BrandIntroductionFragment.
     */
    private String brand_desc;

    public BrandDetailBean getData() {
        return data;
    }

    public void setData(BrandDetailBean data) {
        this.data = data;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public HomeItemBean.ShareBean getShare() {
        return share;
    }

    public void setShare(HomeItemBean.ShareBean share) {
        this.share = share;
    }
}
