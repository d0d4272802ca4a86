/*
 * Draws an index column of letters at the right edge and turns a touch on it into a selected
 * index. onTouchEvent stores the finger's y in mTouchY and the item under it in mCurrentIndex.
 * onDraw uses those two fields to push nearby letters left in proportion to their closeness and to
 * draw a bubble with the current letter beside the finger. The listener is called only when the
 * index changes during a gesture.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;

/**
 * Vertical index bar (A-Z by default). While the finger is on it, the letters near the finger
 * bulge out to the left like a wave, a bubble shows the current letter, and every new letter
 * is reported to the listener.
 */
public class WaveSideBar extends View {

    /**
     * 27 items: the letters A to Z followed by "#".
     */
    private static final String[] DEFAULT_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] mIndexItems = DEFAULT_ITEMS;
    private OnSelectIndexItemListener mListener;
    private final Paint mTextPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectColor;
    /** 波浪凸起的最大距离和影响半径 */
    private final float mWaveOffset = SizeUtils.dp2px(40);
    private final float mWaveRadius = SizeUtils.dp2px(60);
    private final float mBubbleRadius = SizeUtils.dp2px(22);
    /**
     * -1 means no item is selected. It is reset whenever the items change or a new touch starts.
     */
    private int   mCurrentIndex = -1;
    /**
     * -1 means no finger is on the bar. onDraw draws the wave and bubble only while this is 0 or
     * more.
     */
    private float mTouchY = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = ContextCompat.getColor(context, R.color.black_89);
        mSelectColor = ContextCompat.getColor(context, R.color.color_app_main);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(SizeUtils.sp2px(11));
        mBubblePaint.setColor(mSelectColor);
    }

    public void setIndexItems(String... indexItems) {
        // Clearing the selection stops a stale index from pointing into the new array.
        mIndexItems = indexItems;
        mCurrentIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Math.max avoids dividing by zero for an empty array. Example: 540px of height and 27
        // items give 20px per item.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, mIndexItems.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        // Letters are centred one text size to the left of the right padding edge.
        float baseX = getWidth() - getPaddingRight() - mTextPaint.getTextSize();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so each letter is vertically centred on its slot's centre.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mIndexItems.length; i++) {
            float centerY = getPaddingTop() + itemHeight * (i + 0.5f);
            float x = baseX;
            if (mTouchY >= 0) {
                // 离手指越近向左凸出越多
                float distance = Math.abs(centerY - mTouchY);
                // Example: with a 40dp bulge and a 60dp radius, a letter 30dp from the finger
                // moves left by 40 * (1 - 0.5) = 20dp. Letters 60dp or more away stay in place.
                x -= mWaveOffset * Math.max(0, 1 - distance / mWaveRadius);
            }
            mTextPaint.setColor(i == mCurrentIndex ? mSelectColor : mTextColor);
            canvas.drawText(mIndexItems[i], x, centerY + textOffset, mTextPaint);
        }
        if (mTouchY >= 0 && mCurrentIndex >= 0) {
            // The bubble sits its full diameter to the left of the most bulged letter, at the
            // finger's height.
            float bubbleX = baseX - mWaveOffset - mBubbleRadius * 2;
            canvas.drawCircle(bubbleX, mTouchY, mBubbleRadius, mBubblePaint);
            // The shared paint is changed for the bubble text and then restored, so the next frame
            // draws the letters with their usual colour and size.
            int color = mTextPaint.getColor();
            float size = mTextPaint.getTextSize();
            mTextPaint.setColor(0xFFFFFFFF);
            mTextPaint.setTextSize(mBubbleRadius);
            Paint.FontMetrics bfm = mTextPaint.getFontMetrics();
            canvas.drawText(mIndexItems[mCurrentIndex], bubbleX, mTouchY - (bfm.ascent + bfm.descent) / 2, mTextPaint);
            mTextPaint.setColor(color);
            mTextPaint.setTextSize(size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只响应落在字母列上的按下
                if (event.getX() < getWidth() - getPaddingRight() - mTextPaint.getTextSize() * 2) {
                    return false;
                }
                // Clearing the selection means a new press always reports its letter, even when it
                // is the same letter as last time.
                mCurrentIndex = -1;
            // ACTION_DOWN falls through on purpose, so a press is handled exactly like a move.
            case MotionEvent.ACTION_MOVE:
                // Keeps parent scrolling containers from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mTouchY = event.getY();
                // Example: with 0 top padding and 20px items, a y of 95 gives index 4, which is
                // "E" in the default items. Touches above or below the bar are clamped to the
                // first or last item.
                int index = (int) ((mTouchY - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(mIndexItems.length - 1, index));
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.onSelectIndexItem(mIndexItems[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hides the wave and bubble but keeps mCurrentIndex, so the last letter stays
                // coloured.
                mTouchY = -1;
                break;
        }
        invalidate();
        return true;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
