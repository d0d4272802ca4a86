/*
 * Holds a price history as a list of price/time pairs, both kept as the strings received.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtProductPirceHistoryBean {
    private List<ListBean> list;

    /**
     * A null list yields a new empty ArrayList on each call, so items added to that result are not
     * kept in the bean.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private String price;
        private String time;

        public String getPrice() { return price; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public void setPrice(String price) { this.price = price; }
    }
}
