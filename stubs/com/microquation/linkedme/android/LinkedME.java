/* Stand-in for the LinkedME deep-link SDK (not served here): only the members this app calls, plus a test hook.
 * No link service is asked; a test hands the app a link with buildLinkIntent(...), the Intent LinkedME would
 * start: the activity named in setHandleActivity, with the LinkProperties under LM_LINKPROPERTIES. */
package com.microquation.linkedme.android;

import android.content.Context;
import android.content.Intent;

import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

public class LinkedME {
    public static final String LM_LINKPROPERTIES = "lmLinkProperties";
    private static final LinkedME INSTANCE = new LinkedME();
    private Context context;
    private String handleActivity;

    public static LinkedME getInstance(Context context, String key) {
        // The key is ignored; the LinkedME SDK uses it as the app's key.
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public static LinkedME getInstance() { return INSTANCE; }

    public void setImmediate(boolean immediate) {}

    public void setHandleActivity(String className) { handleActivity = className; }

    /** For tests: the Intent that opens the handle activity with this link (control params as the link's). */
    public Intent buildLinkIntent(String lmLink, HashMap<String, String> controlParams) {
        return new Intent().setClassName(context, handleActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(LM_LINKPROPERTIES, new LinkProperties("", controlParams, lmLink, false));
    }
}
