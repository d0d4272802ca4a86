package com.mivonia.lolita.view.round;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded image used inside the swipe-card items; radius and border come from the same
 * attributes as RoundedImageView.
 */
public class SwipeCardRoundedImageView extends RoundedImageView {

    /**
     * Adds nothing to RoundedImageView. The constructors are kept so layouts can inflate it; XML
     * needs the (Context, AttributeSet) one.
     */
    public SwipeCardRoundedImageView(Context context) {
        super(context);
    }

    public SwipeCardRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeCardRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
