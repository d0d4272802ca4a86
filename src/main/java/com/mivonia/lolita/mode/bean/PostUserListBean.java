/*
 * Wraps a list of UserBean items. getList returns a new, unstored empty list when the list is
 * null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class PostUserListBean {
    private List<UserBean> list;

    public List<UserBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<UserBean> list) { this.list = list; }
}
