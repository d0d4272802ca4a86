package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtProductPirceHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {
        private String price;

        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
