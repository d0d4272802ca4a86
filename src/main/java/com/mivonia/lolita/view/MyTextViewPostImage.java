package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;

public class MyTextViewPostImage extends AppCompatTextView {

    private Context mContext;
    private boolean isTextMore;

    public MyTextViewPostImage(Context context) {
        super(context);
        mContext = context;
    }

    public MyTextViewPostImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (getLineCount() > getMaxLines()) {
            // Never reset to false in this class, so once set it stays true for this view.
            isTextMore = true;
            int lineEndIndex = getLayout().getLineVisibleEnd(getMaxLines() - 1);
            // Cuts 2 characters before the visible end of the last allowed line, keeping nothing
            // when that end is before index 2. Then "..." and two spaces are appended.
            SpanUtils.with(this)
                    .append(text.subSequence(0, Math.max(0, lineEndIndex - 2)))
                    .append("...")
                    .append("  ")
                    .create();
        }
        super.onDraw(canvas);
    }


    /**
     * False until an overflowing onDraw has run.
     */
    public boolean isTextMore() {
        return isTextMore;
    }

}
