/*
 * Holds a post preview's picture list, text and nested author, with getPics never returning null
 * so callers can loop over it without a check.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/** Preview of a Weibo post (pictures, text, author). */
public class WbPreviewBean {
    private List<String> pics;
    private String weibo_text;
    private WeiboUserBean weibo_user;

    /**
     * When pics is null each call builds a new empty list, so items added to that result are not
     * kept; use setPics to store pictures.
     */
    public List<String> getPics() { return pics == null ? new ArrayList<>() : pics; }
    public void setPics(List<String> pics) { this.pics = pics; }
    public String getWeibo_text() { return weibo_text; }
    public void setWeibo_text(String weibo_text) { this.weibo_text = weibo_text; }
    public WeiboUserBean getWeibo_user() { return weibo_user; }
    public void setWeibo_user(WeiboUserBean weibo_user) { this.weibo_user = weibo_user; }

    /**
     * Static, so an author can be built or parsed without an outer WbPreviewBean.
     */
    public static class WeiboUserBean {
        private String avatar_img;
        private String nickname;

        public String getAvatar_img() { return avatar_img; }
        public void setAvatar_img(String avatar_img) { this.avatar_img = avatar_img; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
    }
}
