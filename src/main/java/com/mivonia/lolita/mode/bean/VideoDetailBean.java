package com.mivonia.lolita.mode.bean;

/** Payload of the video list (POSTVIDEOLIST); no screen reads its members. */
public class VideoDetailBean {
}
