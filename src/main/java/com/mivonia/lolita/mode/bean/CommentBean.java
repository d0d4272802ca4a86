/*
 * Wraps a list of BaseCommentBean items; getList returns a new empty list instead of null when
 * unset.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentBean {
    private List<BaseCommentBean> list;

    public List<BaseCommentBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BaseCommentBean> list) {
        this.list = list;
    }
}
