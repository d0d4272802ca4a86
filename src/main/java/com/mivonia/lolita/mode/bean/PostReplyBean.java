/*
 * Gathers what a reply points at: postId, commentId, replyId, toUserId, skirtId and storeid. It
 * also holds the typed text and two media lists, imgList as strings and selectList as LocalMedia
 * picks from the picture library. The list getters return fresh empty lists instead of null.
 */
package com.mivonia.lolita.mode.bean;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

/** Draft of a comment or reply, saved as JSON (Gson) in SP "sp_post_reply_bean_json". */
public class PostReplyBean {
    private int commentId;
    /**
     * An int read back as stored, 0 when unset.
     */
    private int fromType;
    private List<String> imgList;
    /**
     * An int id held with the draft, reading 0 when unset.
     */
    private int myID;
    private String name;
    private int postId;
    /**
     * May be null for a new draft; getReplyContent returns it unchanged.
     */
    private String replyContent;
    private int replyId;
    /**
     * When a saved draft lacks imgList or selectList, the field stays null and its getter returns
     * a new empty list that is not stored, so additions must go through the setter.
     */
    private List<LocalMedia> selectList;
    private int skirtId;
    private int storeid;
    private int toUserId;

    public int getCommentId() { return commentId; }
    public void setCommentId(int commentId) { this.commentId = commentId; }
    public int getFromType() { return fromType; }
    public void setFromType(int fromType) { this.fromType = fromType; }
    public List<String> getImgList() { return imgList == null ? new ArrayList<>() : imgList; }
    public void setImgList(List<String> imgList) { this.imgList = imgList; }
    public int getMyID() { return myID; }
    public void setMyID(int myID) { this.myID = myID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getPostId() { return postId; }
    public void setPostId(int postId) { this.postId = postId; }
    public String getReplyContent() { return replyContent; }
    public void setReplyContent(String replyContent) { this.replyContent = replyContent; }
    public int getReplyId() { return replyId; }
    public void setReplyId(int replyId) { this.replyId = replyId; }
    public List<LocalMedia> getSelectList() { return selectList == null ? new ArrayList<>() : selectList; }
    public void setSelectList(List<LocalMedia> selectList) { this.selectList = selectList; }
    public int getSkirtId() { return skirtId; }
    public void setSkirtId(int skirtId) { this.skirtId = skirtId; }
    public int getStoreid() { return storeid; }
    public int getToUserId() { return toUserId; }
    public void setToUserId(int toUserId) { this.toUserId = toUserId; }
}
