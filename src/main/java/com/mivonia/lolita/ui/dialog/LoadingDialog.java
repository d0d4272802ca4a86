package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.mivonia.lolita.R;

/**
 * 加载中弹窗
 * A small spinner over the screen while a request runs. Screens create one in their setup and
 * call show() before a request and dismiss() when it ends; dismiss() on a dialog that is not
 * showing does nothing. A tap outside never closes it; the back key does unless
 * setBackCancelable(false) was called.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must be requested before the content is set, which happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside taps are blocked here. The back key still closes the dialog until
        // setBackCancelable(false).
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        if (window != null) {
            // Only the rounded spinner box shows; the window itself stays transparent and
            // undimmed.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * Whether the back key closes the dialog. Payment and upload screens pass false so the user
     * cannot leave the request half done.
     */
    public void setBackCancelable(boolean cancelable) {
        // With false, neither the back key nor an outside tap closes it; only dismiss() does.
        setCancelable(cancelable);
    }
}
