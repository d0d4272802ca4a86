/* Stand-in for ShareSDK (not served here): only the platform name this app reads. */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
