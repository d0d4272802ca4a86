/*
 * Holds a named option and its is_checked int; it is Serializable and stores both values exactly
 * as set.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

public class SkirtDataConfigItemNewBean implements Serializable {
    private int is_checked;
    private String name;

    public int getIs_checked() { return is_checked; }
    public void setIs_checked(int is_checked) { this.is_checked = is_checked; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
