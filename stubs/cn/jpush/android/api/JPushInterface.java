/* Stand-in for the JPush SDK (not served here): only the members this app calls.
 * There is no push service here: the calls do nothing. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static void setAlias(Context context, int sequence, String alias) {}

    public static void deleteAlias(Context context, int sequence) {}

    public static void setTags(Context context, int sequence, Set<String> tags) {}

    public static void deleteTags(Context context, int sequence, Set<String> tags) {}
}
