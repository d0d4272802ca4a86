/* Stand-in for ShareSDK (not served here): only the members this app calls. The signed-in account of a platform. */
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    private String userId, userName, userIcon;

    PlatformDb(String platformName) { this.platformName = platformName; }

    void setAccount(String[] a) {
        userId = a == null ? null : a[0];
        userName = a == null ? null : a[1];
        userIcon = a == null ? null : a[2];
    }

    public String getUserId() { return userId; }

    public String getUserName() { return userName; }

    public String getUserIcon() { return userIcon; }

    /** The stand-in knows no gender: always "". */
    public String getUserGender() { return ""; }

    public String getPlatformNname() { return platformName; }
}
