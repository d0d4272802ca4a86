/*
 * Pairs a SkirtCommentBean list with an all_num count. The count is stored separately and is not
 * derived from the list's size.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * 评论列表
 */
public class SkirtCommentListBean {

    private int all_num;
    private List<SkirtCommentBean> list;

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public List<SkirtCommentBean> getList() {
        return list;
    }

    public void setList(List<SkirtCommentBean> list) {
        this.list = list;
    }
}
