package com.mivonia.lolita.mode.bean;

/** Payload of the old notify list (ServerApi.getMsgList); no screen reads its members. */
public class MessageBean {
}
