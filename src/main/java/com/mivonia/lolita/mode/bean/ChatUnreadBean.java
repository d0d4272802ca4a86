package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * Wraps a list of ChatUnreadItemBean items; getList returns the stored list, null if never set.
 */
public class ChatUnreadBean {

    private List<ChatUnreadItemBean> list;

    public List<ChatUnreadItemBean> getList() {
        return list;
    }

    public void setList(List<ChatUnreadItemBean> list) {
        this.list = list;
    }

}
