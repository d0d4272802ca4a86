/* Stand-in for ShareSDK (not served here): only the members this app calls, plus test hooks.
 * No client app or network is used: sign-in and share answer through the app's listener, cancelled unless a
 * test has called setTestAccount / setTestShareSucceeds. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    static final Map<String, String[]> accounts = new HashMap<>();
    static volatile boolean shareSucceeds;

    public static Platform getPlatform(String name) { return new Platform(name); }

    /** For tests: showUser on platform `name` signs in this account (onComplete); userId null removes it (onCancel). */
    public static synchronized void setTestAccount(String name, String userId, String userName, String userIcon) {
        if (userId == null) accounts.remove(name);
        else accounts.put(name, new String[]{userId, userName, userIcon});
    }

    /** For tests: true lets share() succeed (onComplete); false (the default) cancels it (onCancel). */
    public static void setTestShareSucceeds(boolean succeeds) { shareSucceeds = succeeds; }

    static synchronized String[] account(String name) { return accounts.get(name); }
}
