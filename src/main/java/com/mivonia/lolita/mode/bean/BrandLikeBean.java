/*
 * Holds a single int type value, with no other state and no checks.
 */
package com.mivonia.lolita.mode.bean;

public class BrandLikeBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
