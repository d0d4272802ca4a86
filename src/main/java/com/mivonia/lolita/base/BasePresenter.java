/*
 * Keeps a reference to the view between attachview and destroyview. Since destroyview sets mView
 * to null, subclasses should check isAttachView before calling the view.
 */
package com.mivonia.lolita.base;

/**
 * 所有Presenter基类
 */

public abstract class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachview(V view) {
        this.mView = view;
    }

    @Override
    public void destroyview() {
        this.mView = null;
    }

    /**
     * view是否还在
     */
    protected boolean isAttachView() {
        return mView != null;
    }
}
