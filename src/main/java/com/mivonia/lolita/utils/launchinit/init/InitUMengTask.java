/*
 * Initializes the Umeng common SDK as a phone device, with its log output off, using the app key
 * and the channel that ChannelUtil reads.
 */
package com.mivonia.lolita.utils.launchinit.init;

import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.launchinit.Task;
import com.umeng.commonsdk.UMConfigure;

public class InitUMengTask extends Task {
    @Override
    public void run() {
        // 设置组件化的Log开关
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(mContext), UMConfigure.DEVICE_TYPE_PHONE,
                "");
    }
}
