/*
 * Holds one circle's detail: id, text fields, counts, a follow flag, a share link, a list of user
 * strings and a list of posts. Accessors only read and write fields, and the two list getters
 * substitute an empty list for a null field, so callers can loop over users and posts without null
 * checks.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailBean {
    private int id;
    private String title;
    private String description;
    private String background;
    /**
     * pv and pron are kept as Strings, not numbers, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String pv;
    private String pron;
    private int user_num;
    /**
     * An int flag with no meaning fixed in this class; it reads 0 until set.
     */
    private int follow;
    private String shareUrl;
    private List<String> users;
    private List<PostsBean> posts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getPron() {
        return pron;
    }

    public void setPron(String pron) {
        this.pron = pron;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<String> getUsers() {
        // A null users field yields a new empty list on each call, so additions to it are not
        // retained; the same holds for getPosts.
        return users == null ? new ArrayList<>() : users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public List<PostsBean> getPosts() {
        return posts == null ? new ArrayList<>() : posts;
    }

    public void setPosts(List<PostsBean> posts) {
        this.posts = posts;
    }

    /**
     * A post reference carrying only its id and title.
     */
    public static class PostsBean {
        private int post_id;
        private String title;

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
