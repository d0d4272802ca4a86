/*
 * Reacts to vivo push callbacks: a notification click parses the skip content as JSON into a push
 * bean and routes the user, while a registration id callback only logs. When the main activity
 * exists, the bean goes to the skip utility with a new-task intent; otherwise the app is started
 * again from the splash screen. A parse or launch failure is caught and printed, so a bad payload
 * never reaches the push SDK.
 */
package com.mivonia.lolita.push.vivo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SplashActivity;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo推送回调：处理通知点击和regId回调
 */
public class VivoMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        String customContentString = msg.getSkipContent();
        String notifyString = "通知点击 msgId " + msg.getMsgId() + " ;customContent=" + customContentString;
        Log.i("PushMessageReceiver", "onNotificationMessageClicked: ");
        try {
            // Parsing runs before the branch, so malformed skip content throws into the catch and
            // neither activity is started.
            PushBean bean = JSON.parseObject(customContentString, PushBean.class);
            if (App.isActivityExist(MainActivity.class)) {
                Intent intent =new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IntentSkipUtil.startSkipIntent(context, bean, intent);

            }else {
                Intent intent = new Intent();
                // A receiver context has no activity task of its own, so NEW_TASK is needed to
                // start the splash screen; CLEAR_TOP removes activities above it if one is already
                // on the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, SplashActivity.class);
                context.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        String responseString = "onReceiveRegId regId = " + regId;
        Log.i("PushMessageReceiver", "onReceiveRegId: ");
    }
}
