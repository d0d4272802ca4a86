/*
 * Groups a product id and title with a count and a list of RetrunPicBean images.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class HomeIntelligenceReturnPicBean {
    private int product_id;
    private String title;
    /**
     * count is stored on its own and is not derived from imgs, so it need not match imgs.size().
     */
    private int count;
    private List<RetrunPicBean> imgs;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RetrunPicBean> getImgs() {
        // Unlike the list wrappers nearby, this returns null when imgs was never set.
        return imgs;
    }

    public void setImgs(List<RetrunPicBean> imgs) {
        this.imgs = imgs;
    }
}
