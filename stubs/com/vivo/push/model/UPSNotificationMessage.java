/* Stand-in for vivo push (not served here): a notification; tests build one with OpenClientPushMessageReceiver.clickNotification. */
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final long msgId;
    private final String skipContent;

    public UPSNotificationMessage(long msgId, String skipContent) {
        this.msgId = msgId;
        this.skipContent = skipContent;
    }

    public long getMsgId() { return msgId; }

    public String getSkipContent() { return skipContent; }
}
