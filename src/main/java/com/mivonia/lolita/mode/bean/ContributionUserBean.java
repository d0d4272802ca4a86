/*
 * Holds one member's id, nickname, avatar string and contribution count, with plain getters and
 * setters and no logic.
 */
package com.mivonia.lolita.mode.bean;

public class ContributionUserBean {
    /**
     * member_id is an int here, unlike the long member_id that ChatUnreadItemBean uses as its key.
     */
    private int member_id;
    private String member_nickname;
    private String member_avatar;
    /**
     * Reads 0 until set.
     */
    private int contribution_num;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public int getContribution_num() {
        return contribution_num;
    }

    public void setContribution_num(int contribution_num) {
        this.contribution_num = contribution_num;
    }
}
