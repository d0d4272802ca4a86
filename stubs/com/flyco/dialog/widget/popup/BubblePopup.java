/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.popup.base.BasePopup;

/** The given content in a rounded bubble above its anchor view. */
public class BubblePopup extends BasePopup<BubblePopup> {
    private final View mContent;

    public BubblePopup(Context context, View content) {
        super(context);
        mContent = content;
        gravity(Gravity.TOP);
    }

    /**
     * No triangle pointer is drawn here, unlike the library's bubble.
     */
    @Override
    public View onCreatePopupView() {
        FrameLayout bubble = new FrameLayout(mContext);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(5 * mContext.getResources().getDisplayMetrics().density);
        bubble.setBackground(bg);
        bubble.addView(mContent);
        return bubble;
    }

    @Override
    public void setUiBeforShow() {
    }
}
