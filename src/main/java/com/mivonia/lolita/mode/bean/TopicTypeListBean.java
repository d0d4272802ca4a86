/*
 * Wraps a list of TopicBean entries; a null list reads back as a fresh empty one.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicTypeListBean {
    private List<TopicBean> list;

    public List<TopicBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<TopicBean> list) { this.list = list; }
}
