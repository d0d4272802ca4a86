/*
 * Flat holder for one entry. It stores an int type, a postId, title and desc text, the strings
 * imgUrl, url and head, a name, a width and height, and member auth data. It keeps values only,
 * and nothing checks them against each other.
 */
package com.mivonia.lolita.mode.bean;

public class ApplyChoicenessBean {
    /**
     * type is an int with no enum or check here, so any value is accepted. Its meaning lives in
     * the code that reads it.
     */
    private int type;
    private int postId;
    private String title;
    private String desc;
    private String imgUrl;
    private String url;
    private String head;
    private String name;
    /**
     * width and height are stored separately with no guard. A reader that divides one by the other
     * must handle 0, which is what an unset int holds.
     */
    private int width;
    private int height;
    /**
     * member_auth is an int, and auth_image and auth_desc are separate strings. Either string may
     * be null even when member_auth is set, since nothing here links them.
     */
    private int member_auth;
    private String auth_image;
    private String auth_desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMember_auth() {
        return member_auth;
    }

    public void setMember_auth(int member_auth) {
        this.member_auth = member_auth;
    }

    public String getAuth_image() {
        return auth_image;
    }

    public void setAuth_image(String auth_image) {
        this.auth_image = auth_image;
    }

    public String getAuth_desc() {
        return auth_desc;
    }

    public void setAuth_desc(String auth_desc) {
        this.auth_desc = auth_desc;
    }
}
