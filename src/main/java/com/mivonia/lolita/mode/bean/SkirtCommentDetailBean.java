/*
 * Holds the head comment of a thread with its text, author, praise state, picture resources and a
 * reply_list of SkirtCommentBean replies. It is not Serializable, and it lacks the auth, reply
 * count and to_user fields that SkirtCommentBean has, so it cannot stand in for that class. Both
 * list getters return a new empty list when the field is null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/** Head comment of a comment thread; user_from as in SkirtCommentBean. */
public class SkirtCommentDetailBean {
    private String avatar;
    private int comment_id;
    private String content;
    private String created_at;
    private int id;
    private int is_praise;
    private int praise_num;
    private int product_id;
    /**
     * Replies use SkirtCommentBean, so each reply keeps its own nested reply_list and to_user.
     */
    private List<SkirtCommentBean> reply_list;
    private List<ResourceBean> resource;
    private String user_from;
    private String username;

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
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public int getProduct_id() { return product_id; }
    public void setProduct_id(int product_id) { this.product_id = product_id; }
    public List<SkirtCommentBean> getReply_list() { return reply_list == null ? new ArrayList<>() : reply_list; }
    public void setReply_list(List<SkirtCommentBean> reply_list) { this.reply_list = reply_list; }
    public List<ResourceBean> getResource() { return resource == null ? new ArrayList<>() : resource; }
    public void setResource(List<ResourceBean> resource) { this.resource = resource; }
    public String getUser_from() { return user_from; }
    public void setUser_from(String user_from) { this.user_from = user_from; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    /**
     * This is a separate nested type from SkirtCommentBean.ResourceBean, though both hold just a
     * url; moving a picture between the two means copying the url into a new object.
     */
    public static class ResourceBean {
        private String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
