/*
 * Hands a downloaded APK file to the system installer through a content URI from the app's
 * FileProvider.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的更新包（FileProvider 授权为 包名.fileprovider）
 */
public class InstanllApkUtil {

    public static void instanllApk(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
