/*
 * Wraps SearchZhengStoreBean results beside an is_rec flag. Both are plain fields, false and null
 * until set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class SearchStoreListBean {
    private boolean is_rec;
    private List<SearchZhengStoreBean> list;

    public boolean isIs_rec() {
        return is_rec;
    }

    public void setIs_rec(boolean is_rec) {
        this.is_rec = is_rec;
    }

    public List<SearchZhengStoreBean> getList() {
        return list;
    }

    public void setList(List<SearchZhengStoreBean> list) {
        this.list = list;
    }
}
