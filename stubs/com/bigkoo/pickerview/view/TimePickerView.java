/* Stand-in for Android-PickerView (not served here): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** A bottom dialog with a NumberPicker per shown field; OK reports the date, kept inside the range. */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar start, Calendar end) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start != null ? start : new GregorianCalendar(1900, 0, 1);
        this.end = end != null ? end : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        this.date = clamp(date != null ? (Calendar) date.clone() : Calendar.getInstance());
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        int[] max = {end.get(Calendar.YEAR), 11, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            NumberPicker p = pickers[i] = new NumberPicker(context);
            // Only the year picker is bounded by the range; the month, day and time pickers span
            // their full spans, and a pick outside the range is pulled back by clamp on OK, while
            // the library limits each wheel to the range.
            p.setMinValue(i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0);
            p.setMaxValue(max[i]);
            p.setValue(date.get(FIELDS[i]));
            if (i == 1) p.setFormatter(v -> String.valueOf(v + 1));
            if (i < 2) p.setOnValueChangedListener((picker, o, n) -> {
                if (pickers[2] != null) pickers[2].setMaxValue(read().getActualMaximum(Calendar.DAY_OF_MONTH));
            });
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        AlertDialog d = new AlertDialog.Builder(context).setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onTimeSelect(clamp(read()).getTime(), row))
                .setNegativeButton(android.R.string.cancel, null).create();
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.show();
    }

    /** The preselected date with the shown fields replaced by the pickers' values. */
    private Calendar read() {
        Calendar r = (Calendar) date.clone();
        r.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2) continue;
            if (pickers[i] != null) r.set(FIELDS[i], pickers[i].getValue());
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        r.set(Calendar.DAY_OF_MONTH, Math.min(day, r.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return r;
    }

    private Calendar clamp(Calendar c) {
        return c.before(start) ? (Calendar) start.clone() : c.after(end) ? (Calendar) end.clone() : c;
    }
}
