/*
 * Pairs an activity record with grouped product lists, each group being a title plus
 * StoreGoodsNewBean.ListBean items. Fields are public as well as exposed through getters and
 * setters, so direct field writes bypass the setters. No getter defaults null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * 新人礼领取完提示
 */
public class NewUserGiftActivityListBean {
    public Activity activity;
    public List<ProductBean> inventory;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public List<ProductBean> getInventory() {
        return inventory;
    }

    public void setInventory(List<ProductBean> inventory) {
        this.inventory = inventory;
    }

    public static class Activity {
        public int id;
        public String user_show_time;
        /**
         * The same show time in two forms, text and int. They are set separately, and nothing
         * keeps them in step.
         */
        public int user_show_time_int;

        public int getUser_show_time_int() {
            return user_show_time_int;
        }

        public void setUser_show_time_int(int user_show_time_int) {
            this.user_show_time_int = user_show_time_int;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_show_time() {
            return user_show_time;
        }

        public void setUser_show_time(String user_show_time) {
            this.user_show_time = user_show_time;
        }
    }

    /**
     * One titled group of items. data is returned as stored and may be null.
     */
    public static class ProductBean {
        private String title;
        private List<StoreGoodsNewBean.ListBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<StoreGoodsNewBean.ListBean> getData() {
            return data;
        }

        public void setData(List<StoreGoodsNewBean.ListBean> data) {
            this.data = data;
        }
    }

}
