/* Stand-in for HeyTap (OPPO) push (not served here): a data message; tests build one with DataMessageCallbackService.deliver. */
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String content;

    public DataMessage(String content) { this.content = content; }

    public String getContent() { return content; }
}
