/*
 * Groups six independent lists of related beans. Each getter returns the stored list as is, so an
 * unset list comes back null rather than empty, and callers must check for null before iterating.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class BrandAllListBean {

    private List<BrandReturnPostPicBean> images_posts;
    private List<BeandLinkBean> brand_links;
    /**
     * Inventory entries reuse StoreGoodsNewBean.ListBean, the same element type that
     * BrandProductListBean holds.
     */
    private List<StoreGoodsNewBean.ListBean> inventories;
    private List<SearchSingleProductBean> products;
    private List<ContributionUserBean> contribution;
    private List<InteractiveBean> interactives;

    /**
     * There is no null-to-empty substitution here, in contrast to the getters in AreasNewBean and
     * CalendarTitleBean.
     */
    public List<BrandReturnPostPicBean> getImages_posts() {
        return images_posts;
    }

    public void setImages_posts(List<BrandReturnPostPicBean> images_posts) {
        this.images_posts = images_posts;
    }

    public List<BeandLinkBean> getBrand_links() {
        return brand_links;
    }

    public void setBrand_links(List<BeandLinkBean> brand_links) {
        this.brand_links = brand_links;
    }

    public List<StoreGoodsNewBean.ListBean> getInventories() {
        return inventories;
    }

    public void setInventories(List<StoreGoodsNewBean.ListBean> inventories) {
        this.inventories = inventories;
    }

    public List<SearchSingleProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<SearchSingleProductBean> products) {
        this.products = products;
    }

    public List<ContributionUserBean> getContribution() {
        return contribution;
    }

    public void setContribution(List<ContributionUserBean> contribution) {
        this.contribution = contribution;
    }

    public List<InteractiveBean> getInteractives() {
        return interactives;
    }

    public void setInteractives(List<InteractiveBean> interactives) {
        this.interactives = interactives;
    }
}
