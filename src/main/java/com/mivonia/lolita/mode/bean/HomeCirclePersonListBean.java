/*
 * Holds a list of entries that each pair a user with an active_value string; getList never returns
 * null, so callers can iterate without a check.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeCirclePersonListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // When list is unset, a new empty list is made on each call and never stored, so anything
        // added to the result is lost.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String active_value;
        private UserBean user;

        public String getActive_value() {
            return active_value;
        }

        public void setActive_value(String active_value) {
            this.active_value = active_value;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }
}
