/*
 * Carries a single URL string, read and written without null handling.
 */
package com.mivonia.lolita.mode.bean;

public class UniAppBean {
    String uniAppUrl;

    public String getUniAppUrl() {
        return uniAppUrl;
    }

    public void setUniAppUrl(String uniAppUrl) {
        this.uniAppUrl = uniAppUrl;
    }
}
