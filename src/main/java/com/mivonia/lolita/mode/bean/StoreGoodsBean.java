/*
 * Holds a store's goods list; each GoodsListBean carries the id, name, image URL, price, click
 * count and store name of one item.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsBean {
    private List<GoodsListBean> goods_list;

    /**
     * When goods_list is null, a fresh empty list is returned on each call, so callers can iterate
     * without a null check but cannot add to the bean through the result.
     */
    public List<GoodsListBean> getGoods_list() { return goods_list == null ? new ArrayList<>() : goods_list; }
    public void setGoods_list(List<GoodsListBean> goods_list) { this.goods_list = goods_list; }

    public static class GoodsListBean {
        /**
         * goods_click and goods_price stay strings, so any numeric use needs parsing first.
         */
        private String goods_click;
        /**
         * goods_id is an int and reads 0 when the key is absent.
         */
        private int goods_id;
        private String goods_image_url;
        private String goods_name;
        private String goods_price;
        private String store_name;

        public String getGoods_click() { return goods_click; }
        public void setGoods_click(String goods_click) { this.goods_click = goods_click; }
        public int getGoods_id() { return goods_id; }
        public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
        public String getGoods_image_url() { return goods_image_url; }
        public void setGoods_image_url(String goods_image_url) { this.goods_image_url = goods_image_url; }
        public String getGoods_name() { return goods_name; }
        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
        public String getGoods_price() { return goods_price; }
        public void setGoods_price(String goods_price) { this.goods_price = goods_price; }
        public String getStore_name() { return store_name; }
        public void setStore_name(String store_name) { this.store_name = store_name; }
    }
}
