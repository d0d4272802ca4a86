/* Stand-in for MobSDK (not served here): only the members this app calls. Nothing is set up or reported. */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {}

    public static void submitPolicyGrantResult(boolean granted, Object callback) {}
}
