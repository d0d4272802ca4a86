/*
 * Builds styled text segment by segment. The Builder holds one pending segment with its size and
 * bold settings; each append or create flushes that segment into mBuilder with matching spans,
 * then resets the settings.
 */
package com.mivonia.lolita.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 分段设置样式的文字：getBuilder(第一段).append(下一段)…，set* 作用于当前（最后一段）文字，create() 生成
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        private float mProportion = 1;
        private boolean mBold;

        private Builder(CharSequence text) {
            this.mText = text;
        }

        /**
         * 追加一段文字，之后的设置作用于这一段
         */
        public Builder append(CharSequence text) {
            // The previous segment is flushed with its own settings before the new one takes over.
            applyLast();
            this.mText = text;
            return this;
        }

        /**
         * 字体相对大小
         */
        public Builder setProportion(float proportion) {
            this.mProportion = proportion;
            return this;
        }

        /**
         * 粗体
         */
        public Builder setBold() {
            this.mBold = true;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return mBuilder;
        }

        private void applyLast() {
            // Nothing is pending after a flush, so a second create returns the same builder
            // without appending again.
            if (mText == null) return;
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            if (mProportion != 1) {
                // For example, getBuilder("¥").setProportion(0.7f).append("99").setBold().create()
                // gives "¥99", with ¥ at 0.7 size and 99 in bold.
                mBuilder.setSpan(new RelativeSizeSpan(mProportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mText = null;
            mProportion = 1;
            mBold = false;
        }
    }
}
