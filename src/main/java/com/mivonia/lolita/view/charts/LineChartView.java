/*
 * setData converts each entry into parallel price and time lists and clears the selection. pointX
 * spaces points evenly across the padded width, and pointY maps the lowest price to the bottom and
 * the highest to the top. onDraw joins the points with a path and marks each one. onTouchEvent
 * inverts pointX to find the nearest index, reports it when it changes, and clears the selection
 * and calls onUp on release or cancel.
 */
package com.mivonia.lolita.view.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Price history line chart: one point per entry, oldest on the left, the price range scaled to
 * the view height. Touching or dragging picks the nearest point and reports its x, time and
 * price; lifting the finger reports onUp.
 */
public class LineChartView extends View {

    /**
     * mPrices and mTimes always hold the same number of entries, matched by index.
     */
    private final List<Float>  mPrices = new ArrayList<>();
    private final List<String> mTimes  = new ArrayList<>();
    private final Paint mLinePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path  mPath = new Path();
    private final int   mPadding = SizeUtils.dp2px(8);
    private final float mPointRadius = SizeUtils.dp2px(2.5f);
    /**
     * Holds this class's own listener interface, separate from View's click listener.
     */
    private OnClickListener mOnClickListener;
    /**
     * -1 means no point is selected. The selected point is drawn at double radius.
     */
    private int mSelected = -1;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = ContextCompat.getColor(context, R.color.color_app_main);
        mLinePaint.setColor(color);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        mPointPaint.setColor(color);
    }

    public void setData(List<SkirtProductPirceHistoryBean.ListBean> list) {
        mPrices.clear();
        mTimes.clear();
        if (list != null) {
            for (SkirtProductPirceHistoryBean.ListBean bean : list) {
                float price;
                try {
                    // The price is parsed from its string form. Values that cannot be parsed,
                    // including a null price that becomes the string "null", are plotted as 0.
                    price = Float.parseFloat(String.valueOf(bean.getPrice()));
                } catch (NumberFormatException e) {
                    price = 0;
                }
                mPrices.add(price);
                mTimes.add(String.valueOf(bean.getTime()));
            }
        }
        // New data always starts with nothing selected.
        mSelected = -1;
        invalidate();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private float pointX(int index) {
        int count = mPrices.size();
        float width = getWidth() - mPadding * 2;
        // Example: 316px of inner width and 5 points put index 2 at 8 + 158 = 166. A single point
        // is centred.
        return mPadding + (count <= 1 ? width / 2 : width * index / (count - 1));
    }

    private float pointY(int index) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float price : mPrices) {
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        float height = getHeight() - mPadding * 2;
        // 价格都一样时画在中间
        return max == min ? mPadding + height / 2 : mPadding + height * (max - mPrices.get(index)) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPrices.isEmpty()) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < mPrices.size(); i++) {
            if (i == 0) {
                mPath.moveTo(pointX(i), pointY(i));
            } else {
                mPath.lineTo(pointX(i), pointY(i));
            }
        }
        canvas.drawPath(mPath, mLinePaint);
        for (int i = 0; i < mPrices.size(); i++) {
            canvas.drawCircle(pointX(i), pointY(i), i == mSelected ? mPointRadius * 2 : mPointRadius, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPrices.isEmpty()) {
            // With no data, touches are not consumed.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps parent scrolling containers from taking over while the finger drags along
                // the chart.
                getParent().requestDisallowInterceptTouchEvent(true);
                int count = mPrices.size();
                float width = getWidth() - mPadding * 2;
                // This is pointX inverted and rounded to the nearest point. Example: 5 points in
                // 316px and a touch at x 100 give round(92 * 4 / 316) = round(1.16) = 1.
                // Out-of-range results are clamped on the next line.
                int index = count <= 1 ? 0 : Math.round((event.getX() - mPadding) * (count - 1) / width);
                index = Math.max(0, Math.min(count - 1, index));
                if (index != mSelected) {
                    mSelected = index;
                    if (mOnClickListener != null) {
                        // The price is reported rounded to an int, together with the point's x so
                        // the caller can place a label.
                        mOnClickListener.onClick(pointX(index), mTimes.get(index), Math.round(mPrices.get(index)));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the selection and calls onUp just as a lift does.
                mSelected = -1;
                if (mOnClickListener != null) {
                    mOnClickListener.onUp();
                }
                invalidate();
                return true;
        }
        // Any other action, such as a second pointer, is still consumed.
        return true;
    }

    public interface OnClickListener {
        void onClick(float x, String time, int y);

        void onUp();
    }
}
