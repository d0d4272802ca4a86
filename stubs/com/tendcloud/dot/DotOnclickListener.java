/* Stand-in for TalkingData's codeless-tracking wrapper (not served here): hands back the listener it is given (null for null). */
package com.tendcloud.dot;

import android.view.View;

public class DotOnclickListener {
    public static View.OnClickListener getDotOnclickListener(View.OnClickListener listener) { return listener; }
}
