/*
 * Link movement method that lets taps missing every link still click the TextView's parent; one
 * shared instance comes from getInstance.
 */
package com.mivonia.lolita.view;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new CustomLinkMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // True when the base class consumed the event, such as a tap on a link.
        boolean b = super.onTouchEvent(widget, buffer, event);
        // A tap that hits no link is passed on as a click on the parent
        if (!b && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            // Other parent types get no click, and the false result is returned.
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        return b;
    }
}
