/* Stand-in for HeyTap (OPPO) push (not served here): a Service that hands data messages to processMessage.
 * No push service sends any; a test hands one over with deliver(...). */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    /** For tests: hands the service a data message with this content, as the vendor's push service would. */
    public static void deliver(DataMessageCallbackService service, Context context, String content) {
        service.processMessage(context, new DataMessage(content));
    }

    public void processMessage(Context context, DataMessage message) {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
