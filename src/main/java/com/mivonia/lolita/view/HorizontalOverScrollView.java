/*
 * Lets the single child of a horizontal scroll view be dragged past its right end. While the view
 * is at its right edge, each leftward finger move shifts the content left by half the move, and
 * the running total is kept in mPull. On release the content animates back to its place. If the
 * total reached the trigger distance and the gesture ended with ACTION_UP rather than a cancel,
 * the registered listener is called first.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Horizontal scroll view whose content can be pulled past its right end; letting go after
 * pulling far enough calls MoreActionListener.moreAction(), and the content springs back.
 */
public class HorizontalOverScrollView extends HorizontalScrollView {

    /** 拉动超过这个距离松手触发“更多” */
    private final int mTriggerDistance = SizeUtils.dp2px(50);
    private MoreActionListener mMoreActionListener;
    private float mLastX;
    /**
     * How far the content is currently shifted left, in px. It never goes below 0, and it returns
     * to 0 when the gesture ends.
     */
    private float mPull;

    public HorizontalOverScrollView(Context context) {
        super(context);
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoreActionListener(MoreActionListener moreActionListener) {
        mMoreActionListener = moreActionListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts the per-move deltas from the touch-down point.
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative dx means the finger moved left.
                float dx = ev.getX() - mLastX;
                mLastX = ev.getX();
                // 已滚到最右端还在向左拉，内容按一半的距离跟随
                if (content != null && (mPull > 0 || (dx < 0 && !canScrollHorizontally(1)))) {
                    // Worked case at the right end: a 20px move to the left (dx = -20) adds 10 to
                    // mPull. Moving right shrinks mPull, clamped at 0. Once mPull is above 0,
                    // moves are consumed here even if scrolling would be possible again.
                    mPull = Math.max(0, mPull - dx / 2);
                    content.setTranslationX(-mPull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull > 0 && content != null) {
                    if (mPull >= mTriggerDistance && mMoreActionListener != null
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mMoreActionListener.moreAction();
                    }
                    // mPull is cleared at once while the 200 ms spring-back runs, so the next
                    // gesture starts from zero.
                    content.animate().translationX(0).setDuration(200).start();
                    mPull = 0;
                    return true;
                }
                break;
        }
        // Moves that involve no pull are left to normal scrolling.
        return super.onTouchEvent(ev);
    }

    public interface MoreActionListener {
        void moreAction();
    }
}
