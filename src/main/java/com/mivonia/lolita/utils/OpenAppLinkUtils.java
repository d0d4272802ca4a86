/*
 * Opens a link with ACTION_VIEW. When the link type maps to an installed app, the intent is pinned
 * to that app's package; otherwise the system chooses a handler, such as a browser.
 */
package com.mivonia.lolita.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.app.App;

/**
 * 品牌"直达"链接：已安装对应App时用App打开，否则交给浏览器
 */
public class OpenAppLinkUtils {

    public static void openLink(String type, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String pkg = getPackageName(type);
        // setPackage limits resolution to that one app; unknown types or missing apps leave the
        // intent open to any handler.
        if (pkg != null && SystemUtil.isPkgInstalled(App.mContext, pkg)) {
            intent.setPackage(pkg);
        }
        try {
            App.mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法打开链接");
        }
    }

    /**
     * Maps each known type key to an app package id; null or unknown keys give null.
     */
    private static String getPackageName(String type) {
        if (type == null) return null;
        switch (type) {
            case "taobao":
                return "com.taobao.taobao";
            case "tianmao":
                return "com.tmall.wireless";
            case "weibo":
                return "com.sina.weibo";
            case "douyin":
                return "com.ss.android.ugc.aweme";
            case "kuaishou":
                return "com.smile.gifmaker";
            case "pinduoduo":
                return "com.xunmeng.pinduoduo";
            case "bilibili":
                return "tv.danmaku.bili";
            default:
                return null;
        }
    }
}
