package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of the tag lists (profile tags, how-did-you-hear-of-us channels, hot searches): the tag
 * texts under "list". LabelPresenter hands getList() to LabelActivity.
 */
public class TagsBean {
    private List<String> list;

    /**
     * Never returns null: a missing "list" gives a new empty list, and that list is not stored
     * back.
     */
    public List<String> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<String> list) { this.list = list; }
}
