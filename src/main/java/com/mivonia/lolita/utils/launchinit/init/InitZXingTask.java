/*
 * Initializes the ZXing scanner library's display settings from the task's context.
 */
package com.mivonia.lolita.utils.launchinit.init;

import com.mivonia.lolita.utils.launchinit.Task;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class InitZXingTask extends Task {
    @Override
    public void run() {
        /**
         * 初始化ZXingLibrary
         */
        ZXingLibrary.initDisplayOpinion(mContext);
    }
}
