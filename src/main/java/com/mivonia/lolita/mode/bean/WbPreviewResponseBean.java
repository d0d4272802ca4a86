/*
 * Wraps one WbPreviewBean as data, which stays null until set.
 */
package com.mivonia.lolita.mode.bean;

public class WbPreviewResponseBean {
    private WbPreviewBean data;

    public WbPreviewBean getData() { return data; }
    public void setData(WbPreviewBean data) { this.data = data; }
}
