/*
 * Describes a comment: its ids, text, a time string, praise state and counts, author, reply
 * target, attached images and nested replies of the same type. Because it is Serializable, every
 * object it holds must also be Serializable for serialization to succeed. ToUserBean and
 * BaseImgResourceBean are, and UserBean has to be as well. getResources and getReply_list both
 * avoid returning null, but only getReply_list stores the empty list it creates.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseCommentBean implements Serializable {
    private int id;
    private int post_id;
    private int comment_id;
    private String content;
    /**
     * created_at stays a string, with no parsing or time zone handling in this bean.
     */
    private String created_at;
    /**
     * praise and praise_num are separate ints. Nothing here keeps praise_num in step when praise
     * changes, so callers that toggle one must update the other.
     */
    private int praise;
    private int praise_num;
    private int reply_num;
    private UserBean user;
    private ToUserBean to_user;
    private List<BaseImgResourceBean> resources;
    /**
     * Replies are BaseCommentBean too, so a reply can hold its own reply_list, and nothing limits
     * the depth.
     */
    private List<BaseCommentBean> reply_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ToUserBean getTo_user() {
        return to_user;
    }

    public void setTo_user(ToUserBean to_user) {
        this.to_user = to_user;
    }

    public List<BaseImgResourceBean> getResources() {
        // When resources is null, a new empty list is returned each time and not saved, so images
        // added to it are lost.
        return resources == null ? new ArrayList<>() : resources;
    }

    public void setResources(List<BaseImgResourceBean> resources) {
        this.resources = resources;
    }

    public List<BaseCommentBean> getReply_list() {
        // Creates and stores an empty list on first read. A caller can append a reply to the
        // returned list and see it on the next call, which also means a read can change the bean.
        if (reply_list == null) reply_list = new ArrayList<>();
        return reply_list;
    }

    public void setReply_list(List<BaseCommentBean> reply_list) {
        this.reply_list = reply_list;
    }

    public static class ToUserBean implements Serializable {
        private String member_nickname;

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }
    }
}
