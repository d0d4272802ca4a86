/* Stand-in for ShareSDK (not served here): only the platform name this app reads. */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
