/*
 * From Android P on, gives each process except the main one its own WebView data directory, named
 * after that process. This keeps WebView data from being shared between processes.
 */
package com.mivonia.lolita.utils.launchinit.init;

import android.os.Build;
import android.webkit.WebView;

import com.mivonia.lolita.app.App;
import com.mivonia.lolita.utils.launchinit.Task;

public class InitWebViewTask extends Task {
    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取当前进程名
            String processName = App.getInstance().getProcessName(mContext);
            //非主进程使用以进程名为后缀的WebView数据目录
            if (!"com.mivonia.lolita".equals(processName)) {
                // Android P refuses to share one WebView data directory between processes, and
                // this suffix must be set before that process creates any WebView.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
