/*
 * Wraps a list of LibraryDataBean key/value rows; a null list reads as a new empty list on each
 * call.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LibraryDataListBean {
    private List<LibraryDataBean> list;

    public List<LibraryDataBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<LibraryDataBean> list) {
        this.list = list;
    }
}
