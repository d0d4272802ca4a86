/*
 * Holds a province, city and area as three Strings with plain getters and setters; each reads null
 * until set, and nothing checks that they agree.
 */
package com.mivonia.lolita.mode.bean;

public class GetLocationBean {
    private String province;
    private String city;
    private String area;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
