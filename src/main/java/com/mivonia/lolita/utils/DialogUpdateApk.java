/*
 * Shows download progress for an update in a dialog that neither the back button nor an outside
 * tap can dismiss, so the code that shows it must also close it.
 */
package com.mivonia.lolita.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivonia.lolita.R;

/**
 * 下载更新包的进度弹窗，下载中不可取消
 */
public class DialogUpdateApk extends Dialog {

    private final ProgressBar pb;
    private final TextView tvPercent;

    public DialogUpdateApk(Context context) {
        super(context, R.style.MyCommonDialogStyle);
        setContentView(R.layout.dialog_update_apk);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        pb = findViewById(R.id.pb);
        tvPercent = findViewById(R.id.tv_percent);
    }

    /**
     * @param progress 0~100
     */
    public void setProgress(int progress) {
        // The label shows the value unchanged, so an input outside 0 to 100, such as 120, is
        // displayed as 120%.
        pb.setProgress(progress);
        tvPercent.setText(progress + "%");
    }
}
