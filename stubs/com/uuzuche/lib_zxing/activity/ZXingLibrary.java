/* Stand-in for lib_zxing (not served here): only the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {
    /** The screen metrics, which the library's scanner screen sizes itself by (the app uses no scanner). */
    public static DisplayMetrics displayMetrics;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context != null) displayMetrics = context.getResources().getDisplayMetrics();
    }
}
