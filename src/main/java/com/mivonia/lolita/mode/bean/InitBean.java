/*
 * Groups startup values: three int fields (is_admin, is_seller, send_post_role), an InitImgBean
 * and a HomeAlertBean. Callers read the int fields and compare them to chosen values, while the
 * nested beans may be null because no getter here supplies a default.
 */
package com.mivonia.lolita.mode.bean;

public class InitBean {
    /**
     * These are ints, not booleans, so any role check depends on the values the caller compares
     * against; each is 0 until set.
     */
    private int is_admin;
    private int is_seller;
    private int send_post_role;
    private InitImgBean init_img;
    private HomeAlertBean home_alert;

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_seller() {
        return is_seller;
    }

    public void setIs_seller(int is_seller) {
        this.is_seller = is_seller;
    }

    public int getSend_post_role() {
        return send_post_role;
    }

    public void setSend_post_role(int send_post_role) {
        this.send_post_role = send_post_role;
    }

    public InitImgBean getInit_img() {
        // Returns null when init_img was never set.
        return init_img;
    }

    public void setInit_img(InitImgBean init_img) {
        this.init_img = init_img;
    }

    public HomeAlertBean getHome_alert() {
        return home_alert;
    }

    public void setHome_alert(HomeAlertBean home_alert) {
        this.home_alert = home_alert;
    }

    /**
     * An image entry with an id, a title, alert text and an android_img string; the strings are
     * null until set.
     */
    public static class InitImgBean {
        private int id;
        private String title;
        private String alert;
        private String android_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getAndroid_img() {
            return android_img;
        }

        public void setAndroid_img(String android_img) {
            this.android_img = android_img;
        }
    }

    /**
     * An image string and a url string, both null until set; nothing here checks the url.
     */
    public static class HomeAlertBean {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
