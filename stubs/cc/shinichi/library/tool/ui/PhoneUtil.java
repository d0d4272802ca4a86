/* Stand-in for BigImageViewPager (not served here): only the members this app calls. */
package cc.shinichi.library.tool.ui;

import android.content.Context;

public final class PhoneUtil {
    private PhoneUtil() {
    }

    /** Screen width in pixels. */
    public static float getPhoneWid(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
