/*
 * Gathers several lists for one library page: post images, StoreGoodsNewBean.ListBean inventories,
 * key/value information rows, contributing users and interaction log entries, along with an
 * image_count.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class LibraryAllListBean {
    /**
     * image_count is set on its own and is not derived from product_post_imgs, so the two may
     * differ.
     */
    private int image_count;
    private List<RetrunPicBean> product_post_imgs;
    private List<StoreGoodsNewBean.ListBean> inventories;
    private List<LibraryDataBean> product_information;
    private List<ContributionUserBean> contribution_users;
    private List<InteractiveBean> interactive_log;

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public List<RetrunPicBean> getProduct_post_imgs() {
        // This and every other list getter here return the field as is, so each may be null until
        // set; check before iterating, unlike LibraryDataListBean and the similar wrappers that
        // fall back to an empty list.
        return product_post_imgs;
    }

    public void setProduct_post_imgs(List<RetrunPicBean> product_post_imgs) {
        this.product_post_imgs = product_post_imgs;
    }

    public List<StoreGoodsNewBean.ListBean> getInventories() {
        return inventories;
    }

    public void setInventories(List<StoreGoodsNewBean.ListBean> inventories) {
        this.inventories = inventories;
    }

    public List<LibraryDataBean> getProduct_information() {
        return product_information;
    }

    public void setProduct_information(List<LibraryDataBean> product_information) {
        this.product_information = product_information;
    }

    public List<ContributionUserBean> getContribution_users() {
        return contribution_users;
    }

    public void setContribution_users(List<ContributionUserBean> contribution_users) {
        this.contribution_users = contribution_users;
    }

    public List<InteractiveBean> getInteractive_log() {
        return interactive_log;
    }

    public void setInteractive_log(List<InteractiveBean> interactive_log) {
        this.interactive_log = interactive_log;
    }
}
