/* Stand-in for vivo push (not served here): a BroadcastReceiver whose callbacks the app overrides.
 * No push service sends anything; a test hands over a notification tap with clickNotification(...). */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /** For tests: tells the receiver that the user tapped a notification carrying skipContent, as the vendor would. */
    public static void clickNotification(OpenClientPushMessageReceiver receiver, Context context, long msgId, String skipContent) {
        receiver.onNotificationMessageClicked(context, new UPSNotificationMessage(msgId, skipContent));
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {}

    public void onReceiveRegId(Context context, String regId) {}

    /**
     * Drops every intent; the vivo receiver dispatches push intents to these callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {}
}
