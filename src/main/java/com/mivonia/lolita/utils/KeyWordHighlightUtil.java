/*
 * Colours each case-insensitive occurrence of a keyword in a text and returns the result as a
 * SpannableString.
 */
package com.mivonia.lolita.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索关键字高亮
 */
public class KeyWordHighlightUtil {

    /**
     * text 中所有 keyword（不区分大小写）标为 color
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // Null text becomes an empty spannable, and an empty keyword returns the text uncoloured.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) return s;
        // Pattern.quote makes characters like '.' or '+' in the keyword match literally; matches
        // don't overlap, so "aa" in "aaa" colours only the first two letters.
        Matcher m = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
