/*
 * Holds a list of entries that each wrap one UserBean; getList never returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class IssuedPersonBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // The fallback empty list is new on each call and is not kept in the field.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * user may be null until set.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }
}
