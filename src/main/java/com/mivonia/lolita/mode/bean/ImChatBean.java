package com.mivonia.lolita.mode.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One chat message (table IM_CHAT_BEAN, key id in column "_id"). member_id is the other member of
 * the chat; content is the text, or an ImChatImgBean as JSON for an image.
 */
@Entity
public class ImChatBean {
    @Id
    private long id;
    private int member_id;
    private String message_id;
    private int messageType;
    private int type;
    private int sendState;
    private long time;
    private String content;

    @Generated
    public ImChatBean(long id, int member_id, String message_id, int type, int messageType,
            int sendState, long time, String content) {
        this.id = id;
        this.member_id = member_id;
        this.message_id = message_id;
        this.messageType = messageType;
        this.type = type;
        this.sendState = sendState;
        this.time = time;
        this.content = content;
    }

    @Generated
    public ImChatBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
