/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

/** Title, left-aligned content and buttons at the bottom right. */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
        mMaterial = true;
    }
}
