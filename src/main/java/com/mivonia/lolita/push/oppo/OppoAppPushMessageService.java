/*
 * Receives OPPO data messages through the SDK callback service, handing each message and the
 * caller's context unchanged to the inherited processMessage handler.
 */
package com.mivonia.lolita.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        dataMessage.getContent();
    }
}
