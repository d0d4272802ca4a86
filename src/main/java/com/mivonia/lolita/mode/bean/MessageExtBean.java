package com.mivonia.lolita.mode.bean;

/**
 * The "ext" JSON string of a notification (parsed with fastjson): where a comment came from and,
 * for a store, its id.
 */
public class MessageExtBean {
    /**
     * Both ints read as 0 when the ext JSON lacks the key, so a missing store_id looks the same as
     * store id 0.
     */
    private int from_type;
    private int store_id;

    public int getFrom_type() { return from_type; }
    public void setFrom_type(int from_type) { this.from_type = from_type; }
    public int getStore_id() { return store_id; }
    public void setStore_id(int store_id) { this.store_id = store_id; }
}
