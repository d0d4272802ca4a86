package com.mivonia.lolita.mode.bean;

/**
 * Holds one status string; getStatus returns null when none was set.
 */
public class CheckPayStatus {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
