/*
 * Input filter that caps text at 40 width units, counting each char below 128 as 1 and any other
 * char as 2.
 */
package com.mivonia.lolita.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入长度限制：中文（非ASCII字符）算2个，英文数字算1个，最多 MAX_LENGTH
 */
public class EditChineseEngLengthFilter implements InputFilter {

    private static final int MAX_LENGTH = 40;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the text outside the replaced range counts, so a replacement is measured against
        // what remains.
        int count = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int keep = start;
        while (keep < end) {
            int w = source.charAt(keep) < 128 ? 1 : 2;
            if (count + w > MAX_LENGTH) break;
            count += w;
            keep++;
        }
        // With 38 units already used, typing two Chinese characters keeps the first (reaching 40)
        // and drops the second; returning null accepts the input unchanged.
        return keep == end ? null : source.subSequence(start, keep);
    }

    private static int length(CharSequence s, int from, int to) {
        int len = 0;
        for (int i = from; i < to; i++) {
            len += s.charAt(i) < 128 ? 1 : 2;
        }
        return len;
    }
}
