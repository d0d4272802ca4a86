/*
 * Plain data holder with two slots, show1 and show2, each a ShowBean carrying an image string and
 * an int post_id; either slot stays null until set.
 */
package com.mivonia.lolita.base;

public class GoodsEvaluatePicBean {
    private ShowBean show1;
    private ShowBean show2;

    public ShowBean getShow1() {
        return show1;
    }

    public void setShow1(ShowBean show1) {
        this.show1 = show1;
    }

    public ShowBean getShow2() {
        return show2;
    }

    public void setShow2(ShowBean show2) {
        this.show2 = show2;
    }

    /**
     * A static nested class, so it can be created without an outer GoodsEvaluatePicBean.
     */
    public static class ShowBean {
        private String image;
        private int post_id;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }
    }
}
