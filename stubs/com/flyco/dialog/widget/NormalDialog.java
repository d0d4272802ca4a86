/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

/** Title, content and buttons sharing the bottom row. */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
    }
}
