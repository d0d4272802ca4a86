/*
 * Holds a count and a list of SearchPostBean entries; getList never returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LibraryRetrunPicListBean {
    /**
     * count is stored apart from the list and need not equal list.size().
     */
    private int count;
    private List<SearchPostBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SearchPostBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<SearchPostBean> list) {
        this.list = list;
    }
}
