/*
 * Models a comment as a tree: each SkirtCommentBean carries its author, text, praise state and
 * counts, attached picture urls, an optional reply target and a reply_list of further
 * SkirtCommentBean objects. Every class here implements Serializable, so one bean can be written
 * out together with its replies and nested helper beans. The list getters fall back to an empty
 * list, while plain strings and to_user stay null when unset.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dress comment or reply; user_from is the source ("local", "taobao", "weibo") and must not be
 * null.
 */
public class SkirtCommentBean implements Serializable {
    private String auth_image;
    private String avatar;
    private int comment_id;
    private String content;
    private String created_at;
    private int id;
    private int is_praise;
    private int member_auth;
    private int praise_num;
    private int product_id;
    /**
     * This field is recursive: replies are the same type, so serializing a comment also writes
     * every reply under it. reply_num is a separate int and is not recomputed from this list's
     * size.
     */
    private List<SkirtCommentBean> reply_list;
    private int reply_num;
    private List<ResourceBean> resource;
    private ToUserBean to_user;
    private String user_from;
    private String username;

    public String getAuth_image() { return auth_image; }
    public void setAuth_image(String auth_image) { this.auth_image = auth_image; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getComment_id() { return comment_id; }
    public void setComment_id(int comment_id) { this.comment_id = comment_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreated_at() { return created_at; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIs_praise() { return is_praise; }
    public void setIs_praise(int is_praise) { this.is_praise = is_praise; }
    public int getMember_auth() { return member_auth; }
    public void setMember_auth(int member_auth) { this.member_auth = member_auth; }
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public int getProduct_id() { return product_id; }
    public void setProduct_id(int product_id) { this.product_id = product_id; }
    /**
     * A null reply_list yields a new empty ArrayList on each call; it is not stored, so adding to
     * it does not attach a reply.
     */
    public List<SkirtCommentBean> getReply_list() { return reply_list == null ? new ArrayList<>() : reply_list; }
    public void setReply_list(List<SkirtCommentBean> reply_list) { this.reply_list = reply_list; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public List<ResourceBean> getResource() { return resource == null ? new ArrayList<>() : resource; }
    public void setResource(List<ResourceBean> resource) { this.resource = resource; }
    public ToUserBean getTo_user() { return to_user; }
    public void setTo_user(ToUserBean to_user) { this.to_user = to_user; }
    /**
     * No default is applied here; a null user_from, whether set through the setter or left unset,
     * is returned as null.
     */
    public String getUser_from() { return user_from; }
    public void setUser_from(String user_from) { this.user_from = user_from; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    /**
     * ResourceBean and ToUserBean implement Serializable because writing a Serializable class
     * whose fields hold non-serializable objects fails with NotSerializableException.
     */
    public static class ResourceBean implements Serializable {
        private String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    public static class ToUserBean implements Serializable {
        private String username;

        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
    }
}
