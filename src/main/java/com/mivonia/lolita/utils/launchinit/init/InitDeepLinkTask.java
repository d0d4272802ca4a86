/*
 * Sets up LinkedME deep linking: it creates the SDK instance with the task's context and app key,
 * then configures it through the no-argument getInstance.
 */
package com.mivonia.lolita.utils.launchinit.init;

import com.mivonia.lolita.ui.deeplike.MiddleActivity;
import com.mivonia.lolita.utils.launchinit.Task;
import com.microquation.linkedme.android.LinkedME;

public class InitDeepLinkTask extends Task{
    @Override
    public void run() {
        // This two-argument call comes first so that the later no-argument getInstance calls have
        // an instance to configure.
        LinkedME.getInstance(mContext, "YOUR_LINKEDME_APP_KEY");
//关闭lm.init()自动弹起应用
        LinkedME.getInstance().setImmediate(false);
//设置深度链接启动的Activity，可以不是MainActivity
        LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());
    }
}
