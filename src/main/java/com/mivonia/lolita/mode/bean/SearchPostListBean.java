/*
 * Wraps post search results with an is_rec flag. The flag and the list are independent, and the
 * list is returned as stored, possibly null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class SearchPostListBean {
    private boolean is_rec;
    private List<SearchPostBean> list;

    public boolean isIs_rec() {
        return is_rec;
    }

    public void setIs_rec(boolean is_rec) {
        this.is_rec = is_rec;
    }

    public List<SearchPostBean> getList() {
        return list;
    }

    public void setList(List<SearchPostBean> list) {
        this.list = list;
    }
}
