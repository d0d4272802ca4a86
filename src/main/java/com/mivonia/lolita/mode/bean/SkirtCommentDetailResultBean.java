/*
 * Wraps a single SkirtCommentDetailBean under detail. getDetail returns it as stored, null if
 * unset.
 */
package com.mivonia.lolita.mode.bean;

public class SkirtCommentDetailResultBean {

    private SkirtCommentDetailBean detail;

    public SkirtCommentDetailBean getDetail() {
        return detail;
    }

    public void setDetail(SkirtCommentDetailBean detail) {
        this.detail = detail;
    }

}
