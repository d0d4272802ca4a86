/*
 * Holds a version-check reply's four values as plain fields with no checks; alert_type reads 0
 * when never set, which is neither value the class comment names.
 */
package com.mivonia.lolita.mode.bean;

/** Version check: alert_type 2 offers an update, 3 forces it; url is the APK. */
public class VersionBean {
    private String alert_info;
    private int alert_type;
    /**
     * device_type is a free String; nothing here limits its values.
     */
    private String device_type;
    private String url;

    public String getAlert_info() { return alert_info; }
    public void setAlert_info(String alert_info) { this.alert_info = alert_info; }
    public int getAlert_type() { return alert_type; }
    public void setAlert_type(int alert_type) { this.alert_type = alert_type; }
    public String getDevice_type() { return device_type; }
    public void setDevice_type(String device_type) { this.device_type = device_type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
