/*
 * Edit filter for money fields: each change is kept only if the text it would produce is digits
 * with at most one point and at most digits decimal places.
 */
package com.mivonia.lolita.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能输入数字和一个小数点，小数最多 digits 位
 */
public class EditTextMoneyValueFilter implements InputFilter {

    private int digits = 2;

    public EditTextMoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed and "" drops it; with digits 2, typing "45" after
        // "12.3" would give "12.345", so it is dropped.
        return result.matches("\\d*(\\.\\d{0," + digits + "})?") ? null : "";
    }
}
