/*
 * Carries the same brand, class and order item lists as SkirtDataConfigBean plus a product_type
 * list, all typed as SkirtDataConfigItemNewBean. Every getter returns its field as is, so any list
 * the JSON omits comes back null.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描述：裙子配置项
 */
public class SkirtDataConfigNewBean {
    /**
     * The underscore name lets the field and its accessors match the product_type JSON key without
     * an annotation.
     */
    private List<SkirtDataConfigItemNewBean> product_type;

    public List<SkirtDataConfigItemNewBean> getProduct_type() {
        return product_type;
    }

    public void setProduct_type(List<SkirtDataConfigItemNewBean> product_type) {
        this.product_type = product_type;
    }

    private List<SkirtDataConfigItemNewBean> brand;
    @JSONField(name="class")
    private List<SkirtDataConfigItemNewBean> classX;
    private List<SkirtDataConfigItemNewBean> order;


    public List<SkirtDataConfigItemNewBean> getBrand() {
        return brand;
    }

    public void setBrand(List<SkirtDataConfigItemNewBean> brand) {
        this.brand = brand;
    }

    public List<SkirtDataConfigItemNewBean> getClassX() {
        return classX;
    }

    public void setClassX(List<SkirtDataConfigItemNewBean> classX) {
        this.classX = classX;
    }

    public List<SkirtDataConfigItemNewBean> getOrder() {
        return order;
    }

    public void setOrder(List<SkirtDataConfigItemNewBean> order) {
        this.order = order;
    }
}
