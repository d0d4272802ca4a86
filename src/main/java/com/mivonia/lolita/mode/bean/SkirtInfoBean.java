package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

/** One key/value attribute of a dress; Serializable because SkirtDetailBean holds a list of it. */
public class SkirtInfoBean implements Serializable {
    /**
     * Any field added here must be Serializable too, or serializing SkirtDetailBean throws.
     */
    private String key;
    private String value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
