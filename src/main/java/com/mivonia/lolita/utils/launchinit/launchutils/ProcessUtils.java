/*
 * Finds the name of the current process and decides whether it is the app's main process.
 * getCurProcessName first tries the cached name, then the ActivityManager list of running
 * processes matched by pid, and last the /proc/<pid>/cmdline file. isMainProcess builds on that
 * name. A colon marks a secondary process, and otherwise the name must equal the package name.
 * Both methods share the static cache, so the lookup runs at most once per process when it
 * succeeds.
 */
package com.mivonia.lolita.utils.launchinit.launchutils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    /**
     * This is the cached process name, shared by all callers. A null or empty value means the name
     * is looked up again on the next call.
     */
    private static String sCurProcessName;

    public static boolean isMainProcess(Context context) {
        String curProcessName = getCurProcessName(context);
        // A name such as "com.mivonia.lolita:push" contains a colon, so it returns false before
        // the package name is even compared.
        if (curProcessName != null && curProcessName.contains(":")) {
            LogHelper.i("aop_time",curProcessName);
            return false;
        }
        LogHelper.i("aop_time",curProcessName);
        // When the name is null, the result is false. Otherwise "com.mivonia.lolita" gives true
        // only when it equals the package name exactly.
        return curProcessName != null && curProcessName.equals(context.getPackageName());
    }

    /**
     *   获取当前进程名
     */
    public static String getCurProcessName(Context context) {
        String pr = sCurProcessName;
        // Only a non-empty cached name is reused, so a null left behind by a failed lookup makes
        // the next call try again.
        if (!TextUtils.isEmpty(pr)) {
            return pr;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // If getRunningAppProcesses returns null, the loop throws. The catch below absorbs
            // that, and control falls through to the /proc fallback.
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    sCurProcessName = appProcess.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached when no running process has this pid or when the lookup threw. A null
        // result is cached as well, which only means the next call retries.
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    private static String getCurProcessNameFromProc() {
        BufferedReader cmdlineReader = null;
        String processName;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the byte-by-byte loop below
            // rebuilds the ASCII name unchanged.
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/"
                    + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processNameBuild = new StringBuilder();
            // The loop stops at the first NUL or at end of file, keeping only the process name.
            // For example, "com.mivonia.lolita:push\0" gives "com.mivonia.lolita:push".
            while ((c = cmdlineReader.read()) > 0) {
                processNameBuild.append((char) c);
            }
            processName = processNameBuild.toString();
        } catch (Throwable t) {

            // Any failure to read or open the file yields null instead of a partial name.
            return null;
        } finally {
            // Closing is attempted in every case, and a failure to close is ignored so that it
            // cannot hide the result.
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (Exception e) {

            }
        }
        return processName;
    }
}
