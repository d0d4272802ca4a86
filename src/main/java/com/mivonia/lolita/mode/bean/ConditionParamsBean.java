/*
 * Holds a key and value pair of Strings and an int is_open flag, with plain accessors; is_open
 * reads 0 and the strings null until set.
 */
package com.mivonia.lolita.mode.bean;

public class ConditionParamsBean {
    private String key;
    private String value;
    private int is_open;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }
}
