/*
 * Writes info-level logs under a default or given tag, but only when the running app is marked
 * debuggable.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.mivonia.lolita.app.App;

public class LogUtil {

    private static final boolean DEBUG = true;
    private static final String TAG = "lolita_log";

    public static void i(String msg) {
        i(TAG, msg);
    }
    public static void i(String tag, String msg) {
        // Both the debuggable flag and DEBUG must hold; DEBUG is fixed at true, so the flag
        // decides.
        if (isApkInDebug(App.getInstance()))//设置只在debug下开启log
            if (DEBUG)
            Log.i(tag, msg);
    }


    /**
     * Any exception, such as one from a null context, yields false, which turns logging off
     * instead of crashing.
     */
    private static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
