/*
 * Holds one name string with a plain getter and setter.
 */
package com.mivonia.lolita.mode.bean;

public class PlatformBean {
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
