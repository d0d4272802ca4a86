/*
 * Holds a campaign's id, title and url, the ints have_vote, topNum and vote_num, and a nested
 * UserBean with an avatar and a nickname. Every getter returns the stored value unchanged.
 */
package com.mivonia.lolita.mode.bean;

/**
 * The vote campaign a post takes part in (/loapi/activity/getVotePostDesc, /backend/activity/vote).
 */
public class PostActBean {
    /**
     * An int flag, not a boolean, so test it against a number. It reads 0 when missing.
     */
    private int have_vote;
    private int id;
    private String title;
    private int topNum;
    private String url;
    private UserBean user;
    /**
     * setHave_vote leaves vote_num as it is. A change to one field never updates the other.
     */
    private int vote_num;

    public int getHave_vote() { return have_vote; }
    public void setHave_vote(int have_vote) { this.have_vote = have_vote; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getTopNum() { return topNum; }
    public void setTopNum(int topNum) { this.topNum = topNum; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * getUser returns null when no user object is set, so check it before reading the avatar or
     * nickname.
     */
    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }
    public int getVote_num() { return vote_num; }
    public void setVote_num(int vote_num) { this.vote_num = vote_num; }

    public static class UserBean {
        private String member_avatar;
        private String member_nickname;

        public String getMember_avatar() { return member_avatar; }
        public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
        public String getMember_nickname() { return member_nickname; }
        public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
    }
}
