/* Stand-in for ShareSDK (not served here): only the platform name this app reads. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
