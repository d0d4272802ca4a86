/*
 * Wraps a list of SearchBrandProductBean results. getList returns the stored list, null if unset.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class SearchBrandProductListBean {

    private List<SearchBrandProductBean> list;

    public List<SearchBrandProductBean> getList() {
        return list;
    }

    public void setList(List<SearchBrandProductBean> list) {
        this.list = list;
    }
}
