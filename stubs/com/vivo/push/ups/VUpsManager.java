/* Stand-in for vivo push (not served here): only the members this app calls.
 * There is no push service here: the calls do nothing and the callbacks are never called. */
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() { return INSTANCE; }

    public void turnOnPush(Context context, UPSTurnCallback callback) {}

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {}
}
