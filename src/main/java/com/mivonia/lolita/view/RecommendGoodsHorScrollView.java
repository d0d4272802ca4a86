/*
 * A horizontal scroll view that lets an optional, externally supplied gesture detector see each
 * touch event first; events the detector reports as handled skip the normal scroll dispatch, while
 * all other events scroll as usual.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class RecommendGoodsHorScrollView extends HorizontalScrollView {

    private GestureDetector mGestureDetector;

    public RecommendGoodsHorScrollView(Context context) {
        super(context);
    }

    public RecommendGoodsHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendGoodsHorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector != null) {// 手势识别器先处理事件
            if (mGestureDetector.onTouchEvent(ev)) {
                return mGestureDetector.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This may be set or replaced at any time; passing null restores plain scrolling, because
     * every event then goes straight to the standard dispatch.
     */
    public void setmGestureDetector(GestureDetector mGestureDetector) {
        this.mGestureDetector = mGestureDetector;
    }
}
