/*
 * Holds only a message_id string, which is null until set.
 */
package com.mivonia.lolita.mode.bean;

public class ImChatSendBean {
    private String message_id;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
