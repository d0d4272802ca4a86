/*
 * Reads the channel name once from the application's manifest metadata and caches it in a static
 * for later calls.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 渠道号：读取 AndroidManifest 中 application 的 meta-data "CHANNEL"，没有时为 "official"
 */
public class ChannelUtil {

    private static final String CHANNEL_KEY = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";
    private static String sChannel;

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(sChannel)) return sChannel;
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                channel = info.metaData.getString(CHANNEL_KEY);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing package, missing metadata or empty value all fall back to the default, so the
        // cache is never empty after the first call and the lookup runs only once.
        sChannel = TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        return sChannel;
    }
}
