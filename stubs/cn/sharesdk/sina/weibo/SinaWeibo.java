/* Stand-in for ShareSDK (not served here): only the platform name this app reads. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
