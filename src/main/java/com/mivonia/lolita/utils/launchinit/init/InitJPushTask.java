/*
 * Starts JPush push on the task's context, with its debug mode turned off before init.
 */
package com.mivonia.lolita.utils.launchinit.init;

import cn.jpush.android.api.JPushInterface;

import com.mivonia.lolita.utils.launchinit.Task;

public class InitJPushTask extends Task {
    @Override
    public void run() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);
    }
}
