/*
 * Sends Android info logs through a single static debug flag, which starts as true. While the flag
 * is false, both i overloads return without logging. The one-argument form uses the tag
 * "TaskDispatcher".
 */
package com.mivonia.lolita.utils.launchinit.launchutils;

import android.util.Log;

public class LogHelper {
    private static boolean sDebug = true;
    public static void i(String msg){
        if (!sDebug){
            return;
        }
        Log.i("TaskDispatcher",msg);
    }
    public static void i(String tag,String msg){
        if (!sDebug){
            return;
        }
        Log.i(tag,msg);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
