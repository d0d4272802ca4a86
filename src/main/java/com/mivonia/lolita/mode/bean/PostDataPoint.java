package com.mivonia.lolita.mode.bean;

/** One analytics event, built locally and sent as JSON (Gson) through getDataPoint. */
public class PostDataPoint {
    /** Seconds since the epoch. */
    private long created_at;
    /**
     * There are only setters, because Gson reads the fields directly and uses each field name as
     * its JSON key. Renaming a field renames the key sent.
     */
    private int post_id;
    private String source;
    private String type;
    private int userid;

    /**
     * Pass milliseconds divided by 1000; for example, 5,500 ms gives 5.
     */
    public void setCreated_at(long created_at) { this.created_at = created_at; }
    public void setPost_id(int post_id) { this.post_id = post_id; }
    public void setSource(String source) { this.source = source; }
    public void setType(String type) { this.type = type; }
    public void setUserid(int userid) { this.userid = userid; }
}
