/* Stand-in for ShareSDK (not served here): only the platform name this app reads. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
