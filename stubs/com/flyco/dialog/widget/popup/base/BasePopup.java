/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

/** A wrap-content dialog placed below (Gravity.BOTTOM) or above (Gravity.TOP) its anchor view, within the screen's width. */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private float mOffsetX, mOffsetY;
    private int mGravity = Gravity.BOTTOM;
    private View mPopupView;

    public BasePopup(Context context) {
        super(context);
        mWidthScale = 0;
        mDimEnabled = false;
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return mPopupView = onCreatePopupView();
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    /** Offset from the anchor, in dp. */
    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return self();
    }

    public T gravity(int gravity) {
        mGravity = gravity;
        return self();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnchorView == null) return;
        float d = mContext.getResources().getDisplayMetrics().density;
        int[] loc = new int[2];
        mAnchorView.getLocationOnScreen(loc);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        w.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams lp = w.getAttributes();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mPopupView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        // kept whole on screen: an anchor at the right edge shifts the popup left
        lp.x = Math.max(0, Math.min(loc[0] + (int) (mOffsetX * d), screenWidth - mPopupView.getMeasuredWidth()));
        if (mGravity == Gravity.TOP) {
            lp.y = loc[1] - mPopupView.getMeasuredHeight() - (int) (mOffsetY * d);
        } else {
            lp.y = loc[1] + mAnchorView.getHeight() + (int) (mOffsetY * d);
        }
        w.setAttributes(lp);
    }
}
