package com.mivonia.lolita.mode.bean;

/** Result of a praise toggle; type tells whether the praise was added or removed. */
public class PostLikeBean {
    /**
     * An absent key leaves type at 0.
     */
    private int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
