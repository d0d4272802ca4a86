/*
 * Holds the brand, class and order lists of configuration items, which fastjson fills through the
 * setters. A list absent from the JSON stays null, and its getter then returns null.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描述：裙子配置项
 */
public class SkirtDataConfigBean {

    private List<SkirtDataConfigItemBean> brand;
    /**
     * The JSON key is the Java keyword class, so this annotation maps it onto classX.
     */
    @JSONField(name="class")
    private List<SkirtDataConfigItemBean> classX;
    private List<SkirtDataConfigItemBean> order;

    public List<SkirtDataConfigItemBean> getBrand() {
        return brand;
    }

    public void setBrand(List<SkirtDataConfigItemBean> brand) {
        this.brand = brand;
    }

    public List<SkirtDataConfigItemBean> getClassX() {
        return classX;
    }

    public void setClassX(List<SkirtDataConfigItemBean> classX) {
        this.classX = classX;
    }

    public List<SkirtDataConfigItemBean> getOrder() {
        return order;
    }

    public void setOrder(List<SkirtDataConfigItemBean> order) {
        this.order = order;
    }
}
