/*
 * Pairs one BaseCommentBean, comment_info, with a list of further BaseCommentBean entries; only
 * the list getter guards against null, so getComment_info can return null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyBean {
    private BaseCommentBean comment_info;
    private List<BaseCommentBean> list;

    public BaseCommentBean getComment_info() {
        return comment_info;
    }

    public void setComment_info(BaseCommentBean comment_info) {
        this.comment_info = comment_info;
    }

    public List<BaseCommentBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BaseCommentBean> list) {
        this.list = list;
    }
}
