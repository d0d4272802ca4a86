/* Stand-in for HeyTap (OPPO) push (not served here): only the members this app calls.
 * There is no push service here: init and register do nothing and registration never answers. */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {}

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {}

    public static void getRegister() {}
}
