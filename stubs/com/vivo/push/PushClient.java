/* Stand-in for vivo push (not served here): only the members this app calls.
 * There is no push service here: the calls do nothing and the listeners are never called. */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) { return INSTANCE; }

    public void initialize() {}

    public void turnOnPush(IPushActionListener listener) {}

    public void bindAlias(String alias, IPushActionListener listener) {}

    public void unBindAlias(String alias, IPushActionListener listener) {}
}
