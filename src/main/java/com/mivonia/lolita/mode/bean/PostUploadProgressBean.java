/*
 * Carries what one background post upload needs: text fields, topic strings, picked media both as
 * LocalMedia and as files, an optional video path with its cover and length, and a showProgress
 * flag. The three list getters return new empty lists when unset. Those lists are not stored, so
 * adding to a getter's result leaves the bean unchanged and changes must go through the setters.
 */
package com.mivonia.lolita.mode.bean;

import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A post being uploaded in the background, posted (sticky) on EventBus to show its progress. */
public class PostUploadProgressBean {
    private int clique_id;
    private String content;
    /**
     * is_water is an int, not a boolean, and reads 0 unless set.
     */
    private int is_water;
    private List<File> picList;
    /**
     * postId stays 0 until setPostId is called.
     */
    private int postId;
    private List<LocalMedia> selectList;
    private String shareUrl;
    /**
     * skirtRelation is a single string, unlike the topicList list.
     */
    private String skirtRelation;
    private String title;
    private List<String> topicList;
    private String videoCover;
    private String videoPath;
    /**
     * A float, so a length like 12.5 keeps its fraction. It reads 0.0 when no video is set.
     */
    private float videoTime;
    /**
     * False until setShowProgress(true) is called.
     */
    private boolean showProgress;

    public int getClique_id() { return clique_id; }
    public void setClique_id(int clique_id) { this.clique_id = clique_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getIs_water() { return is_water; }
    public void setIs_water(int is_water) { this.is_water = is_water; }
    public List<File> getPicList() { return picList == null ? new ArrayList<>() : picList; }
    public void setPicList(List<File> picList) { this.picList = picList; }
    public int getPostId() { return postId; }
    public void setPostId(int postId) { this.postId = postId; }
    public List<LocalMedia> getSelectList() { return selectList == null ? new ArrayList<>() : selectList; }
    public void setSelectList(List<LocalMedia> selectList) { this.selectList = selectList; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getSkirtRelation() { return skirtRelation; }
    public void setSkirtRelation(String skirtRelation) { this.skirtRelation = skirtRelation; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<String> getTopicList() { return topicList == null ? new ArrayList<>() : topicList; }
    public void setTopicList(List<String> topicList) { this.topicList = topicList; }
    public String getVideoCover() { return videoCover; }
    public void setVideoCover(String videoCover) { this.videoCover = videoCover; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public float getVideoTime() { return videoTime; }
    public void setVideoTime(float videoTime) { this.videoTime = videoTime; }
    public boolean isShowProgress() { return showProgress; }
    /**
     * EventBus keeps this same object for a sticky post, so a later setter call is seen by any
     * subscriber that reads it afterwards.
     */
    public void setShowProgress(boolean showProgress) { this.showProgress = showProgress; }
}
