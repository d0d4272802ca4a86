/*
 * Collects search results of several kinds in one object: inventory items, products, brands,
 * posts, users and suggested keywords. Each is a separate list with a plain getter and setter.
 * None defaults to an empty list, so any category may read back as null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class SearchAllListBean {

    /**
     * Reuses StoreGoodsNewBean.ListBean, the same element type as SearchProductListBean's list.
     */
    private List<StoreGoodsNewBean.ListBean> inventories;
    private List<SearchSingleProductBean> products;
    /**
     * Brand results use SearchZhengStoreBean, the element type also used by SearchStoreListBean.
     */
    private List<SearchZhengStoreBean> product_brands;
    private List<SearchPostBean> posts;
    private List<SearchUserBean> users;
    /**
     * Plain keyword strings rather than beans.
     */
    private List<String> recommend_keys;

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

    public List<SearchZhengStoreBean> getProduct_brands() {
        return product_brands;
    }

    public void setProduct_brands(List<SearchZhengStoreBean> product_brands) {
        this.product_brands = product_brands;
    }

    public List<SearchPostBean> getPosts() {
        return posts;
    }

    public void setPosts(List<SearchPostBean> posts) {
        this.posts = posts;
    }

    public List<SearchUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<SearchUserBean> users) {
        this.users = users;
    }

    public List<String> getRecommend_keys() {
        return recommend_keys;
    }

    public void setRecommend_keys(List<String> recommend_keys) {
        this.recommend_keys = recommend_keys;
    }
}
