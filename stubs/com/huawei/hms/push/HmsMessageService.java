/* Stand-in for Huawei HMS push (not served here): a plain Service for the app's receiver to extend; no messages arrive. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
