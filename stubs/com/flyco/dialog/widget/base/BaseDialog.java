/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog whose content comes from onCreateView() (once) and which runs setUiBeforShow() before
 * each show; its window takes widthScale / heightScale of the screen (0: wrap content).
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected float mWidthScale = 1, mHeightScale;
    protected boolean mDimEnabled = true;
    private boolean mAutoDismiss;
    private Animator mShowAnim, mDismissAnim;
    private View mContentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return self();
    }

    /** Played on the content when shown (null: none). */
    public T showAnim(Animator showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    /** Played on the content before dismissing (null: none). */
    public T dismissAnim(Animator dismissAnim) {
        mDismissAnim = dismissAnim;
        return self();
    }

    /** Dismiss by itself 1.5 s after showing. */
    public T autoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        setContentView(mContentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        Window w = getWindow();
        w.setLayout(mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * mWidthScale),
                mHeightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * mHeightScale));
        if (mDimEnabled) w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (mShowAnim != null) {
            mShowAnim.setTarget(mContentView);
            mShowAnim.start();
        }
        // The 1500 ms delay is fixed in this stub; the library uses the same default but lets
        // autoDismissDelay change it.
        if (mAutoDismiss) mContentView.postDelayed(this::dismiss, 1500);
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        Animator anim = mDismissAnim;
        mDismissAnim = null;
        anim.setTarget(mContentView);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                anim.removeListener(this);
                mDismissAnim = anim;
                BaseDialog.super.dismiss();
            }
        });
        anim.start();
    }
}
