/*
 * Carries a topic's name, description, image and comment count, with no id field.
 */
package com.mivonia.lolita.mode.bean;

/** A topic parsed with fastjson from a search suggestion. */
public class TopicItemBean {
    /**
     * comment_num is an int and defaults to 0 when the suggestion lacks it; the strings default to
     * null.
     */
    private int comment_num;
    private String description;
    private String image;
    private String name;

    public int getComment_num() { return comment_num; }
    public void setComment_num(int comment_num) { this.comment_num = comment_num; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
