/* Stand-in for Android-PickerView (not served here): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/** A bottom dialog with two linked NumberPickers; OK reports the chosen indices. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int textColor;
    private final int textSizeSp;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2 = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColor, int textSizeSp) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        NumberPicker p1 = picker(row), p2 = picker(row);
        fill(p1, options1);
        fill(p2, options2.isEmpty() ? null : options2.get(0));
        p1.setOnValueChangedListener((p, o, n) -> fill(p2, n < options2.size() ? options2.get(n) : null));
        // Shown as an AlertDialog, unlike the library, which by default draws its wheel panel over
        // the bottom of the activity's window.
        AlertDialog d = new AlertDialog.Builder(context).setTitle(title).setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOptionsSelect(p1.getValue(), p2.getValue(), 0, row))
                .setNegativeButton(android.R.string.cancel, null).create();
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.show();
    }

    private NumberPicker picker(LinearLayout row) {
        NumberPicker p = new NumberPicker(context);
        // NumberPicker only takes a text color and size from API 29, so older devices ignore both
        // here; the library's wheels apply them on any version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColor != 0) p.setTextColor(textColor);
            if (textSizeSp > 0) p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        }
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows the items' texts (IPickerViewData's own text, else toString()), the first one selected. */
    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(0);
    }
}
