/*
 * Carries a single int status from a reply; it reads 0 until set.
 */
package com.mivonia.lolita.mode.bean;

public class UserAnswerBean {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
