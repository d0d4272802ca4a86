/* Stand-in for Xiaomi MiPush (not served here): only the members this app calls. The stand-in writes no log, so setLogger does nothing. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    public static void setLogger(Context context, LoggerInterface logger) {}
}
