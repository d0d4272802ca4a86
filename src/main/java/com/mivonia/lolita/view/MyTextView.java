package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.mivonia.lolita.R;

public class MyTextView extends AppCompatTextView {

    private Context mContext;

    public MyTextView(Context context) {
        super(context);
        mContext = context;
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Replaces the text with a cut version plus "..." and "全文". Five characters are cut from
        // the last allowed line to make room for the five appended ones, or the text up to that
        // point when it ends before index 5.
        if (getLineCount() > getMaxLines()) {
            int lineEndIndex = getLayout().getLineVisibleEnd(getMaxLines() - 1);
            SpanUtils.with(this)
                    .append(text.subSequence(0, Math.max(0, lineEndIndex - 5)))
                    .append("...").setForegroundColor(ContextCompat.getColor(mContext, R.color.black_3b))
                    .append("全文").setForegroundColor(ContextCompat.getColor(mContext, R.color.color_app_main))
                    .create();
        }
        super.onDraw(canvas);
    }
}
