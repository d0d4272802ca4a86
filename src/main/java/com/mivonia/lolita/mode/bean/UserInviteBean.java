/*
 * Carries one int is_invite value; it reads 0 until set.
 */
package com.mivonia.lolita.mode.bean;

public class UserInviteBean {
    private int is_invite;

    public int getIs_invite() { return is_invite; }
    public void setIs_invite(int is_invite) { this.is_invite = is_invite; }
}
