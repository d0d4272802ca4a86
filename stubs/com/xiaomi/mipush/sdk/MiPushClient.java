/* Stand-in for Xiaomi MiPush (not served here): only the members this app calls. No push service: registering does nothing. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {}
}
