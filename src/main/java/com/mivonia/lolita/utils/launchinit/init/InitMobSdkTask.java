/*
 * Switches Umeng analytics to automatic page collection, then initializes MobSDK with the task's
 * context.
 */
package com.mivonia.lolita.utils.launchinit.init;

import com.mivonia.lolita.utils.launchinit.Task;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

public class InitMobSdkTask extends Task {
    @Override
    public void run() {
        //页面统计使用自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobSDK.init(mContext);
    }
}
