/*
 * Holds share data: text, image and link, numeric id and type codes, an optional
 * ApplyChoicenessBean and mini-program identifiers. The four text fields title, image, content and
 * link read back as empty strings when null. wxMpId, mpPath, qqMpId and the bean reference are
 * returned as stored and may be null.
 */
package com.mivonia.lolita.mode.bean;

public class ShareInfoBean {
    private String title;
    private String image;
    private String content;
    private String link;
    private int id;
    /**
     * type, share_type_new and post_type are separate int codes with no constants defined here;
     * each defaults to 0.
     */
    private int type;
    private int share_type_new;

    private ApplyChoicenessBean applyChoicenessBean;

    private int post_type;
    private String wxMpId;//微信小程序原始ID
    private String mpPath;//小程序页面路径
    /**
     * Set independently of wxMpId. It has no default, so it may be null.
     */
    private String qqMpId;

    public String getQqMpId() {
        return qqMpId;
    }

    public void setQqMpId(String qqMpId) {
        this.qqMpId = qqMpId;
    }

    public String getMpPath() {
        return mpPath;
    }

    public void setMpPath(String mpPath) {
        this.mpPath = mpPath;
    }

    public String getWxMpId() {
        return wxMpId;
    }

    public void setWxMpId(String wxMpId) {
        this.wxMpId = wxMpId;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShare_type_new() {
        return share_type_new;
    }

    public void setShare_type_new(int share_type_new) {
        this.share_type_new = share_type_new;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ApplyChoicenessBean getApplyChoicenessBean() {
        return applyChoicenessBean;
    }

    public void setApplyChoicenessBean(ApplyChoicenessBean applyChoicenessBean) {
        this.applyChoicenessBean = applyChoicenessBean;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns an empty string rather than null when unset, so callers testing for a missing link
     * must check isEmpty.
     */
    public String getLink() {
        return link == null ? "" : link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
