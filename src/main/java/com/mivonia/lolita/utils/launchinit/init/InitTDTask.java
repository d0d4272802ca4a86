/*
 * Starts TalkingData analytics with its log output on. The data is tagged with the app ID and with
 * the channel that ChannelUtil reads from the context.
 */
package com.mivonia.lolita.utils.launchinit.init;

import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.launchinit.Task;
import com.tendcloud.tenddata.TCAgent;

public class InitTDTask extends Task {
    @Override
    public void run() {
        //TalkingData
        TCAgent.LOG_ON = true;
        // App ID: TalkingData 应用标识。
        // 渠道 ID: 是渠道标识符，可通过不同渠道单独追踪数据。
        TCAgent.init(mContext, "YOUR_TALKINGDATA_APP_ID", ChannelUtil.getChannel(mContext));
        // Uncaught exceptions are also reported, after init.
        TCAgent.setReportUncaughtExceptions(true);
    }
}
