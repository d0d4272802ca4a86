/*
 * Wraps a list of strings; getList returns a new empty list, not stored, when the field is null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LibraryOfficalPicListBean {
    private List<String> list;

    public List<String> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
