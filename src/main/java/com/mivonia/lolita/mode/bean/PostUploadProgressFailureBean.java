/*
 * Wraps a single PostUploadProgressBean as a distinct type, holding the reference as given and
 * adding no fields or logic.
 */
package com.mivonia.lolita.mode.bean;

/**
 * 发布失败
 */
public class PostUploadProgressFailureBean {
    private PostUploadProgressBean postUploadProgressBean;

    public PostUploadProgressBean getPostUploadProgressBean() {
        return postUploadProgressBean;
    }

    public void setPostUploadProgressBean(PostUploadProgressBean postUploadProgressBean) {
        this.postUploadProgressBean = postUploadProgressBean;
    }
}
