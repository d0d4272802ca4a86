/*
 * Shows an update prompt built from a VersionBean. On confirmation it downloads the package with
 * OkGo and passes the file to the installer. Two static fields carry state across calls: downUrl
 * keeps the finished download, and dialogUpdateApk holds the progress dialog that is open. A file
 * already downloaded in this process is installed again instead of being fetched anew.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.VersionBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * @Description   更新包
 */

public class UpdateApkUtil {

    private static DialogUpdateApk dialogUpdateApk;
    private static File downUrl;

    public static void initMustUpdateApp(final Context context, VersionBean versionBean) {
        // Only "android" entries prompt. Alert type 3 shows a single-button dialog that cannot be
        // cancelled and that its button does not close. Type 2 shows a cancel/update pair, and any
        // other type shows nothing. A null device type throws NullPointerException.
        if(versionBean.getDevice_type().equals("android")) {
            //是否强制升级  （2 非强制升级，3 强制升级）
            if (versionBean.getAlert_type() == 3) {
                final NormalDialog dialog = new NormalDialog(context);
                // The replace turns the two characters backslash and n in the server text into
                // real line breaks.
                dialog.title("更新提醒")
                        .content(versionBean.getAlert_info().replace("\\n","\n"))
                        .btnNum(1).btnText("立即更新");
                dialog.btnTextColor(ContextCompat.getColor(context, R.color.color_app_main));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnBtnClickL(() -> initUpdateDownApp(context, versionBean.getUrl()));
                dialog.show();
            } else if (versionBean.getAlert_type() == 2) {
                final MaterialDialog dialog = new MaterialDialog(context);
                dialog.title("更新提醒")
                        .content(versionBean.getAlert_info().replace("\\n","\n"))
                        .btnText("取消", "更新");
                dialog.btnTextColor(ContextCompat.getColor(context, R.color.black_89), ContextCompat.getColor(context, R.color.color_app_main));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> initUpdateDownApp(context, versionBean.getUrl()));
                dialog.show();
            }
        }
    }

    private static void initUpdateDownApp(final Context context, String url) {
        // Once a download has succeeded, later taps install the saved file without downloading
        // again, whatever url is passed in.
        if(downUrl != null && !TextUtils.isEmpty(downUrl.getAbsolutePath())) {
            InstanllApkUtil.instanllApk(context, downUrl);
            return;
        }
        final DialogUpdateApk dialog = new DialogUpdateApk(context);
        dialogUpdateApk = dialog;
        dialog.show();
        // The download is saved under the fixed file name given to FileCallback, and its progress
        // drives the dialog opened just above.
        OkGo.get(url).execute(new FileCallback("cwg.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                downUrl = response.body();
                InstanllApkUtil.instanllApk(context, response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so 0.375 becomes 37 because the cast truncates.
                dialog.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtils.showShort("更新异常，请重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog.dismiss();
                // Clears the static reference only if no newer dialog has replaced it.
                if (dialogUpdateApk == dialog) dialogUpdateApk = null;
            }

        });
    }

}
