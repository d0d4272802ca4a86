/*
 * Folding TextView. setOriginalText stores the full text, and buildText lays it out with
 * StaticLayout at mWidth. The result is the text unchanged when it fits, a shortened copy ending
 * in "...展开" when folded, or the full text plus "收起" when expanded. The action words are
 * ClickableSpans whose clicks call toggle, which flips mExpanded, rebuilds the text and can
 * animate the height. initWidth needs a positive width before setOriginalText, or the text is
 * never folded.
 */
package com.mivonia.lolita.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mivonia.lolita.R;

/**
 * Text that is folded to maxLines with "...展开" at the end; tapping "展开" shows the whole text
 * followed by "收起", which folds it again. The fold point is worked out for the width given to
 * initWidth.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND   = "展开";
    private static final String CLOSE    = "收起";

    private int mWidth;
    private int mMaxLines;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private boolean mExpanded;
    private CharSequence mOriginalText = "";

    public ExpandableTextView(Context context) {
        super(context);
        // If setMaxLines ran while the superclass was constructing, its value survives because the
        // field has no initializer; 0 means it didn't run, and 3 becomes the default.
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mMaxLines == 0) mMaxLines = 3;
    }

    /**
     * @param width 文字区域的宽度，px
     */
    public void initWidth(int width) {
        mWidth = width;
    }

    /**
     * Number of lines shown while folded.
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Unlike TextView's own setMaxLines, this changes only the fold limit used by buildText,
        // which applies on the next setOriginalText or toggle.
        mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    /**
     * true puts "收起" on a line of its own after the expanded text.
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOriginalText(CharSequence originalText) {
        mOriginalText = originalText == null ? "" : originalText;
        mExpanded = false;
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(buildText());
    }

    private StaticLayout layout(CharSequence text) {
        // Lays text out at mWidth with this view's paint and spacing, so line counts match the
        // view only when mWidth equals its text width.
        return new StaticLayout(text, getPaint(), mWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private CharSequence buildText() {
        // Text that fits in mMaxLines lines gets no action word, whether folded or expanded.
        if (mWidth <= 0 || TextUtils.isEmpty(mOriginalText) || layout(mOriginalText).getLineCount() <= mMaxLines) {
            return mOriginalText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mExpanded) {
            builder.append(mOriginalText).append(mCloseInNewLine ? "\n" : "");
            appendAction(builder, CLOSE);
            return builder;
        }
        // 截到第maxLines行，再逐字去掉末尾直到“...展开”也放得下
        int end = layout(mOriginalText).getLineEnd(mMaxLines - 1);
        do {
            builder.clear();
            builder.append(mOriginalText.subSequence(0, end)).append(ELLIPSIS);
            appendAction(builder, EXPAND);
        } while (layout(builder).getLineCount() > mMaxLines && --end > 0);
        return builder;
    }

    private void appendAction(SpannableStringBuilder builder, String action) {
        int start = builder.length();
        builder.append(action);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set; since super is not called, ClickableSpan's default
                // underline is not applied.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_app_main));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        mExpanded = !mExpanded;
        CharSequence text = buildText();
        if (!mHasAnimation) {
            setText(text);
            return;
        }
        int from = getHeight();
        // The target height is the new text's laid-out height plus the vertical compound padding.
        int to = layout(text).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        // 展开时先换文字再拉高，收起时先变矮再换文字
        if (mExpanded) {
            setText(text);
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(200);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            if (animation.getAnimatedFraction() >= 1f) {
                // At the end the fixed height is released to WRAP_CONTENT and the final text is
                // set again; when collapsing, this is the first time the short text appears.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setText(text);
            }
            setLayoutParams(params);
        });
        animator.start();
    }
}
