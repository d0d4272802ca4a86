package com.mivonia.lolita.mode.bean;

/** Sticky event: where the skirt detail screen was opened from. */
public class DataPointSkirtDetailBean {
    /**
     * from stays null unless set, so readers of the event must handle a missing origin.
     */
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
