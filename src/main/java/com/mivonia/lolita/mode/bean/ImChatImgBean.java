/*
 * Pairs an image source string with a ConfigBean that holds the image's integer width and height.
 */
package com.mivonia.lolita.mode.bean;

/** Image chat message content, kept as JSON in ImChatBean.content. */
public class ImChatImgBean {
    private String src;
    /**
     * config may be null until set, so callers reading width or height should check it first.
     */
    private ConfigBean config;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Width and height are 0 when unset, so a caller scaling by width / height must guard against
     * a zero height.
     */
    public static class ConfigBean {
        private int width;
        private int height;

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
    }
}
