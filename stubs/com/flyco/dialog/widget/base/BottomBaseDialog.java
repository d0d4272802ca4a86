/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** A BaseDialog shown full-width at the bottom of the screen. */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    /** Shrunk a little behind the sheet while it shows (may be null). */
    protected View mAnimateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        if (mAnimateView != null) mAnimateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAnimateView != null) mAnimateView.animate().scaleX(1f).scaleY(1f).setDuration(300);
    }
}
